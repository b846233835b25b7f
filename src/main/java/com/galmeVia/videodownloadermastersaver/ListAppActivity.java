package com.galmeVia.videodownloadermastersaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ListAppBinding;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** "More apps": loads the promoted apps list from the server and shows three of them. */
public class ListAppActivity extends AppCompatActivity {
    public ListAppBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListAppBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Request request = new Request.Builder().url(getString(R.string.more_apps_url)).build();
        RequestCoroutineKt.requestCoroutine(new OkHttpClient.Builder(), request, this);
    }
}

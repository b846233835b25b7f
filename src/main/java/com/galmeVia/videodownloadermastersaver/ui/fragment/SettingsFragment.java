package com.galmeVia.videodownloadermastersaver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.download_center.DownloadCenterViewModel;

import app.ui.DispatchClickListener;

/** ActivityMain's settings page: share the app, or close the page ("Close Setting"). */
public final class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_settings, container, false);
        view.findViewById(R.id.buttonShare).setOnClickListener(new DispatchClickListener(3, this, savedInstanceState));
        view.findViewById(R.id.buttonClose).setOnClickListener(v -> new ViewModelProvider(requireActivity())
                .get(DownloadCenterViewModel.class).getDownloadData().setValue("Close Setting"));
        return view;
    }
}

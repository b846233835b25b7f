/*
 * Shows a fixed layout with edge-to-edge drawing turned on before the content is set, and keeps no
 * state, listeners or data of its own.
 */
package com.galmeVia.videodownloadermastersaver.newui;

import com.galmeVia.videodownloadermastersaver.R;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class DownloadOtherActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_download_other);
    }
}

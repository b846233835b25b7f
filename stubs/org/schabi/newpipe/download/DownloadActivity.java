// Stand-in for org.schabi.newpipe.download.DownloadActivity (NewPipe app code, not served here): the downloads list screen.
package org.schabi.newpipe.download;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import missions.DownloadListFragment;

public class DownloadActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), new DownloadListFragment()).commit();
    }
}

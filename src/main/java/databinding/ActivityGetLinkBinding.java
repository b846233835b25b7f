package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

/** Views of activity_get_link (ActivityGetLink). */
public final class ActivityGetLinkBinding {
    public final View root;
    public final ImageView imageBackground;
    public final Toolbar toolbar;
    public final Button buttonPaste;
    public final Button buttonDownload;
    public final EditText editLink;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private ActivityGetLinkBinding(View root) {
        this.root = root;
        imageBackground = root.findViewById(R.id.imageBackground);
        toolbar = root.findViewById(R.id.toolbar);
        buttonPaste = root.findViewById(R.id.buttonPaste);
        buttonDownload = root.findViewById(R.id.buttonDownload);
        editLink = root.findViewById(R.id.editLink);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static ActivityGetLinkBinding inflate(LayoutInflater inflater) {
        return new ActivityGetLinkBinding(inflater.inflate(R.layout.activity_get_link, null, false));
    }
}

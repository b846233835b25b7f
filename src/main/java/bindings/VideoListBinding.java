package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Views of video_list that DownloadsFragment fills in after inflating it. */
public final class VideoListBinding {
    public ConstraintLayout root;
    public MaterialButton button;
    public ImageView emptyImage;
    public RecyclerView recyclerView;
}

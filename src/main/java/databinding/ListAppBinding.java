package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeVia.videodownloadermastersaver.R;

/** Views of activity_list_app (ListAppActivity): loading, empty state and three promoted apps. */
public final class ListAppBinding {
    public final View root;
    public final View loadingView;
    public final View appsLayout;
    public final View emptyView;
    public final ImageView appIcon1;
    public final ImageView appIcon2;
    public final ImageView appIcon3;
    public final TextView appName1;
    public final TextView appName2;
    public final TextView appName3;
    public final View appItem1;
    public final View appItem2;
    public final View appItem3;

    private ListAppBinding(View root) {
        this.root = root;
        loadingView = root.findViewById(R.id.loadingView);
        appsLayout = root.findViewById(R.id.appsLayout);
        emptyView = root.findViewById(R.id.emptyView);
        appIcon1 = root.findViewById(R.id.appIcon1);
        appIcon2 = root.findViewById(R.id.appIcon2);
        appIcon3 = root.findViewById(R.id.appIcon3);
        appName1 = root.findViewById(R.id.appName1);
        appName2 = root.findViewById(R.id.appName2);
        appName3 = root.findViewById(R.id.appName3);
        appItem1 = root.findViewById(R.id.appItem1);
        appItem2 = root.findViewById(R.id.appItem2);
        appItem3 = root.findViewById(R.id.appItem3);
    }

    public static ListAppBinding inflate(LayoutInflater inflater) {
        return new ListAppBinding(inflater.inflate(R.layout.activity_list_app, null, false));
    }
}

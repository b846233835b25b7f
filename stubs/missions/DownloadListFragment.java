// Stand-in for NewPipe's MissionsFragment (app code, renamed here): binds the download service and lists its missions.
package missions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.ServiceConnectionHandler;

import com.galmeVia.videodownloadermastersaver.R;

import missionlist.MissionListAdapter;

import service.ServiceBinder;

import us.shandian.giga.service.DownloadManagerService;

public class DownloadListFragment extends Fragment {
    public ServiceBinder binder;
    public MissionListAdapter adapter;
    public Context hostContext;
    public View placeholderView;
    private ListView list;
    private ServiceConnectionHandler connection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostContext = requireContext();
        FrameLayout root = new FrameLayout(hostContext);
        list = new ListView(hostContext);
        root.addView(list);
        TextView empty = new TextView(hostContext);
        empty.setText(R.string.missions_empty);
        placeholderView = empty;
        root.addView(empty);
        connection = new ServiceConnectionHandler(this, 1);
        hostContext.bindService(new Intent(hostContext, DownloadManagerService.class), connection, Context.BIND_AUTO_CREATE);
        return root;
    }

    public void bindAdapter() {
        list.setAdapter(adapter);
    }

    public void onServiceReady() {
        adapter.callback.run();
    }

    @Override
    public void onDestroy() {
        if (binder != null) {
            binder.service.mEchoObservers.remove(adapter);
            binder.service.mDownloadNotificationEnable = true;
        }
        hostContext.unbindService(connection);
        super.onDestroy();
    }
}

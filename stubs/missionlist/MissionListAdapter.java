// Stand-in for NewPipe's MissionAdapter (app code, renamed here): one row per mission with its name and progress, refreshed
// whenever the download service echoes a mission change.
package missionlist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmeVia.videodownloadermastersaver.R;

import missions.ListChangeCallback;

import service.MissionManager;

import us.shandian.giga.get.DownloadMission;

public final class MissionListAdapter extends BaseAdapter implements Handler.Callback {
    private final Context context;
    private final MissionManager manager;
    public ListChangeCallback callback;

    public MissionListAdapter(Context context, MissionManager manager, View placeholder, View root) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public int getCount() {
        return manager.missions.size();
    }

    @Override
    public DownloadMission getItem(int position) {
        return manager.missions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        DownloadMission mission = getItem(position);
        String state = mission.finished ? context.getString(R.string.mission_finished)
                : mission.error != null ? context.getString(R.string.download_failed)
                : (mission.length > 0 ? mission.done * 100 / mission.length : 0) + "%";
        row.setText(mission.getName() + " - " + state);
        return row;
    }

    @Override
    public boolean handleMessage(Message message) {
        notifyDataSetChanged();
        if (callback != null) callback.run();
        return true;
    }
}

package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

import app.adapter.AudioTrackAdapter;
import app.sheet.BaseSheetDialog;
import app.sheet.BaseSheetDialogFragment;

public class AudioTracksDialogFragment extends BaseSheetDialogFragment {
    public AudioTrackAdapter adapter;

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        BaseSheetDialog bottomSheetDialog;
        bottomSheetDialog=
                new BaseSheetDialog(this.requireContext(), this.getTheme());
        View inflate;
        inflate = LayoutInflater.from(this.getContext()).inflate(2131558453, null, false);
        RecyclerView list = (RecyclerView) inflate.findViewById(R.id.audio_tracks_list);
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list.setAdapter(this.adapter);
        bottomSheetDialog.setContentView(inflate);
        return bottomSheetDialog;
    }
}

/*
 * Shows a bottom sheet with a vertical list of audio tracks. The rows come from the TrackAdapter
 * placed in the public adapter field. The list is built and wired in onCreateDialog, so the
 * adapter has to be assigned before the fragment is shown.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

import adapters.TrackAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AudioTracksDialogFragment extends BottomSheetDialogFragment {
    /**
     * Assigned by the caller before show(). If it is still null when the dialog is created, the
     * list gets no adapter and stays empty.
     */
    public TrackAdapter adapter;

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog=
                new BottomSheetDialog(this.requireContext(), this.getTheme());
        View inflate;
        // Inflated without a parent because the view becomes the sheet's content view below.
        inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.bs_audio_tracks, null, false);
        RecyclerView list = (RecyclerView) inflate.findViewById(R.id.audio_tracks_list);
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list.setAdapter(this.adapter);
        bottomSheetDialog.setContentView(inflate);
        return bottomSheetDialog;
    }
}

package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.YtubeActivity;

/** Clicks: 1 YtubeActivity premium item -> PurchaseActivity; 10/11 empty History / Hint page button -> the Home page; 17 closes the dialog. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public FragmentClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                YtubeActivity activity = (YtubeActivity) target;
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                break;
            }
            case 10:
            case 11: {
                ViewPager2 pager = ((Fragment) target).requireActivity().findViewById(R.id.viewPager);
                pager.setCurrentItem(0);
                break;
            }
            default:
                ((DialogInterface) target).dismiss();
                break;
        }
    }
}

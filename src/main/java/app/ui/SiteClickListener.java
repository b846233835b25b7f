package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.YtubeActivity;
import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;
import com.tortatia.mutils.downloads.PlatformType;

import app.ads.AppUtils;
import app.ads.EventLogger;

public final class SiteClickListener implements View.OnClickListener {
    public final int siteIndex;
    public final HomeFragment host;

    public SiteClickListener(HomeFragment host, int siteIndex) {
        this.siteIndex = siteIndex;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment hf = host;
        switch (siteIndex) {
            case 0: {
                PlatformType type = PlatformType.TIKTOK;
                hf.openSocialApp("Twitter", "com.twitter.android");
                EventLogger.getInstance().logPlatform(type);
                break;
            }
            case 1: {
                PlatformType type = PlatformType.DAILYMOTION;
                hf.openSocialApp("Dailymotion", "com.dailymotion.dailymotion");
                EventLogger.getInstance().logPlatform(type);
                break;
            }
            case 2: {
                PlatformType type = PlatformType.INSTA;
                hf.openSocialApp("Instagram", "com.instagram.android");
                EventLogger.getInstance().logPlatform(type);
                break;
            }
            case 3: {
                hf.startActivity(new Intent(hf.getContext(), SaleOffActivity.class));
                break;
            }
            case 4: {
                hf.startActivity(new Intent(hf.getContext(), PurchaseActivity.class));
                break;
            }
            case 5: {
                PlatformType type = PlatformType.TIKTOK;
                hf.openSocialApp("Tiktok", "com.ss.android.ugc.trill");
                EventLogger.getInstance().logPlatform(type);
                break;
            }
            case 6: {
                HomeFragment h = hf;
                ((EditText) h.binding.inputLink).clearFocus();
                try {
                    View currentFocus = h.requireActivity().getCurrentFocus();
                    if (currentFocus == null) {
                        currentFocus = h.requireView();
                    }
                    currentFocus.clearFocus();
                    InputMethodManager imm = (InputMethodManager) h.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    // Hiding the keyboard is best effort.
                }
                try {
                    ClipboardManager cm = (ClipboardManager) h.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm == null || !cm.hasPrimaryClip()) {
                        h.showInvalidLinkMessage();
                    } else {
                        ClipData clip = cm.getPrimaryClip();
                        if (clip == null || clip.getDescription() == null || !clip.getDescription().hasMimeType("text/plain")) {
                            h.showInvalidLinkMessage();
                        } else {
                            CharSequence text = clip.getItemAt(0).coerceToText(h.requireContext());
                            String clipText = text != null ? text.toString() : "";
                            PlatformType type = AppUtils.detectPlatform(clipText);
                            if (type == PlatformType.OTHER) {
                                h.showInvalidLinkMessage();
                            } else {
                                ((EditText) h.binding.inputLink).setText(clipText);
                                Toast.makeText(h.requireContext(), 2131952463, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    h.showInvalidLinkMessage();
                }
                break;
            }
            case 7: {
                ((EditText) hf.binding.inputLink).onEditorAction(EditorInfo.IME_ACTION_DONE);
                break;
            }
            case 8: {
                hf.startActivity(new Intent(hf.getContext(), PurchaseActivity.class));
                break;
            }
            case 9: {
                hf.startActivity(new Intent(hf.getContext(), YtubeActivity.class));
                PlatformType type = PlatformType.YOUTUBE;
                EventLogger.getInstance().logPlatform(type);
                break;
            }
            case 10: {
                PlatformType type = PlatformType.FACEBOOK;
                hf.openSocialApp("Facebook", "com.facebook.katana");
                EventLogger.getInstance().logPlatform(type);
                break;
            }
            default: {
                PlatformType type = PlatformType.VIMEO;
                hf.openSocialApp("Vimeo", "com.vimeo.android.videoapp");
                EventLogger.getInstance().logPlatform(type);
                break;
            }
        }
    }
}

/*
 * Click handler for the home screen's site shortcuts and link box, chosen by siteIndex. Most
 * indices open an external app through HomeFragment.openSocialApp with a display name and package,
 * then log the matching VideoPlatform. Indices 3, 4 and 8 open the sale or purchase screens, 9
 * opens YtubeActivity and logs it, and 6 pastes a recognised link from the clipboard into the URL
 * box. Index 7 submits the URL box as if Done were pressed, and any index not listed falls to the
 * default branch.
 */
package app.ui;

import com.galmeVia.videodownloadermastersaver.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.YtubeActivity;
import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;
import com.tortatia.mutils.downloads.VideoPlatform;

import app.ads.AppUtils;
import app.ads.FirebaseUtils;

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
                VideoPlatform type = VideoPlatform.TWITTER;
                // In each app branch, the platform is logged after openSocialApp returns.
                hf.openSocialApp("Twitter", "com.twitter.android");
                FirebaseUtils.getInstance().logPlatform(type);
                break;
            }
            case 1: {
                VideoPlatform type = VideoPlatform.DAILYMOTION;
                hf.openSocialApp("Dailymotion", "com.dailymotion.dailymotion");
                FirebaseUtils.getInstance().logPlatform(type);
                break;
            }
            case 2: {
                VideoPlatform type = VideoPlatform.INSTA;
                hf.openSocialApp("Instagram", "com.instagram.android");
                FirebaseUtils.getInstance().logPlatform(type);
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
                VideoPlatform type = VideoPlatform.TIKTOK;
                hf.openSocialApp("Tiktok", "com.ss.android.ugc.trill");
                FirebaseUtils.getInstance().logPlatform(type);
                break;
            }
            case 6: {
                HomeFragment h = hf;
                // Focus leaves the URL box and the keyboard is hidden first. The fragment's root
                // view stands in when the activity has no focused view, so hideSoftInputFromWindow
                // still has a window token.
                h.binding.urlInput.clearFocus();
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
                    // Every path that finds no usable link ends in showInvalidLinkMessage, as does
                    // any exception: no clipboard service, no clip, a clip that is not plain text,
                    // or text whose platform is OTHER.
                    if (cm == null || !cm.hasPrimaryClip()) {
                        h.showInvalidLinkMessage();
                    } else {
                        ClipData clip = cm.getPrimaryClip();
                        if (clip == null || clip.getDescription() == null || !clip.getDescription().hasMimeType("text/plain")) {
                            h.showInvalidLinkMessage();
                        } else {
                            // Only the first clip item is read. coerceToText turns it into text,
                            // and a null result becomes an empty string that still goes through
                            // platform detection.
                            CharSequence text = clip.getItemAt(0).coerceToText(h.requireContext());
                            String clipText = text != null ? text.toString() : "";
                            VideoPlatform type = AppUtils.detectPlatform(clipText);
                            // Only text that detectPlatform maps to a known platform is written to
                            // the URL box, and pasting does not submit it.
                            if (type == VideoPlatform.OTHER) {
                                h.showInvalidLinkMessage();
                            } else {
                                h.binding.urlInput.setText(clipText);
                                Toast.makeText(h.requireContext(), R.string.link_pasted, Toast.LENGTH_SHORT).show();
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
                // Sends IME_ACTION_DONE to the URL box, so the box's own editor action handling
                // performs the submit.
                hf.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                break;
            }
            case 8: {
                // Index 8 opens the same purchase screen as index 4.
                hf.startActivity(new Intent(hf.getContext(), PurchaseActivity.class));
                break;
            }
            case 9: {
                // Index 9 opens an in-app screen instead of an external app, then logs YOUTUBE.
                hf.startActivity(new Intent(hf.getContext(), YtubeActivity.class));
                VideoPlatform type = VideoPlatform.YOUTUBE;
                FirebaseUtils.getInstance().logPlatform(type);
                break;
            }
            case 10: {
                VideoPlatform type = VideoPlatform.FACEBOOK;
                hf.openSocialApp("Facebook", "com.facebook.katana");
                FirebaseUtils.getInstance().logPlatform(type);
                break;
            }
            default: {
                // Every index below 0 or above 10 lands here and opens the app for the default
                // platform.
                VideoPlatform type = VideoPlatform.VIMEO;
                hf.openSocialApp("Vimeo", "com.vimeo.android.videoapp");
                FirebaseUtils.getInstance().logPlatform(type);
                break;
            }
        }
    }
}

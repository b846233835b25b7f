/*
 * One click listener shared by several unrelated screens: kind picks the action, and first and
 * second carry the objects that action needs, cast to the expected types only when the click
 * arrives. Kinds 0 and 3 share the app with a bundle, 1 runs a snackbar action and then dismisses
 * the bar, 2 marks a product as selected, and 4 shows a message dialog on the player. Kind 5 hands
 * the click to a feedback layout, and any other kind turns a chosen quality row into a download.
 * Every throwable, checked or not, leaves through rethrow unchanged.
 */
package app.ui;

import android.app.AlertDialog;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.galmeVia.videodownloadermastersaver.download_center.DownloadCenter;
import com.galmeVia.videodownloadermastersaver.download_center.DownloadUtils;
import com.galmeVia.videodownloadermastersaver.download_center.GetLinkCoroutine;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.SettingActivity;
import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink;
import com.galmeVia.videodownloadermastersaver.ui.fragment.SettingsFragment;
import com.tortatia.mutils.downloads.DownloadEntry;
import com.tortatia.mutils.downloads.QualityClickListener;
import com.tortatia.player.PlayerActivity;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

import java.util.ArrayList;

import app.ads.CallbackHandler;
import app.billing.PurchaseAdapter;
import app.billing.ProductInfo;
import holders.QualityViewHolder;
import app.link.fetch.DownloadSelection;
import app.link.fetch.LinkFetchViewModel;
import dialogs.DialogClickListener;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        try {
            Object f = first;
            Object s = second;
            switch (kind) {
                case 0: {
                    int i = SettingActivity.INITIAL_VALUE;
                    SettingActivity act = (SettingActivity) f;
                    CallbackHandler instance = CallbackHandler.instance;
                    instance.getClass();
                    // Calls suppressOpenAd before handing off to the share sheet, as the settings
                    // handlers do before they leave the app.
                    CallbackHandler.suppressOpenAd();
                    AppShare.shareApp(act, (Bundle) s);
                    break;
                }
                case 1: {
                    BaseTransientBottomBar bar = (Snackbar) f;
                    bar.getClass();
                    View.OnClickListener primaryListener = (View.OnClickListener) s;
                    primaryListener.onClick(view);
                    // The caller's action runs first, and then the bar is dismissed with event
                    // code 1, which is the action dismiss event in the Material snackbar
                    // callbacks.
                    bar.dispatchDismiss(1);
                    break;
                }
                case 2: {
                    PurchaseAdapter adapter = (PurchaseAdapter) f;
                    adapter.getClass();
                    ProductInfo product = (ProductInfo) s;
                    String sku = product.productId;
                    // The product id is written to both this adapter and the activity's own
                    // adapter, and both are redrawn. The two lists stay in step on the highlighted
                    // product whichever one was clicked.
                    adapter.selectedProductId = sku;
                    PurchaseActivity activity = adapter.clickHost;
                    activity.selectedProduct = product;
                    PurchaseAdapter otherAdapter = activity.adapter;
                    otherAdapter.getClass();
                    otherAdapter.selectedProductId = sku;
                    otherAdapter.notifyDataSetChanged();
                    activity.bindProductDetails(product);
                    adapter.notifyDataSetChanged();
                    break;
                }
                case 3: {
                    SettingsFragment fragment = (SettingsFragment) f;
                    AppShare.shareApp(fragment.requireContext(), (Bundle) s);
                    break;
                }
                case 4: {
                    LoudnessEnhancer enhancer = PlayerActivity.loudnessEnhancer;
                    PlayerActivity pa = (PlayerActivity) f;
                    pa.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(pa);
                    builder.setMessage((String) s);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener(4));
                    builder.create().show();
                    break;
                }
                case 5: {
                    FeedBackLinerLayout.b((FeedBackLinerLayout) f, (RadioButton) s, view);
                    break;
                }
                default: {
                    QualityViewHolder viewHolder = (QualityViewHolder) s;
                    // The holder's absolute adapter position indexes the selection's quality list,
                    // and the three lookups below all read the entry at this position.
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    QualityClickListener handler = (QualityClickListener) f;
                    DownloadSelection selection = (DownloadSelection) handler.selection;
                    String searchText = selection.titleFile;
                    ArrayList qualityList = selection.downloadQuality;
                    int contentLength = 0;
                    DownloadEntry item;
                    // A missing list or a null entry leaves the size at 0. The size field is
                    // narrowed to int, so a value above Integer.MAX_VALUE wraps when cast.
                    if (qualityList != null && (item = (DownloadEntry) qualityList.get(pos)) != null) {
                        contentLength = (int) item.size;
                    }
                    StringBuilder sb = new StringBuilder(searchText);
                    String formatSizeStr = DownloadUtils.formatSize(contentLength);
                    sb.append(formatSizeStr);
                    // The file name is the title plus the formatted size, trimmed. Every character
                    // that is not a letter, digit or whitespace is dropped, and whitespace runs
                    // are collapsed to one space. For example, title "My: Clip!" with a formatSize
                    // result of "5 MB" gives "My Clip5 MB".
                    String removeText = StringsKt.trim((CharSequence) sb.toString()).toString();
                    StringBuilder cleaned = new StringBuilder();
                    for (int i = 0; i < removeText.length(); i++) {
                        char c = removeText.charAt(i);
                        if (Character.isLetterOrDigit(c) || CharsKt.isWhitespace(c)) {
                            cleaned.append(c);
                        }
                    }
                    String cleanTitle = cleaned.toString();
                    Regex spaceRegex = new Regex("\\s+");
                    String fileName = spaceRegex.replace(cleanTitle, " ");
                    int quality2 = 0;
                    if (qualityList != null) {
                        DownloadEntry qualityItem = (DownloadEntry) qualityList.get(pos);
                        if (qualityItem != null) {
                            quality2 = (int) qualityItem.size;
                        }
                    }
                    String sizeStr = DownloadUtils.formatSize(quality2);
                    ActivityGetLink getLinkActivity = (ActivityGetLink) handler.host;
                    // savedUrl receives the formatted size text. savedTitle receives the entry
                    // label, or the string "null" through String.valueOf when there is none.
                    // savedText receives the cleaned file name.
                    getLinkActivity.savedUrl = sizeStr;
                    String title = null;
                    DownloadEntry titleItem;
                    if (qualityList != null && (titleItem = (DownloadEntry) qualityList.get(pos)) != null) {
                        title = titleItem.label;
                    }
                    getLinkActivity.savedTitle = String.valueOf(title);
                    getLinkActivity.savedText = fileName;
                    StringBuilder debugMsg = new StringBuilder("==== devtag ==== linkDownload: ");
                    String logTitle = getLinkActivity.savedTitle;
                    debugMsg.append(logTitle);
                    debugMsg.append(" fileName: ");
                    debugMsg.append(fileName);
                    String finalMsg = debugMsg.toString();
                    // Writes the chosen title and file name to standard output.
                    System.out.println(finalMsg);
                    ActivityGetLink activity = getLinkActivity.activity;
                    // The download starts only when the activity reference is set; the saved
                    // fields above are updated either way.
                    if (activity != null) {
                        DownloadCenter download = new DownloadCenter(activity);
                        LinkFetchViewModel viewModel = getLinkActivity.viewModel;
                        Object defaultDispatcher = Dispatchers.getDefault();
                        // Starts GetLinkCoroutine on a fresh scope that uses the main dispatcher,
                        // passing the download center, the file name and the view model.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new GetLinkCoroutine(download, fileName, viewModel, null));
                    }
                    break;
                }
            }
        } catch (Throwable th) {
            // The generic type parameter of rethrow lets checked exceptions leave onClick, which
            // declares none, so callers see the original throwable type.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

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
import com.tortatia.mutils.downloads.QualityItem;
import com.tortatia.mutils.downloads.TaskCompletionHandler;
import com.tortatia.player.PlayerActivity;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

import java.util.ArrayList;

import app.ads.CallbackHandler;
import app.billing.PurchaseAdapter;
import app.billing.ProductInfo;
import app.coroutine.DispatcherHolder;
import app.holder.QualityViewHolder;
import app.link.fetch.DownloadSelection;
import app.link.fetch.LinkFetchViewModel;
import app.listener.DialogActionListener;
import app.text.RegexReplacer;
import app.text.TextUtil;
import app.util.StringBuilders;
import app.widget.BottomBar;
import app.widget.MessageBar;
import kotlinx.coroutines.F_2;
import kotlinx.coroutines.O_2;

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
                    CallbackHandler.suppressOpenAd();
                    com.bumptech.glide.c_2.E0(act, (Bundle) s);
                    break;
                }
                case 1: {
                    BottomBar bar = (MessageBar) f;
                    bar.getClass();
                    View.OnClickListener primaryListener = (View.OnClickListener) s;
                    primaryListener.onClick(view);
                    bar.dismissWith(1);
                    break;
                }
                case 2: {
                    PurchaseAdapter adapter = (PurchaseAdapter) f;
                    adapter.getClass();
                    ProductInfo product = (ProductInfo) s;
                    String sku = product.productId;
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
                    com.bumptech.glide.c_2.E0(fragment.requireContext(), (Bundle) s);
                    break;
                }
                case 4: {
                    LoudnessEnhancer enhancer = PlayerActivity.loudnessEnhancer;
                    PlayerActivity pa = (PlayerActivity) f;
                    pa.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(pa);
                    builder.setMessage((String) s);
                    builder.setPositiveButton(android.R.string.ok, new DialogActionListener(4));
                    builder.create().show();
                    break;
                }
                case 5: {
                    FeedBackLinerLayout.b((FeedBackLinerLayout) f, (RadioButton) s, view);
                    break;
                }
                default: {
                    QualityViewHolder viewHolder = (QualityViewHolder) s;
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    TaskCompletionHandler handler = (TaskCompletionHandler) f;
                    DownloadSelection selection = (DownloadSelection) handler.selection;
                    String searchText = selection.titleFile;
                    ArrayList qualityList = selection.downloadQuality;
                    int contentLength = 0;
                    QualityItem item;
                    if (qualityList != null && (item = (QualityItem) qualityList.get(pos)) != null) {
                        contentLength = item.size;
                    }
                    StringBuilder sb = StringBuilders.of(searchText);
                    String formatSizeStr = DownloadUtils.formatSize(contentLength);
                    sb.append(formatSizeStr);
                    String removeText = TextUtil.trim(sb.toString()).toString();
                    StringBuilder cleaned = new StringBuilder();
                    for (int i = 0; i < removeText.length(); i++) {
                        char c = removeText.charAt(i);
                        if (Character.isLetterOrDigit(c) || com.bumptech.glide.c_2.w0(c)) {
                            cleaned.append(c);
                        }
                    }
                    String cleanTitle = cleaned.toString();
                    RegexReplacer spaceRegex = new RegexReplacer("\\s+");
                    String fileName = spaceRegex.replace(cleanTitle, " ");
                    int quality2 = 0;
                    if (qualityList != null) {
                        QualityItem qualityItem = (QualityItem) qualityList.get(pos);
                        if (qualityItem != null) {
                            quality2 = qualityItem.size;
                        }
                    }
                    String sizeStr = DownloadUtils.formatSize(quality2);
                    ActivityGetLink getLinkActivity = (ActivityGetLink) handler.host;
                    getLinkActivity.savedUrl = sizeStr;
                    String title = null;
                    QualityItem titleItem;
                    if (qualityList != null && (titleItem = (QualityItem) qualityList.get(pos)) != null) {
                        title = titleItem.url;
                    }
                    getLinkActivity.savedTitle = String.valueOf(title);
                    getLinkActivity.savedText = fileName;
                    StringBuilder debugMsg = new StringBuilder("==== devtag ==== linkDownload: ");
                    String logTitle = getLinkActivity.savedTitle;
                    debugMsg.append(logTitle);
                    debugMsg.append(" fileName: ");
                    debugMsg.append(fileName);
                    String finalMsg = debugMsg.toString();
                    System.out.println(finalMsg);
                    ActivityGetLink activity = getLinkActivity.activity;
                    if (activity != null) {
                        DownloadCenter download = new DownloadCenter(activity);
                        LinkFetchViewModel viewModel = getLinkActivity.viewModel;
                        Object defaultDispatcher = O_2.a;
                        F_2.t(F_2.b(DispatcherHolder.dispatcher), null,
                                new GetLinkCoroutine(download, fileName, viewModel, null), 3);
                    }
                    break;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.mapping;

import J6.o_2;

import L6.q_2;

import adapters.ItemListAdapter;

import android.content.Context;

import com.tortatia.mutils.DownloadYtActivity;
import com.tortatia.mutils.downloads.ItemParser;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.ocpsoft.prettytime.i18n.Resources_fi;
import org.ocpsoft.prettytime.i18n.Resources_ja;
import org.schabi.newpipe.extractor.stream.DeliveryMethod;

import ui.DownloadItemList;

public final class ResultMapper implements Function {
    // Selects which mapping apply() performs.
    public final int kind;
    public final Object argument;

    public ResultMapper(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) input;
                    String key = (String) entry.getKey();
                    h4.b_2 value = (h4.b_2) entry.getValue();
                    h4.b_2 primary = (h4.b_2) argument;
                    return new EntryItem(primary, key, value);
                }
            case 1:
                {
                    h4.b_2 root = (h4.b_2) input;
                    boolean containsKey = root.containsKey("compactVideoRenderer");
                    ItemParser source = (ItemParser) argument;
                    Object item;
                    if (containsKey) {
                        item = new J6.j(root.e("compactVideoRenderer"), source);
                    } else if (root.containsKey("compactRadioRenderer")) {
                        h4.b_2 renderer = root.e("compactRadioRenderer");
                        item = new J6.b_2(renderer);
                    } else if (root.containsKey("compactPlaylistRenderer")) {
                        h4.b_2 renderer = root.e("compactPlaylistRenderer");
                        item = new J6.b_2(renderer);
                    } else {
                        if (root.containsKey("lockupViewModel")) {
                            h4.b_2 renderer = root.e("lockupViewModel");
                            String contentType = renderer.f("contentType", null);
                            if ("LOCKUP_CONTENT_TYPE_PLAYLIST".equals(contentType) || "LOCKUP_CONTENT_TYPE_PODCAST".equals(contentType)) {
                                return new J6.d_2(renderer);
                            }
                            if ("LOCKUP_CONTENT_TYPE_VIDEO".equals(contentType)) {
                                return new o_2(renderer, source);
                            }
                        }
                        item = null;
                    }
                    return item;
                }
            case 2:
                {
                    J6.a_2 stream = (J6.a_2) input;
                    J6.i_2 extractor = (J6.i_2) argument;
                    I6.c_2 info = stream.h();
                    L6.a_2 result = new L6.a_2();
                    result.a = String.valueOf(info.id);
                    String text = stream.d();
                    boolean flag = stream.g();
                    result.b = text;
                    result.c = flag;
                    result.e = info.q();
                    result.g = info.avgBitrate;
                    result.h = info.g();
                    result.i = info.h();
                    result.j = info.d();
                    result.k = info.i();
                    result.l = info;
                    q_2 streamType = extractor.n;
                    // Live streams and non-URL content are delivered as DASH.
                    if (streamType == q_2.LIVE_STREAM || streamType == q_2.POST_LIVE_STREAM || !stream.g()) {
                        result.d = DeliveryMethod.DASH;
                    }
                    return result.a();
                }
            case 3:
                {
                    h4.b_2 root = (h4.b_2) input;
                    return root.e("text").f("content", null);
                }
            case 4:
                {
                    List list = (List) input;
                    return new DownloadItemList(list, (DownloadYtActivity) argument);
                }
            case 5:
                return (List) ((List) input).stream().sorted((Comparator) argument).collect(Collectors.toList());
            case 6:
                return ((Locale) input).getDisplayName((Locale) argument);
            case 7:
                {
                    List list = (List) input;
                    return new ItemListAdapter((Context) argument, list);
                }
            case 8:
                return ((Class) argument).cast((org.jsoup.nodes.Node) input);
            case 9:
                return Resources_fi.a((Resources_fi) argument, (l6.c_2) input);
            default:
                return Resources_ja.a((Resources_ja) argument, (l6.c_2) input);
        }
    }
}

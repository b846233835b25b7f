package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    /** The ad-quality view search: the activity of a view, the first match, and matches filtered by id. */
    @Test
    public void findsViewsAndTheirActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        FrameLayout box = new FrameLayout(activity);
        TextView title = new TextView(activity);
        Button button = new Button(activity); // a TextView too
        button.setId(7);
        TextView note = new TextView(activity);
        box.addView(button);
        column.addView(title);
        column.addView(box);
        column.addView(note);
        activity.setContentView(column);

        assertSame(activity, ViewUtils.findActivity(button));
        assertSame(title, ViewUtils.findFirstView(column, TextView.class, false));
        List<TextView> all = new ArrayList<>();
        ViewUtils.collectViewsFromView(column, TextView.class, false, true, null, null, all);
        assertEquals(List.of(title, button, note), all);
        List<TextView> noButtons = new ArrayList<>();
        ViewUtils.collectViewsFromView(column, TextView.class, false, true, null, List.of(Button.class.getName()), noButtons);
        assertEquals(List.of(title, note), noButtons);
        List<TextView> byId = new ArrayList<>();
        ViewUtils.collectViewsFromActivity(activity, TextView.class, true, Collections.singletonList(7), null, byId);
        assertEquals(List.of(button), byId);
    }

    /** Under the SDK's default ERROR level, debug and verbose messages are filtered out before any tag is built. */
    @Test
    public void logLevelFiltersQuietMessages() {
        ShadowLog.clear();
        AppLogger.debug("Tracker", "touch at 10,20");
        AppLogger.verbose("Tracker", "layout pass");
        assertTrue(ShadowLog.getLogs().isEmpty());
    }
}

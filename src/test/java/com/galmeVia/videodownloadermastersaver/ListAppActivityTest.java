package com.galmeVia.videodownloadermastersaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Base64;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ListAppActivityTest {
    private static final byte[] PNG = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    @Before
    public void serveNothingYet() {
        LocalSites.reset();
    }

    @Test
    public void showsThreeAppsWithIcons_tapOpensThatAppsStorePage() {
        StringBuilder json = new StringBuilder("{\"apps\":[");
        String[] names = {"Photo Editor", "Music Player", "Notes"};
        for (int i = 0; i < 3; i++) {
            LocalSites.serve("https://media.example/icons/" + i + ".png", 200, "image/png", PNG);
            json.append(i == 0 ? "" : ",").append("{\"icon\":\"https://media.example/icons/").append(i)
                    .append(".png\",\"app_name\":\"").append(names[i]).append("\",\"package_name\":\"com.example.app")
                    .append(i).append("\"}");
        }
        LocalSites.serve("https://apps.example/more_apps.json", "application/json", json.append("]}").toString());
        ListAppActivity a = Robolectric.buildActivity(ListAppActivity.class).setup().get();

        ImageView[] icons = {a.binding.appIcon1, a.binding.appIcon2, a.binding.appIcon3};
        Ui.waitFor(() -> icons[0].getDrawable() != null && icons[1].getDrawable() != null && icons[2].getDrawable() != null);
        assertEquals(View.GONE, a.binding.loadingView.getVisibility());
        TextView[] shown = {a.binding.appName1, a.binding.appName2, a.binding.appName3};
        for (int i = 0; i < 3; i++) assertEquals(names[i], shown[i].getText().toString());
        assertTrue(shown[0].isShown());

        a.binding.appItem2.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app1", store.getDataString());
    }

    @Test
    public void failingAddress_saysCanNotGetData() {
        LocalSites.serve("https://apps.example/more_apps.json", 500, "text/plain", "down".getBytes());
        ListAppActivity a = Robolectric.buildActivity(ListAppActivity.class).setup().get();

        Ui.waitFor(() -> a.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("Can not get data", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.binding.loadingView.getVisibility());
        assertEquals(View.GONE, a.binding.appsLayout.getVisibility());
    }
}

package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadOtherActivityTest {
    @Test
    public void opensWithItsLayout() {
        DownloadOtherActivity a = Robolectric.buildActivity(DownloadOtherActivity.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0).isShown());
    }
}

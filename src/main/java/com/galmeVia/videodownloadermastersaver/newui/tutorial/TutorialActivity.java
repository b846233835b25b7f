/*
 * Runs a paged onboarding tutorial. onCreate builds six TutorialPage entries in a fixed order and
 * passes them to a ViewPager2 adapter. It adds one dot view per page and sets the indicator and
 * button for position 0. The PageChangeListener and two TutorialClickListener instances are given
 * this activity. updateIndicator and updateNextButton are public and take a page position, and
 * both assume pages and dots are already filled. The pages list is shared state: its size sets the
 * number of dots and which position counts as last.
 */
package com.galmeVia.videodownloadermastersaver.newui.tutorial;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.galmeVia.videodownloadermastersaver.R;
import com.google.android.material.button.MaterialButton;
import insets.InsetsListener;

import onboarding.TutorialPage;
import onboarding.TutorialPageAdapter;
import onboarding.TutorialClickListener;

import paging.PageChangeListener;

import java.util.ArrayList;

import app.ads.UiUtils;

public class TutorialActivity extends AppCompatActivity {

    public ViewPager2 pager;
    public LinearLayout dots;
    public MaterialButton nextButton;
    public TextView skipButton;
    /**
     * Final and owned by this activity. The same list instance is given to the adapter, so its
     * order is the order the pages are shown in.
     */
    public final ArrayList<TutorialPage> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
        View root = findViewById(R.id.main);

        UiUtils.setEdgeToEdge(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ViewCompat.setOnApplyWindowInsetsListener(root,new InsetsListener(5));


        pager = findViewById(R.id.pager);
        dots = findViewById(R.id.dots);
        nextButton = findViewById(R.id.nextButton);
        skipButton = findViewById(R.id.skipButton);

        // Clearing first keeps the list at exactly the six pages added below.
        pages.clear();



        // Only the first page passes a raw resource. The rest pass a drawable, and 0, which is
        // never a valid Android resource id, fills the unused slot.
        pages.add(new TutorialPage(
                0,
                R.raw.tutorial_home,
                getString(R.string.home_title),
                getString(R.string.home_desc)));

        pages.add(new TutorialPage(
                R.drawable.ic_autoclipboard,
                0,
                getString(R.string.smart_clipboard_title),
                getString(R.string.smart_clipboard_desc)));

        pages.add(new TutorialPage(
                R.drawable.ic_history,
                0,
                getString(R.string.history_title),
                getString(R.string.history_desc)));

        pages.add(new TutorialPage(
                R.drawable.ic_folder_fill,
                0,
                getString(R.string.downloads_title),
                getString(R.string.downloads_desc)));

        pages.add(new TutorialPage(
                R.drawable.ic_schedule,
                0,
                getString(R.string.scheduler_title),
                getString(R.string.scheduler_desc)));

        pages.add(new TutorialPage(
                R.drawable.ic_settings,
                0,
                getString(R.string.settings_title),
                getString(R.string.settings_desc)));



        TutorialPageAdapter adapter = new TutorialPageAdapter(pages);
        pager.setAdapter(adapter);
        // Keeps one page built on each side of the visible one.
        pager.setOffscreenPageLimit(1);

        int count = pages.size();
        // Clearing the container makes the number of dots equal the page count, with no leftovers.
        dots.removeAllViews();
        // For example, at density 2.625 a 6dp dot becomes (int)(15.75 + 0.5) = 16 px.
        int size = dpToPx(6);
        int margin = dpToPx(4);
        for (int i = 0; i < count; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.dot_unselected);
            dots.addView(dot);
        }


        // Sets the first page's state directly, before any swipe has fired the page-change
        // callback.
        updateIndicator(0);
        updateNextButton(0);



        pager.registerOnPageChangeCallback(
                new PageChangeListener(this, 3)
        );


        skipButton.setOnClickListener(new TutorialClickListener(this, 0));
        nextButton.setOnClickListener(new TutorialClickListener(this, 1));





    }

    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px rather than 4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The dot at position becomes a 16dp-wide selected pill and every other dot a 6dp square. A
     * position outside 0..count-1 leaves all dots unselected.
     */
    public void updateIndicator(int position) {
        int count = dots.getChildCount();
        for (int i = 0; i < count; i++) {
            View dot = dots.getChildAt(i);
            dot.setBackgroundResource(
                    i == position ? R.drawable.dot_selected : R.drawable.dot_unselected
            );
            ViewGroup.LayoutParams params = dot.getLayoutParams();
            params.width = dpToPx(i == position ? 16 : 6);
            params.height = dpToPx(6);
            dot.setLayoutParams(params);
        }
    }

    public void updateNextButton(int position) {
        // With six pages only position 5 counts as last. It shows the text label with no icon,
        // while every other page shows only the forward-arrow icon.
        if (position == pages.size() - 1) {
            nextButton.setText(R.string.standard_got_it);
            nextButton.setIcon(null);
        } else {
            nextButton.setText("");
            nextButton.setIconResource(R.drawable.ic_arrow_forward);
        }
    }

}

/*
 * Builds a full-screen, swipeable guide inside a Dialog. The Builder collects page lists,
 * indicator dots and the two button listeners, and create() lays them out: a ViewPager fills the
 * root, a bottom bar holds the start button above the dot row, and a close label sits at the top
 * end. The Builder keeps the pager and start button it created, so select() and
 * onConfigurationChange() can work on them later. That makes create() the required first call.
 * Every page change goes through select(), which marks the matching dot and shows the start button
 * only on the last page.
 */
package com.ixdeto.sdk.ui.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The co-host guide: pages to swipe (one set per orientation) with indicator dots, a start button
 * on the last page and a close button.
 */
public class DoubleLiveGuideDialog extends Dialog {

    /**
     * Plain dialog; all content is attached by Builder.create().
     */
    public DoubleLiveGuideDialog(Context context) {
        super(context);
    }

    /**
     * Setters only store values; nothing is built until create(). Unset page and dot lists stay
     * empty, which gives zero pages or dots.
     */
    public static class Builder {
        private final Context context;
        private List<View> dots = new ArrayList<View>();
        private List<View> portPages = new ArrayList<View>();
        private List<View> landPages = new ArrayList<View>();
        private String startText;
        private DialogInterface.OnClickListener startListener;
        private DialogInterface.OnClickListener closeListener;
        /**
         * Set by create() and kept so rotation and select() can reach the live pager; null until
         * create() runs.
         */
        private ViewPager pager;
        /**
         * Also set by create(); select() changes its visibility.
         */
        private Button startButton;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIndicatorDots(List<View> indicatorDots) {
            dots = indicatorDots;
            return this;
        }

        public Builder setPortPagerAdapterList(List<View> pages) {
            portPages = pages;
            return this;
        }

        public Builder setLandPagerAdapterList(List<View> pages) {
            landPages = pages;
            return this;
        }

        /**
         * The text is read once in create(), but the listener is read from this Builder at click
         * time, so a listener set after create() still takes effect.
         */
        public Builder setStartButton(String text, DialogInterface.OnClickListener listener) {
            startText = text;
            startListener = listener;
            return this;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            closeListener = listener;
            return this;
        }

        /** Shows the pages of the new orientation. */
        public void onConfigurationChange(Configuration newConfig) {
            // Before create() there is no pager, so the call does nothing.
            if (pager != null) {
                // The position is kept across the adapter swap. If the other orientation has fewer
                // pages, ViewPager clamps the index; with 5 portrait pages at index 4 and 3
                // landscape pages, the pager lands on 2.
                int current = pager.getCurrentItem();
                pager.setAdapter(new PagesAdapter(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? landPages : portPages));
                pager.setCurrentItem(current);
                // Reads the pager's position back rather than using current, so the dots and start
                // button follow the clamped index.
                select(pager.getCurrentItem());
            }
        }

        /**
         * Selects only the dot whose index equals position, so extra dots beyond the page count
         * simply stay unselected. The start button shows only when position equals the adapter
         * count minus one; with 4 pages that is position 3. With no pages the count minus one is
         * -1, so the button stays hidden.
         */
        private void select(int position) {
            for (int i = 0; i < dots.size(); i++) {
                dots.get(i).setSelected(i == position);
            }
            if (startButton != null) {
                startButton.setVisibility(position == pager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Each call builds a new dialog and replaces the pager and start button this Builder
         * keeps.
         */
        public DoubleLiveGuideDialog create() {
            final DoubleLiveGuideDialog dialog = new DoubleLiveGuideDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout root = new FrameLayout(context);
            pager = new ViewPager(context);
            // The first page set is chosen from the orientation at build time; later rotations go
            // through onConfigurationChange().
            boolean land = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            pager.setAdapter(new PagesAdapter(land ? landPages : portPages));
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
            root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.VERTICAL);
            bottom.setGravity(Gravity.CENTER_HORIZONTAL);
            startButton = new Button(context);
            // A null or empty start text falls back to "Start".
            startButton.setText(startText == null || startText.length() == 0 ? "Start" : startText);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startListener != null) {
                        // The dialog is not dismissed here; the listener gets the dialog and
                        // BUTTON_POSITIVE and decides what to do.
                        startListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            bottom.addView(startButton);
            LinearLayout dotBar = new LinearLayout(context);
            for (View dot : dots) {
                // A view can only have one parent, so a dot still attached from an earlier
                // create() is detached first; otherwise addView would throw.
                if (dot.getParent() instanceof ViewGroup) {
                    ((ViewGroup) dot.getParent()).removeView(dot);
                }
                // The 20 by 20 size is in pixels, not dp.
                dotBar.addView(dot, new LinearLayout.LayoutParams(20, 20));
            }
            bottom.addView(dotBar);
            root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTextSize(24);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeListener != null) {
                        // As with the start button, closing is left to the listener, which gets
                        // BUTTON_NEGATIVE.
                        closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(false);
            // ViewPager does not call onPageSelected for its initial page, so the first dot and
            // the button state are set by hand here.
            select(0);
            return dialog;
        }
    }

    /**
     * Uses the page views themselves as the item keys, so isViewFromObject is a plain identity
     * check.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            // A page may still be attached to a container from the previous adapter after a
            // rotation, so it is detached before being added again.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Holds a horizontal LinearLayout of TextViews inside the scroll view, with currentTab as the only
 * selection state. setCurrentTab marks each tab selected or not, recolours it, scrolls the chosen
 * tab into view and requests a redraw so onDraw moves the underline. A tap runs setCurrentTab
 * first, then the OnTabClickListener, then the TabClickListener, so both listeners see the new tab
 * already selected. setTitles rebuilds every tab and keeps the current index when it still fits.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Scrollable row of text tabs with an underline under the current one. A tap selects the tab and
 * tells the tab click listener.
 */
public class SlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private int currentTab;
    private OnTabClickListener onTabClickListener;
    private TabClickListener tabClickListener;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the container stretch to the full width when the tabs together are narrower than
        // the strip.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFFC5050);
        // The underline is 2 dp tall, converted to pixels.
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        // As a ViewGroup, this view skips onDraw by default, so this call is needed for the
        // underline to appear at all.
        setWillNotDraw(false);
    }

    /** Replaces the tabs with one per title. */
    public void setTitles(List<String> titles) {
        tabsContainer.removeAllViews();
        // 12 dp of side padding per tab, in pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into a final local so each tab's listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                    if (onTabClickListener != null) onTabClickListener.onViewClick(v, position);
                    if (tabClickListener != null) tabClickListener.onTabClick(v, position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Fits the old index into the new range: with currentTab 5 and 3 titles it becomes 2, and
        // with no titles it becomes 0.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.size() - 1)));
    }

    public void setCurrentTab(int position) {
        // The index is not range-checked. An index with no tab leaves every tab unselected and
        // draws no underline, because getChildAt returns null for it.
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            ((TextView) tab).setTextColor(i == position ? 0xFFFC5050 : Color.DKGRAY);
        }
        View current = tabsContainer.getChildAt(position);
        // Scrolls so the tab's left edge sits a third of the strip's width from the left, never
        // below 0. For example, a tab at 600 px in a 900 px strip scrolls to 300.
        if (current != null) smoothScrollTo(Math.max(0, current.getLeft() - getWidth() / 3), 0);
        // Triggers onDraw so the underline follows the new tab.
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    /**
     * Overload of the name above that takes the other listener type. Both listeners can be set at
     * once, and both are called.
     */
    public void setOnTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentTab);
        if (current != null) {
            // The underline runs from the tab's left edge to its right edge along the bottom, so
            // it is as wide as the tab including its padding.
            canvas.drawRect(current.getLeft(), getHeight() - indicatorHeight, current.getRight(), getHeight(), indicatorPaint);
        }
    }
}

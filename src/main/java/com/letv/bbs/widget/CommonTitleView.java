/*
 * A reusable title bar with a centre title and optional left and right text views. The caller
 * first picks which side views show with setTitleMode, which also remembers the mode.
 * setLeftRightContent then fills only the sides that mode shows, and the getters hand out the
 * views so callers can attach click listeners.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.letv.bbs.R;

/**
 *
 *         不就是个标题吗？
 */
public class CommonTitleView extends FrameLayout {

    public static final int MODE_NONE = -1;
    public static final int MODE_LEFT = 1;
    public static final int MODE_RIGHT = 2;
    public static final int MODE_BOTH = 3;

    /**
     * Starts at 0, which matches no mode, so setLeftRightContent changes nothing until
     * setTitleMode is called with MODE_LEFT, MODE_RIGHT or MODE_BOTH.
     */
    private int titleMode;

    private View contentView;
    private TextView leftView;
    private TextView titleView;
    private TextView rightView;

    private Context context;

    public CommonTitleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_title_view, null);
        leftView = (TextView) contentView.findViewById(R.id.commontitleview_textview_left);
        titleView = (TextView) contentView.findViewById(R.id.commontitleview_textview_title);
        rightView = (TextView) contentView.findViewById(R.id.commontitleview_textview_right);

        // Leaves the inflated bar as the only child at this point.
        removeAllViews();
        addView(contentView);
    }

    /**
     * An unknown value is still stored, but the visibility of both side views stays as it was.
     */
    public void setTitleMode(int mode) {
        this.titleMode = mode;
        switch(mode) {
            case MODE_NONE:
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                break;
            case MODE_LEFT:
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.GONE);
                break;
            case MODE_RIGHT:
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.VISIBLE);
                break;
            case MODE_BOTH:
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * All four arguments are resource ids, and -1 means keep the current one. Drawables go at the
     * start of the left view and the end of the right view, relative to layout direction. For
     * example, in MODE_RIGHT the left arguments are ignored entirely.
     */
    public void setLeftRightContent(int leftDrawable, int leftContent,
                                    int rightDrawable, int rightContent) {
        if (titleMode == MODE_LEFT || titleMode == MODE_BOTH) {
            // set drawable
            if (leftDrawable != -1) {
                leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        leftDrawable, 0, 0, 0);
            }
            // set text
            if (leftContent != -1) {
                leftView.setText(leftContent);
            }
        }

        if (titleMode == MODE_RIGHT || titleMode == MODE_BOTH) {
            // set drawable
            if (rightDrawable != -1) {
                rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, rightDrawable, 0);
            }
            // set text
            if (rightContent != -1) {
                rightView.setText(rightContent);
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }

    /**
     * Passed straight to setTextColor, so it expects a resolved color value rather than a color
     * resource id.
     */
    public void setTitleColor(int colorId) {
        titleView.setTextColor(colorId);
    }

    /**
     * Returned so callers can attach listeners; hidden views are returned too.
     */
    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public View getTitleView() {
        return titleView;
    }
}

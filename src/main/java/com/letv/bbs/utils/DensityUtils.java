package com.letv.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.letv.bbs.R;

import java.util.Locale;

/**
 * Screen sizes and dp conversion, the soft keyboard, and small layout helpers shared by screens.
 */
public class DensityUtils {

    /** The header backgrounds a user page picks from by user id. */
    private static final int[] BACKGROUNDS = {R.drawable.groupbar_header_bg1, R.drawable.groupbar_header_bg2,
            R.drawable.groupbar_header_bg3, R.drawable.groupbar_header_bg4, R.drawable.groupbar_header_bg5,
            R.drawable.groupbar_header_bg6, R.drawable.groupbar_header_bg7, R.drawable.groupbar_header_bg8};

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Width and height of the display in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }

    public static int getBackgroundResId(String userId) {
        int index = 0;
        if (userId != null && userId.length() > 0) {
            index = Math.abs(userId.hashCode()) % BACKGROUNDS.length;
        }
        return BACKGROUNDS[index];
    }

    public static int getBackgroundRes(String userId) {
        return getBackgroundResId(userId);
    }

    /** Timer tasks call this too: focus and keyboard are set on the view's UI thread. */
    public static void showKeyboard(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideSoftInput((Activity) context);
        }
    }

    public static void closeKeyboard(Context context) {
        hideKeyboard(context);
    }

    public static void closeSoftKeyboard(Context context) {
        hideKeyboard(context);
    }

    public static void onActivityFinish(Activity activity) {
        hideSoftInput(activity);
    }

    /** Hides the keyboard as soon as the user touches the given view (a list being scrolled, a background). */
    public static void setKeyboardListener(View view, final Activity activity) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSoftInput(activity);
                }
                return false;
            }
        });
    }

    public static void attachScrollListener(View list, Activity activity) {
        setKeyboardListener(list, activity);
    }

    /** Pads a title bar by the status bar's height, for screens drawn under a translucent status bar. */
    public static void applyStatusBarPadding(View view, Activity activity) {
        if (view == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Sets left and right margins (in dp) on every tab of a TabLayout, which narrows its indicator. */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        if (tabs.getChildCount() == 0) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = dip2px(context, leftDip);
        int right = dip2px(context, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    public static void setIndicatorMargins(Context context, TabLayout tabs, int leftDip, int rightDip) {
        setIndicator(context, tabs, leftDip, rightDip);
    }

    public static void setTabIndicatorMargin(Context context, TabLayout tabs, int leftDip, int rightDip) {
        setIndicator(context, tabs, leftDip, rightDip);
    }

    public static void setTabPadding(Context context, TabLayout tabs, int leftDip, int rightDip) {
        setIndicator(context, tabs, leftDip, rightDip);
    }
}

/*
 * Gives each dialog a title-less window of the chosen theme, plus a saved context and an inflater,
 * all set before initView runs. Subclasses call setWindowStyle to set the window's width, gravity
 * and animation.
 */
package com.letv.bbs.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog base of the app's own dialogs: the constructor builds the views (initView) and then runs
 * init, so callers can set listeners right after construction.
 */
public abstract class BaseDialog extends Dialog {
    public Context context;
    protected LayoutInflater inflater;

    public BaseDialog(Context context) {
        // Without a theme, the platform's Theme_Dialog is used.
        this(context, android.R.style.Theme_Dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A window feature must be requested before content is added, so this call comes before
        // initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Called from the constructor, so it runs before the subclass's own field initializers and
        // constructor body; initView and init must not rely on them.
        initView();
        init();
    }

    /** Inflates and sets the content view. */
    protected abstract void initView();

    /** Runs after initView. */
    protected void init() {
    }

    /** Sizes and places the window; a non-zero style is its enter and exit animation. */
    protected void setWindowStyle(WindowSize size, int gravity, int animationStyle) {
        Window window = getWindow();
        // With no window, nothing changes.
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only Fill changes the width; any other size keeps the width the theme gives.
        if (size == WindowSize.Fill) lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
        // Zero keeps the theme's own animations.
        if (animationStyle != 0) window.setWindowAnimations(animationStyle);
    }
}

/*
 * Lets a text range be tapped by wrapping a View.OnClickListener as a ClickableSpan. The widget
 * passed on is the text view that holds the span, and a null listener turns the tap into a no-op.
 */
package com.letv.bbs.widget;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that hands the tap to a click listener.
 */
class ListenerSpan extends ClickableSpan {
    final View.OnClickListener listener;

    ListenerSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}

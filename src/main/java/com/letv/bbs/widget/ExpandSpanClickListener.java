/*
 * Holds the ExpandableTextView it was made for and, on click, puts that view's fullText back into
 * it.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Tap on the "全文" label of an ExpandableTextView shows the whole text.
 */
class ExpandSpanClickListener implements View.OnClickListener {
    final ExpandableTextView textView;

    ExpandSpanClickListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Locked first, so the setText below is not cut again.
        textView.expandLocked = true;
        textView.setText(textView.fullText);
    }
}

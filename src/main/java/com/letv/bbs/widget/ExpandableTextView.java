/*
 * A TextView that shortens text longer than maxLength bytes and adds a clickable pink expand label
 * on a new line, keeping the whole text in fullText. A click on the label goes to
 * ExpandSpanClickListener. While expandLocked is set, one setText call passes the full text
 * through untouched.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.utils.TextLengthUtils;

/**
 *
 *         可展开折叠TextView
 *
 */
public class ExpandableTextView extends AppCompatTextView {
    private int maxLength;
    String fullText;
    private SpannableString expandSpan;
    boolean expandLocked;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // 0 turns shortening off. This is read after TextView's constructor, which may already
        // have set XML text while the value was still 0.
        maxLength = a.getInteger(R.styleable.ExpandableTextView_expandableTextView_maxLength, 0);
        a.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // With maxLength 10 and text of 14 bytes, the prefix that fits in 10 bytes is shown,
        // followed by the label. When locked, the full text is shown and the lock is cleared, so a
        // lock covers a single call.
        if (maxLength != 0 && !expandLocked && text != null && TextLengthUtils.getByteLength(text.toString()) > maxLength) {
            fullText = text.toString();
            expandSpan = createExpandSpan("全文", new ExpandSpanClickListener(this));
            // Colors the label's two characters.
            expandSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink)), 0, 2, 0);
            ensureLinkMovement();
            super.setText(text.subSequence(0, TextLengthUtils.countCharsWithinBytes(text.toString(), maxLength)), type);
            append("\n");
            append(expandSpan);
        } else {
            super.setText(text, type);
            expandLocked = false;
        }
    }

    private void ensureLinkMovement() {
        MovementMethod method = getMovementMethod();

        // Without a LinkMovementMethod the click span would not receive taps.
        if ((method == null || !(method instanceof LinkMovementMethod)) && getLinksClickable()) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void resetState() {
        expandLocked = false;
    }

    private SpannableString createExpandSpan(String text, View.OnClickListener listener) {
        SpannableString ss = new SpannableString(TextUtils.isEmpty(text) ? "" : text);
        ss.setSpan(new ListenerSpan(listener), 0, TextUtils.getTrimmedLength(text),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}

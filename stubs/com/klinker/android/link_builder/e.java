// Stand-in for link_builder (com.klinker.android.link_builder), obfuscated name: turns the given texts in a
// TextView into clickable, coloured links.
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class e {
    final TextView textView;
    final List<b_2> links = new ArrayList<b_2>();
    boolean findOnlyFirstMatch;

    e(TextView textView) {
        this.textView = textView;
    }

    public static e a(TextView textView) {
        return new e(textView);
    }

    public e a(b_2 link) {
        links.add(link);
        return this;
    }

    /** When true only the first occurrence of each link text is linked. */
    public e a(boolean findOnlyFirstMatch) {
        this.findOnlyFirstMatch = findOnlyFirstMatch;
        return this;
    }

    /** Applies the links to the text the view shows now, keeping its existing spans. */
    public void a() {
        SpannableString text = new SpannableString(textView.getText());
        String plain = text.toString();
        for (final b_2 link : links) {
            if (TextUtils.isEmpty(link.text)) continue;
            int start = plain.indexOf(link.text);
            while (start >= 0) {
                text.setSpan(new LinkSpan(link), start, start + link.text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (findOnlyFirstMatch) break;
                start = plain.indexOf(link.text, start + link.text.length());
            }
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static class LinkSpan extends ClickableSpan {
        final b_2 link;

        LinkSpan(b_2 link) {
            this.link = link;
        }

        @Override
        public void onClick(View widget) {
            if (link.clickListener != null) link.clickListener.onClick(link.text);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(link.textColor);
            ds.setUnderlineText(link.underlined);
        }
    }
}

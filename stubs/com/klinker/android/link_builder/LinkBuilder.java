// Stand-in for link_builder (com.klinker.android.link_builder): turns the given texts in a TextView into links.
package com.klinker.android.link_builder;

import android.widget.TextView;

public class LinkBuilder extends e {

    LinkBuilder(TextView textView) {
        super(textView);
    }

    public static LinkBuilder a(TextView textView) {
        return new LinkBuilder(textView);
    }

    @Override
    public LinkBuilder a(b_2 link) {
        super.a(link);
        return this;
    }

    @Override
    public LinkBuilder a(boolean findOnlyFirstMatch) {
        super.a(findOnlyFirstMatch);
        return this;
    }
}

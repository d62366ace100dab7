// Stand-in for link_builder (com.klinker.android.link_builder): a piece of text to be made a link.
package com.klinker.android.link_builder;

public class Link extends b_2 {

    public interface OnClickListener extends c_2 {
    }

    public Link(String text) {
        super(text);
    }

    @Override
    public Link a(int textColor) {
        super.a(textColor);
        return this;
    }

    @Override
    public Link a(boolean underlined) {
        super.a(underlined);
        return this;
    }

    @Override
    public Link a(c_2 clickListener) {
        super.a(clickListener);
        return this;
    }
}

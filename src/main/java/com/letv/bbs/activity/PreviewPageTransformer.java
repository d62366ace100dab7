/*
 * Fades the pages of DetailsPagesPreviewActivity's pager according to their offset from the
 * centre.
 */
package com.letv.bbs.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PreviewPageTransformer implements ViewPager.PageTransformer {

    final DetailsPagesPreviewActivity activity;

    public PreviewPageTransformer(DetailsPagesPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Alpha is |(|v| - 1)|, so v = 0.5 gives 0.5 and v = 2 gives 1, which makes a page two
     * positions away opaque again.
     */
    @Override
    public void transformPage(View view, float v) {
        // Opaque when centred, transparent one page away
        view.setAlpha(Math.abs(Math.abs(v) - 1));
    }
}

/*
 * Click handler bound to one type string at construction; each click passes that same string to
 * the fragment's startPage.
 */
package com.letv.bbs.home;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final SameCityFragment fragment;
    final String type;

    CategoryClickListener(SameCityFragment paramSameCityFragment, String paramString) {
        this.fragment = paramSameCityFragment;
        this.type = paramString;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.startPage(this.type);
    }
}

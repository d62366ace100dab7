/*
 * Click handler on a thread row's avatar that passes the tapped view to the adapter's
 * openPersonalPage.
 */
package com.letv.bbs.adapter;

import android.view.View;

class PersonalClickListener implements View.OnClickListener{
    final SameCityAdapter adapter;
    PersonalClickListener(SameCityAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        adapter.openPersonalPage(v);
    }
}

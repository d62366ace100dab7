/*
 * Clicking the logged-out placeholder starts the account login flow from the fragment's activity,
 * with null as the second argument; refreshLoginState attaches this listener each time it shows
 * the placeholder.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.view.View;

import com.letv.bbs.account.AccountHelper;

class LoginClickListener implements View.OnClickListener {

    final ProfileFragment profileFragment;

    LoginClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View v) {
        AccountHelper.getInstance(profileFragment.getContext()).login(
                (Activity) profileFragment.getActivity(),
                null);
    }
}

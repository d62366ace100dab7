/*
 * Opens the phone dialer with the number that the fragment's phone view shows at click time.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener {
    final LeparShopInfoFragment fragment;

    DialClickListener(LeparShopInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Uri call = Uri.parse("tel:" + fragment.phoneView.getText().toString());
        // ACTION_DIAL only fills in the dialer and places no call itself, so the user still
        // confirms the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(call);
        fragment.startActivity(intent);
    }
}

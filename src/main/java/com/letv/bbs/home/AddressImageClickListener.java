/*
 * Handles taps on the shop image with the same intent as the address text: LepaAddressActivity
 * gets lat, lng, the shop name as title and the address, and the four values are logged.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.LepaAddressActivity;
import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.utils.LemeLog;

class AddressImageClickListener implements View.OnClickListener {
    final LeparShopInfoFragment fragment;
    final LeparShowBean bean;

    AddressImageClickListener(LeparShopInfoFragment fragment, LeparShowBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean is the one captured when showShopInfo set this listener; each later load
        // installs a new listener with the newer bean.
        Intent intent = new Intent(fragment.getActivity(), LepaAddressActivity.class);
        intent.putExtra("lat", bean.data.lat);
        intent.putExtra("lng", bean.data.lng);
        intent.putExtra("title", bean.data.name);
        intent.putExtra("address", bean.data.address);
        LemeLog.printI("LeparShopInfoFragment", "lat: " + bean.data.lat);
        LemeLog.printI("LeparShopInfoFragment", "lat: " + bean.data.lng);
        LemeLog.printI("LeparShopInfoFragment", "lat: " + bean.data.name);
        LemeLog.printI("LeparShopInfoFragment", "lat: " + bean.data.address);
        fragment.getActivity().startActivity(intent);
    }
}

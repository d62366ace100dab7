/*
 * Fills the EssentialInformationActivity form from a loaded profile, then keeps the name field's
 * draft saved. On success it stores the profile, lists its service entries in infoAdapter and
 * shows saletime in titleView. It fills the name and address inputs, preferring session-store
 * drafts once the user has edited. It then registers itself as the name field's watcher and an
 * AddressTextWatcher for the address field. As a watcher it marks the form changed, caps the name
 * at 32 bytes and stores it under "lepaname".
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.TextLengthUtils;
import com.lidroid.xutils.exception.HttpException;

public class LepaShowCallback extends RequestCallBackAdapter<LeparShowBean> implements TextWatcher {
    final EssentialInformationActivity activity;

    public LepaShowCallback(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparShowBean leparShowBean) {
        activity.profile = leparShowBean.data;

        // The adapter and selectedItems are emptied first, so a reload replaces the old entries; a
        // null or empty service array leaves the list empty.
        activity.infoAdapter.clear();
        String[] serviceItems = activity.profile.service;
        activity.selectedItems.clear();
        if (serviceItems != null && serviceItems.length > 0) {
            for (int i = 0; i < serviceItems.length; i++) {
                activity.selectedItems.add(serviceItems[i]);
            }
        }
        activity.infoAdapter.addItems(activity.selectedItems);
        activity.titleView.setText(activity.profile.saletime);
        LemeLog.printD("EssentialInformationActivity", "isFirst:=" + activity.changedFlag);
        // changedFlag stays false until a watcher sees an edit, so before any edit the profile
        // values fill both inputs.
        if(!activity.changedFlag){
            activity.addressInput.setText(activity.profile.address);
            activity.nameInput.setText(activity.profile.name);
            LemeLog.printD("EssentialInformationActivity", "isfirstmPreferencesUtilequals");
        }else{
            // After an edit, a non-empty draft that differs from the profile wins over it; an
            // empty draft leaves that input unchanged.
            if (!TextUtils.isEmpty(activity.sessionStore.getString("lepaname",""))) {
                if (activity.sessionStore.getString("lepaname","").equals(activity.profile.name)) {
                    LemeLog.printD("EssentialInformationActivity", "mPreferencesUtilequals");
                    activity.nameInput.setText(activity.profile.name);
                } else {
                    LemeLog.printD("EssentialInformationActivity", "!mPreferencesUtilequals");
                    activity.nameInput.setText(activity.sessionStore.getString("lepaname",""));
                }
            }

            if (!TextUtils.isEmpty(activity.sessionStore.getString("lepaaddress", ""))) {
                if(activity.sessionStore.getString("lepaaddress", "").equals(activity.profile.address)){
                    activity.addressInput.setText(activity.profile.address);
                }else{
                    activity.addressInput.setText(activity.sessionStore.getString("lepaaddress", ""));
                }
            }
        }

        // Watchers are attached only after the inputs are filled, so the setText calls above do
        // not trigger them.
        activity.nameInput.addTextChangedListener(this);
        activity.addressInput.addTextChangedListener(new AddressTextWatcher(this));
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.changedFlag = true;
        activity.savedAddress = s.toString();
        if (!activity.savedAddress.equals(activity.nameInput.getText().toString())) {
            activity.nameInput.setText(activity.savedAddress);
        }
        // Both the copy and the field must exceed 32 bytes; a 40-byte name is cut to its first 32
        // bytes.
        if (TextLengthUtils.getByteLength(activity.savedAddress) > 32 && TextLengthUtils.getByteLength(activity.nameInput.getText().toString()) > 32) {
            activity.nameInput.setText(TextLengthUtils.truncateByBytes(activity.savedAddress, 32));
        }
        // Stores the field's current, possibly truncated text, which the changedFlag branch above
        // reads on the next load.
        activity.sessionStore.putString("lepaname", activity.nameInput.getText().toString());
    }
}

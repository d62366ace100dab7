/*
 * Keeps the address field of an EssentialInformationActivity, reached through the owning
 * LepaShowCallback, in step with a draft held in the session store. Each edit marks the form as
 * changed, caps the text at 100 bytes and saves it under "lepaaddress", which LepaShowCallback
 * reads back when the profile reloads.
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.letv.bbs.utils.TextLengthUtils;

class AddressTextWatcher implements TextWatcher {
    final LepaShowCallback owner;

    AddressTextWatcher(LepaShowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.activity.changedFlag = true;
        owner.activity.savedExtra = s.toString();
        if (!owner.activity.savedExtra.equals(owner.activity.addressInput.getText().toString())) {
            owner.activity.addressInput.setText(owner.activity.savedExtra);
        }
        // Both the saved copy and the field must exceed 100 bytes; a 120-byte address is cut to
        // its first 100 bytes by truncateByBytes.
        if (TextLengthUtils.getByteLength(owner.activity.savedExtra) > 100 && TextLengthUtils.getByteLength(owner.activity.addressInput.getText().toString()) > 100) {
            owner.activity.addressInput.setText(TextLengthUtils.truncateByBytes(owner.activity.savedExtra, 100));
        }
        // Saves what the field now holds, so a truncated value is stored rather than the raw edit.
        owner.activity.sessionStore.putString("lepaaddress", owner.activity.addressInput.getText().toString());
    }
}

/*
 * Address variant of the one-field editor. The base class shows the input and calls save only with
 * a non-empty trimmed value. save sends that value as the second argument of
 * HttpRequestFactory.editLepar, with the other fields empty. ModifyAddressCallback is given this
 * activity, handles the reply, and can reach the input through addressEdit.
 */
package com.letv.bbs.activity;

import android.widget.EditText;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

/**
 * 修改地址: saves the shop address through lepar/edit and returns it under "lepa".
 */
public class ModifyAddressActivity extends OneFieldEditorActivity {

    EditText addressEdit;

    public ModifyAddressActivity() {
        super(R.string.modify_address_title);
    }

    @Override
    void bind(EditText input) {
        addressEdit = input;
    }

    @Override
    void save(String value) {
        HttpRequestFactory.editLepar(this, DetectionManager.getInstance(this).request(CommonBean.class, new ModifyAddressCallback(this)), "", value, "", "");
    }
}

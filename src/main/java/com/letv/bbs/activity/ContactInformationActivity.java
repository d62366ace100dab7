/*
 * Edits the user's mobile number on the shared one-field editor screen. The base class passes its
 * input field to bind and the entered text to save. save sends it with editUser, and
 * ContactInformationCallback handles the reply.
 */
package com.letv.bbs.activity;

import android.widget.EditText;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

/**
 * 联系方式: saves the mobile number through user/edit and returns it under "tag".
 */
public class ContactInformationActivity extends OneFieldEditorActivity {

    EditText phoneInput;

    public ContactInformationActivity() {
        super(R.string.contact_information_title);
    }

    @Override
    void bind(EditText input) {
        phoneInput = input;
    }

    @Override
    void save(String value) {
        // The number goes in the second text argument of editUser; the other three are passed as
        // empty strings.
        HttpRequestFactory.editUser(this, DetectionManager.getInstance(this).request(CommonBean.class, new ContactInformationCallback(this)), "", value, "", "");
    }
}

/*
 * Sets the one-field editor's title to the signature string and keeps the input view it is given
 * in tagInput. It saves the typed value as the last argument of editUser, with the other three
 * arguments empty, and SpaceBinnerCallback handles the reply.
 */
package com.letv.bbs.activity;

import android.widget.EditText;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

/**
 * 空间签名: saves the signature through user/edit and returns it under "tag".
 */
public class SpaceBinnerActivity extends OneFieldEditorActivity {

    EditText tagInput;

    public SpaceBinnerActivity() {
        super(R.string.space_binner_title);
    }

    @Override
    void bind(EditText input) {
        tagInput = input;
    }

    @Override
    void save(String value) {
        HttpRequestFactory.editUser(this, DetectionManager.getInstance(this).request(CommonBean.class, new SpaceBinnerCallback(this)), "", "", "", value);
    }
}

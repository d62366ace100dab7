/*
 * Edits a Lepai shop's name on the shared one-field editor screen: the base class hands over the
 * input and the entered text, and save sends it with editLepar to LeParNameCallback.
 */
package com.letv.bbs.activity;

import android.widget.EditText;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

/**
 * 乐拍商家名称: saves the shop name through lepar/edit and returns it under "lepr".
 */
public class LeParNameActivity extends OneFieldEditorActivity {

    EditText nameInput;

    public LeParNameActivity() {
        super(R.string.lepar_name_title);
    }

    @Override
    void bind(EditText input) {
        nameInput = input;
    }

    @Override
    void save(String value) {
        // The name goes in the first text argument of editLepar; the other three are passed as
        // empty strings.
        HttpRequestFactory.editLepar(this, DetectionManager.getInstance(this).request(CommonBean.class, new LeParNameCallback(this)), value, "", "", "");
    }
}

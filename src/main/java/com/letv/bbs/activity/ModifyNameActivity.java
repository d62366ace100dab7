/*
 * Name variant of the one-field editor. The base class calls save only with a non-empty trimmed
 * value. save sends it as the first argument of HttpRequestFactory.editUser, with the other three
 * empty. ModifyNameCallback is given this activity, handles the reply, and can reach the input
 * through nameEdit.
 */
package com.letv.bbs.activity;

import android.widget.EditText;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

/**
 * 修改昵称: saves the user name through user/edit and closes.
 */
public class ModifyNameActivity extends OneFieldEditorActivity {

    EditText nameEdit;

    public ModifyNameActivity() {
        super(R.string.modify_name_title);
    }

    @Override
    void bind(EditText input) {
        nameEdit = input;
    }

    @Override
    void save(String value) {
        HttpRequestFactory.editUser(this, DetectionManager.getInstance(this).request(CommonBean.class, new ModifyNameCallback(this)), value, "", "", "");
    }
}

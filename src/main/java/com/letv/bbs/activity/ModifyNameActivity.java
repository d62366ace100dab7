package com.letv.bbs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseActivity2;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

/**
 * 修改昵称: saves the user name through user/edit and closes.
 */
public class ModifyNameActivity extends BaseActivity2 implements View.OnClickListener {

    EditText nameEdit;
    private TextView saveButton;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_field);
        appContext = getApplicationContext();
        ((TextView) findViewById(R.id.title_text)).setText(R.string.modify_name_title);
        nameEdit = (EditText) findViewById(R.id.et_name);
        saveButton = (TextView) findViewById(R.id.rank);
        findViewById(R.id.back).setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rank) {
            String value = nameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                HttpRequestFactory.editUser(this, DetectionManager.getInstance(this).request(CommonBean.class, new ModifyNameCallback(this)), value, "", "", "");
            }
        }
    }
}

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
 * 乐拍商家名称: saves the shop name through lepar/edit and returns it under "lepr".
 */
public class LeParNameActivity extends BaseActivity2 implements View.OnClickListener {

    EditText nameInput;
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
        ((TextView) findViewById(R.id.title_text)).setText(R.string.lepar_name_title);
        nameInput = (EditText) findViewById(R.id.et_name);
        saveButton = (TextView) findViewById(R.id.rank);
        findViewById(R.id.back).setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rank) {
            String value = nameInput.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                HttpRequestFactory.editLepar(this, DetectionManager.getInstance(this).request(CommonBean.class, new LeParNameCallback(this)), value, "", "", "");
            }
        }
    }
}

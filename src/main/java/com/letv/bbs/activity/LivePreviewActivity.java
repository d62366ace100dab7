package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseActivity2;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.SendGraphExitDialog;

/**
 * 直播预览: the live title and description are entered here before LiveActivity starts the
 * broadcast for the given forum and type.
 */
public class LivePreviewActivity extends BaseActivity2 implements View.OnClickListener {

    SendGraphExitDialog dialog;
    private EditText titleEdit;
    private EditText contentEdit;

    @Override
    public void initData() {
        pageTracker = PageCode.LivePreviewActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_preview);
        titleEdit = (EditText) findViewById(R.id.title_edit);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        titleEdit.setText(getIntent().getStringExtra("title"));
        contentEdit.setText(getIntent().getStringExtra("content"));
        dialog = new SendGraphExitDialog(this);
        dialog.setConfirmListener(new LivePreviewCloseListener(this));
        dialog.setCancelListener(new LivePreviewDismissListener(this));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.start_live).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            dialog.show();
        } else if (v.getId() == R.id.start_live) {
            String title = titleEdit.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                return;
            }
            Intent intent = new Intent(this, LiveActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", contentEdit.getText().toString().trim());
            intent.putExtra("fid", getIntent().getStringExtra("fid"));
            intent.putExtra("typeId", getIntent().getStringExtra("typeId"));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        dialog.show();
    }
}

/*
 * Requests the signed-in user's fans once, when the screen is created, and lists them with
 * MyFanAdapter. UserFansCallback receives the reply and FanItemClickListener handles row taps;
 * both are given this activity and can use its fans, adapter and emptyLayout fields. There is no
 * refresh or paging: the request in onCreate is the only one.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.MyFanAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;

import java.util.List;

/**
 * 我的粉丝: the signed-in user's fans; a row opens that fan's profile.
 */
public class MyFanActivity extends BasePageReportActivity implements View.OnClickListener {

    List<UserFansBean.UserFans> fans;
    MyFanAdapter adapter;
    View emptyLayout;

    @Override
    public void initData() {
        pageTracker = PageCode.MyFanActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        appContext = getApplicationContext();
        ListView listView = (ListView) findViewById(R.id.listview);
        emptyLayout = findViewById(R.id.layout_empty);
        adapter = new MyFanAdapter(this, R.layout.item_old_myfans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FanItemClickListener(this));
        findViewById(R.id.back).setOnClickListener(this);
        // The id comes from the account helper rather than the intent, so this screen always shows
        // the current account's fans.
        String uid = AccountHelper.getInstance(appContext).getUserId();
        // The arguments 1 and 50 are passed as they stand, and no later request asks for more.
        HttpRequestFactory.getUserFans(this, DetectionManager.getInstance(this).request(UserFansBean.class,
                new UserFansCallback(this)), uid, 1, 50);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click here closes the
        // screen.
        finish();
    }
}

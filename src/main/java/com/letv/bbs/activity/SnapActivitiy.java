/*
 * Shows notices, passed in as a serializable intent extra, as pages of a ViewPager. The screen
 * closes from the close button or once a notice has been opened. createIntent stores the list
 * under "notices", and onCreate reads it back into SnapImageAdapter. The adapter is given this
 * activity as its callback, which is how taps reach openNotice. openNotice maps the notice's
 * objtype to a target screen.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.NoticeListBean.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告弹窗: the notices that HomePageActivity received are shown as pictures in a pager; a
 * picture opens what its notice points to.
 */
public class SnapActivitiy extends BasePageReportActivity implements View.OnClickListener {

    private static final String EXTRA_NOTICES = "notices";

    /**
     * Taking an ArrayList keeps the extra Serializable, which putExtra needs.
     */
    public static Intent createIntent(Context context, ArrayList<Notice> notices) {
        Intent intent = new Intent(context, SnapActivitiy.class);
        intent.putExtra(EXTRA_NOTICES, notices);
        return intent;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        SnapImageAdapter adapter = new SnapImageAdapter(this, this);
        pager.setAdapter(adapter);
        // The cast is unchecked because the extra comes back as Serializable. A missing extra
        // gives null, and the pager stays empty.
        List<Notice> notices = (List<Notice>) getIntent().getSerializableExtra(EXTRA_NOTICES);
        if (notices != null) {
            adapter.addNotices(notices);
        }
        findViewById(R.id.close).setOnClickListener(this);
    }

    /** Opens the thread, group, user page or link the notice names, as NotificationActivity does. */
    void openNotice(Notice notice) {
        // A notice missing objtype or objid, or with an objtype other than the four below, opens
        // nothing but still closes this screen.
        if (notice.objtype != null && notice.objid != null) {
            Intent intent = null;
            if (TextUtils.equals(notice.objtype, "thread")) {
                intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
                intent.putExtra("view_thread_tid", notice.objid);
            } else if (TextUtils.equals(notice.objtype, "group")) {
                intent = new Intent(this, GroupSecondActivity.class);
                intent.putExtra("id", notice.objid);
            } else if (TextUtils.equals(notice.objtype, "user")) {
                intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
                intent.putExtra("space_uid", notice.objid);
            } else if (TextUtils.equals(notice.objtype, "url")) {
                intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                // For "url", objid itself is the address passed to ShowWebActivity.
                intent.putExtra("url", notice.objid);
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
        // Runs on every path, so tapping any notice closes the pager.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the close view is given this listener, so any click here ends the screen.
        finish();
    }
}

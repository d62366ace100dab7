/*
 * Opens a hot category's web page when its cell in GroupFragment's category row is tapped; each
 * instance holds the one category it was made for.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class HotCateClickListener implements View.OnClickListener {

    final GroupFragment fragment;
    final HotCateBean.HotCate cate;

    HotCateClickListener(GroupFragment fragment, HotCateBean.HotCate cate) {
        this.fragment = fragment;
        this.cate = cate;
    }

    @Override
    public void onClick(View arg0) {
        LemeLog.printD("GroupFragment", "====onClick==");
        // The category name is set as the report title before the web screen is started with the
        // category's URL.
        ReportDispatcher.getInstance(fragment.context).setTitle(cate.fname);
        Intent intent = new Intent(fragment.context, ShowWebActivity.class);
        // PAGE_URL is the same type the recommend click passes for a group URL.
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", cate.url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.context.startActivity(intent);
    }
}

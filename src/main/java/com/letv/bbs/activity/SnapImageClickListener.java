/*
 * Holds the Notice shown on one pager page and, on click, opens it through openNotice on the
 * adapter's owning SnapActivitiy.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.NoticeListBean.Notice;

class SnapImageClickListener implements View.OnClickListener {
      final  SnapImageAdapter adapter;
      final Notice notice;
      SnapImageClickListener(SnapImageAdapter adapter, Notice notice){
          this.adapter=adapter;
          this.notice=notice;
      }
    @Override
    public void onClick(View v) {
        adapter.activity.openNotice(notice);
    }
}

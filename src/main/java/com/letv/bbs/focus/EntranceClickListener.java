/*
 * Opens the web page behind one quick entrance when its view is tapped. It first hands the
 * entrance title to the report dispatcher as extra data, then starts ShowWebActivity with the
 * entrance url through the holder's context.
 */
package com.letv.bbs.focus;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.report.ReportDispatcher;

/**
 * 快捷入口点击监听
 */
class EntranceClickListener implements View.OnClickListener {

        final FocusImageHolder holder;
        final EntranceBean.Entrance entranceBean;

        EntranceClickListener(FocusImageHolder holder, EntranceBean.Entrance entranceBean) {
            this.holder = holder;
            this.entranceBean = entranceBean;
        }

        @Override
        public void onClick(View v) {

            // The title is recorded before the new screen is launched.
            ReportDispatcher.getInstance(holder.context).setExtra(entranceBean.title);
            Intent intent = new Intent(holder.context, ShowWebActivity.class);
            // PAGE_URL selects the web page mode of ShowWebActivity for the entry url.
            intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
            intent.putExtra("url", entranceBean.url);
            holder.context.startActivity(intent);
        }
    }

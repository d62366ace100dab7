/*
 * Handles taps on a status's judge button. Logged-out users are sent to LoginActivity. A logged-in
 * user who has not yet judged this status gets an ExpressionPopup anchored to anchorView, after
 * the row index is saved under "pop_position" for JudgeCallback to read. A user who has already
 * judged it sees a toast instead.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.ExpressionPopup;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

public class JudgeClickListener implements View.OnClickListener {
	final StatusListAdapter host;

	private String content;
	private int position;
	private ImageView anchorView;

	public JudgeClickListener(StatusListAdapter host, String content, int position, ImageView anchorView) {
		this.host = host;
		this.content = content;
		this.position = position;

		this.anchorView = anchorView;
	}

	@Override
	public void onClick(View v) {
		// markDone runs on every tap, before the login check.
		ReportDispatcher.getInstance(host.context).markDone();
		if (!AccountHelper.getInstance(host.context).isLoggedIn()) {
			Intent intent = new Intent();
			intent.setClass(host.context, LoginActivity.class);
			intent.putExtra("isshowback", true);
			host.context.startActivity(intent);
		} else {
			LemeLog.printD("SlidePictureAdapter", " " + host.statusList.get(position).judged);
			if (!host.statusList.get(position).judged) {
				// This has to be stored before the popup can report a result, because
				// JudgeCallback finds the row only through this key.
				host.statusHelper.putString("pop_position", String.valueOf(position));
				host.loader = new ExpressionPopup(host.context, ExpressionPopup.slideJudgeType, content);
				host.loader.showAtAnchor(anchorView);
				host.loader.setJudgeCallback(new JudgeCallback(this));
			} else {
				ToastUtils.show(host.context, R.string.leme_cannot_judge_tips2);
			}
		}
	}
}

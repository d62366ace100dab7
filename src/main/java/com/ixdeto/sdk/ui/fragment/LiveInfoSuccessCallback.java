/*
 * Handles a successful program detail response. It records the request time, parses the response
 * into the fragment's live info, and for non-master users seeds the chat view with recent system
 * and user comments and starts the like icon download. It then places the watermark logo when one
 * is present. Whether the user is the master decides whether the chat and icon steps run at all.
 */
package com.ixdeto.sdk.ui.fragment;

import android.text.TextUtils;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.ui.request.LiveInfoRequest;
import com.ixdeto.sdk.ui.util.SPManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class LiveInfoSuccessCallback implements OnLetvSuccessListener {

	final StartLiveFragment fragment;
	final long startTime;
	final LiveInfoRequest request;
	
	LiveInfoSuccessCallback(StartLiveFragment fragment, long startTime, LiveInfoRequest request) {
		this.fragment = fragment;
		this.startTime = startTime;
		this.request = request;
	}

	@Override
	public void onSuccess(Object obj) {
		// 节目详情耗时统计
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(fragment.getActivity(), "programDetail", startTime, endTime);
		
		// The parsed result replaces the fragment's live info even when it is null; on null,
		// nothing further happens.
		fragment.mLiveInfo = (LiveInfo) request.parser(obj);
		if (fragment.mLiveInfo != null) {
			if (!fragment.isMaster()) {
				// The same object is parsed again and cast to FixedProgramInfo. Any exception from
				// the cast or from the chat updates is caught, so the like icon and logo steps
				// still run.
				try {
					FixedProgramInfo mInfo = (FixedProgramInfo) request.parser(obj);
					if (mInfo != null) {
						ChatEvent cmsTips = mInfo.getRecentSystemComment();
						if (cmsTips != null) {
							fragment.mChatView.setCmsTipsSwitch(true);
							fragment.mChatView.setCmsTipsData(cmsTips);
						}
						// Messages are added one at a time, and addMessageFinish is called once,
						// only when at least one message was added.
						ArrayList<ChatEvent> msgs = mInfo.getRecentComment();
						if (msgs != null && msgs.size() > 0) {
							for (int i = 0; i < msgs.size(); i++) {
								fragment.mChatView.addMessage(msgs.get(i));
							}
							fragment.mChatView.addMessageFinish();
						}
						fragment.mChatView.setmInfo(mInfo);
						// The carousel flag and the full program info are handed to the fragment
						// after the chat view receives the info.
						fragment.setInitData(mInfo.getIsCarousel(), mInfo);
					}
				} catch (Exception e) {

				}
				// The like icon download runs for non-master users even when the try block above
				// failed.
				String url = fragment.mLiveInfo.getLikeIconUrl();
				String md5 = fragment.mLiveInfo.getLikeIconMd5();
				fragment.downLoadIcons(url, md5);
			}
			// TextUtils.isEmpty treats null and empty alike, so either one skips the watermark.
			// The watermark position is adjusted for the current configuration before the image
			// loads into it.
			if (!TextUtils.isEmpty(fragment.mLiveInfo.getLogo())) {
				fragment.ModifyWaterMarkLoaction(fragment.getResources().getConfiguration());
				ImageLoader.getInstance().displayImage(fragment.mLiveInfo.getLogo(), fragment.mWaterMark);
			}
		}
	}
}

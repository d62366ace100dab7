/*
 * Handles the captcha descriptor returned by GetResponseTask.getGetverification. On success it
 * starts RequestGetverification to download the image, which later reports through the shared
 * callback. Every other path reports an error on that callback at once.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.GetverificationBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;

class VerificationResponse extends SimpleResponse<GetverificationBean> {
	final GetResponseTask responseTask;
	
	VerificationResponse(GetResponseTask responseTask) {
        this.responseTask = responseTask;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<GetverificationBean> volleyRequest,
			GetverificationBean getverificationBean, DataHull hull,
			NetworkResponseState state) {
			// Both a SUCCESS state and a non-null bean are needed before the image URL is even
			// read.
			if(state == NetworkResponseState.SUCCESS && getverificationBean != null ){
					LogInfo.log("ZSM == 获取图片验证码" + " url ==" + getverificationBean.getUrl());
					if (LetvUtils.checkURL(getverificationBean.getUrl())) {
						// The callback is read from the shared field at response time, so a newer
						// getGetverification call receives this image. The return skips the error
						// report below.
						responseTask.new RequestGetverification(responseTask.mVfResponseCallback).execute(getverificationBean.getUrl());
						return;
					}
			}
			// A failed request, a missing bean or an invalid URL ends the flow here.
			responseTask.mVfResponseCallback.responseError();
	}
}

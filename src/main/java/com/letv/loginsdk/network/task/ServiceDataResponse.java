/*
 * Turns the server-time response from GetResponseTask.getServiceData into a stored clock offset.
 * No caller is notified, and any outcome other than success with a bean leaves the stored values
 * as they were.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.GetServiceDataBean;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.volley.HurlStack;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;

class ServiceDataResponse extends SimpleResponse<GetServiceDataBean> {
	final GetResponseTask responseTask;
	
	ServiceDataResponse(GetResponseTask responseTask) {
        this.responseTask = responseTask;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<GetServiceDataBean> volleyRequest, GetServiceDataBean serviceDataBean, DataHull hull,
			NetworkResponseState state) {
			if(state == NetworkResponseState.SUCCESS && serviceDataBean != null ){
				// The offset is in seconds, server minus client. For example, a stime of 1000100
				// with a local clock at 1000000 s gives 100.
				long sctime = serviceDataBean.getStime() - System.currentTimeMillis()/1000 ;
				PreferencesManager.getInstance().setSCTime(sctime);//设置服务器时差
				// HurlStack keeps its own copy for requests in this process, computed from a
				// second clock reading.
				HurlStack.mSCTime = serviceDataBean.getStime() - System.currentTimeMillis()/1000 ;
				// The client time is stored in milliseconds, while the offset above is in seconds.
				PreferencesManager.getInstance().setClientTime(System.currentTimeMillis());//设置客户端时间
			
			}
	}
}

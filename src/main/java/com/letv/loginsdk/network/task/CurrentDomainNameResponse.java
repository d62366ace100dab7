/*
 * Handles the region-switch response from GetResponseTask.getCurrentDomainName without any caller
 * callback. On success it points the SDK at the country's SSO domain, deletes the previously
 * cached area image, and stores the new area's short name, code and image URL in preferences. A
 * success without a bean shows the server message as a toast. Other states are ignored.
 */
package com.letv.loginsdk.network.task;

import android.text.TextUtils;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.bean.CurrentCountryInfoBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;

class CurrentDomainNameResponse extends SimpleResponse<CurrentCountryInfoBean> {
	final GetResponseTask responseTask;
	
	CurrentDomainNameResponse(GetResponseTask responseTask) {//切换到指定的域名
        this.responseTask = responseTask;
    }
	
	@Override
	public void onNetworkResponse(VolleyRequest<CurrentCountryInfoBean> volleyRequest, CurrentCountryInfoBean CurrentCountryInfoBean, DataHull hull, NetworkResponseState state) {
		
		 LogInfo.log("ZSM", "getCurrentDomainName onNetworkResponse == " + state);
         if (state == NetworkResponseState.SUCCESS) {
 					if (CurrentCountryInfoBean != null) {
 						// This is a static field, so every later request built with
 						// LetvLoginSdkManager.domainName uses the new region.
 						LetvLoginSdkManager.domainName = CurrentCountryInfoBean.getCountrySsoUrl();// 设置当前域名
 						String imgid = PreferencesManager.getInstance().getCurrentAreaImageUrl();//获取到当前地区的 缓存一下图片的名称
						if (!TextUtils.isEmpty(imgid)) { //移除当前图片
							ImageSDCardCacheHelper.removeFileFromSDCard(imgid);
						}
 						PreferencesManager.getInstance().setCurrentAreaShortName(CurrentCountryInfoBean.getCountryID());
 						PreferencesManager.getInstance().setCurrentAreaCode(CurrentCountryInfoBean.getCountryCode());
 						PreferencesManager.getInstance().setCurrentAreaImageUrl(CurrentCountryInfoBean.getCountryImage());
 					} else {
 							// Only a SUCCESS state with a null bean reaches here. Failed states
 							// show nothing.
 							UITools.showToast(LetvLoginSdkManager.instance, hull.message);
 					}
 				
         }
	}
}

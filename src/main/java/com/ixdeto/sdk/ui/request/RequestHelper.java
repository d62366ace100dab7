/*
 * Sends a startup log whose reply is not used. reportUGCStartupLog copies the fields of a
 * StartupReportInfo into query parameters and builds the full address with StringUtil.organizeUrl
 * on Constants.getUgcLogUrl(). It then hands that address to startUpLogRequest, which stores it in
 * a one-entry map under "url". StartupLogRequest.getUrl reads the address back from that map to
 * issue a GET. The outcome is only logged.
 */
package com.ixdeto.sdk.ui.request;

import android.content.Context;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.ui.bean.StartupReportInfo;

import java.util.HashMap;

public class RequestHelper {
	

	/**
	 * 上报用户上传直播的日志
	 * @param context
	 * @param info
	 */
	public void reportUGCStartupLog(final Context context, StartupReportInfo info) {
		DebugLog.log("LePlayer", "reportUGCStartupLog begin");
		// Each key is the query parameter name the log URL carries, and each value comes from the
		// matching getter on the report info.
		HashMap<String, String> startupInfoParam = new HashMap<String, String>();
		startupInfoParam.put("logType", info.getLogType());
		startupInfoParam.put("appId", info.getAppId());
		startupInfoParam.put("ver", info.getVer());
		startupInfoParam.put("device", info.getDevice());
		startupInfoParam.put("os", info.getOs());
		startupInfoParam.put("nt", info.getNt());
		startupInfoParam.put("deviceid", info.getDeviceid());
		startupInfoParam.put("plat", info.getPlat());
		startupInfoParam.put("cip", info.getCip());
		startupInfoParam.put("userId", info.getUserId());
		startupInfoParam.put("locale", info.getLocale());
		startupInfoParam.put("carrier", info.getCarrier());
		// The finished URL already contains every parameter, so the request below needs nothing
		// but this string.
		String url = StringUtil.organizeUrl(Constants.getUgcLogUrl(), startupInfoParam);
		DebugLog.log("LePlayer", "reportUGCStartupLog url:"+url);
		startUpLogRequest(context, url);
	}
	
	public void startUpLogRequest(Context context,String url){
		HashMap<String, String> urlParams = new HashMap<String, String>();
		// The key must be "url" because StartupLogRequest.getUrl looks up exactly that key and
		// returns null without it.
		urlParams.put("url", url);		
		new StartupLogRequest().execute(urlParams,
				new OnLetvSuccessListener() {

					// Both callbacks only write to the log, so a failed upload is neither retried
					// nor reported to the caller.
					@Override
					public void onSuccess(Object rs) {
						DebugLog.log("LePlayer", "startUpLogRequest success");
					}
				}, new OnLetvErrorListener() {

					@Override
					public void onError(HttpException error) {
						DebugLog.logErr("LePlayer", "startUpLogRequest failed,errMsg=" + error.getMessage()+",errCode="+error.getErrorCode());
					}
				});
	}
}

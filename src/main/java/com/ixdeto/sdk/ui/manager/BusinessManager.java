/*
 * Sends three single-command requests (program end, external login and program detail) and reports
 * results through an INetworkCallback. Each method puts its parameters in a map inside one
 * CmdBody. It then reads the duration stored under the command name for the last round trip,
 * builds a CmdHeader with it, and passes both to a request object's execute with success and error
 * listeners. Those listeners store the new elapsed time, parse the response through a request
 * object, and report either the parsed object or an exception. The methods return before any
 * response arrives, so results reach the caller only through the callback; a null callback is
 * allowed and simply receives nothing.
 */
package com.ixdeto.sdk.ui.manager;

import android.content.Context;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.bean.ProgramEndInfo;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.BusinessException;
import com.ixdeto.sdk.ui.request.ExternalAppLoginRequest;
import com.ixdeto.sdk.ui.request.FixedProgramRequest;
import com.ixdeto.sdk.ui.request.INetworkCallback;
import com.ixdeto.sdk.ui.request.ProgramEndRequest;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessManager {
	
	
	/**
	 * 结束直播
	 * @param context
	 * @param programId
	 * @param callBack
	 * @return
	 */
	public static ProgramEndInfo getProgramEnd(final Context context, String programId, final INetworkCallback callBack){
		// The start time is final so both listeners can compute the round trip; a start at 1000
		// and a response at 1350 store 350 for the next call's header.
		final long currentTimeMillis = System.currentTimeMillis();
		
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("programId", programId);
		
		CmdBody cmdBody = new CmdBody();
		cmdBody.cmd = "programEnd";
		cmdBody.data = dataMap;
		List<CmdBody> body = new ArrayList<CmdBody>();
		body.add(cmdBody);
		
		// Duration of the previous programEnd call, or -1 if none has been stored yet; it becomes
		// the header's timeCost.
		long  spendTime = PreferenceUtil.getLong("programEnd", -1L, context);
		CmdHeader header = new CmdHeader(context, spendTime);
		CmdData cmdData = new CmdData(body, header);
	
		final ProgramEndRequest request = new ProgramEndRequest();
		request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
			@Override
			public void onSuccess(Object json) {
				DebugLog.log("UISDK", "getProgramEnd onSuccess:" + json);
				if(json != null){
					// Elapsed time is stored only for a non-null body; a null body reports
					// BusinessException 2001 and leaves the previous duration in place.
					PreferenceUtil.putLong("programEnd", System.currentTimeMillis() - currentTimeMillis , context);
					
					ProgramEndInfo parser = (ProgramEndInfo) request.parser(json);
					if(callBack != null){
						callBack.OnNetworkSuccessListener(parser);
					}
				}else{
					if(callBack != null){
						callBack.OnNetworkErrorListener(new BusinessException(2001));
					}
				}
			}
		}, new LetvCallback.OnLetvErrorListener() {
			@Override
			public void onError(HttpException error) {
				DebugLog.log("UISDK", "getProgramEnd onSuccess:" + error);
				
				// Failures also record their elapsed time, so the next header reports how long the
				// failed attempt took.
				PreferenceUtil.putLong("programEnd", System.currentTimeMillis() - currentTimeMillis , context);
				
				if(callBack != null){
					callBack.OnNetworkErrorListener(error);
				}
			}
		});
		
		// Always null; the parsed ProgramEndInfo reaches the caller only through callBack.
		return null;
	}
	
	/**
	 * 外部登录接口
	 * @param uid
	 * @param ssoToken
	 * @param callBack
	 * @return
	 */
	public static LoginUserInfo getExternalAppLogin(final Context context, final String uid, final String ssoToken, final INetworkCallback callBack){
		final long currentTimeMillis = System.currentTimeMillis();
		
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("uid", uid);
		// The token is sent under the key "ssotk".
		dataMap.put("ssotk", ssoToken);
		
		CmdBody cmdBody = new CmdBody();
		cmdBody.cmd = "externalAppLogin";
		cmdBody.data = dataMap;
		List<CmdBody> body = new ArrayList<CmdBody>();
		body.add(cmdBody);
		
		long  spendTime = PreferenceUtil.getLong("externalAppLogin", -1L, context);
		CmdHeader header = new CmdHeader(context, spendTime);
		CmdData cmdData = new CmdData(body, header);
		
		final ExternalAppLoginRequest request = new ExternalAppLoginRequest();
		request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
			@Override
			public void onSuccess(Object json) {
				DebugLog.log("UISDK", "getExternalAppLogin onSuccess:" + json);
				if(json != null){
					PreferenceUtil.putLong("externalAppLogin", System.currentTimeMillis() - currentTimeMillis , context);
					
					// The stored login is cleared before parsing, so a response whose error is
					// "E011" leaves no saved user and reports BusinessException 2000.
					LoginUtil.clearLoginUserInfo(context);
					LoginUserInfo parser = (LoginUserInfo) request.parser(json);
					if("E011".equals(parser.getError())){
						if(callBack != null){
							callBack.OnNetworkErrorListener(new BusinessException(2000));
						}
					}else{
						// The ssoToken passed in is set on the parsed info before it is saved, so
						// later CmdHeader instances send it as sso_tk together with the returned
						// uid and nick name.
						parser.setSsoToken(ssoToken);
						LoginUtil.setLoginUserInfo(context, parser);
						if(callBack != null){
							callBack.OnNetworkSuccessListener(parser);
						}
					}
				}else{
					if(callBack != null){
						callBack.OnNetworkErrorListener(new BusinessException(2001));			
					}
				}
			}
		}, new LetvCallback.OnLetvErrorListener() {
			@Override
			public void onError(HttpException error) {
				DebugLog.log("UISDK", "getExternalAppLogin onError:" + error);
				
				PreferenceUtil.putLong("externalAppLogin", System.currentTimeMillis() - currentTimeMillis , context);
				
				if(callBack != null){
					callBack.OnNetworkErrorListener(error);			
				}
			}
		});
		
		// Always null; the saved LoginUserInfo reaches the caller only through callBack.
		return null;
	}
	
	public static void getProgramDetail(final Context context,String id, final INetworkCallback callBack){
		final long currentTimeMillis = System.currentTimeMillis();
		
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("id", id);
		
		CmdBody cmdBody = new CmdBody();
		cmdBody.cmd = "programDetail";
		cmdBody.data = dataMap;
		List<CmdBody> body = new ArrayList<CmdBody>();
		body.add(cmdBody);
		
		// The previous duration is read through SPManager, which the success listener later gives
		// the start and end times to record.
		long spendTime = SPManager.getTimeCost(context,"programDetail");
		CmdHeader header = new CmdHeader(context, spendTime);
		CmdData cmdData = new CmdData(body, header);
		
		 FixedProgramRequest request = new FixedProgramRequest();
		request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
			@Override
			public void onSuccess(Object json) {
				long currentTimeNow = System.currentTimeMillis();
				// Timing is recorded before the body is checked, so empty or unparseable responses
				// still update it.
				SPManager.setTimeCost(context,"programDetail",currentTimeMillis, currentTimeNow);
				// An empty string is handled like a null body and reported as a "Response is null"
				// HttpException.
				if (json != null && (!"".equals(json))) {
					FixedProgramRequest request = new FixedProgramRequest();
					FixedProgramInfo fpInfo = (FixedProgramInfo)request.parser(json);
					// A null parse result is reported as an HttpException and returns here, before
					// the user check below runs.
					if(fpInfo == null){
						if (callBack != null) {
							callBack.OnNetworkErrorListener(new com.ixdeto.sdk.core.http.exception.HttpException("programDetail FixedProgramInfo is null,parser error"));
						}
						return;
					}
					
					// A result without a user is reported through the error callback.
					if( fpInfo.getUser() == null){
						if (callBack != null) {
							callBack.OnNetworkErrorListener(new com.ixdeto.sdk.core.http.exception.HttpException("programDetail FixedProgramInfo user is null"));
						}
						return ;
					}
					if (callBack != null) {
						callBack.OnNetworkSuccessListener(fpInfo);
					}
				} else {
					if (callBack != null) {
						callBack.OnNetworkErrorListener(new com.ixdeto.sdk.core.http.exception.HttpException("programDetail Response is null"));
					}
				}
				
			}
		}, new LetvCallback.OnLetvErrorListener() {
			@Override
			public void onError(HttpException error) {
				DebugLog.log("UISDK", "programDetail onError:" + error);
				// On error the elapsed time is written with PreferenceUtil under the command name,
				// as the other two methods do.
				PreferenceUtil.putLong("programDetail", System.currentTimeMillis() - currentTimeMillis , context);
				if(callBack != null){
					callBack.OnNetworkErrorListener(error);			
				}
			}
		});
		
		
	}
	
	
}

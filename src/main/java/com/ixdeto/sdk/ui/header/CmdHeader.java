/*
 * Builds the header sent with each command request: the constructor fills every field once. It
 * uses fixed values, the device build and the clock, and, when a context is given, stored
 * preferences, device lookups and the saved login. Callers pass in a duration they read from
 * storage, so each header carries the time measured for the previous request of the same command.
 */
package com.ixdeto.sdk.ui.header;

import android.content.Context;
import android.os.Build;

import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.UIConstants;

import java.util.Locale;

public class CmdHeader {

	/**
	 * 应用平台标识
	 */
	private String appId = UIConstants.APP_ID;

	/**
	 * 数据结构标识，目前标识是3
	 */
	private String apiLevel = "3";

	/**
	 * 渠道号
	 */
	private String channelId = "";

	/**
	 * 公司代码
	 */
	private String corporationId = "";

	/**
	 * 设备Token
	 */
	private String deviceToken = "";

	/**
	 * 版本号
	 */
	private String editionId = "";

	/**
	 * 编码标识
	 */
	private String encode = "";

	/**
	 * IMEI
	 */
	private String imei = "";

	/**
	 * IMSI
	 */
	private String imsi = "";

	/**
	 * 语言/国家
	 */
	private String locale = "";

	/**
	 * 机型
	 */
	private String model = "";

	/**
	 * 网络类型
	 */
	private String network = "";

	/**
	 * 运营商
	 */
	private String operator = "";

	/**
	 * 系统版本号
	 */
	private String osver = "";

	/**
	 * 单点登录token
	 */
	private String sso_tk = "";

	/**
	 * 子渠道号
	 */
	private String subCoopId = "";

	/**
	 * 系统时间（格式：自设纪元起算的毫秒数）
	 */
	private String time = "";

	/**
	 * 耗时
	 */
	private String timeCost = "-1";

	/**
	 * UDID
	 */
	private String udid = "";

	/**
	 * 用户唯一标识
	 */
	private String userid = "";

	/**
	 * 用户名
	 */
	private String username = "";

	/**
	 * 来源标识
	 */
	private String from = "2";

	/**
	 * timeCost_ is stored as text, so the -1 that callers use when nothing has been measured
	 * arrives as "-1". appId is read from UIConstants at construction, so it holds whatever was
	 * assigned there before this header is built.
	 */
	public CmdHeader(Context context,long timeCost_) {
		this.appId = UIConstants.APP_ID;
		this.apiLevel = "3";
		this.from = "2";
		this.encode = "";
		// Language then country joined by a hyphen, for example "en-US"; an empty country gives
		// "en-".
		this.locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
		this.model = Build.MODEL;
		// Dots are removed from the release string, so "9.0.1" becomes "901".
		this.osver = Build.VERSION.RELEASE.replace(".", "");
		this.subCoopId = "";
		this.time = String.valueOf(System.currentTimeMillis());
		this.timeCost = String.valueOf(timeCost_);

		// With a null context every field below keeps its empty default, including username.
		if (context != null) {
			this.channelId = PreferenceUtil.getString("PUSH_CHANNEL", "", context);
			this.corporationId = PreferenceUtil.getString("UMENG_CHANNEL", "",
					context);
			this.deviceToken = PreferenceUtil.getString("PUSH_CHANNEL", "", context);
			this.editionId = CoreUtils.getVersion(context);
			this.imei = CoreUtils.getIMEI(context);
			this.imsi = CoreUtils.getIMSI(context);
			this.network = CoreUtils.getNetTypeInEnString(context);
			this.operator = CoreUtils.getSimOperatorName(context);
			this.udid = CoreUtils.getUdid(context);

			LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(context);
			if(loginUserInfo != null){
				this.sso_tk = loginUserInfo.getSsoToken();
				this.userid = loginUserInfo.getUid();
				this.username = loginUserInfo.getNickName();
			}else{
				// Without a saved login, sso_tk and userid stay empty and the name is "anonymity_"
				// followed by the UDID, so this must come after the UDID lookup above.
				this.username = "anonymity_"+this.udid;
			}
		}

	}

}

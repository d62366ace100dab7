package com.letv.component.datastatistics.kaka;

import android.content.Context;
import android.util.Log;

import com.letv.component.datastatistics.bean.ReportInfo;
import com.letv.component.datastatistics.utils.Tools;

import java.net.URLEncoder;

/**
 * 短视频上报数据
 */
public class DataReport {

	private static final String TAG = "DataReport";
	private static final String STATA_ACTION_URL_TEST = "http://staging-one.example/0kr1/op/?";
	private static final String STATA_ACTION_URL = "http://collect.example/op/?";
	private static final String STATA_ENV_URL_TEST = "http://staging-two.example/0kr1/env/?";
	private static final String STATA_ENV_URL = "http://collect.example/env/?";
	private static final String STATA_LONGIN_URL_TEST = "http://staging-two.example/0br2/lg/?";
	private static final String STATA_LONGIN_URL = "http://collect.example/lg/?";
	private static final String STAT_ERROR_URL_TEST = "http://staging-two.example/0br2/er/?";
	private static final String STAT_ERROR_URL = "http://collect.example/er/?";
	public static final String STAT_PV_URL = "http://collect.example/pgv/?";
	public static final String STAT_PV_URL_TEST = "http://staging-one.example/0kr1/pgv/?";
	public static final String STAT_PLAY_URL = "http://collect.example/pl/?";
	public static final String STAT_PLAY_URL_TEST = "http://staging-two.example/0br2/pl/?";
	
	public static final String STAT_VERSION = "3.6.4";
	public static final String P1 = "0";
	public static final String P2 = "0m";
	public static final String P3 = "0m14";
	
	/**
	 * Set by init; until init runs, every report goes to the production URLs and the pcode and run
	 * id stay "-".
	 */
	boolean isDebug = false;
	String newPCode = "-";
	String appRunId = "-";
	
	final String getActionUrl() {
		return isDebug ? STATA_ACTION_URL_TEST : STATA_ACTION_URL;
	}
	
	final String getEnvUrl() {
		return isDebug ? STATA_ENV_URL_TEST : STATA_ENV_URL;
	}
	
	final String getLoginUrl() {
		return isDebug ? STATA_LONGIN_URL_TEST : STATA_LONGIN_URL;
	}
	
	final String getErrorUrl() {
		return isDebug ? STAT_ERROR_URL_TEST : STAT_ERROR_URL;
	}
	
	final String getPlayUrl() {
		return isDebug ? STAT_PLAY_URL_TEST : STAT_PLAY_URL;
	}
	
	final String getPVUrl() {
		return isDebug ? STAT_PV_URL_TEST : STAT_PV_URL;
	}
	
	/**
	 * 对字段的内容进行校验并处理
	 * @param data 原始数据
	 * @return 返回“-”(表示该字段可不传)或经过处理的数据(空格替换为下划线)
	 */
	final String getData(String data) {
		
		// Null or empty becomes "-", the placeholder the collector treats as "not sent". Only
		// spaces are replaced; other characters, including '&' and '=', pass through unescaped
		// unless the caller wraps the result in URLEncoder.
		if (data == null || (data.length() <= 0)) {
			return "-";
		}
		// For example "my page" becomes "my_page", so a space never splits the query value.
		data = data.replace(" ", "_");
		
		return data;
	}
	
	/**
	 * 初始化Debug标志位，pcode码，应用启动ID
	 * @param context 应用上下文
	 * @param pcode   检索pcode
	 * @param isDebug 是否测试标识 
	 */
	public void init(Context context, String pcode, boolean isDebug) {
		// Assigning these fields is not synchronized with the pooled runnables. A report queued
		// before init may still read the old values.
		this.isDebug = isDebug;
		this.newPCode = pcode;
		// The run id is produced once per init and reused by every later action and PV report, so
		// all reports from one run share it.
		this.appRunId = Tools.generateAppRunId(context);
	}
	
	/**
	 * 上报用户操作点击事件
	 * @param context 应用上下文 
	 * @param p1 	  短视频栏目id
	 * @param p2      二级页面id
	 * @param p3      三级页面id
	 * @param acode   每次点击埋码, 每一个点击行为的唯一标识码
	 * @param appName 区分新老版本
	 * @param arParam 区分性能优化版本(传入null时上报1,否则上报0)
	 * @param uid     用户id
	 * @param pcode   检索页面上报的值
	 * @param ilu     是否登录
	 * @param area    地域信息
	 * @param curUrl  当前页面url
	 * @param ch      栏目来源(如 idx、axi、lbs、cli)
	 */
	public void sendActionInfo(final Context context, final String p1, final String p2, final String p3, final String acode, 
			final String appName, final String arParam, final String uid, final String pcode, final int ilu, 
			final String area, final String curUrl, final String ch) {
		
		// The runnable captures the final parameters, while isDebug, appRunId and newPCode are
		// read from the instance only when it runs, not when it is queued.
		ThreadPoolManager.getInstance().executeThreadWithPool(new Runnable() {
			
			@Override
			public void run() {
				StringBuffer sb = new StringBuffer()
                .append("ver=" + getData(DataReport.STAT_VERSION) + "&")          //数据版本号
                .append("p1=" + getData(p1) + "&")                                //短视频模块
                .append("p2=" + getData(p2) + "&")                                //二级页面id
                .append("p3=" + getData(p3) + "&")                                //三级页面id
                .append("acode=" + getData(acode) + "&")                          //埋码
                .append("ap=" + URLEncoder.encode(getData(appName)) + "&")        //区分老版本
                .append("ar=" + (arParam == null ? 1 : 0) + "&")                  //区分性能优化版本
                .append("cid=-&")                                                 //一级栏目ID
                .append("pid=-&")                                                 //二级栏目ID
                .append("vid=-&")                                                 //视频Id
                .append("uid=" + getData(uid) + "&");                          //用户Id
				// This logs the uid only when isDebug is set.
				if(isDebug) Log.i("Data", "--->>>sb_uid============" + uid);
				// The chain is split into two statements only so the uid log above can sit between
				// them; the field order is unchanged.
				sb.append("uuid=" + getData(Tools.getUUID(context)) + "&")        //设备唯一标识
                .append("lc=-&")                                                  //区分客户端类型
                .append("cur_url=" + URLEncoder.encode(getData(curUrl)) + "&")    //当前页面url
                .append("ch=" + getData(ch) + "&")                                //栏目来源
                .append("pcode=" + getData(pcode) + "&")                          //检索值内容，或者排行榜值
                .append("auid=" + getData(Tools.generateDeviceId(context)) + "&") //设备标识
                .append("ilu=" + (ilu <= 0 ? 0 : 1) + "&")                        //区分是否登录状态
                .append("reid=" + System.currentTimeMillis()  + "&")              //请求标识(当前毫秒数)
                .append("area=" + getData(area) + "&")                            //地域信息
                .append("bucket=-&")                                              //分桶信息
                .append("rank=-&")                                                //排序策略
                .append("targeturl=-&")                                           //跳转url
                .append("zid=-&")                                                 //区域id
                .append("r=" + System.currentTimeMillis()  + "&")                 // 当前毫秒数
                .append("nt=" + Tools.getNetEnvirenment(context)  + "&")          // 网络连接方式
                .append("tick=-&")                                                // tick值
				.append("pn=-&")
				.append("vc=-&")
                .append("imei=" + getData(Tools.getIMEI(context)) + "&")          // imei
                .append("mac=" + getData(Tools.getRemovedMacAddress(context)) + "&")          // mac
                .append("apprunid=" + getData(appRunId)  + "&");                  // 应用启动ID
                
				// Every field ends with '&', so the URL ends with a trailing '&'.
				String url = DataReport.this.getActionUrl() + sb.toString();
				// This logs the full URL, device ids included, only when isDebug is set.
				if(isDebug) Log.i("ActionUrl:","======================================="+ url);
				if(isDebug) Log.i(TAG, "sendActionInfo() url="+url);
				// Any exception from the HTTP engine is swallowed here, so one failed report does
				// not stop the pool thread.
				try {
					HttpEngine.getInstance().doHttpGet(context,
							new ReportInfo(Tools.getNonce(), url, System.currentTimeMillis()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
	
	/**
	 * 上报设备环境信息
	 * @param context 应用上下文
	 * @param p1      短视频栏目id
	 * @param p2      二级页面id
	 * @param src     来源
	 */
	public void sendEnvInfo(final Context context, final String p1, final String p2, final String src) {

		ThreadPoolManager.getInstance().executeThreadWithPool(new Runnable() {

			@Override
			public void run() {
				// Unlike the action and PV reports, p2 is sent as p1 and p2 joined and p3 is
				// always the fixed P3. For example p1 "0", p2 "m" gives p2=0m. A null p1 or p2
				// turns into the text "null" in the join before getData sees it, so the join is
				// never empty.
				StringBuffer sb = new StringBuffer()
						.append("p1=" + getData(p1) + "&")                        //短视频模块
						.append("p2=" + getData(p1+p2) + "&")                        //二级页面id
						.append("p3=" + getData(DataReport.P3) + "&")                        //三级页面id
						.append("lc=-&")                                              //区分客户端型号
						.append("uuid=" + getData(Tools.getUUID(context)) + "&")          //区分客户端唯一ID
						.append("mac=" + getData(Tools.generateDeviceId(context))+ "&")   //客户端唯一ID
						.append("nt=" + getData(Tools.getNetEnvirenment(context))+ "&")   //获取网络状态
						.append("os=android&")                                        //操作系统
						.append("osv=" + getData(Tools.getOSVersionName()) + "&")         //操作系统版本
						.append("app=" + getData(Tools.getVersionName(context)) + "&")    //app版本
						.append("bd=" + URLEncoder.encode(Tools.getBrandName()) + "&")    //品牌
						.append("xh=" + URLEncoder.encode("Phone") + "&")						 //型号
						.append("ro=" + Tools.getResolution(context) + "&")               //分辨率
						.append("br=chrome&")                                         //浏览器
						.append("src=" + getData(src) + "&")                                       //来源
						.append("ep=" + URLEncoder.encode("model=" + Tools.getDeviceName()) + "&")                      //机型
						.append("zid=-&")                                             //区域id
						.append("r=" + System.currentTimeMillis() + "&")              //当前毫秒数
						.append("ch=-");                                              //渠道
				
				// The query ends with "ch=-", so this URL has no trailing '&'.
				String url = getEnvUrl() + sb.toString();
				if(isDebug)Log.i(TAG, "--->>>sendEnvInfo() url="+ url);
				try {
					HttpEngine.getInstance().doHttpGet(context,new ReportInfo(Tools.getNonce(), url, System.currentTimeMillis()));
				} catch (Exception e) {
					Log.i(TAG, "--->>> exception");
					e.printStackTrace();
				}

			}
		});
		
	}
	

	/**
	 * 登录日志 
	 * @param context 应用上下文
	 * @param p1      短视频栏目id
	 * @param p2      二级页面id
	 * @param uid     用户id
	 * @param lp      登录页完整url
	 * @param ref     用户来源页面完整url
	 * @param ts      当前系统时间戳
	 * @param extraStr   预留字段(未上报)
	 * @param st      成功标示,0-失败,1-成功
	 */
	public void sendLoginInfo(final Context context, final String p1, final String p2, final String uid, final String lp,
			final String ref, final String ts, final String extraStr, final int st) {
		
		ThreadPoolManager.getInstance().executeThreadWithPool(new Runnable() {

			@Override
			public void run() {

				// The lp and ref values are encoded, so '&' or '=' in them cannot split into extra
				// parameters.
				StringBuffer sb = new StringBuffer()
						.append("ver=" + getData(DataReport.STAT_VERSION) + "&")          //数据版本号
						.append("p1=" + getData(p1) + "&")                                //短视频模块
						.append("p2=" + getData(p1+p2) + "&")                                //二级页面id
						.append("p3=" + getData(DataReport.P3) + "&")                                //三级页面id
						.append("uid=" + getData(uid) + "&")                              //用户id
						.append("lc=-&")                                                  //区分客户端类型
						.append("auid=" + getData(Tools.generateDeviceId(context)) + "&") //设备标识
						.append("uuid=" + getData(Tools.getUUID(context)) + "&")          //设备唯一标识
						.append("lp=" + URLEncoder.encode(getData(lp)) + "&")                       //登录页完整url
						.append("ch=-&")                                                  //栏目来源
						.append("ref=" + URLEncoder.encode(getData(ref)) + "&")           //用户来源页面完整url
						.append("ts=" + getData(ts) + "&")                                //当前系统时间戳
						.append("pcode=" + getData(newPCode) + "&")          //检索值内容，或者排行榜值
						.append("st=" + st + "&")                                         //成功标示,0-失败,1-成功
						.append("zid=-&")                                                 //区域id
						.append("r=" + System.currentTimeMillis());                       //当前毫秒数

				String url = getLoginUrl() + sb.toString();
				if(isDebug)Log.i(TAG, "sendLoginInfo() url="+ url);
				try {
					HttpEngine.getInstance().doHttpGet(context,new ReportInfo(Tools.getNonce(), url, System.currentTimeMillis()));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
				
	}
	
	/**
	 * 错误信息上报
	 * @param context 应用上下文
	 * @param p1      短视频栏目id
	 * @param p2      二级页面id
	 * @param error   错误信息
	 */
	public void sendErrorInfo(final Context context, final String p1, final String p2, final String error) {
		
		ThreadPoolManager.getInstance().executeThreadWithPool(new Runnable() {

			@Override
			public void run() {

				// The mac field reuses generateDeviceId, so it always carries the same value as
				// auid.
				StringBuffer sb = new StringBuffer()
						.append("ver=" + getData(DataReport.STAT_VERSION) + "&")          //数据版本号
						.append("p1=" + getData(p1) + "&")                                //短视频模块
						.append("p2=" + getData(p1+p2) + "&")                                //二级页面id
						.append("p3=" + getData(DataReport.P3) + "&")                                //三级页面id
						.append("err=" + getData(error) + "&")                                     //错误信息
						.append("lc=-&")                                                  //区分客户端类型
						.append("auid=" + getData(Tools.generateDeviceId(context)) + "&") //客户端标示
						.append("mac=" + getData(Tools.generateDeviceId(context)) + "&")            //设备标识
						.append("nt=" + getData(Tools.getNetEnvirenment(context)) + "&")  //网络连接方式
						.append("os=android&")                                            //操作系统
						.append("osv=" + getData(Tools.getOSVersionName()) + "&")         //操作系统版本
						.append("app=" + getData(Tools.getVersionName(context)) + "&")              //app版本
						.append("bd=" + URLEncoder.encode(Tools.getBrandName()) + "&")    //品牌
						.append("xh=" + URLEncoder.encode("Phone") + "&") 							  //型号
						.append("model=" + URLEncoder.encode(Tools.getDeviceName()) + "&")                      //机型
						.append("ro=" + Tools.getResolution(context) + "&")               //分辨率
						.append("br=other&")                                      //浏览器
						.append("ep=" + URLEncoder.encode("model=" + Tools.getDeviceName()) + "&")                    //其他参数
						.append("cid=-&")                                                 //一级栏目id
						.append("pid=-&")                                                 //二级栏目id
						.append("vid=-&")                                                 //视频Id
						.append("zid=-&")                                                 //区域id
						.append("r=" + System.currentTimeMillis() + "&")                  //当前毫秒数
						.append("uuid=" + getData(Tools.getUUID(context)));               //设备唯一标识
				
				// The query ends with the uuid field, so this URL has no trailing '&'.
				String url = getErrorUrl() + sb.toString();
				if(isDebug)Log.i(TAG, "getErrorUrl() url="+ url);
				try {
					HttpEngine.getInstance().doHttpGet(context,new ReportInfo(Tools.getNonce(), url, System.currentTimeMillis()));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		
	}


	/**
	 * 播放日志
	 * @param context 应用上下文
	 * @param p1      短视频栏目id
	 * @param p2      二级页面id
	 * @param ac      区分行为
	 * @param extraActInt 预留字段(未上报)
	 * @param pt      播放进度
	 * @param ut      总共播放多少秒
	 * @param uid     用户id
	 * @param player_uuid 播放器唯一标识
	 * @param vlen   	   视频总时长
	 * @param ch    栏目来源
	 * @param retryCount  播放器重试次数
	 * @param type     直播or点播
	 * @param vt    影片类型,区分vod or live
	 * @param url    执行地址,请求mediaurl
	 * @param ref    引入页url
	 * @param py    视频推荐
	 * @param st    播放模式
	 * @param weid   前一次播放页的wuid
	 * @param extraStr  预留字段(未上报)
	 * @param ilu    是否登录
	 * @param appName 区分老版本
	 * @param prg   默认传0,内嵌播放为1
	 * @param zid		地区id
	 * @param lid		视频uid
	 * @param utype		用户性别值
	 */
	public void sendPlayInfo(final Context context, final String p1, final String p2, final String ac, final int extraActInt,
			final int pt, final int ut, final String uid, final String player_uuid, final String vlen, final String ch, final int retryCount,
			final int type, final String vt, final String url, final String ref, final String py, final String st, final String weid,
			final String extraStr, final String ilu, final String appName, final String prg, final String zid, final String lid, final String utype) {

		ThreadPoolManager.getInstance().executeThreadWithPool(new Runnable() {

			@Override
			public void run() {

				// The ac value is sent as given; extraActInt and extraStr are never sent. The err
				// field is always 0.
				StringBuffer sb = new StringBuffer()
						.append("ver=" + getData(DataReport.STAT_VERSION) + "&")          //数据版本号
						.append("p1=" + getData(p1) + "&")                                //短视频模块
						.append("p2=" + getData(p1+p2) + "&")                                //二级页面
                        .append("p3=" + getData(DataReport.P3) + "&")                                //三级页面
                        .append("ac=" + getData(ac) + "&")                               //区分行为
                        .append("err=0&")                                                 //错误信息
                        .append("pt=" + pt + "&")                                         //播放进度
                        .append("ut=" + ut + "&")                                         //总共播放多少秒
                        .append("uid=" + getData(uid) + "&")                              //用户id
                        .append("lc=-&")                                                  //区分客户端类型
                        .append("auid=" + getData(Tools.generateDeviceId(context)) + "&") //设备标识
                        .append("uuid=" + player_uuid + "&")               //播放器唯一标识
                        .append("cid=-&")                                                 //一级栏目id
                        .append("pid=-&")                                                 //二级栏目id
                        .append("vid=-&")                                                 //点播视频ID
                        .append("vlen=" + getData(vlen) + "&")                                          //视频总时长
                        .append("ch=" + getData(ch) + "&")                               //栏目来源
                        .append("ry=" + retryCount + "&")                                          //播放器重试次数
                        .append("ty=" + type + "&")                                              //直播/点播
                        .append("vt=" + getData(vt) + "&")                                             //影片类型,区分vod or live
                        .append("url=" + URLEncoder.encode(getData(url)) + "&")         //执行地址,请求mediaurl
                        .append("ref=" + URLEncoder.encode(getData(ref)) + "&")         //引入页url
                        .append("pv=2.0&")                                                //版本
                        .append("py=" + URLEncoder.encode(getData(py)) + "&")           //视频推荐
                        .append("st=" + URLEncoder.encode(getData(st)) + "&")               //播放模式
                        .append("ilu=" + getData(ilu) + "&")                              //是否登录
                        .append("pcode=" + getData(newPCode) + "&")          //检索值内容，或者排行榜值
                        .append("weid=" + getData(weid) + "&")                            //前一次播放页的wuid
                        .append("ap=" + getData(appName) + "&")                           //区分老版本
                        .append("prg=" + getData(prg) + "&")                                //默认传0,内嵌播放为1
                        .append("zid=" + getData(zid) + "&")
                        .append("lid=" + getData(lid) + "&")
                        .append("r=" + System.currentTimeMillis() + "&") //当前毫秒数
						.append("nt=" + Tools.getNetEnvirenment(context)  + "&")      // 网络连接方式
						.append("utype=" + Tools.getGender(utype)  + "&");		//性别
				
				// This uses the play URL, even though the debug log below prints the tag
				// "getErrorUrl()".
				String baseUrl = DataReport.this.getPlayUrl() + sb.toString();
				if(isDebug)Log.i(TAG, "getErrorUrl() url="+ baseUrl);
				try {
					HttpEngine.getInstance().doHttpGet(context,new ReportInfo(Tools.getNonce(), baseUrl, System.currentTimeMillis()));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		
	}

	
	/**
	 * PV上报
	 * @param context 应用上下文
	 * @param p1
	 * @param p2
	 * @param p3
	 * @param ref   来源url
	 * @param ct    返回true or false
	 * @param py    最新播放过的视频信息
	 * @param uid   用户uid
	 * @param pcode 检索页上报的值
	 * @param ilu   是否登录
	 * @param area  地域信息
	 * @param ch    栏目来源
	 */
	public void sendPVInfo(final Context context, final String p1, final String p2, final String p3, final String ref,
			final String ct, final String py, final String uid, final String pcode, final int ilu, final String area, final String ch) {
		
		ThreadPoolManager.getInstance().executeThreadWithPool(new Runnable() {
			
			@Override
			public void run() {
				// Unlike the other reports, p2 and p3 are sent as the caller gave them.
				StringBuffer sb = new StringBuffer()
						.append("ver=" + getData(DataReport.STAT_VERSION) + "&")          //数据版本号
						.append("p1=" + getData(p1) + "&")                                //短视频模块
						.append("p2=" + getData(p2) + "&")                                //二级页面
						.append("p3=" + getData(p3) + "&")                            //三级页面
						.append("cid=-&")                                                 //一级栏目ID
						.append("pid=-&")                                                 //二级栏目ID
						.append("vid=-&")                                                 //视频Id
						.append("uid=" + getData(uid) + "&");                          //用户Id
				if(isDebug) Log.i("Data", "--->>>sb_uid============" + uid);
				sb.append("uuid=" + getData(Tools.getUUID(context)) + "&")        //设备唯一标识
						.append("lc=-&")                                                  //区分客户端类型
						.append("ref=" + URLEncoder.encode(getData(ref)) + "&")           //来源url
						.append("ct=" + getData(ct) + "&")                                //返回true or false
						.append("rcid=-&")                                                //右侧的一级栏目id
						.append("kw=-&")                                                  //搜索关键字
						.append("cur_url=" + URLEncoder.encode(getData(ref)) + "&")       //当前页面url
						.append("ch=" + getData(ch) + "&")  
						.append("area=" + getData(area) + "&")
						.append("pcode=" + getData(pcode) + "&")          //检索值内容，或者排行榜值
						.append("auid=" + getData(Tools.generateDeviceId(context)) + "&") //设备标识
						.append("ilu=" + (ilu > 0 ? 1 : 0) + "&")                         //区分是否登录状态
                        .append("weid=" + System.currentTimeMillis() + "&")                         //当前毫秒数
						.append("py=" + getData(URLEncoder.encode(getData(py))) + "&")                                          //最新播放过的视频信息
						.append("zid=-&")                                                 //区域id
						.append("r=" + System.currentTimeMillis() + "&")                   // 当前毫秒数
						.append("imei=" + getData(Tools.getIMEI(context)) + "&")          // imei
						.append("imsi=" + getData(Tools.getIMSI(context)) + "&")          // imsi
						.append("mac=" + getData(Tools.getRemovedMacAddress(context)) + "&")          // mac
						.append("apprunid=" + getData(appRunId)  + "&");                  // 应用启动ID
                
				String url = getPVUrl() + sb.toString();
				if(isDebug) Log.i("PVUrl:","======================================="+ url);
				if(isDebug) Log.i(TAG, "sendPVInfo() url="+url);
				try {
					HttpEngine.getInstance().doHttpGet(context,
							new ReportInfo(Tools.getNonce(), url, System.currentTimeMillis()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	
}

/*
 * Runs a scheduled background check for a newer app package and downloads it over Wi-Fi. Each
 * start compares the stored due time with the clock. If the run is not yet due, the service
 * re-arms the trigger and stops; otherwise it sends an upgrade request whose answer arrives in
 * upgradeCallback. The callback fills the shared fields path, fileMd5, newVAppCNName, upgradeInfo
 * and upUrl, then starts DownloadTask, which reads those same fields. A good file leads to an
 * install notice and setNext, which schedules the next run and stops the service. A failed
 * download goes to the handler, which retries after 30 seconds until a repeat count stored in
 * preferences reaches five.
 */
package com.letv.component.upgrade.core.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.letv.component.core.async.TaskCallBack;
import com.letv.component.upgrade.bean.UpgradeInfo;
import com.letv.component.upgrade.core.upgrade.HttpUpgradeRequest;
import com.letv.component.upgrade.utils.LetvUtil;
import com.letv.component.upgrade.utils.RemoteDownloadUtil;
import com.letv.component.upgrade.utils.RootUtil;
import com.letv.component.upgrade.utils.UpgradeHttpApi;
import com.letv.component.upgrade.utils.UpgradePreferenceUtil;
import com.letv.component.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemoteDownloadTaskService extends Service {
	/**
	 * 下载的文件名称
	 */
    public static String appName = "LetvAndroidClient_Remote.apk";
    
    
    /**
     * Seeds the byte counter in doInBackground; the stream is always read from its start, so this
     * only offsets the count that is compared with the content length.
     */
    public int startPosition = 0;
	/**
	 * Guards the read loop; while it is true, reading goes on until end of stream or until the
	 * count equals the content length.
	 */
	boolean flag = true;
	//文件path
	String path;
	//下载地址
	String upUrl;
	//下载文件md5
	String fileMd5;
	//新版本名称
	String newVAppCNName;
	//更新信息
	UpgradeInfo upgradeInfo;
	//pcode
	private String pcode;
	//appkey
	private String appkey;

    
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound; all work begins in
		// onStart.
		return null;
	}

	public String TAG = "RemoteDownloadTaskService";
	@Override
	public void onCreate() {
	    DebugLog.setIsDebug(true);
		// The repeat count is cleared on create and on destroy, so each service lifetime starts
		// with a full budget of retries in the handler.
		Log.i(TAG, "onCreate");
		// 清楚掉当前网络下载多少次
		UpgradePreferenceUtil.clearUpgradeRepeatNum(RemoteDownloadTaskService.this);
	}
	@Override
	public void onDestroy() {
	    DebugLog.log(TAG+"onDestroy");
	    //清楚掉当前网络下载多少次
        UpgradePreferenceUtil.clearUpgradeRepeatNum(RemoteDownloadTaskService.this);
	 }

	@Override
	public void onStart(Intent intent, int startId) {
		// Only thisRemoteDownTime, the due time written by setNext, decides the branch; the
		// last-run time is just logged.
		long lastRemoteDownTime = UpgradePreferenceUtil.getUpgradeLastRemoteDownValue(this);
		long thisRemoteDownTime = UpgradePreferenceUtil.getUpgradeThisRemoteDownValue(this);
		long currentTimeMillis = System.currentTimeMillis();
        DebugLog.log(TAG, "onStart=1,"+"start="+LetvUtil.unixTimeToDate(lastRemoteDownTime)+","+"currentTimeMillis="+LetvUtil.unixTimeToDate(currentTimeMillis)+",end="+LetvUtil.unixTimeToDate(thisRemoteDownTime));
        //当前时间还没到下次下载时间，则重新设置触发时间并停止服务
        if (currentTimeMillis < thisRemoteDownTime) {
            // Example: the due time is 10:00 and now is 09:30, so the trigger is set again for
            // 10:00 and the service stops without any network use.
            RemoteDownloadUtil.setNextDownloadTrigger(this, thisRemoteDownTime);
            this.stopSelf();
        } else {
            DebugLog.log(TAG, "onStart=2");
            //获取下载路径
            if ((DownLoadFunction.getInstance(this).getDownLoadConfig() == null) || (DownLoadFunction.getInstance(this).getDownLoadConfig().downloadLocation == null))
            {
                DebugLog.log(TAG, "getDownLoadConfig=null");
                // With no download folder configured, nothing is requested, and this path neither
                // schedules a next run nor calls stopSelf.
                return;
            }
            path = DownLoadFunction.getInstance(this).getDownLoadConfig().downloadLocation;
            //执行静默升级,这个检查升级接口,来获取静默升级升级包信息
            pcode = UpgradeHttpApi.getPcode();
            appkey = UpgradeHttpApi.getAppkey();
            // Both values must be non-null and non-empty before the request is sent.
            if ((pcode == null) || (appkey == null) || (pcode.equals("")) || (appkey.equals(""))) {
                DebugLog.log(TAG, "pcode\u6216\u8005appkey\u4e3a\u7a7a");
                return;
            }
            // The request runs asynchronously, so onStart returns at once and the flow continues
            // in upgradeCallback.
            new HttpUpgradeRequest(this, upgradeCallback).execute(new Object[] { pcode, appkey });
        }
	}

    private TaskCallBack upgradeCallback = new TaskCallBack() {
        // A result of 0 means success; any other result, a null object, an upgrade flag other than
        // 1, or uptype 1 ends the run through setNext with no download.
        public void callback(int result, String msg, Object obj) {
            //静默升级下载开始时间
            long currentTimeMillis = System.currentTimeMillis();
            DebugLog.log(TAG, "upgradeCallback1="+result);
            if (result != 0 ){
                setNext(currentTimeMillis,true);
                return;
            }
            //返回内容
            DebugLog.log(TAG, "upgradeCallback2="+result);
            if ( obj == null){
                setNext(currentTimeMillis,true);
                return;
            }
            DebugLog.log(TAG, "upgradeCallback3="+result);
            //解析内容
            upgradeInfo = (UpgradeInfo) obj;
            if ( upgradeInfo == null){
                setNext(currentTimeMillis,true);
                return;
            }
            DebugLog.log(TAG, "getUpgrade="+upgradeInfo.getUpgrade());
            //获取文件MD5
            fileMd5 = upgradeInfo.getFileMd5();
            //是否需要升级
            if (1 !=  upgradeInfo.getUpgrade() ){
                setNext(currentTimeMillis,true);
                DebugLog.log(TAG, "\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\u4e0d\u7528\u5347\u7ea7");
                return;
            }
            //判断是否为强制升级包
            if (1 == upgradeInfo.getUptype()) {
                DebugLog.log(TAG, "\u5f3a\u5236\u5347\u7ea7\u4e0d\u8fdb\u884c\u901a\u77e5\u680f\u901a\u77e5\u64cd\u4f5c");
                setNext(currentTimeMillis,true);
                return ;
            }
                newVAppCNName = upgradeInfo.getVerName();
                //检查当前文件是不是已经存在,如果存在不重复下载，直接进行更新
                File file = new File(path + File.separator + appName);
                //md5 == true 表示文件已经存在并且完整，直接走更新
                if (file.isFile() && file.exists() && LetvUtil.checkFileIsIntegrated(fileMd5, file)) {
                    DebugLog.log(TAG, "\u6587\u4ef6\u5df2\u7ecf\u5b58\u5728");
                    //提醒当前可以更新了
                    RemoteDownloadUtil.notifyInstall(RemoteDownloadTaskService.this, file, newVAppCNName, upgradeInfo,currentTimeMillis,false);
                    //设置下次下载时间
                    setNext(currentTimeMillis,false);
                    return;
                }
                //获取下载地址
                upUrl = upgradeInfo.getUpurl();
                DebugLog.log(TAG, "upUrl="+upUrl);
                //文件下载
                new DownloadTask().execute();
               
	    }
    };

    /**
     * Records the current time as the last run, lets UpgradePreferenceUtil derive the next due
     * time from upgradeInfo (which may be null) and "desc_02", reads that value back to arm the
     * trigger, then stops the service.
     */
    final void setNext(long currentTimeMillis ,boolean heartbeat ) {
        if ( upgradeInfo == null){
            //保存本次网络升级的时间
            UpgradePreferenceUtil.setUpgradeLastRemoteDownValue(currentTimeMillis, this);
            UpgradePreferenceUtil.setUpgradeThisRemoteDownValue(upgradeInfo,this,"desc_02",currentTimeMillis);
            //设置下一次的升级时间,http升级
            RemoteDownloadUtil.setNextDownloadTrigger(this, UpgradePreferenceUtil.getUpgradeThisRemoteDownValue(this));
            //关闭当前服务
            this.stopSelf();
        } else {
        //保存本次网络升级的时间
        UpgradePreferenceUtil.setUpgradeLastRemoteDownValue(currentTimeMillis, this);
        UpgradePreferenceUtil.setUpgradeThisRemoteDownValue(upgradeInfo,this,"desc_02",currentTimeMillis);
        //设置下一次的升级时间,http升级
        RemoteDownloadUtil.setNextDownloadTrigger(this, UpgradePreferenceUtil.getUpgradeThisRemoteDownValue(this));
        //关闭当前服务
        this.stopSelf();
        }
        
    }
    
    @SuppressLint("HandlerLeak")
    public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onCancelled() {}

        @Override
        protected void onPreExecute() {
        }

        
        @Override
        protected Boolean doInBackground(String... params) {
            DebugLog.log(TAG, " start execute doInBackground ");
            int curSize;
            try {
                 // curSize counts the bytes written during this attempt.
                 curSize = RemoteDownloadTaskService.this.startPosition;// 开始位置
                 File filePath = new File(path);
                 if (!filePath.exists()) {
                     // Creates the whole folder chain when it is missing, so the FileOutputStream
                     // below can open the file.
                     filePath.mkdirs();
                }
                URL url = new URL(upUrl);// 创建下载路径
                HttpURLConnection con = (HttpURLConnection) url.openConnection();// 拿到连接
                con.setAllowUserInteraction(true);
                // getContentLength gives -1 when the server sends no length; the equality break
                // then never fires and the loop runs to end of stream.
                int length = con.getContentLength();// 拿到长度
                InputStream is = con.getInputStream();// 得到文件流
                File file = new File(path + File.separator + appName);
                //如果存在当前文件并且是一个文件，则检测md5信息
                if (file.exists() && file.isFile() ){
                    //判断md5是否是完整的
                	if (LetvUtil.checkFileIsIntegrated(fileMd5, file)){
                		return  true;
                	}
                	DebugLog.log(TAG, " file delete ");
                    //md5不完整，删除文件
                	file.delete();
                }
				// Writes only on a connected Wi-Fi network; otherwise the attempt fails, which
				// leads to the delayed retry.
				if (LetvUtil.isConnect(RemoteDownloadTaskService.this) && LetvUtil.isWifi(RemoteDownloadTaskService.this)) {
					FileOutputStream fos = new FileOutputStream(file);// 创建写入的文件内容
					byte[] bs = new byte[1024 * 1024];// 存放数据大小
					int hasRead = 0;
					DebugLog.log(TAG, " file start downloading ");
					// Example: for a length of 3,145,728 bytes, if each read fills the 1 MiB
					// buffer, the count reaches the length after the third read and the loop
					// breaks.
					while (flag && (hasRead = is.read(bs)) != -1) {
						fos.write(bs, 0, hasRead);// 写入文件
						curSize += hasRead;
						if (curSize == length) {
							break;
						}
					}
					DebugLog.log(TAG, "curSize=" + curSize);
					DebugLog.log(TAG, "length=" + length);
					is.close();
					fos.close();
					con.disconnect();
					if (!file.exists()) {
						return false;
					}
					// 检测md5信息
					if (!LetvUtil.checkFileIsIntegrated(upgradeInfo.getFileMd5(), file)) {
						return false;
					}
					return true;
					//没有联网，或者不是wifi
				} else {
					DebugLog.log(TAG, " upgrade isConnect = not isWifi or not connect ");
					return false;
				}
             } catch (Exception e) {
                // Any exception, such as a bad URL or an I/O error, counts as a failed attempt.
                DebugLog.log(TAG, "Exception=" + e.getMessage());
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //Download file failure
            if (!result) {
                //延迟30秒如果文件没有下载完整则继续进行下载.
                DebugLog.log(TAG, "sendMessageDelayed="+30*1000);
                // Message code 0 is the only code the handler acts on; it arrives 30,000 ms later.
                Message obtain = Message.obtain();
                obtain.what = 0;
                handler.sendMessageDelayed(obtain, 30*1000);
            } else {
                //如果文件下载完成则清除下载错误次数
                UpgradePreferenceUtil.clearUpgradeRepeatNum(RemoteDownloadTaskService.this);
                String filePath = path + File.separator + appName;
                DebugLog.log(TAG, "filePath=" + filePath);
                // The file mode is changed before the notice, so the installer is given a file it
                // can read.
                LetvUtil.changeFileMode(filePath);

                File file = new File(filePath);
                long currentTimeMillis = System.currentTimeMillis();
                // A silent-install package on a rooted device gets no notice; either way the next
                // run is scheduled.
                if (upgradeInfo.getIsSilentInstall() == 1 && RootUtil.isRoot()) {
                    //静默安装包且已root，不提醒
                } else if (file.isFile() && file.exists()) {
                    //判斷是否來自静默升级如果是则不再进行提醒通知了....
                    RemoteDownloadUtil.notifyInstall(RemoteDownloadTaskService.this, file, newVAppCNName, upgradeInfo,currentTimeMillis,false);
                }
                //设置下次下载时间
                setNext(currentTimeMillis,false);
            }
        }
    }
    /**
     * Created with no Looper argument during field initialisation, so it binds to the thread that
     * builds the service, and retries start from that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            if (msg.what == 0) {
                DebugLog.log(TAG, "handleMessage=" + UpgradePreferenceUtil.getUpgradeRepeatNum(RemoteDownloadTaskService.this));
                // 重试次数达到5次则停止下载
                if (UpgradePreferenceUtil.getUpgradeRepeatNum(RemoteDownloadTaskService.this) >= 5) {
                    DebugLog.log(TAG, "handleMessage=stopdown");
                    UpgradePreferenceUtil.clearUpgradeRepeatNum(RemoteDownloadTaskService.this);
                    //设置下次下载时间
                    setNext(currentTimeMillis,true);
                } else {
                    UpgradePreferenceUtil.addUpgradeRepeatNum(RemoteDownloadTaskService.this);
                    DebugLog.log(TAG, "handleMessage=" + upgradeInfo);
                    // A retry is started only while upgradeInfo is still held.
                    if (null != upgradeInfo){
                        new DownloadTask().execute();
                    }
                }
            }
        }
    };
}

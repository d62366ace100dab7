/*
 * Gathers device, OS, SIM, network, storage and account data into one environment message, then
 * either sends it or writes it to a file. init(Context) must run first. It sets context, prefs and
 * tm, then fills the fields in a fixed order and registers receivers that keep network and
 * updateInfo current afterwards. buildMessage makes a full request on the first call, and after
 * that an update request only when updateInfo holds changes. sendToServer and saveToLocal both
 * build through it and drop toSend after use. The SharedPreferences file "agnes" caches
 * identifiers and the boot record, so later runs reuse them.
 */
package com.letv.tracker2.agnes;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.letv.tracker.env.Bootup;
import com.letv.tracker.env.ExternalStorage;
import com.letv.tracker.env.Hardware;
import com.letv.tracker.env.Network;
import com.letv.tracker.env.OS;
import com.letv.tracker.env.Phone;
import com.letv.tracker.env.Screen;
import com.letv.tracker.env.SimCard;
import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.EnvironmentRequestProto.EnvironmentRequest;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sbean.Message;
import com.letv.tracker.msg.sender.EnvSender;
import com.letv.tracker.util.Algorithm;
import com.letv.tracker.util.AndroidSysUtil;
import com.letv.tracker2.enums.HwType;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class Environment extends Message{
	private final static String TAG = "AgnesTracker_Environment";
	private static final String PROPERTY_BUILD_ID = "ro.build.id";
	private static final String PROPERTY_ANDROID_VERSION = "ro.build.version.release";
	private static final String PROPERTY_BUILD_TAG = "ro.build.tags";
	private static final String PROPERTY_BUILD_MODEM_VERSION = "gsm.version.baseband";
	private static final String PROPERTY_LETV_RELEASE = "ro.letv.release.tag";
	private static final String PROPERTY_LETV_BRANCH = "ro.letv.release.branch";
	private static final String CPU_INFO = "/proc/cpuinfo";
	private static final String MEM_INFO = "/proc/meminfo";
	private static final String PROPERTY_BUILD_INCREMENTAL = "ro.build.version.incremental";
	private static final String CPU_PATH = "/sys/devices/system/cpu/";
	private static final String LETV_ACCOUNT_LOGIN = "com.letv.android.account.ACTION_LOGIN";
    private static final String LETV_ACCOUNT_LOGOUT = "com.letv.android.account.ACTION_LOGOUT";
    private static final String LETV_ACCOUNT_LOGOUT_SAVE = "com.letv.android.account.ACTION_LOGOUT_SAVE";
    private static final String LETV_ACCOUNT_TOKEN_UPDATE = "com.letv.android.account.ACTION_TOKEN_UPDATE";
    private static final String ACCOUNT_TYPE = "com.letv";
    
    /**
     * Only the no-argument constructor creates hardware, os and network. An instance built with
     * (ext, toSend) leaves them null and relies on the request it was given.
     */
    Hardware hardware;
	private OS os;
	Network network;
	private Bootup bootup;
	private Phone phone;
    /**
     * Set only by init; cleanup, update_tm, getAppInfo and the receivers all read it, so they need
     * init to have run.
     */
    Context  context;
	/**
	 * Created once, in init. Every write through prefEditor is followed by commit(), so each
	 * cached value is stored synchronously as soon as it is known.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	private TelephonyManager tm;
	/**
	 * Read and written only through the synchronized accessors. buildMessage sets it to true
	 * before the first full request is built.
	 */
	private boolean reported;
	/**
	 * A TreeMap, so keys stay sorted. The battery receiver fills it. clearUpdateInfo swaps in a
	 * new map rather than emptying this one, so a reference taken earlier from getUpdateInfo keeps
	 * its old entries.
	 */
	private Map<String, String> updateInfo = new TreeMap<String, String>();
	/**
	 * Both flags start true and become false only when initBootInfo reuses a stored boot record.
	 */
	private boolean isFirstLaunch = true;
	private boolean isFirstUpdate = true;
	/**
	 * Volatile because the content observer's callback writes it, while isUserAllowed may read it
	 * from other threads.
	 */
	volatile int dataTransfer;
	private ContentObserver dataTransferObserver;
	
	/**
	 * Overwritten from the config at the start of every buildMessage. It is sent as a byte and
	 * also becomes part of the saved file name.
	 */
	private int ext = 2;
	/**
	 * Pending request. It is null when nothing is waiting, and is set back to null after each send
	 * or save.
	 */
	private EnvironmentRequest toSend;

	private static final String LEUI_EXP_PROGRAM_ENABLED = "leui_exp_program_enabled";
	
	/**
	 * Loaded from the "sendCond" preference at the end of init, and persisted by the setter.
	 */
	private int sendCond = 0;
	public int getSendCond() {
		return sendCond;
	}
	/**
	 * The field is assigned before the preference write. If the write fails, for example when
	 * prefEditor is still null before init, the in-memory value is changed anyway and the error is
	 * only logged.
	 */
	public void setSendCond(int sendCond) {
		try{
			this.sendCond=sendCond;
			prefEditor.putInt("sendCond", this.sendCond);
			prefEditor.commit();
		}catch(Exception e){
			TrackerLog.log(TAG, "", "setSendCond err:"+e);
		}
	}
	
	/**
	 * Stores the battery percentage as text under "BatteryLevel". This makes updateInfo non-empty,
	 * so the next buildMessage after the first report produces an update request.
	 */
	private BroadcastReceiver mBatInfoReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            String action = intent.getAction();
            if( Intent.ACTION_BATTERY_CHANGED.equals( action ) ) {
                int level = intent.getIntExtra( "level", 0 );
                int scale = intent.getIntExtra( "scale", 100 );
                // Scales the raw level to a percentage. For example, level 45 with scale 50 gives
                // 45 * 100 / 50 = 90.
                int batteryLevel = level * 100 / scale;
                updateInfo.put( "BatteryLevel", String.valueOf( batteryLevel ) );
            }
        }
    };
    
    /**
     * Runs on every connectivity change. The primary network info is treated as the Wi-Fi
     * candidate, and the "other" info as mobile.
     */
    private BroadcastReceiver mWifiInfoReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            String action = intent.getAction();
            if( ConnectivityManager.CONNECTIVITY_ACTION.equals( action ) ) {
            	NetworkInfo wifi = (NetworkInfo) intent
						.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				NetworkInfo mbl = (NetworkInfo) intent
						.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
				if (wifi.isAvailable()&&wifi.isConnected()) {
					network.setActiveNetworkType(wifi.getType());
					WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					int wifiIp = wifiInfo.getIpAddress();
					network.setIpAddress(String.format("%d.%d.%d.%d",
							(wifiIp & 0xff), (wifiIp >> 8 & 0xff),
							(wifiIp >> 16 & 0xff),(wifiIp >> 24 & 0xff)));
					network.setWifiName(wifiInfo.getSSID());
					TrackerLog.log(TAG, "", "Wifi Info--MacAdd:"+network.getMacAddress()+"  IpAddress:"+network.getIpAddress()+"  SSID:"+network.getWifiName());
					
				} else if (mbl != null && mbl.isAvailable()&&mbl.isConnected()) {
					network.setActiveNetworkType(mbl.getType());
				}
            }
        }
    };
		
	/**
	 * Any of the four account actions makes it re-read every account of ACCOUNT_TYPE into phone's
	 * user account field.
	 */
	private BroadcastReceiver accountChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (LETV_ACCOUNT_LOGIN.equals(action)
                    || LETV_ACCOUNT_LOGOUT.equals(action)
                    || LETV_ACCOUNT_LOGOUT_SAVE.equals(action)
                    || LETV_ACCOUNT_TOKEN_UPDATE.equals(action)) {
                AccountManager accountMgr = AccountManager.get(context);
                if( accountMgr != null ) {
                    getLogUserInfo( AccountManager.get( context ) );
 
                }
            }
        }
    };
    
	/**
	 * Used for the live instance that init fills in.
	 */
	Environment(){
		hardware = new Hardware();
		os = new OS();
		network = new Network();
	}
	
	/**
	 * Holds an already-built request, so buildMessage only adds a missing network type before it
	 * is sent again.
	 */
	Environment(int ext,EnvironmentRequest toSend){
		this.ext = ext;
		this.toSend=toSend;
	}
	
	@Override
	public void buildMessage() {
		//取出一个级别，最新的
		ext = Agnes.getInstance().getConfig().getExt();
		try{
			// With no preset request there are two cases. The first call builds the full request.
			// Later calls build an update only when updateInfo has entries, then drop those
			// entries. If a build throws, the error is logged and toSend keeps its previous value.
			if(toSend==null){
				if(!isReported()){
					setReported(true);//此环节没有发送以前，这里就为true
					toSend = RequestBuilder.build(this);
				}else{
					if(!updateInfo.isEmpty()){
						toSend = RequestBuilder.buildUpdate(this);
						clearUpdateInfo();
					}
				}
			}else{
				// Applies only to a request passed to the constructor, which may have been built
				// without a network type.
				if(!toSend.hasNetworkType())
					toSend = RequestBuilder.updateNetWorkType(toSend);
			}
		}catch(Exception ex){
			TrackerLog.error(TAG, "", "buildMessage error", ex);
		}
	}
	
	@Override
	public boolean sendToServer(int sendType) {
		boolean succeed = false;
		buildMessage();
		if(toSend!=null){
			EnvSender.getInstance().send((byte)ext, toSend);
			// Cleared so that the next call builds from current state instead of resending this
			// request.
			toSend = null;
			TrackerLog.log(TAG, "", "env:@"+Integer.toHexString(hashCode())+",Send success.");
			succeed = true;
		}
		return succeed;
	}
	
	@Override
	public synchronized void saveToLocal(int saveType) {
		TrackerLog.log(TAG, "", "saveToLocal:env");
		buildMessage();
		if(toSend!=null){
			// The name is the unsent path, then MsgType.Environment, then saveType, ext and the
			// request's current time, joined by underscores. With saveType 1 and ext 2 this gives
			// ".../<Environment>_1_2_<time>", which MessageUtil.getSaveFileName then turns into a
			// full path.
			String fileName = MessageUtil.getUnsentPath()+ "/"+MsgType.Environment+"_"+saveType+"_"+ext+"_"+toSend.getCurrentTime();
			String fullPath = MessageUtil.getSaveFileName(fileName);
			TrackerLog.log(TAG, "", "saveToLocal:"+fullPath);
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(fullPath);
				toSend.writeTo(out);
			} catch (Exception e) {
				TrackerLog.error(TAG, "", "saveToLocal:"+fullPath+" failed", e);
			} finally {
				try {
					if (out != null) out.close();
				} catch (Exception e) {
					TrackerLog.error(TAG, "", "close file outputstream error", e);
				}
			}
			// Dropped even when writing failed, so a failed write is not retried from this
			// instance.
			toSend = null;
		}
		
	}
	
	/**
	 * Get the hardware info
	 * 
	 * @return
	 */
	public Hardware getHardware() {
		return hardware;
	}

	public OS getOS() {
		return os;
	}

	public Network getNetwork() {
		return network;
	}
	
	/**
	 * Null until initBootInfo succeeds.
	 */
	public Bootup getBootup() {
		return bootup;
	}

	/**
	 * Set the phone info
	 * 
	 * @param phone
	 */
	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	/**
	 * Null until getPhoneInfo or update_tm creates it.
	 */
	public Phone getPhone() {
		return phone;
	}
	
	/**
	 * True only when the system setting read by readUserPermission is exactly 1. A missing setting
	 * reads as 0.
	 */
	public boolean isUserAllowed(){
		return dataTransfer == 1 ? true : false;
	}

	public Map<String, String> getUpdateInfo()
	{
		return updateInfo;
	}

	public void clearUpdateInfo()
	{
		updateInfo = new TreeMap<String, String>();
	}
	public synchronized void setReported(boolean reported) {
		this.reported = reported;
	}

	public synchronized boolean isReported() {
		return reported;
	}

	/**
	 * Removes only the settings observer. Broadcast receivers are removed separately by
	 * unregistBroadcasts.
	 */
	public void cleanup() {
		if (dataTransferObserver != null) {
			context.getContentResolver().unregisterContentObserver(dataTransferObserver);
		}
	}
	/**
	 * Refreshes operator, network type, line number and IMSI on card 0. If phone is null, it
	 * instead creates a new Phone with a single card, which has no uuid or fuuid set. tm is
	 * fetched lazily, and the method returns early only when both tm and context are null. If
	 * phone has no cards, get(0) throws and the refresh is skipped after logging.
	 */
	public void update_tm(){
		if(tm == null){
			if(context == null){
				return;
			}
			try{
				tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			}catch(Exception e){
				TrackerLog.error(TAG, "", "Failed to update environment info", e);
			}
		}
		SimCard simCard = null;
		
		try{
			if(phone != null)
			{
				simCard = phone.getCards().get(0);
				simCard.setOperator(tm.getNetworkOperatorName());
				simCard.setNetworkType(getNetworkName(tm.getNetworkType()));
				simCard.setNumber(tm.getLine1Number());
	    		simCard.setIMSI(tm.getSubscriberId());
	    		
	    		phone.replaceCard(0, simCard);
			}else{
				phone = new Phone();
				simCard = new SimCard();
				simCard.setOperator(tm.getNetworkOperatorName());
				simCard.setNetworkType(getNetworkName(tm.getNetworkType()));
				simCard.setNumber(tm.getLine1Number());
	    		simCard.setIMSI(tm.getSubscriberId());
	    		phone.add(simCard);
			}
		}catch(Exception e){
			TrackerLog.error(TAG, "", "Update failed! Failed to get Simcards");
		}
	}
	/** 
	 * 开机信息：开机时刻与上次记录相差不到3秒时沿用上次的startId，否则新生成一个
	 */
	private void initBootInfo() {
		// Wall-clock time minus the time since boot gives the boot moment. For example, now
		// 1,000,000 ms minus elapsed 400,000 ms gives 600,000.
		long timeAfterBoot = System.currentTimeMillis() - SystemClock.elapsedRealtime(); //开机时刻
		long startTime = prefs.getLong("startTime", 0l);
		
		String startId = prefs.getString("startId", "");
		//TODO 时间准确性有影响
		if(startId.isEmpty()||timeAfterBoot-startTime>=3000||timeAfterBoot-startTime <= -3000){
			// 32 hex characters: a random UUID with its dashes removed.
			startId = UUID.randomUUID().toString().replace("-", "");
			bootup = new Bootup(startId, timeAfterBoot);
			prefEditor.putLong("startTime", timeAfterBoot);
			prefEditor.putString("startId", startId);
			prefEditor.commit();
		}else{
			bootup = new Bootup(startId, startTime);
			isFirstLaunch = false;
			isFirstUpdate = false;
		}
		// Shared with RequestBuilder so that requests carry the same boot id.
		RequestBuilder.setStartId(startId);
		Log.i(TAG, "Start id "+startId+",app:"+this.getAppInfo());
	}
	
	/**
	 * The battery broadcast is sticky, so mBatInfoReveiver runs right after registering and
	 * BatteryLevel is filled almost at once. The account receiver is registered once for each
	 * action, with a single-action filter each time.
	 */
	private void registerBroadcasts(){
		context.registerReceiver(mBatInfoReveiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		context.registerReceiver(mWifiInfoReveiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		context.registerReceiver( accountChangeReceiver, new IntentFilter( LETV_ACCOUNT_LOGIN ) );
        context.registerReceiver( accountChangeReceiver, new IntentFilter( LETV_ACCOUNT_LOGOUT ) );
        context.registerReceiver( accountChangeReceiver, new IntentFilter( LETV_ACCOUNT_LOGOUT_SAVE ) );
        context.registerReceiver( accountChangeReceiver, new IntentFilter( LETV_ACCOUNT_TOKEN_UPDATE ) );
	}
	
	/**
	 * Takes the vendor version from the build id property when the property map is available, and
	 * from Build.DISPLAY otherwise. The type is set to Phone in every case.
	 */
	private void getHardwareInfo(Map<String,String > props){
		if(props!=null){
			String buildId = props.get(PROPERTY_BUILD_ID);
			hardware.getVendor().getVersion().setVersion(buildId);
		}else{
			hardware.getVendor().getVersion().setVersion(Build.DISPLAY);
		}
		hardware.getVendor().setName(Build.BRAND);
		hardware.setModel(Build.MODEL);
		hardware.setType(Hardware.Type.Phone);
	}
	
	private void getOSInfo(Map<String,String > props){
		os.setType(OS.Type.Android);
		if(props!=null){
			os.getVersion().setVersion(props.get(PROPERTY_ANDROID_VERSION));
			os.setReleaseBranch(props.get(PROPERTY_LETV_BRANCH));
		}else{
			Log.e(TAG,"Failed to get os version and letv release branch");
		}
		//获取过一次之后就不再获取
		String cp_version = prefs.getString("cp_version", "");
		boolean isRefresh = true;
		if(!cp_version.isEmpty()){
			isRefresh = false;
			os.setBaseBandVersion(cp_version);
			Log.i(TAG,"Get cp version from cache");
		}
		if(isRefresh){
			if (props != null) {
				String version = props.get(PROPERTY_BUILD_MODEM_VERSION);
				if(version!=null){
					os.setBaseBandVersion(props.get(PROPERTY_BUILD_MODEM_VERSION));
					prefEditor.putString("cp_version", version);
					prefEditor.commit();
				}
			} else {
				Log.e(TAG, "Failed to get baseband version now");
			}
		}
		// Checked again on each init; it is not cached.
		os.setIsRoot(AndroidSysUtil.isRoot());
	}
	
	/**
	 * Rebuilds phone from scratch. fuuid, taken from ANDROID_ID, and a random uuid are each stored
	 * once and reused on later runs; fuuid is fetched only when context is set. The IMEI, operator
	 * and network-type calls are outside any try block, so an exception from them leaves phone
	 * with no card and reaches init's handler.
	 */
	private void getPhoneInfo() {
		phone = new Phone();
		String fuuid = prefs.getString("fuuid", "");
		String uuid = prefs.getString("uuid", "");
		
		if(context!=null&&fuuid.isEmpty()){
			fuuid =Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			prefEditor.putString("fuuid", fuuid);
			prefEditor.commit();
		}
		if(uuid.isEmpty()){
			uuid = UUID.randomUUID().toString().replace("-", "");
			prefEditor.putString("uuid", uuid);
			prefEditor.commit();
		}
		phone.setFuuid(fuuid);
		phone.setUuid(uuid);
		SimCard simCard = new SimCard();
			getIMEI(simCard);//不可能为null
			simCard.setOperator(tm.getNetworkOperatorName());
			simCard.setNetworkType(getNetworkName(tm.getNetworkType()));
		try{
			simCard.setNumber(tm.getLine1Number());
		}catch(Exception e){
			TrackerLog.log(TAG, "", "getLineNumber fail:"+e);
			simCard.setNumber("");
		}
		try{
			simCard.setIMSI(tm.getSubscriberId());
		}catch(Exception e){
			TrackerLog.log(TAG, "", "getSubscriberId fail:"+e);
			simCard.setIMSI("");
		}
		phone.add(simCard);
	}
	
	/**
	 * Must run after getPhoneInfo, because getLogUserInfo does nothing while phone is null.
	 */
	private void initUserInfo() {
		AccountManager accountMgr = AccountManager.get( context );
		if(accountMgr != null) {
			getLogUserInfo(accountMgr);
		}
	}
	
	private void getNetworkInfo() {
		// 获取网络信息
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Blocks the calling thread, retrying every 200 ms until the service is returned.
		while (conMan == null) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				Log.e(TAG, "Error : ", e);
			}
			conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			// The active type is recorded only when background data is allowed and the network is
			// connected; otherwise the type is left unset.
			if (conMan.getBackgroundDataSetting() && activeNetInfo.isConnected()) {
				network.setActiveNetworkType(activeNetInfo.getType());
			}
		}
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		while (wifiManager == null) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				Log.e(TAG, "Error : ", e);
			}
			wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			// The MAC address is set whenever Wi-Fi info exists. The IP address and SSID are set
			// only when the active network is Wi-Fi.
			network.setMacAddress(getMacAddr());
			if (activeNetInfo!=null&&activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				int wifiIp = wifiInfo.getIpAddress();
				String ip = String.format("%d.%d.%d.%d", 
						(wifiIp & 0xff), (wifiIp >> 8 & 0xff), 
						(wifiIp >> 16 & 0xff),(wifiIp >> 24 & 0xff));
				network.setIpAddress(ip);
				network.setWifiName(wifiInfo.getSSID());
			}
		}
	}
	
	/**
	 * Keeps the last line of wlan0's address file. Only if that gives an empty string does it try
	 * eth0. It returns "" when both fail.
	 */
	final String getMacAddr() {
		String macAddress = "";
		FileReader fstream = null;
		BufferedReader in = null;
		try {
			fstream = new FileReader("/sys/class/net/wlan0/address");
			in = new BufferedReader(fstream, 8192);
			for(String str ; (str=in.readLine())!=null;){
				macAddress = str;
			}
		} catch (IOException ex) {
			Log.e(TAG, "getMacAddress fail", ex);
		} finally {
			try{
				if (in != null)
					in.close();
				if (fstream != null)
					fstream.close();
			}catch(IOException exx){
				Log.e(TAG, "getMacAddress err", exx);
			}
		}
		if(macAddress.isEmpty()){
			try {
				fstream = new FileReader("/sys/class/net/eth0/address");
				in = new BufferedReader(fstream, 8192);
				for(String str ; (str=in.readLine())!=null;){
					macAddress = str;
				}
			} catch (IOException ex) {
				Log.e(TAG, "getMacAddress fail", ex);
			} finally {
				try{
					if (in != null)
						in.close();
					if (fstream != null)
						fstream.close();
				}catch(IOException exx){
					Log.e(TAG, "getMacAddress err", exx);
				}
			}
		}
		return macAddress;
	}
	
	/**
	 * The three CPU getters catch their own errors. getScreenInfo, and the StatFs part of
	 * getStorageInfo, do not, so an exception there skips the steps after it.
	 */
	private void getAdditionalHardwareInfo(){
		hardware.getCpu().setArchit(getCpuArchit());
		hardware.getCpu().setCoreNum(getCpuNumCores());
		hardware.getCpu().setMaxfreq(getMaxCpuFreq());
		getScreenInfo(context);
		getStorageInfo();
		getExternalStorageInfo(context);
	}
	/**
	 * 初始化环境信息并注册广播，需要耗时的方法
	 * 
	 * @param context
	 */
	public void init(Context context) {
		Log.i(TAG, "Start to initialize env");
		Map<String, String> props = AndroidSysUtil.getProps();
		this.context = context;
		StringBuffer errReport = new StringBuffer();
		
		// prefs and tm are set up first because boot, phone and IMEI steps read them. Each later
		// step has its own try so that one failure does not stop the rest. Failures are gathered
		// into errReport and logged once.
		try{
			if(prefs==null){
				prefs = context.getSharedPreferences("agnes",
						Context.MODE_PRIVATE);
				prefEditor = prefs.edit();
			}
	        tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	        // Blocks, polling every 200 ms, until the telephony service is available.
	        while (tm == null) {
	            try {
	                    Thread.sleep(200);
	            } catch (InterruptedException e) {
	            		Log.e(TAG, "Error : ", e);
	            }
	            tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	        }
	        try{
	        		initBootInfo();
	        }catch(Exception ex){
	        		Log.e(TAG, "Env boot info init failed!",ex);
	        		errReport.append("  [initBootInfo ERR]").append(ex.getMessage());
	        }
	        try{
	        		readUserPermission();
	        }catch(Exception ex){
        			Log.e(TAG, "Env user permission failed!",ex);
        			errReport.append("  [readUserPermission ERR]").append(ex.getMessage());
        		}
	        try{
	        		getHardwareInfo(props);
	        }catch(Exception ex){
        			Log.e(TAG, "Env get hardware basic failed!",ex);
        			errReport.append("  [getHardwareInfo ERR]").append(ex.getMessage());
        		}
	        try{
	        		getOSInfo(props);
	        }catch(Exception ex){
        			Log.e(TAG, "Env get OS basic failed!",ex);
        			errReport.append("  [getOSInfo ERR]").append(ex.getMessage());
        		}
	        try{
	        		getPhoneInfo();
	        }catch(Exception ex){
        			Log.e(TAG, "Env get simcard failed!",ex);
        			errReport.append("  [getPhoneInfo ERR]").append(ex.getMessage());
        		}
	        try{
	        		initUserInfo();
	        }catch(Exception ex){
        			Log.e(TAG, "Env get user id failed!",ex);
        			errReport.append("  [initUserInfo ERR]").append(ex.getMessage());
        		}
	        try{
	        		getNetworkInfo();
	        }catch(Exception ex){
        			Log.e(TAG, "Env get network failed!",ex);
        			errReport.append("  [getNetworkInfo ERR]").append(ex.getMessage());
        		}
	        try{
	        		getAdditionalHardwareInfo();
	        }catch(Exception ex){
        			Log.e(TAG, "Env get additional hardware info failed!",ex);
        			errReport.append("  [getAdditionalHardwareInfo ERR]").append(ex.getMessage());
        		}
	        try{
	        		// Registered last, so receivers only update fields that earlier steps have
	        		// already filled.
	        		registerBroadcasts();
	        }catch(Exception ex){
        			Log.e(TAG, "Env register broadcast failed!",ex);
        			errReport.append("  [registerBroadcasts ERR]").append(ex.getMessage());
        		}
	        String err = errReport.toString();
	        if(!err.isEmpty()){
	        		Log.i(TAG,"initEnvFailed:"+err);
	        }
	    	Log.i(TAG, "Finished initialize env");
		}catch(Exception ex){
			Log.e(TAG, "Env init failed!",ex);
		}
        // Sits outside the outer try, so it depends on prefs having been created above.
        sendCond = prefs.getInt("sendCond", 0);
	}
	
	/**
	 * 从数据库获取leui_exp_program_enabled配置项，获取权限的方式
	 */
	private void readUserPermission() {
		// The initial value is read once here; after that the observer keeps dataTransfer in step
		// with the setting.
		try {
			dataTransfer = Settings.System.getInt(context.getContentResolver(), LEUI_EXP_PROGRAM_ENABLED, 0);
			Log.i(TAG, "Get user permission "+dataTransfer);
		} catch (Exception ex) {
			Log.e(TAG, "Failed to get system value "+LEUI_EXP_PROGRAM_ENABLED, ex);
		}
		// new Handler() binds to the calling thread's Looper and throws on a thread without one.
		// In that case no observer is registered, although dataTransfer has already been read.
		dataTransferObserver = new ContentObserver(new Handler()) {
			@Override
			public void onChange(boolean selfChange) {
				dataTransfer = Settings.System.getInt(context.getContentResolver(), LEUI_EXP_PROGRAM_ENABLED, 0);
				super.onChange(selfChange);
			}
		};
		context.getContentResolver().registerContentObserver(
				Settings.System.getUriFor(LEUI_EXP_PROGRAM_ENABLED), true,
				dataTransferObserver);
	}
	
	
	/**
	 * 读取文件中的mac地址（取最后一行）
	 * 
	 * @param dir 文件路径
	 * @return mac地址，读取失败时为空字符串
	 */
	private String readAddress(String dir){
		FileReader fstream = null;
		BufferedReader in = null;
		String macAddress = "";
		try {
			fstream = new FileReader(dir);
			in = new BufferedReader(fstream, 8192);
			for(String str ; (str=in.readLine())!=null;){
				macAddress = str;
			}
		} catch (Exception ex) {
			Log.i(TAG, "readAddress err:"+ex.toString());
		} finally {
			try{
				if (in != null)
					in.close();
				if (fstream != null)
					fstream.close();
			}catch(Exception exx){
				Log.i(TAG, "readAddress error:"+exx.toString());
			}
		}
		return macAddress;
	}
	
	/**
	 * 根据MAC地址生成设备号（去掉冒号并转为大写）
	 * 
	 * @param mHwtype HwType
	 * @return IMEI
	 */
	private String getTVImei(HwType mHwtype){
		String macaddress = "";
		// Tries the reflective static getLetvMac call first only when isLeTV_TV() is true. It then
		// falls back to eth0 and then wlan0.
		if(mHwtype.isLeTV_TV()){
			try {
				Class<?> lm = Class.forName("com.android.letvmanager.LetvManager");
				Method makeServer = lm.getDeclaredMethod("getLetvMac");
				Object mac = makeServer.invoke(null);
				if (mac != null)
					macaddress = String.valueOf(mac);
			} catch (Exception e) {
				TrackerLog.error(TAG, "", "letv mgr get mac error:"+e);
			}
		}
		if(macaddress == null || macaddress.isEmpty())
			macaddress = readAddress("/sys/class/net/eth0/address");
		if(macaddress == null || macaddress.isEmpty())
			macaddress = readAddress("/sys/class/net/wlan0/address");
		String imei = "";
		// Colons are removed before the case change. For example, "aa:bb:cc:dd:ee:ff" becomes
		// "aabbccddeeff", which is then passed to Algorithm.stringChangeCapital.
		if(macaddress!=null&&!macaddress.isEmpty()){
			String[] macs = macaddress.split(":");
			for(int j = 0; j < macs.length; j++){
				imei = imei + macs[j];
			}
			imei = Algorithm.stringChangeCapital(imei);
		}else{
			Log.i(TAG, "getTVImei mac null");
		}
		return imei;
	}

	/**
	 * A cached "imei" preference wins. Otherwise TV hardware derives the value from a MAC address,
	 * and other devices call getLEUIDeviceId reflectively. Only an exception falls back to
	 * getDeviceId, not a null return. Only a non-empty result is cached, so an empty one is looked
	 * up again on the next init.
	 */
	public void getIMEI(SimCard simCard) {
		String strImei = prefs.getString("imei", "");
		if(!strImei.isEmpty()){
			simCard.setIMEI(strImei);
			TrackerLog.log(TAG, "", "Get imei from cache:"+strImei);
		}else{
			HwType mHwtype = Agnes.getInstance().getHwtype();
			if (mHwtype.isTV()) {
				strImei = getTVImei(mHwtype);
				Log.i(TAG, "getIMEI call getTVImei frist time:"+strImei);
			} else {
				// 优先使用LeTV设备的getLEUIDeviceId，失败时使用getDeviceId
				try {
					Class<?> tc = tm.getClass();
					Method makeServer = tc.getDeclaredMethod("getLEUIDeviceId");
					strImei = (String) makeServer.invoke(tm);
				} catch (Exception e) {
					Log.i(TAG,"Failed to use method getLEUIDeviceId");
					strImei = tm.getDeviceId();
				}
			}
				
			if(strImei!=null&&!strImei.isEmpty()){
				simCard.setIMEI(strImei);
				prefEditor.putString("imei", strImei);
				prefEditor.commit();
			}else{
				simCard.setIMEI("");
				Log.i(TAG, "getIMEI hwtype:"+mHwtype.gethwname()+",imei:"+strImei);
			}
		}
	}
	
	/**
	 * Fills only the fields of card 0 that are empty, using the same IMEI lookup as getIMEI. Any
	 * exception, including a missing card, ends the refresh and is logged.
	 */
	public void refreshIMEIInfo(){
		try {
			SimCard simCard = phone.getCards().get(0);
			if(simCard.getIMEI().isEmpty()){
				HwType mHwtype = Agnes.getInstance().getHwtype();
				//imei为空时
				String strImei;
				if (mHwtype.isTV()) {
					strImei = getTVImei(mHwtype);
				} else {
					// 优先使用LeTV设备的getLEUIDeviceId，失败时使用getDeviceId
					try {
						Class<?> tc = tm.getClass();
						Method makeServer = tc.getDeclaredMethod("getLEUIDeviceId");
						strImei = (String) makeServer.invoke(tm);
					} catch (Exception e) {
						TrackerLog.log(TAG, "", "refreshIMEIInfo can't getLEUIDeviceId");
						strImei = tm.getDeviceId();
					}
				}
		
				// The IMEI is written back with replaceCard and cached. An empty result leaves the
				// card unchanged.
				if(strImei!=null&&!strImei.isEmpty()){
					simCard.setIMEI(strImei);
					phone.replaceCard(0, simCard);
					prefEditor.putString("imei", strImei);
					prefEditor.commit();
				}
			}
			if(simCard.getIMSI().isEmpty()){
				try{
		    		simCard.setIMSI(tm.getSubscriberId());
				}catch(Exception e){
					TrackerLog.log(TAG, "", "getSubscriberId fail:"+e);
					simCard.setIMSI("");
				}
			}
			if(simCard.getNumber().isEmpty()){
				try{
		    		simCard.setNumber(tm.getLine1Number());
				}catch(Exception e){
					TrackerLog.log(TAG, "", "getLineNumber fail:"+e);
					simCard.setNumber("");
				}
			}
			
		}catch (Exception e) {
			TrackerLog.log(TAG, "", "refreshIMEIInfo err:"+e);
		}
	}
	
	/**
	 * Joins the "uid" value from each account's "UserInfo" JSON with commas; for example, uids 101
	 * and 205 give "101,205". Accounts with no UserInfo or bad JSON are skipped. If every account
	 * is skipped, the value stays null. No accounts also stores null, and a null phone stores
	 * nothing.
	 */
	public void getLogUserInfo(AccountManager accountManager) {
		
		Account[] accountArray = accountManager.getAccountsByType(ACCOUNT_TYPE);

		String users = null;

		if (phone != null) {
			if (accountArray != null && accountArray.length > 0) {
				for (Account account : accountArray) {
					try {

						if (accountManager.getUserData(account, "UserInfo") != null
								&& accountManager.getUserData(account, "UserInfo").length() > 0) {
							JSONObject jsonObject = new JSONObject(
									accountManager.getUserData(account, "UserInfo"));

							String uid = jsonObject.getString("uid");

							if (users != null) {
								users = users + "," + uid;
							} else
								users = uid;
						}
					} catch (Exception e) {
						TrackerLog.error(TAG, "", "Error occurs when getting User bean!", e);
					}
				}
				phone.setUserAccount(users);
			} else {
				phone.setUserAccount(null);
				Log.i(TAG, "Get No User Account");
			}
		} else {
			Log.i(TAG, "Phone is null. Get No UserInfo");
		}
	}
	
	/**
	 * Groups the telephony constants into 2G, 3G and 4G labels. Any other value is kept in the
	 * label; for example, NETWORK_TYPE_UNKNOWN gives "MOBILE_UNKNOWN_type:0".
	 */
	public static String getNetworkName(int NetType) {
		String netName = null;
		switch (NetType) {
		// 2G
		case TelephonyManager.NETWORK_TYPE_CDMA:
			netName = "MOBILE_2G";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			netName = "MOBILE_2G";
			break;
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			netName = "MOBILE_2G";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			netName = "MOBILE_2G";
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			netName = "MOBILE_2G";
			break;
		// 3G
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			netName = "MOBILE_3G";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			netName = "MOBILE_3G";
			break;
			// 4G
		case TelephonyManager.NETWORK_TYPE_LTE:
			netName = "MOBILE_4G";
			break;
		default:
			netName = "MOBILE_UNKNOWN" + "_type:" + NetType;
			break;
		}
		return netName;
	}
	
	/**
	 * Gets the number of cores available in this device, across all processors.
	 * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
	 * 
	 * @return The number of cores, or 0 if failed to get result
	 */
	public int getCpuNumCores() {
		class CpuFilter implements FileFilter{  
			  
	        @Override  
	        public boolean accept(File pathname) {  
	            //Check if filename is "cpu", followed by a single digit number  
	            if(Pattern.matches("cpu[0-9]+", pathname.getName())) {  
	                return true;  
	            }  
	            return false;  
	        }  
		}  
		int cores = 0;
		try{
			File cpu = new File(CPU_PATH);
			CpuFilter mCpuFilter = new CpuFilter();
			File cpuList[] = cpu.listFiles(mCpuFilter);
			// If listFiles returns null, this throws and the method returns 0.
			cores = cpuList.length;
		}catch(Exception e){
			TrackerLog.error(TAG, "", "Failed to get cpu core num!", e);
		}
		return cores;
	}
		
	/**
	 * Drops the first two whitespace-separated tokens of the first cpuinfo line and joins the rest
	 * with no spaces. For example, "Processor : AArch64 Processor rev 4" gives
	 * "AArch64Processorrev4". It returns "" on failure.
	 */
	private String getCpuArchit() {
		String arch = "";
		try {
			FileReader fstream = new FileReader(CPU_INFO);
			BufferedReader in = new BufferedReader(fstream, 8192);
			StringBuffer sb = new StringBuffer();
			String line = in.readLine();
			if (line != null) {
				String[] temp = line.split("\\s+");
				for (int i = 2; i < temp.length; i++)
					sb.append(temp[i]);
			}
			in.close();
			arch = sb.toString();
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Failed to get cpu archit!", e);
		}
		return arch;
	}
	
	/**
	 * Get the max cpu frequency
	 * 
	 * @return The max frequncy of CPU
	 */
	private String getMaxCpuFreq() {
		String maxFreq = "";
		StringBuffer sb = new StringBuffer();
		try {
			InputStream fstream = (new ProcessBuilder(new String[] {
					"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" 
			})).start().getInputStream();
			byte[] arrayOfByte = new byte[24];
			while (true) {
				if (fstream.read(arrayOfByte) == -1) {
					fstream.close();
					break;
				}
				sb.append(new String(arrayOfByte));
			}
			maxFreq = sb.toString().trim();
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Failed to get max cpu freq!", e);
		}
		return maxFreq;
	}

	/**
	 * Get screen info of the device
	 * 
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	public void getScreenInfo(Context context) {

		Screen screen = new Screen();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		String width = Integer.toString(windowManager.getDefaultDisplay().getWidth());
		String height = Integer.toString(windowManager.getDefaultDisplay().getHeight());
		screen.setWidthPixel(width);
		screen.setHeightPixel(height);
		hardware.addScreenList(screen);
	}

 	/**
	 * Get the external storage info
	 * 
	 * @param context
	 */
	@SuppressLint("NewApi")
	public void getExternalStorageInfo(Context context) {
		try {
			StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
			Class<?> extCls = sm.getClass();
			Method extMth = extCls.getMethod("getVolumePaths", new Class[0]);
			String[] extPaths = (String[]) extMth.invoke(sm, new Object[0]);
			int len = extPaths.length;
			
			for(int i = 0; i < len-1; i++){
				ExternalStorage ext = new ExternalStorage();
				File externalStorage = new File(extPaths[i]);
		    	StatFs sfs = new StatFs(externalStorage.getPath());
		    	long block = sfs.getBlockSize();
		    	long blockCount = sfs.getBlockCount();
		    	long avail = sfs.getAvailableBlocks();
		    	// Sizes are in kilobytes. For example, a block size of 4096 and 1,000,000 blocks
		    	// gives 4,096,000,000 / 1024 = 4,000,000 KB. Used space is the total minus the
		    	// available space.
		    	long total = block * blockCount / 1024;
		    	long available = block * avail / 1024;
		    		
		    	ext.setPath(extPaths[i]);
		    	ext.setCapacity(String.valueOf(total));
		    	ext.setTotalUsed(String.valueOf(total - available));
				hardware.getStorage().addExternalStorage(ext);
			}
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Failed to get external storage info", e);
		}
		
	}

	/**
	 * Get the memory capacity and the inner storage info, in kilobytes
	 */
	private void getStorageInfo() {

		try {
			FileReader fstream = new FileReader(MEM_INFO);
			BufferedReader in = new BufferedReader(fstream, 8192);
			String line = in.readLine();
			if (line != null) {
				// The first meminfo line's second token is the memory figure; for example,
				// "MemTotal: 2048000 kB" gives "2048000".
				String[] temp = line.split("\\s+");
				hardware.getStorage().getMemory().setCapacity(temp[1]);
			}
			in.close();
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Failed to get memory info", e);
		}
		
		// The data partition uses the same kilobyte math as external storage. This part is outside
		// the try, so its exceptions reach the caller.
		File innerStorage = android.os.Environment.getDataDirectory();
		StatFs sfs = new StatFs(innerStorage.getPath());
		
		long block = sfs.getBlockSize();
		long blockCount = sfs.getBlockCount();
		long avail = sfs.getAvailableBlocks();
		long total = block * blockCount / 1024;
		long available = block * avail / 1024;
		
		hardware.getStorage().getInnerStorage().setPath(innerStorage.getPath());
		hardware.getStorage().getInnerStorage().setCapacity(String.valueOf(total));
		hardware.getStorage().getInnerStorage().setTotalUsed(String.valueOf(total - available));
	
	}
	
	/**
	 * Returns package, label, version name and version code joined by underscores, for example
	 * "com.example.app_Demo_1.2_12". If any step throws, the caught exception leaves the result as
	 * "". initBootInfo calls it for its log line.
	 */
	public String getAppInfo(){
		String result = "";
		try{
			String PackageName = "";
			String VERSION = "";
			String APPLabel = "";
			String VERSIONCode = "";
			PackageManager pm = null;
			ApplicationInfo ai = null;
			
			try{
				PackageName = context.getPackageName();
				pm = context.getPackageManager();
				VERSION = pm.getPackageInfo(PackageName, 0).versionName;
				VERSIONCode = pm.getPackageInfo(PackageName, 0).versionCode + "";
				ai = pm.getApplicationInfo(PackageName, 0);
			}catch (PackageManager.NameNotFoundException e){
				
			}
			APPLabel = (String) pm.getApplicationLabel(ai);
			result = PackageName+"_"+APPLabel+"_"+VERSION+"_"+VERSIONCode;
			TrackerLog.log(TAG,"",result);
		}catch(Exception e){
			TrackerLog.log(TAG,"","get packagename error");
		}
	       return result;
	}
	
	public void unregistBroadcasts() {
		// All three calls share one try, so a failure on the first call skips the others. One
		// unregisterReceiver call removes every filter registered for that receiver, which covers
		// the four account registrations.
		try{
			context.unregisterReceiver(mBatInfoReveiver);
			context.unregisterReceiver(mWifiInfoReveiver);
			context.unregisterReceiver(accountChangeReceiver);
		}catch(Exception ex){
			TrackerLog.error(TAG, "", "unregisterBraodcasts err", ex);
		}
	}
	@Override
	protected void finalize() {
		Log.i(TAG,"finalize");
	}

}

/*
 * Holds the tracker's tunable settings (queue sizes and intervals, heartbeat and sync intervals,
 * record limits, storage paths) and refreshes most of them from a remote JSON document.
 * startConfigThread launches a ConfigThread that calls getConfigInfo in a loop. Each call sends a
 * GET with the device IMEI and does nothing more if the raw reply equals the previous one.
 * Otherwise it parses queues, heartbeat, sync interval, per-event and per-action priorities and a
 * black list into fields. The query flag, toggled by startConfigThread and stopConfigThread, gates
 * the request, and cfgReady becomes true after a round that gets a reply; getExtInfo separately
 * reads ext from a content provider.
 */
package com.letv.tracker2.agnes;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.util.ConnectionUtil;
import com.letv.tracker.util.ExtInfo;
import com.letv.tracker2.enums.ReportServer;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The upload data configurations and settings.
 */
public final class Configuration {
  /**
   * AGNES report server host:agnes home.
   */
  protected static final String AGNES_HOME = "https://config.tracker.example/agnes_home/config/query";

  /**
   * TAG of Configuration.
   */
  private static final String TAG = "AgnesTracker_Configuration";

  /**
   * Default for blockSize: 100 * 1024 = 102400.
   */
  private static final int DEFAULT_BLOCK = 100 * 1024;

  private ReportServer repServer = ReportServer.PROD;
  private String localPath;
  private String cachePath;
  private boolean cfgReady = false;
  private int ext = 2;

  /**
   * agnes version
   */
  private String agnesVersion = "0.9.7";

  /**
   * the reporting blocksize
   */
  private int blockSize = DEFAULT_BLOCK;

  private static final int DEFAULT_MSGINT = 10;

  private int msgProcessInterval = DEFAULT_MSGINT;

  private static final int DEFAULT_CONFIG_INT = 60;
  private static final int DEFAULT_HBINT = 15;
  private static final int DEFAULT_REC_FILE_SIZE = 100 * 1024;
  private static final int DEFAULT_REC_FOLDER_SIZE = 50;
  private static final int DEFAULT_CLEAN_INT = 10;

  /**
   * Sizes and intervals for the high, medium and low queues; getConfigInfo overwrites them from
   * the a, b and c keys under queues.count and queues.interval.
   */
  private int highQueueNum = 50;
  private int highQueueInterval = 1;
  private int mediumQueueNum = 30;
  private int mediumQueueInterval = 1;
  private int lowQueueNum = 20;
  private int lowQueueInterval = 1;
  /**
   * Minutes between config queries; ConfigThread multiplies it by 60,000 to get its sleep, and the
   * sync.interval entry overwrites it.
   */
  private int queryInterval = DEFAULT_CONFIG_INT;
  private int heartbeatInterval = DEFAULT_HBINT;

  private int recFileSize = DEFAULT_REC_FILE_SIZE;
  private int recFiles = DEFAULT_REC_FOLDER_SIZE;
  private int cleanDiskInterval = DEFAULT_CLEAN_INT;

  /**
   * Raw text of the last reply; it starts empty, so the first non-empty reply is always parsed,
   * and an equal later reply takes the no-change path.
   */
  protected String default_control = "";
  /**
   * Priority per key, either app_widget_event or app_action; replaced as a whole on each parsed
   * reply.
   */
  protected Map<String, Integer> priorityMap = new TreeMap<String, Integer>();
  /**
   * Black-listed keys, each mapped to -1: app_version_widget triples for widgets and bare app
   * names for apps.
   */
  protected Map<String, Integer> blackMap = new TreeMap<String, Integer>();
  /**
   * When false, getConfigInfo returns without any request; stopConfigThread clears it and
   * startConfigThread sets it again on a live thread.
   */
  protected boolean query = true;

  /**
   * Kept so startConfigThread can tell whether a polling thread is still running.
   */
  private ConfigThread confTr;

  private void fn_query() {
  }
  
  /**
   * Returns 2 until getExtInfo reads a value, and 2 again whenever that read finds no row or
   * fails.
   */
  public int getExt() {
	    return ext;
  }
/**
   * Read ext in the external content provider.
   */
  public void getExtInfo(Context context) {
    // Any failure, including a VALUE that is not an integer, falls back to 2 in the catch below.
    try {
      String[] projection = new String[] { "_id", "KEY", "VALUE" };

      Cursor cursor =
          context.getContentResolver().query(ExtInfo.Info.CONTENT_URI, projection,
              "KEY='ext'", null, null);
      // Only the first matching row is used.
      if (cursor != null && cursor.moveToFirst()) {
        Log.i(TAG, "getExtInfo,key:"
            + cursor.getString(cursor.getColumnIndex("KEY")) + ",value:"
            + cursor.getString(cursor.getColumnIndex("VALUE")));
        String cm = cursor.getString(cursor.getColumnIndex("VALUE"));
        cursor.close();
        this.ext = Integer.parseInt(cm);

      } else {
        Log.i(TAG, "no ext records");
        this.ext = 2;
        return;
      }

    } catch (Exception e) {
      this.ext = 2;
      Log.i(TAG, "getExtInfo err:" + e);
    }
  }
  
    private void needLog(boolean need){
        TrackerLog.setNeedLog(need);
    }
    public void enableLog(){
        needLog(true);
    }
    public void disableLog(){
        needLog(false);
    }
    
    /**
     * Appends each string of the JSON array under key to arrayList in order, so a list index
     * equals the array index that the values rows refer to; a missing key throws JSONException to
     * the caller's catch.
     */
    private final void fn_GetDims(JSONObject jsonObject,String key,List<String> arrayList) throws JSONException{
          JSONArray ar = jsonObject.getJSONArray(key);
      for(int i=0;i<ar.length();i++){
              arrayList.add(ar.getString(i));
          }
    }
    public void getConfigInfo(){
    	try {
    	      
    	       
                  TrackerLog.log(TAG, "","ConfigThread run,qeury:"+query+",canSendHigh:"+Agnes.getInstance().canSendHigh());          
                  // Skipped entirely while query is false or Agnes reports that high-priority
                  // sending is not allowed; cfgReady then keeps its old value.
                  if(query&&Agnes.getInstance().canSendHigh()){
                    // Uses the first card's IMEI; an empty card list throws here and lands in the
                    // outer Throwable catch.
                    String imei = Agnes.getInstance().getEnv().getPhone().getCards().get(0).getIMEI();
                 
                  String connStr="";
                  // A null IMEI still sends the parameter, with an empty value.
                  if(imei!=null)
                  {
                    connStr="imei="+imei;
                  }else{
                      connStr="imei=";
                  }
                  String res = ConnectionUtil.sendGet(
                                AGNES_HOME,connStr);
                  // default_control is updated before parsing, so if this reply fails to parse,
                  // the same reply next round still takes the no-change path.
                  if(!res.equals(default_control)){
                              default_control = res;
                          }else{
                              TrackerLog.log(TAG, "","No changes to configuration");
                              // An unchanged reply counts as a successful round and marks the
                              // configuration ready.
                              cfgReady = true;
                              return;// no change
                          }
                      // Settings live under res.value; a missing key here throws to the outer
                      // catch before any field changes.
                      JSONObject obj = (new JSONObject(res)).getJSONObject("res");
                      JSONObject jsonObject = obj.getJSONObject("value");
                      
                      
                      
                      // The setters run in order, so if a later key is missing the earlier queue
                      // values are already applied and the rest keep their old values.
                      try{
                this.setHighQueueNum(jsonObject.getJSONObject("queues").getJSONObject("count").getInt("a"));
                this.setMediumQueueNum(jsonObject.getJSONObject("queues").getJSONObject("count").getInt("b"));
                this.setLowQueueNum(jsonObject.getJSONObject("queues").getJSONObject("count").getInt("c"));
                this.setHighQueueInterval(jsonObject.getJSONObject("queues").getJSONObject("interval").getInt("a"));
                this.setMediumQueueInterval(jsonObject.getJSONObject("queues").getJSONObject("interval").getInt("b"));
                this.setLowQueueInterval(jsonObject.getJSONObject("queues").getJSONObject("interval").getInt("c"));
                      }catch(Exception err){
                          TrackerLog.error(TAG, "","Failed to get queues' configuration",err);
                      }
                
          // Heartbeat and sync are parsed in separate tries, so one failing does not block the
          // other.
          try {
            this.setHeartbeatInterval(jsonObject.getJSONObject("heartbeat").getInt("interval"));
          } catch (Exception err) {
            TrackerLog.error(TAG, "","Failed to get heartbeat configuration",err);
          }
          try {
            this.setQueryInterval(jsonObject.getJSONObject("sync").getInt("interval"));
          } catch (Exception err) {
            TrackerLog.error(TAG, "","Failed to get sync configuration",err);
          }
                
                      List<String> appKeys = new ArrayList<String>();
                      List<String> widgetKeys = new ArrayList<String>();
                      List<String> evtKeys = new ArrayList<String>();
                      List<String> actKeys = new ArrayList<String>();
                      // Built locally and published in one assignment below, so readers never see
                      // a half-filled field map; a partial parse still publishes whatever entries
                      // were added.
                      Map<String, Integer> priorityMap = new TreeMap<String, Integer>();
                      try{
                          JSONObject appPrio = jsonObject.getJSONObject("app_priority");
                          //event's priorities
                          try {
                            JSONObject evtPrio = appPrio.getJSONObject("evt_pri");
                            fn_GetDims(evtPrio,"apps",appKeys);
                            fn_GetDims(evtPrio,"widgets",widgetKeys);
                            fn_GetDims(evtPrio,"events",evtKeys);
                            JSONArray values = evtPrio.getJSONArray("values");
                            
                            // Each row is [appIndex, widgetIndex, eventIndex, priority]; with apps
                            // [x, y], widgets [w] and events [e], row [1, 0, 0, 5] stores y_w_e =
                            // 5.
                            for (int i = 0; i < values.length(); i++) {
                              JSONArray a = values.getJSONArray(i);
                              String app = appKeys.get(a.getInt(0));
                              String widget = widgetKeys.get(a.getInt(1));
                              String evt = evtKeys.get(a.getInt(2));
                              priorityMap.put(app + "_" + widget + "_" + evt, a.getInt(3));
                              TrackerLog.log(TAG, "",app + "_" + widget + "_" + evt+",pri:"+a.getInt(3));
                            }
                          } catch (Exception err) {
                            System.out.println("get event priority error:" + err);
                          }
                          //get action's priorities
                          try{
                              JSONObject actPri = appPrio.getJSONObject("act_pri");
                              // Cleared because the event section filled appKeys; act_pri indexes
                              // into its own apps list starting at 0.
                              appKeys.clear();
                              fn_GetDims(actPri,"apps",appKeys);
                              fn_GetDims(actPri, "acts", actKeys);
                              JSONArray actValues = actPri.getJSONArray("values");
                              // Each row is [appIndex, actionIndex, priority], stored under
                              // app_action.
                              for(int i =0;i<actValues.length();i++){
                                  JSONArray a = actValues.getJSONArray(i);
                                  int appInd = a.getInt(0);
                                  int actInd = a.getInt(1);
                                  priorityMap.put(appKeys.get(appInd) + "_" + actKeys.get(actInd), a.getInt(2));
                              }
                          }catch(Exception err){
                              TrackerLog.error(TAG, "","get action priority error",err);
                          }
                      }catch(Exception err){
                          
                          TrackerLog.error(TAG, "","get priority error:",err);
                      }
                      this.priorityMap = priorityMap;
                      
                      // If reading the widgets array fails, the apps array is not read, but
                      // blackMap is still replaced by whatever was collected.
                      Map<String,Integer> blackList = new TreeMap<String,Integer>();
                      // app blacklist v.s. widget blacklist
              try {
                JSONArray widgetBlackArray = jsonObject.getJSONObject("black_list").getJSONArray("widgets");
                for (int i = 0; i < widgetBlackArray.length(); i++) {
                  JSONObject widget = widgetBlackArray.getJSONObject(i);
                  String app_name = widget.getString("app_name");
                  String app_version = widget.getString("app_version");
                  String widget_id = widget.getString("widget_id");
                  blackList.put(app_name + "_" + app_version + "_" + widget_id, -1);
                }
                JSONArray appBlackArray = jsonObject.getJSONObject("black_list").getJSONArray("apps");
                for (int i = 0; i < appBlackArray.length(); i++) {
                  String app_name = appBlackArray.getString(i);
                  blackList.put(app_name, -1);
                }
              } catch (Exception err) {
                TrackerLog.error(TAG, "","Failed to get black list configuration",err);
              }
              
              this.blackMap = blackList;
              
              try{
                          TrackerLog.log(TAG, "","imei:"+imei+",ext:"+ext);
              }catch(Exception err){
                TrackerLog.error(TAG, "","Failed to get ext info");
              }
              
              TrackerLog.log(TAG, "","Update configuration");
              // Reached only after a changed reply got past res.value; sections that failed inside
              // their own tries do not prevent it.
              cfgReady = true;
            }
        }catch (Throwable err){
            TrackerLog.error(TAG, "","Failed to communicating with agnes home",err);
        }
    	
    }
   
	/**
	 * init pushes the current agnesVersion to TrackerLog; here that is the default 0.9.7, and a
	 * later setAgnesVersion reaches TrackerLog only if init is called again.
	 */
	Configuration() {
		init();
	}

	public boolean isCfgReady() {
        return cfgReady;
    }

    public String getAgnesVersion() {
		return agnesVersion;
	}

	public void setAgnesVersion(String agnesVersion) {
		this.agnesVersion = agnesVersion;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getCachePath() {
		return cachePath;
	}

	public int getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}

	public int getMsgProcessInterval() {
		return msgProcessInterval;
	}

	public void setMsgProcessInterval(int msgProcessInterval) {
		this.msgProcessInterval = msgProcessInterval;
	}

	public int getHighQueueNum() {
		return highQueueNum;
	}

	public void setHighQueueNum(int queueNum) {
		this.highQueueNum = queueNum;
	}

	public int getHighQueueInterval() {
		return highQueueInterval;
	}

	public void setHighQueueInterval(int queueInterval) {
		this.highQueueInterval = queueInterval;
	}

	public int getMediumQueueNum() {
		return mediumQueueNum;
	}

	public void setMediumQueueNum(int queueNum) {
		this.mediumQueueNum = queueNum;
	}

	public int getMediumQueueInterval() {
		return mediumQueueInterval;
	}

	public void setMediumQueueInterval(int queueInterval) {
		this.mediumQueueInterval = queueInterval;
	}

	public int getLowQueueNum() {
		return lowQueueNum;
	}

	public void setLowQueueNum(int queueNum) {
		this.lowQueueNum = queueNum;
	}

	public int getLowQueueInterval() {
		return lowQueueInterval;
	}

	public void setLowQueueInterval(int queueInterval) {
		this.lowQueueInterval = queueInterval;
	}

	public int getQueryInterval() {
		return queryInterval;
	}

	public void setQueryInterval(int queryInterval) {
		this.queryInterval = queryInterval;
	}

	public int getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public void setHeartbeatInterval(int heartbeatInterval) {
		this.heartbeatInterval = heartbeatInterval;
	}

	public int getRecFileSize() {
		return recFileSize;
	}

	public void setRecFileSize(int recFileSize) {
		this.recFileSize = recFileSize;
	}

	public int getRecFiles() {
		return recFiles;
	}

	public void setRecFiles(int recFiles) {
		this.recFiles = recFiles;
	}

	public int getCleanDiskInterval() {
		return cleanDiskInterval;
	}

	public void setCleanDiskInterval(int cleanDiskInterval) {
		this.cleanDiskInterval = cleanDiskInterval;
	}

	// queue 0: high, 1: medium, 2: low
	public int getDealInterval(int queue) {
		// Unknown queue numbers get an interval of 1.
		switch (queue) {
		case 0:
			return this.highQueueInterval;
		case 1:
			return this.mediumQueueInterval;
		case 2:
			return this.lowQueueInterval;
		default:
			return 1;
		}
	}

	/**
	 * initialize environment and tools
	 */
	public void init() {
		TrackerLog.setAgnesVersion(agnesVersion);
	}

    /**
     * set report host
     */
	public void setServer(ReportServer repServer) {
		this.repServer = repServer;
	}

    /**
     * get report host
     */
	public ReportServer getServer() {
		return this.repServer;
	}

	/**
	 * set local data path
	 */
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
		// Also hands the path to MessageUtil, which the plain field would not do.
		MessageUtil.setMsgPath(this.localPath);
	}

	/**
	 * set cache data path
	 */
	public void setCachePath(String cachePath) {
		this.cachePath = cachePath;
		// Also hands the path to MessageUtil.
		MessageUtil.setCachePath(this.cachePath);
	}

	public void startConfigThread() {
		// A thread that exists and has not terminated is reused by re-enabling query; otherwise a
		// new one starts. Since ConfigThread never leaves its loop, every call after the first
		// takes the reuse branch.
		if ((this.confTr != null) && (this.confTr.getState() != Thread.State.TERMINATED)) {
			this.query = true;
		} else {
			this.confTr = new ConfigThread(Configuration.this);
			this.confTr.start();
		}
	}

	public void stopConfigThread() {
		// Does not stop the thread; it keeps waking each interval, but getConfigInfo returns at
		// once while query is false.
		if (this.confTr != null)
			this.query = false;
	}
}

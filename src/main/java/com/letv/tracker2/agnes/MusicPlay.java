/*
 * Collects the fields and actions of one audio playback session and turns them into a
 * MusicPlayRequest protobuf. Setters and action methods only buffer data in fields, the props map
 * and the acts list. bldMsg then drains them, so each request carries only what was added since
 * the previous build, while the play id, timestamp, app id, widget id and run id are repeated
 * every time. The song id is sent once after each startPlay, and bldMsg returns null when nothing
 * is pending. getMsglen measures the Java-serialized size of everything currently buffered.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker2.enums.BufferCause;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.enums.MusicPlayMode;
import com.letv.tracker2.enums.NetworkModel;
import com.letv.tracker2.msg.bean.Action;
import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.util.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

/**
 * 类名: MusicPlay<br>
 * 功能: 播放音频行为相关信息record<br>
 */
public final class MusicPlay implements Serializable{
	private static final int MAXLEN = 4096;
	private String id;
	private Version appVer;
	private String appRunId;
	private long timestamp;
	private String songId;
	/**
	 * Set by bldMsg once the song id has gone out and cleared by startPlay, so a song id set once
	 * is reported once per play start rather than in every request.
	 */
	private boolean songIdReported = false;
	private String albumId;
	private int musicLength;
	private String bitStream;
	private String from;
	private String station;
	private NetworkModel networkModel;
	private String preMusicId;
	private int heartCount;
	private String widgetId;
	private String appId;
	private Map<String, String> props = new HashMap<String, String>();
	private int msglen = 0;
	private List<Action> acts = new ArrayList<Action>();
	private static final String TAG = "AgnesTracker_MusicPlay";
	
	public static int getMAXLEN() {
		return MAXLEN;
	}

	/**
	 * The id is a random UUID with its four dashes removed, leaving 32 characters; it and the
	 * creation timestamp are sent unchanged in every built request.
	 */
	MusicPlay(String appId, String appRunId, Version appVer){
		this.appId = appId;
		this.appVer = appVer;
		this.appRunId = appRunId;
		this.id = UUID.randomUUID().toString().replace("-", "");
		this.timestamp = System.currentTimeMillis();
	}
	
	/**
	 * Same as the three-argument constructor plus widgetId, which bldMsg adds only when it is not
	 * null.
	 */
	MusicPlay(String appId, String appRunId, Version appVer, String widgetId){
		this.appId = appId;
		this.appVer = appVer;
		this.appRunId = appRunId;
		this.widgetId = widgetId;
		this.id = UUID.randomUUID().toString().replace("-", "");
		this.timestamp = System.currentTimeMillis();
	}

	public String getId(){
		return id;
	}
	
	/**
	 * Returning null when required fields are missing makes bldMsg skip the app_version property.
	 */
	public String getAppVersion(){
		if(appVer.hasRequiredFields())
			return appVer.toString();
		return null;
	}
	
	public void setSongId(String songId){
		this.songId = songId;
	}
	
	public void setAlbumId(String albumId){
		this.albumId = albumId;
	}
	
	public void setMusicLength(int musicLength){
		this.musicLength = musicLength;
	}
	
	public void setBitStream(String bitStream){
		this.bitStream = bitStream;
	}
	
	public void setFrom(String from){
		this.from = from;
	}
	
	public void setStation(String station){
		this.station = station;
	}
	
	public void setNetworkModel(NetworkModel networkModel){
		this.networkModel = networkModel;
	}
	
	/**
	 * Keeps only the other play's id, which bldMsg sends once as prePlayId; a null argument throws
	 * NullPointerException.
	 */
	public void setPreMusic(MusicPlay musicId){
		preMusicId = musicId.getId();
	}
	
	/**
	 * Stored in props, so the mode is sent with the next built request and then cleared; null is
	 * ignored.
	 */
	public void setPlayMode(MusicPlayMode playMode){
		if(playMode != null){
			props.put("playMode", playMode.toString());
		}
	}

	/**
	 * Keys that Key.isExsited reports as reserved are stored with an "ERR:" prefix, so a free-form
	 * key never overwrites a reserved one; a null value is stored as an empty string.
	 */
	public void addProp(String key, String value){
		if(!Key.isExsited(key))
			props.put(key, value == null ? "" : value);
		else
			props.put("ERR:" + key, value == null ? "" : value);
	}
	
	/**
	 * Writes under the key's id without the reserved-key check; a null key throws
	 * NullPointerException.
	 */
	public void addProp(Key key, String value){
			props.put(key.getKeyId(), value == null ? "" : value);
	}
	
	public void launch(){
		Action act = new Action("launch");
		acts.add(act);
	}
	
	public void startInit(){
		Action act = new Action("start_init");
		acts.add(act);
	}
	
	public void endInit(){
		Action act = new Action("end_init");
		acts.add(act);
	}
	

	public void startLoad() {
		Action act = new Action("start_load");
		acts.add(act);
	}
	
	public void endLoad() {
		Action act = new Action("end_load");
		acts.add(act);
	}
	
	public void startPlay() {
		Action act = new Action("start_play");
		acts.add(act);
		// Clearing the flag makes the next bldMsg resend the song id for the new play.
		songIdReported = false;
	}
	
	public void switchBitStream(String bitStream) {
		Action act = new Action("switch_bit_stream");
		act.addProp("bitStream", bitStream);
		acts.add(act);
	}
	
	public void switchStation(String station) {
		Action act = new Action("switch_station");
		act.addProp("stationId", station);
		acts.add(act);
	}
	
	public void switchNetworkModel(NetworkModel networkModel) {
		Action act = new Action("switch_network_model");
		if(networkModel != null)
			act.addProp("networkModel", networkModel.getId());
		acts.add(act);
	}
	
	/**
	 * heartCount is incremented before use, so the first heartbeat carries "1"; the counter lasts
	 * for the whole session and bldMsg never resets it. The net argument is recorded as
	 * "interval".
	 */
	public void sendHeartbeat(int prg, int net){
		Action act = new Action("heartbeat");
		act.addProp("prg", String.valueOf(prg));
		act.addProp("interval", String.valueOf(net));
		act.addProp("heartCount", String.valueOf(++heartCount));
		acts.add(act);
	}
	
	public void switchPlayMode(MusicPlayMode playMode) {
		Action act = new Action("switch_play_mode");
		if(playMode != null)
			act.addProp("playMode", playMode.toString());
		acts.add(act);
	}
	

	public void moveTo(int oldPrg,int newPrg) {
		Action act = new Action("move_to");
		act.addProp("from",String.valueOf(oldPrg));
		act.addProp("to",String.valueOf(newPrg));
		acts.add(act);
	}
	
	public void beginBuffer(int prg, BufferCause bc) {
		Action act = new Action("begin_buffer");
		act.addProp("prg", String.valueOf(prg));
		if(bc != null)
			act.addProp("cause",bc.getId());
		acts.add(act);
	}
	
	public void endBuffer() {
		Action act = new Action("end_buffer");
		acts.add(act);
	}
	

	public void cancel(int prg) {
		Action act = new Action("cancel");
		act.addProp("prg", String.valueOf(prg));
		acts.add(act);
	}
	
	public void finish() {
		Action act = new Action("finish");
		acts.add(act);
	}
	
	public void failed (int prg, String errorMsg) {
		Action act = new Action("failed");
		act.addProp("prg", String.valueOf(prg));
		act.addProp("errMsg", errorMsg);
		acts.add(act);
	}
	
	public void pause(int prg) {
		Action act = new Action("pause");
		act.addProp("prg", String.valueOf(prg));
		acts.add(act);
	}
	
	public void resume(int prg) {
		Action act = new Action("resume");
		act.addProp("prg", String.valueOf(prg));
		acts.add(act);
	}
	
	/**
	 * The name gets an "ext_" prefix, so "share" is recorded as "ext_share", and interval is
	 * recorded as "duration".
	 */
	public void addAction(int prg, String name, int interval) {
		Action act = new Action("ext_" + name);
		act.addProp("prg", String.valueOf(prg));
		act.addProp("duration", String.valueOf(interval));
		acts.add(act);
	}
	
	/**
	 * A null map throws NullPointerException when entrySet is called; the map's entries are added
	 * after prg and duration.
	 */
	public void addAction(int prg, String name, int interval, HashMap<String,String> props) {
		Action act = new Action("ext_" + name);
		act.addProp("prg", String.valueOf(prg));
		act.addProp("duration", String.valueOf(interval));
		Iterator<Entry<String,String>> it = props.entrySet().iterator();
		while(it.hasNext()){
			Entry<String,String> entry = it.next();
			act.addProp(entry.getKey(), entry.getValue());
		}
		acts.add(act);
	}
	
	/**
	 * Serializes this whole object, including buffered acts and props, into memory and reports the
	 * byte count; if serialization fails the error is logged and 0 is returned.
	 */
	public int getMsglen(){
		ByteArrayOutputStream bos = null;
		ObjectOutputStream oos = null;
		int size = 0;
		try{
			bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			oos.writeObject(this);
			oos.flush();
			size = bos.size();
			}catch (Exception e) {
			TrackerLog.error(TAG, "", "can't get musicplay size", e);
			}finally{
			try{
				if(bos != null){
					bos.close();
				}
				if(oos != null){
					oos.close();
				}
			}catch (Exception e) {
				TrackerLog.error(TAG, "", "close output stream err", e);
			}

		}
		return size;
	}
	
	/**
	 * Each one-shot field is copied into the builder and then reset, which is what keeps repeated
	 * builds from sending it again; needSend records whether anything was copied.
	 */
	public MusicPlayRequestProto.MusicPlayRequest bldMsg(){
		MusicPlayRequestProto.MusicPlayRequest ret = null;
		try{
			MusicPlayRequestProto.MusicPlayRequest.Builder  mprBuilder = MusicPlayRequestProto.MusicPlayRequest.newBuilder();
			boolean needSend = false;
			if(songId != null && !songIdReported){
				mprBuilder.setSongId(songId);
				songIdReported = true;
				needSend = true;
			}
			if(albumId != null){
				mprBuilder.setAlbumId(albumId);
				albumId = null;
				needSend = true;
			}
			// Resetting to -1 makes the > 0 test fail until setMusicLength is called again, so a
			// length of 0 or below is never sent.
			if(musicLength > 0){
				mprBuilder.setLength(musicLength);
				musicLength = -1;
				needSend = true;
			}
			
			if(bitStream != null){
				mprBuilder.setBitStream(bitStream);
				bitStream = null;
				needSend = true;
			}
			
			if(from != null){
				mprBuilder.setFrom(from);
				from = null;
				needSend = true;
			}
			
			if(station != null){
				mprBuilder.setStationId(station);
				station = null;
				needSend = true;
			}
			
			if(networkModel != null){
				mprBuilder.setNetwork(networkModel.getId());
				networkModel = null;
				needSend = true;
			}
			
			if(preMusicId != null){
				mprBuilder.setPrePlayId(preMusicId);
				preMusicId = null;
				needSend = true;
			}

			if(!acts.isEmpty()){
				Iterator<Action> it = acts.iterator();
				while(it.hasNext()){
					Action act = it.next();
					mprBuilder.addActions(RequestBuilder.buildAction(act));
				}
				needSend = true;
				// Clearing after the loop puts each action in exactly one request; an exception
				// before this leaves acts for the next build, but fields already reset above are
				// not restored.
				acts.clear();
			}
			// Props alone can still trigger a send: if only addProp was called, needSend is false
			// but props is not empty, so a request is built.
			if(!needSend && props.isEmpty()) {
				ret = null;
			}
			else {
				// app_version and app_run_id are added only after the emptiness check, so they
				// never trigger a send by themselves.
				if(getAppVersion()!=null){
					props.put("app_version", getAppVersion());
				}
				props.put("app_run_id",appRunId);

				Iterator<Entry<String,String>> it = props.entrySet().iterator();
				while(it.hasNext()){
					Entry<String,String> entry = it.next();
					CommonMsgProto$CommonMsg$Property.Builder propBuilder = CommonMsgProto$CommonMsg$Property.newBuilder();
					propBuilder.setKey(entry.getKey());
					propBuilder.setValue(entry.getValue());
					mprBuilder.addProps(propBuilder);
				}
				// Clearing also drops a play mode from setPlayMode, so it is sent only once.
				props.clear();
				
                mprBuilder.setCurrentTime(timestamp);
				mprBuilder.setPlayId(id);
				if(appId!=null){
					mprBuilder.setAppId(appId);
				}
				if (widgetId!=null) {
					mprBuilder.setWidgetId(widgetId);
				}
				
				// startId and hardware type come from state shared through RequestBuilder and the
				// Agnes singleton, not from this play.
				String startId = RequestBuilder.getStartId();
				String hardWareType = Agnes.getInstance().getHardwareType();
				mprBuilder.setStartId(startId);
				mprBuilder.setHardwareType(hardWareType);
				
				ret = mprBuilder.build();
				ret = RequestBuilder.addAgnesFields(ret, false);
			}
		}catch (Exception e) {
			// On any failure the error is logged and null is returned, and the fields drained
			// before the failure are not restored.
			TrackerLog.error(TAG, "", "Failed to build music play request", e);
		}
		return ret;
	}

}

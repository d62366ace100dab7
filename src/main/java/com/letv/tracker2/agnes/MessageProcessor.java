/*
 * Runs a background thread with its own Looper whose Handler takes tracker messages and sends them
 * to the server, caches them on disk, retries cached files, or converts an older cache layout. A
 * message's arg1 selects the action and its what field carries the priority (0 high, 1 medium, 2
 * low). Sends are gated by the canSendHigh, canSendMedium and canSendLow checks on Agnes, and
 * anything not sent is saved with saveToLocal. procCached later re-reads saved files from the
 * unsent cache folder and deletes each one whose send succeeds. procCached and procOgnFlds are
 * synchronized on this object, so a cache retry and a migration never run at the same time.
 */
package com.letv.tracker2.agnes;

import android.os.Handler;
import android.os.Looper;

import com.letv.tracker.error.TrackerException;
import com.letv.tracker.error.TrackerServerException;
import com.letv.tracker.msg.proto.AppRequestProto.AppRequest;
import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.proto.EnvironmentRequestProto.EnvironmentRequest;
import com.letv.tracker.msg.proto.EventRequestProto.EventRequest;
import com.letv.tracker.msg.proto.MusicPlayRequestProto.MusicPlayRequest;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.proto.WidgetRequestProto.WidgetRequest;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sbean.App;
import com.letv.tracker.msg.sbean.Batch;
import com.letv.tracker.msg.sbean.Event;
import com.letv.tracker.msg.sbean.Message;
import com.letv.tracker.msg.sbean.MusicPlay;
import com.letv.tracker.msg.sbean.VideoPlay;
import com.letv.tracker.msg.sbean.Widget;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

final class MessageProcessor extends Thread {

	/**
	 * Null until run() executes on this thread, so messages can only be posted after it has been
	 * created there.
	 */
	public Handler mHandler = null;

	private static final String TAG = "AgnesTracker_MessageProcessor";

	private static final long SECOND_TO_MS = 1000L;

	private static final String PUT_FAILED = "Failed to put this error into message queue.";

	private static final String TAKE_FAILED = "Failed to take a message from queue.";

	private static final String SEND_FAILED = "Send cached msg failed : ";
	private static final String SEND_SUCCESSED = "Send cached msg success : ";
	private static final String MSG_FAILED_AGAIN = "Message was failed to be sent again : ";

	private static final String DEL_FAILED = "Failed to delete sent message from list";

	private static final String SLEEP_FAILED = "Some exception occurs when try to sleep specified interval";

	private static final String PROCCESS_FAILED = "Some exception occurs when try to send message";
	
    
	@Override
	public void run() {

		// Looper.prepare must come before creating the Handler, which binds to this thread's
		// Looper; Looper.loop then blocks for as long as the loop runs.
		Looper.prepare();

		mHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				int what = msg.what;
				Message objMsg = (Message) msg.obj;
				int type = msg.arg1;
				int info = msg.arg2;
				Environment env = Agnes.getInstance().getEnv();
				// Action 0 sends now and saves on failure, 1 only caches, 2 retries cached files,
				// and 3 migrates the old folders on a separate thread so this looper is not
				// blocked meanwhile.
				if (type == 0) {
					TrackerLog.log(TAG, "", "hdl_msg@"
							+ Integer.toHexString(objMsg.hashCode()) + ",pri:"
							+ what + ",sendCond:" + env.getSendCond());
					dealMsg(what, objMsg);
				} else if (type == 1) {
					objMsg.saveToLocal(what);
				} else if (type == 2) {
					dealMsg();
				} else if (type == 3) {					
					new Thread(new Runnable() {
						public void run() {
							procOgnFlds();
						}
					})
					.start();
				} 
			}
		};

		Looper.loop();
	}

    /**
     * Paths collected by addLogResend and removeLog; within this class they are only appended to.
     */
    private List<String> logResend = new ArrayList<String>();
    private List<String> logRemove = new ArrayList<String>();
    
    private boolean blnNoPriDone = false;
    public void addLogResend(String pth){
    	logResend.add(pth);
    }
    public void removeLog(String pth){
    	logRemove.add(pth);
    }
    /**
     * The path needs at least nine '/'-separated parts: part 6 names the request type, and parts 7
     * and 8 hold the priority and sequence. For example, a part 6 of 'PlayRequest' becomes 'Play',
     * which is mapped to MsgType VideoPlay.
     */
    private void procFile(String pth){
		try{
			String[] flds = pth.split("/");
			TrackerLog.log(TAG,"","procFile:"+pth+",msgtype:"+flds[6]);
			String msgTypeName  = flds[6].replaceFirst("Request", "");
			MsgType msgType = MsgType.valueOf(msgTypeName.equals("Play")?"Video"+msgTypeName:msgTypeName);
			InputStream in = null;
			int v;
			try
			{
				in = new FileInputStream(pth);
				// The file holds length-prefixed records: readInt gives a byte count, then that
				// many bytes form one serialized request, which is saved again in the current
				// cache format under its old priority.
				while(in!=null&&in.available()>0){
					byte[] data = new byte[MessageUtil.readInt(in)];
					if(in.read(data)>-1){
						switch(msgType){
							case App:
								v = Integer.parseInt(flds[7]);
								int s = Integer.parseInt(flds[8]);
								AppRequest appReq = AppRequest.parseFrom(data);
								App app = new App(s,appReq);
								app.saveToLocal(v);
								break;
							case Event:
								v = Integer.parseInt(flds[7]);
								s = Integer.parseInt(flds[8]);
								EventRequest eventReq = EventRequest.parseFrom(data);
								Event event = new Event(s,eventReq);
								event.saveToLocal(v);
								break;
							case Widget:
								v = Integer.parseInt(flds[7]);
								s = Integer.parseInt(flds[8]);
								WidgetRequest widgetReq = WidgetRequest.parseFrom(data);
								Widget widget = new Widget(s,widgetReq);
								widget.saveToLocal(v);
								break;
							case MusicPlay:
								v = Integer.parseInt(flds[7]);
								s = Integer.parseInt(flds[8]);
								MusicPlayRequest musicPlayReq = MusicPlayRequest.parseFrom(data);
								MusicPlay musicPlay = new MusicPlay(s,musicPlayReq);
								musicPlay.saveToLocal(v);
								break;
							case VideoPlay:
								v = Integer.parseInt(flds[7]);
								s = Integer.parseInt(flds[8]);
								PlayRequestProto$PlayRequest videoPlayReq = PlayRequestProto$PlayRequest.parseFrom(data);
								VideoPlay videoPlay = new VideoPlay(s,videoPlayReq);
								videoPlay.saveToLocal(v);
								break;
							// Environment records take no priority or sequence from the path; they
							// are rebuilt with sequence 2 and saved at priority 0.
							case Environment:
								EnvironmentRequest envReq = EnvironmentRequest.parseFrom(data);
								Environment evn = new Environment(2,envReq);
								evn.saveToLocal(0);
								break;
						}
					}else{
						TrackerLog.error(TAG,"","procFile read msg err");						
					}
				}
			} catch (Exception e) {
				// A bad record stops reading the rest of this file; the error is logged and the
				// finally block still closes the stream.
				TrackerLog.error(TAG, "", "read file err:"+pth, e);
			} finally{
				try{
					if(in!=null){
						in.close();
					}
				}catch(Exception e){
					TrackerLog.error(TAG, "", "close file err:"+pth, e);
				}
			}
		} catch (Throwable te) {
			throw te;
		}		
    }
    private void procCachedDir(String pf){
	    try{
			File dir = new File(pf);
			File[] files = dir.listFiles();
			if(files!=null){
				for(File f:files){
					if(f.isDirectory()){
						procCachedDir(f.getAbsolutePath());
					}else{
						String pth = f.getAbsolutePath();
						String fn = f.getName();
						// Only request logs are converted, but every file is deleted after the
						// check and the directory itself is removed once its contents are handled,
						// so the old layout is consumed in one pass.
						if(fn.indexOf("Requests.log")>=0
							 ||fn.indexOf("Last.log")>=0){
						   procFile(pth);
						}
						f.delete();
					}
				}
				TrackerLog.log(TAG,"","procCached_0:del folder:"+pf);
				dir.delete();
			}
	    } catch(Exception e){
	    	TrackerLog.error(TAG, "", "procCached_0 error", e);	    	
	    } catch(Throwable te){
	    	TrackerLog.error(TAG, "", "procCached_0 error", te);	    	
	    }
    }
    
    /**
     * Deletes the old TrackerLog.log first, then converts and removes the Unsent folder and then
     * the Sent folder under the message path.
     */
    final synchronized void procOgnFlds(){
    	String pth = MessageUtil.getMsgPath()+"/TrackerLog.log";
    	File logFile = new File(pth);
    	if(logFile.exists()){
    	   TrackerLog.log(TAG,"","procOgnFlds del file:"+pth);
    	   logFile.delete();
    	}
    	pth = MessageUtil.getMsgPath()+"/Unsent";
    	TrackerLog.log(TAG,"","procOgnFlds move folder:"+pth);
    	procCachedDir(pth);
    	pth = MessageUtil.getMsgPath()+"/Sent";
    	TrackerLog.log(TAG,"","procOgnFlds move folder:"+pth);
    	procCachedDir(pth);
    }

	/**
	 * Sends one message if the gate for its priority is open; a false return, a closed gate or any
	 * exception all lead to saving it locally. It then waits the per-priority interval in seconds
	 * and, if high-priority sending is allowed, retries up to getLowQueueNum cached files with
	 * that same interval between them.
	 */
	final void dealMsg(int priority, Message objMsg) {
		boolean sendFlag = false;
		Agnes agnes = Agnes.getInstance();
		Configuration conf = agnes.getConfig();
		try {
            // Priorities 0, 1 and 2 map to the high, medium and low gates; any other priority is
            // never sent and goes straight to saveToLocal.
            if((agnes.canSendHigh()&&priority==0)
             ||(agnes.canSendMedium()&&priority==1)
             ||(agnes.canSendLow()&&priority==2)){
              // a send counts as done only when it returns true
              sendFlag = objMsg.sendToServer(priority);
            }
		} catch (TrackerServerException e) {
			TrackerLog.error(TAG, "", "sendfail putinque:"+objMsg, e);
		} catch (TrackerException e) {
			TrackerLog.error(TAG, "", "sendfail save:"+objMsg, e);
		} catch (Throwable te) {
			TrackerLog.error(TAG, "", "Unknown Exception", te);
		}
		
		if(!sendFlag){
			objMsg.saveToLocal(priority);
    	}
		
		int pvalue = conf.getDealInterval(priority);
		int plimit = conf.getLowQueueNum();
		sleepMillion(pvalue*SECOND_TO_MS);
		if(agnes.canSendHigh()){
		   procCached(plimit,pvalue);
		}
	}
	
	/**
	 * Flushes the cache with a limit equal to the sum of the three config values, so 5 + 3 + 2
	 * allows 10 files, pausing getHighQueueInterval seconds after each one.
	 */
	final void dealMsg() {
		Agnes agnes = Agnes.getInstance();
		Configuration conf = agnes.getConfig();	
		int plimit = conf.getHighQueueNum()+
		             conf.getMediumQueueInterval()+
		             conf.getLowQueueInterval();
        int pvalue = conf.getHighQueueInterval();
		procCached(plimit,pvalue);
	}
	
	/**
	 * Walks the unsent cache folder in listFiles order and handles at most limit files: with limit
	 * 3 the fourth iteration sees count 4 and stops, and a limit of 0 or less handles none.
	 */
	private synchronized void procCached(int limit, int interval) {
		Agnes agnes = null;

		File[] files = null;
		Message objMsg = null;
		String pf = null,abpf=null;
		String[] v = null;
		try {
			agnes = Agnes.getInstance();
			pf = MessageUtil.getCachePath()+"/unsent/";
			files = new File(pf).listFiles();
		} catch (Exception e) {
			TrackerLog.error(TAG, "",
					"procCached get filelist error", e);
		} catch (Throwable t) {
			TrackerLog.error(TAG, "",
					"procCached get filelist error", t);
		}

		if (files != null) {

			MsgType type = null;
			int priority = -1;
			int sequence = -1;

			FileInputStream fis = null;

			long count = 0;
			for (File file : files) {
				count++;
				if (count > limit)
					break;

				try {
					String fn = file.getName();
					// Names must follow type_priority_sequence, so 'Event_1_7' gives MsgType
					// Event, priority 1 and sequence 7; a malformed name throws and ends the whole
					// pass.
					v = fn.split("_");
					type = MsgType.valueOf(v[0]);
					priority = Integer.parseInt(v[1]);
					objMsg = null;
					sequence = Integer.parseInt(v[2]);
					abpf =  pf+fn;
					fis = new FileInputStream(abpf);
					
					switch (type) {
						case App : {
							// Unlike in procFile, each cache file holds one request, parsed from
							// the whole stream.
							AppRequest appRequest = AppRequest.parseFrom(fis);
							objMsg = new App(sequence, appRequest);
							break;
						}
						case Event : {
							EventRequest eventRequest = EventRequest.parseFrom(fis);
							objMsg = new Event(sequence, eventRequest);
							break;
						}
						case Widget : {
							WidgetRequest widgetRequest = WidgetRequest.parseFrom(fis);
							objMsg = new Widget(sequence, widgetRequest);
							break;
						}
						case MusicPlay : {
							MusicPlayRequest musicPlayRequest = MusicPlayRequest.parseFrom(fis);
							objMsg = new MusicPlay(sequence, musicPlayRequest);
							break;
						}
						case VideoPlay : {
							PlayRequestProto$PlayRequest playRequest = PlayRequestProto$PlayRequest.parseFrom(fis);
							objMsg = new VideoPlay(sequence, playRequest);
							break;
						}
						case Environment : {
							EnvironmentRequest environmentRequest = EnvironmentRequest.parseFrom(fis);
							objMsg = new Environment(sequence, environmentRequest);
							break;
						}
						case Batch : {
							BatchRequestProto$BatchRequest batchRequest = BatchRequestProto$BatchRequest.parseFrom(fis);
							objMsg = new Batch(sequence, batchRequest);
							break;
						}
					}
					// The stream is closed before sending, so the file is no longer held open when
					// a successful send deletes it.
					fis.close();
					fis = null;

					// Send out the cached message
					boolean sendFlag = false;
	                if((agnes.canSendHigh()&&priority==0)
	                 ||(agnes.canSendMedium()&&priority==1)
	                 ||(agnes.canSendLow()&&priority==2)){
	                  if(objMsg!=null){
	                     sendFlag = objMsg.sendToServer(priority);
	                  }
	                }

					// Files that were not sent stay in the folder for a later pass; only a
					// successful send removes one.
					if (sendFlag) {
						file.delete();
						TrackerLog.log(TAG, "", "procCached:"+abpf+" send success");
					} 

				} catch (TrackerServerException e) {
					TrackerLog.error(TAG, "",
							"procCachedSend cached msg failed : "
									+ ",read err,"+objMsg, e);
					// Any failure ends the pass at once instead of trying later files, so the
					// remaining files wait for the next call.
					break;
				} catch (TrackerException e) {
					TrackerLog.error(TAG, "",
							"procCachedSend cached msg failed : "
									+ ",tracker err,"+objMsg, e);
					break;
				} catch (Exception e) {
					TrackerLog.error(TAG, "",
							"procCachedSend cached msg failed : "
									+ ",exception,"+objMsg, e);
					break;
				}

				// This pause follows every file handled without an exception, including the last
				// one before the loop ends.
				sleepMillion(interval * SECOND_TO_MS);
			}
		}
	}

	/**
	 * Sleeps for the given milliseconds; zero or a negative value skips the sleep, and an
	 * interruption is only logged and cuts the sleep short.
	 */
	private void sleepMillion(long millionSecond) {
		if (millionSecond > 0) {
			try {
				Thread.sleep(millionSecond);
			} catch (InterruptedException e) {
				TrackerLog.error(TAG, "", SLEEP_FAILED, e);
			}
		}
	}
}

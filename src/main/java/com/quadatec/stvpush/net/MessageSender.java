/*
 * Frames and writes one outgoing message per run onto a shared socket. A caller builds the sender
 * with a context, socket and handler, fills in through the setters only the fields its chosen type
 * needs, then runs it. run picks a builder by the numeric type. Most builders pack their fields
 * into a JSON object and pass the bytes to one of two sendMessage overloads, which prepend a
 * 10-byte header and AES-encrypt the body. New requests draw a sequence id from MessageManager and
 * record it with a package name, while replies reuse the sequence number of the message being
 * answered. A wake lock, when one can be obtained, is held around the write.
 */
package com.quadatec.stvpush.net;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.manager.ConnectDelay;
import com.quadatec.stvpush.manager.MessageManager;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.serialize.DataPref;
import com.quadatec.stvpush.util.AesUtils;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSender implements Runnable{
    private Socket mSocket;
    private Context mContext;
    private Handler mHandler;
    private AesUtils aesHelp;
    /**
     * The default of -1 matches no case in run, so running without calling setType writes nothing.
     */
    private int mType = -1;
    private String mAppID;
    private String mAppKey;
    private String mToken;
    private long mMsgId = 0L;
    private String mRegId;
    private String mResult;
    private int mStatus = 0;
    private byte[] mData;
    private int mReceiveSeq;
    private String mPackageName;
    private String mSendId;
    /**
     * Filled only by setSendIds. It stays null until a non-null string is given.
     */
    private String[] mSendIds;
    private String mTopic;
    private int mStartHour;
    private int mStartMin;
    private int mEndHour;
    private int mEndMin;
    private boolean mNotice;

    /**
     * Header size in bytes: 1 type byte, 1 version byte, a 4-byte sequence number and a 4-byte
     * body length.
     */
    private static final int HEAD_LENGTH = 10;
    /**
     * Written as the second byte of every framed message. The cast is needed because 0x80 is above
     * the byte range, so the stored value is -128.
     */
    public static final byte VERSION = (byte) 0x80;
    
    /**
     * Bodies are encrypted with the AesUtils instance fetched here. A null socket is accepted, and
     * run then returns at once.
     */
    public MessageSender(Context context, Socket socket, Handler handler){
        this.mContext = context;
        this.mSocket = socket;
        this.mHandler = handler;
        this.aesHelp = AesUtils.getInstance();
    }
    
    public void setType(int type){
        this.mType = type;
    }
    
    public void setAppId(String id){
        this.mAppID = id;
    }
    
    public void setAppKey(String key){
        this.mAppKey = key;
    }
    
    public void setMsgId(long msgid) {
        this.mMsgId = msgid;
    }
    
    public void setRegId(String id){
        this.mRegId = id;
    }
    
    public void setReceiveSeq(int seq){
        this.mReceiveSeq = seq;
    }
    
    public void setResult(String result){
        this.mResult = result;
    }
    
    public void setStatus(int status){
        this.mStatus = status;
    }
    
    public void setData(byte[] data){
        this.mData = data;
    }
    
    public void setPackageName(String packageName){
        this.mPackageName = packageName;
    }
    
    public void setToken(String token){
        this.mToken = token;
    }
    
    public void setSendId(String sendId){
        this.mSendId = sendId;
    }
    
    /**
     * Splits on commas, so "a,b" becomes ["a","b"]. String.split drops trailing empty entries. A
     * null argument keeps whatever array was set before.
     */
    public void setSendIds(String sendIds){
        if(sendIds != null){
            this.mSendIds = sendIds.split(",");
        }
    }
    
    public void setTopic(String topic){
        this.mTopic = topic;
    }
    
    public void setStartHour(int starthour) {
        this.mStartHour = starthour;
    }

    public void setStartMin(int startmin) {
        this.mStartMin = startmin;
    }

    public void setEndHour(int endhour) {
        this.mEndHour = endhour;
    }
    
    public void setEndMin(int endmin) {
        this.mEndMin = endmin;
    }
    
    public void setNotice(boolean notice) {
        this.mNotice = notice;
    }
    
    @Override
    public void run() {

        // Returns before any wake lock is taken, so there is nothing to release.
        if(mSocket == null){
            return;
        }
        // The lock may be null, and sending then proceeds without one.
        PowerManager.WakeLock wakeLock = SystemUtils.getWakeLock(mContext);
        try {
            // Acquires only when the lock is not already held. The finally block releases it
            // whether the send ends normally or with an IOException.
            if(wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
                LogUtils.i("++acquire wakelock for send message.");
            }
            // getOutputStream can throw IOException, which lands in the catch below like any write
            // failure.
            OutputStream outputStream = mSocket.getOutputStream();
            switch (mType) {
            //init message
            case 1:
                LogUtils.i("Send init ==========================>>");
                sendInitMessage(outputStream);
                LogUtils.i("Send init <<==========================");
                break;
            //Heart beat
            case 0:
                // Heartbeats are the one type written without a header or encryption. See
                // sendConnectMessage.
                LogUtils.v("Send heart beat ==========================>>");
                sendConnectMessage(outputStream);
                LogUtils.v("Send heart beat <<==========================");
                break;
            //Register app in push server
            case 3:
                LogUtils.i("Send register ==========================>>");
                sendRegisterMessage(outputStream, mAppID, mAppKey, mToken, mPackageName);
                LogUtils.i("Send register <<==========================");
                break;
            //Unregister app from push server
            case 5:
                LogUtils.i("Send unregister ==========================>>");
                sendUnRegisterMessage(outputStream, mAppID, mAppKey, mRegId, mPackageName);
                LogUtils.i("Send unregister <<==========================");
                break;
            //Receive message reply
            case 11:
                LogUtils.i("Send reply ==========================>>");
                sendReplyPushMessage(outputStream, mAppID, mMsgId, mRegId, mReceiveSeq);
                LogUtils.i("Send reply <<==========================");
                break;
            //Control command reply
            case 21:
                LogUtils.i("Send ctrl command reply ==========================>>");
                sendCtrlCmdReplyMessage(outputStream, mResult, mStatus, mReceiveSeq);
                LogUtils.i("Send ctrl command reply <<==========================");
                break;
            case 100:
                // Forwards the caller's raw mData as the body, tagged with mPackageName for
                // sequence tracking.
                LogUtils.i("Send FORWARD IN ===========================>>");
                sendMessage((byte) 100, mData, outputStream, mPackageName);
                LogUtils.i("Send FORWARD IN <<===========================");
                break;
            case 8:
                LogUtils.i("Send pong ===========================>>");
                // A pong is a header only: data is null, so the length field is 0 and the sequence
                // number echoes mReceiveSeq.
                sendMessage((byte) 8, null, outputStream, mReceiveSeq);
                break;
            case 50:
                LogUtils.i("Send SYNC ===========================>>");
                // SYNC sends an empty JSON object "{}" as its body, tracked under this app's own
                // package name.
                sendMessage((byte) 50, new JSONObject().toString().getBytes(), outputStream, mContext.getPackageName());
                LogUtils.i("Send SYNC <<===========================");
                break;
            case 23:
                LogUtils.i("Send register2 ==========================>>");
                sendRegisterByPkgMessage(outputStream, mPackageName, mToken, mSendIds);
                LogUtils.i("Send register2 <<==========================");
                break;
            case 25:
                LogUtils.i("Send unregister2 ==========================>>");
                sendUnregisterByPkgMessage(outputStream, mPackageName, mRegId, mSendId);
                LogUtils.i("Send unregister2 <<==========================");
                break;
            case 12:
                LogUtils.i("Send subscribe ==========================>>");
                sendSubscribe(outputStream, mAppID, mRegId, mTopic, mPackageName);
                LogUtils.i("Send subscribe <<==========================");
                break;
            case 14:
                LogUtils.i("Send unsubscribe ==========================>>");
                sendUnsubscribe(outputStream, mAppID, mRegId, mTopic, mPackageName);
                LogUtils.i("Send unsubscribe <<==========================");
                break;
            case 16:
                LogUtils.i("Send query topic ==========================>>");
                sendQueryTopic(outputStream, mAppID, mRegId, mPackageName);
                LogUtils.i("Send query topic <<==========================");
                break;
            case 27:
                // Both branches send wire type 27. mNotice only decides whether the body carries a
                // "click" or a "process" key.
                if(mNotice){
                    LogUtils.i("Send clicknotice ========================>>");
                    sendClickNotice(outputStream,mAppID,mMsgId,mPackageName);
                    LogUtils.i("Send clicknotice <<========================");
                }else{
                    LogUtils.i("Send count message ===========================>>");
                    sendCountMsg(outputStream,mAppID,mMsgId,mPackageName);
                    LogUtils.i("Send count message <<===========================");
                }
                break;
            case 31:
                LogUtils.i("Send bind ==========================>>");
                sendBind(outputStream);
                LogUtils.i("Send bind <<==========================");
                break;
            case 33:
                LogUtils.i("Send unbind ==========================>>");
                sendUnbind(outputStream);
                LogUtils.i("Send unbind <<==========================");
                break;
            case 29:
                LogUtils.i("Send timepush ===========================>>");
                sendTimePush(outputStream, mAppID, mPackageName, mStartHour, mStartMin, mEndHour, mEndMin);
                LogUtils.i("Send timepush <<===========================");
                break;
            case 35:
                LogUtils.i("Send PAUSE ===========================>>");
                sendPause(outputStream, mAppID, mRegId);
                LogUtils.i("Send PAUSE <<===========================");
                break;
            case 37:
                LogUtils.i("Send RESUME ===========================>>");
                sendResume(outputStream, mAppID, mRegId);
                LogUtils.i("Send RESUME <<===========================");
                break;
            default:
                break;
            }
        } catch (IOException e) {
        	// The error is logged and the socket is left open. Closing or reconnecting is not done
        	// here.
        	LogUtils.e(e);
        } finally {
            if(wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                LogUtils.i("--release wakelock of send message.");
            }
        }
    }

    private void sendResume(OutputStream stream, String appID, String regId) throws IOException{
        // The JSON takes appid and regid from the mAppID and mRegId fields.
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", mAppID);
            obj.put("regid", mRegId);
            LogUtils.v(obj.toString());
            sendMessage((byte) 37, obj.toString().getBytes(), stream, mPackageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendPause(OutputStream stream, String appID, String regId) throws IOException{
        // Same body layout as sendResume, sent under type 35.
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", mAppID);
            obj.put("regid", mRegId);
            LogUtils.v(obj.toString());
            sendMessage((byte) 35, obj.toString().getBytes(), stream, mPackageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendUnbind(OutputStream stream) throws IOException{
        // Sends appid and regid, read from the fields, under type 33.
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", mAppID);
            obj.put("regid", mRegId);
            LogUtils.v("unbind message : " + obj.toString());
            sendMessage((byte) 33, obj.toString().getBytes(), stream, mPackageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendBind(OutputStream stream) throws IOException{
        // Sends appid and token from the fields. If mToken is null, org.json's put leaves the
        // "token" key out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", mAppID);
            obj.put("token", mToken);
            LogUtils.v("bind message : " + obj.toString());
            sendMessage((byte) 31, obj.toString().getBytes(), stream, mPackageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendCountMsg(OutputStream stream, String appId, long msgId, String packageName){
        // Count report: a "process" flag of 1 under type 27, which sendMessage leaves untracked.
        // Catching Exception means an IOException from the write is logged here and never reaches
        // run.
        JSONObject obj = new JSONObject();
        try{
            obj.put("appid", appId);
            obj.put("msgid", msgId);
            obj.put("process", 1);
            LogUtils.i("send count message: " + obj.toString());
            sendMessage((byte) 27, obj.toString().getBytes(), stream, packageName);
        }catch(Exception e){
            LogUtils.e(e);
        }
    }
    
    private void sendTimePush(OutputStream stream, String appId, String packageName, int starthour, int startmin, int endhour, int endmin){
        // Hours and minutes go into the JSON exactly as set. No range check is done.
        JSONObject obj = new JSONObject();
        try{
            obj.put("appid", appId);
            obj.put("starthour", starthour);
            obj.put("startmin", startmin);
            obj.put("endhour", endhour);
            obj.put("endmin", endmin);
            LogUtils.i("send time push: " + obj.toString());
            sendMessage((byte) 29, obj.toString().getBytes(), stream, packageName);
        }catch(Exception e){
            LogUtils.e(e);
        }
    }
    
    private void sendClickNotice(OutputStream stream, String appId, long msgId, String packageName){
        // Click report: the same type 27 as sendCountMsg, told apart only by a "click" key of 1 in
        // place of "process".
        JSONObject obj = new JSONObject();
        try{
            obj.put("appid", appId);
            obj.put("msgid", msgId);
            obj.put("click", 1);
            LogUtils.i("send click notice: " + obj.toString());
            sendMessage((byte) 27, obj.toString().getBytes(), stream, packageName);
        }catch(Exception e){
            LogUtils.e(e);
        }
    }
    
    private void sendQueryTopic(OutputStream stream, String appId, String regId, String packageName){
        // Body holds only appid and regid. The server's answer is not read here.
        JSONObject obj = new JSONObject();
        try{
            obj.put("appid", appId);
            obj.put("regid", regId);
            LogUtils.v("query topic message : " + obj.toString());
            sendMessage((byte) 16, obj.toString().getBytes(), stream, packageName);
        }catch(Exception e){
            LogUtils.e(e);
        }
    }
    
    private void sendUnsubscribe(OutputStream stream,  String appId, String regId, String topic, String packageName){
        JSONObject obj = new JSONObject();
        try{
            obj.put("appid", appId);
            obj.put("regid", regId);
            obj.put("topic", topic);
            LogUtils.v("unsubscribe message : " + obj.toString());
            sendMessage((byte) 14, obj.toString().getBytes(), stream, packageName);
        }catch(Exception e){
        	LogUtils.e(e);
        }
    }
    
    private void sendSubscribe(OutputStream stream, String appId, String regId, String topic, String packageName){
        // Subscribe and unsubscribe share one body layout (appid, regid, topic) and differ only in
        // type, 12 versus 14.
        JSONObject obj = new JSONObject();
        try{
            obj.put("appid", appId);
            obj.put("regid", regId);
            obj.put("topic", topic);
            LogUtils.v("subscribe message : " + obj.toString());
            sendMessage((byte) 12, obj.toString().getBytes(), stream, packageName);
        }catch(Exception e){
        	LogUtils.e(e);
        }
    }

    private void sendInitMessage(OutputStream stream) throws IOException{
        // A null or empty device id skips the init frame completely and takes the retry path
        // below.
        String devId = SystemUtils.getDeviceId(mContext);
        if(devId != null && devId.length() > 0) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("devid", devId);
                obj.put("ver", SystemUtils.getVersionCode(mContext));
                obj.put("devtype", DataPref.getInstance(mContext).getDevType());
                LogUtils.v(obj.toString());
                // Init is tracked under this app's own package name, not under mPackageName.
                sendMessage((byte) 1, obj.toString().getBytes(), stream, mContext.getPackageName());
             
            } catch (JSONException e) {
                LogUtils.e(e);
            }
        }else{
            LogUtils.e("Device id is null, will try later !");
            // The delay state is updated before the handler gets message 1008, so the handler sees
            // the updated state.
            ConnectDelay.getInstance().connectionError(false);
            mHandler.sendEmptyMessage(1008);
        }
    }
    
    private void sendConnectMessage(OutputStream stream) throws IOException{
        // A single zero byte, with no type, version, sequence number or length. flush pushes it
        // out at once.
        stream.write(0);
        stream.flush();
    }
    
    private void sendReplyPushMessage(OutputStream stream, String app_id, long msg_id, String reg_id, int receiveSeq) throws IOException{
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", app_id);
            obj.put("msgid", msg_id);
			// regid comes from the AppEntity found for app_id, not from the reg_id argument. If no
			// entity is found, the key is left out.
			AppEntity app = AppInfoManager
					.getAppByAppID(app_id);
			if (app != null) {
				obj.put("regid", app.getRegId());
			}	
            LogUtils.v("reply push message : " + obj.toString());
            // The reply overload echoes receiveSeq and registers nothing with MessageManager.
            sendMessage((byte) 11, obj.toString().getBytes(), stream, receiveSeq);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendRegisterMessage(OutputStream stream,String app_id, String app_key, String token, String packageName) throws IOException{
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", app_id);
            obj.put("appkey", app_key);
			// regid is included only when AppInfoManager already knows the app. token is included
			// only when non-null.
			AppEntity app = AppInfoManager
					.getAppByAppID(app_id);
			if (app != null) {
				obj.put("regid", app.getRegId());
			}
			if(token != null){
				obj.put("token", token);
			}
            LogUtils.v("register message : " + obj.toString());
            sendMessage((byte) 3, obj.toString().getBytes(), stream, packageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendRegisterByPkgMessage(OutputStream stream, String packageName, String token, String[] sendids) throws IOException{
        JSONObject obj = new JSONObject();
        try {
            obj.put("pkg", packageName);
            if(token != null){
                obj.put("token", token);
            }
            // The "sendids" array is added only when there is at least one id. Entries keep their
            // split order, and empty strings from input such as "a,,b" are kept.
            if(sendids != null && sendids.length > 0){
                JSONArray jsonArray = new JSONArray();
                for(String sendid:sendids ){
                    jsonArray.put(sendid);
                }
                obj.put("sendids", jsonArray);
            }
            LogUtils.v("register message2 : " + obj.toString());
            sendMessage((byte) 23, obj.toString().getBytes(), stream, packageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }

    private void sendUnRegisterMessage(OutputStream stream, String app_id, String app_key, String reg_id, String packageName) throws IOException {
        JSONObject obj = new JSONObject();
        try {
            obj.put("appid", app_id);
            obj.put("appkey", app_key);
            obj.put("regid", reg_id);
            LogUtils.v("unregist message : " + obj.toString());
            sendMessage((byte) 5, obj.toString().getBytes(), stream, packageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendUnregisterByPkgMessage(OutputStream stream, String packageName, String regId, String sendId) throws IOException {
        JSONObject obj = new JSONObject();
        try {
            obj.put("pkg", packageName);
            // Unlike sendUnRegisterMessage, this identifies the app by package plus a single
            // sendId, with no appid or appkey.
            obj.put("regid", regId);
            obj.put("sendid", sendId);
            LogUtils.v("unregist message : " + obj.toString());
            sendMessage((byte) 25, obj.toString().getBytes(), stream, packageName);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
    
    private void sendCtrlCmdReplyMessage(OutputStream stream, String result, int status, int receiveSeq) throws IOException{
    	JSONObject obj = new JSONObject();
    	try {
    		obj.put("result", result);
    		obj.put("status", status);
    		LogUtils.v("CtrlCmdReply message : " + obj.toString());
    		// Echoes the sequence number of the command being answered, so the reply is not
    		// tracked as a new request.
    		sendMessage((byte) 21, obj.toString().getBytes(), stream, receiveSeq);
    	} catch (JSONException e) {
            LogUtils.e(e);
    	}
    }

    private void sendMessage(byte type, byte[] data, OutputStream stream, String packageName) throws IOException {
        // The body length is taken before encryption, and that plaintext length goes into the
        // header's length field.
        int size = data != null ? data.length : 0;
        // Big-endian layout (the ByteBuffer default). Example: type 3, seq 7, a 20-byte body gives
        // 03 80 00 00 00 07 00 00 00 14, then the body, in a 30-byte buffer.
        ByteBuffer buffer = ByteBuffer.allocate((size > 0 ? (HEAD_LENGTH + size) : HEAD_LENGTH));
        buffer.put(type);
        buffer.put(VERSION);
        // A new id is drawn for every frame, including type 27, so count messages still move the
        // sequence on.
        final int seqId = MessageManager.optSeqId();
        // count/click messages (type 27) are not tracked by MessageManager
        if(27 != type) {
          LogUtils.i("send seq: " + seqId);
          MessageManager.addMessage(seqId,packageName);
        }else {
          LogUtils.d("count msg! no need add to MessageManager!");
        }
        buffer.putInt(seqId);
    	buffer.putInt(size);
    	// With null data only the 10-byte header is sent, carrying a length of 0.
    	if(data != null){
    		byte[] enify = aesHelp.encrypt(data);
    		buffer.put(enify);//包体数据进行加密
        }
    	// With a null stream the frame is still built and, unless the type is 27, registered, but
    	// nothing is written. The whole backing array is written in one call.
    	if(stream != null){
    		stream.write(buffer.array());
    		stream.flush();
    	}
    }
    
    /**
     * Reply variant: the caller's receiveSeq fills the sequence field in place of a new id, and
     * nothing is added to MessageManager.
     */
    private void sendMessage(byte type, byte[] data, OutputStream stream, int receiveSeq) throws IOException {
        int size = data != null ? data.length : 0;
        ByteBuffer buffer = ByteBuffer.allocate((size > 0 ? (HEAD_LENGTH + size) : HEAD_LENGTH));
        buffer.put(type);
        buffer.put(VERSION);
        LogUtils.v("message reply  "+receiveSeq);
    	buffer.putInt(receiveSeq);
    	buffer.putInt(size);
    	if(data != null){
    	    byte[] enify = aesHelp.encrypt(data);
    	    buffer.put(enify);//包体数据进行加密
        }
    	if(stream != null){
    		stream.write(buffer.array());
    		stream.flush();
    	}
    }
}

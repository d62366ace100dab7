/*
 * Base fragment for a live room that owns the chat socket and passes co-host pushes on to
 * subclasses. onCreate starts SocketPushService, and a local broadcast receiver, registered
 * between onResume and onPause, hands its messages to processPushSuccessMsg. connectToServer
 * replaces any existing LeSocket with a new one whose callback turns each "message" event into a
 * ChatEvent and passes it to dealMessage on the UI thread. disconnectFromServer closes that socket
 * and clears the field. Both methods append progress lines to a socket log that onViewCreated
 * empties, and uid and rid are kept so the disconnect lines can name the room.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ixdeto.sdk.socket.expand.LeSocket;
import com.ixdeto.sdk.socket.expand.Options;
import com.ixdeto.sdk.socket.expand.callback.Ack;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.service.SocketPushService;
import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class LiveFragment extends BaseFragment {
    /**
     * Tag passed to every DebugLog call in this class.
     */
    private static final String TAG = "LiveActivity";
    /**聊天室server*/
    protected LeSocket mSocket = null;
    
	/**
	 * Stays null until setOnFragmentInfoCallback is called, so subclasses that invoke it must
	 * check for null first.
	 */
	protected OnFragmentInfoCallback onFragmentInfoCallback;
	
	/**
	 * 关闭直播间的时候的回调
	 */
	protected OnCloseLiveListener onCloseLiveListener;
    
    
    
    /**
     * Kept only for the disconnect log lines. uid is overwritten only by a non-empty value, while
     * rid is overwritten on every connect.
     */
    private String uid = "";
    private String rid = "";
    
    public void setOnFragmentInfoCallback(OnFragmentInfoCallback onFragmentInfoCallback){
    	this.onFragmentInfoCallback = onFragmentInfoCallback;
    }
    
    public void setOnCloseLiveListener(OnCloseLiveListener onCloseLiveListener){
    	this.onCloseLiveListener = onCloseLiveListener;
    }
    
    
    /**
     * Returns the current socket, which is null before the first connect, after
     * disconnectFromServer, and after a connect that threw.
     */
    public LeSocket getmSocket(){
    	return this.mSocket;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	// The log is emptied by writing an empty value with append set to false, so each new view
    	// starts a fresh socket log; every later write passes true to append.
    	super.onViewCreated(view, savedInstanceState);
    	 // 清空socket日志文件
        HomeJsonFileUtil.getInstance().writePropertiesByFileName(getActivity(), "LeBusinessLog", "socketLog", "", false);
    }
    
    /**
     * Hands the co-host pushes that SocketPushService broadcasts to processPushSuccessMsg; action 5
     * carries its message under the action name instead of "doubleLiveMsg".
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the intent lacks a "doubleLiveMsg" extra, the extra keyed by
            // FLAG_DOUBLELIVE_PUSH_MSG is used instead; when both are absent,
            // processPushSuccessMsg receives null.
            String msg = intent.getStringExtra("doubleLiveMsg");
            processPushSuccessMsg(msg != null ? msg : intent.getStringExtra(SocketPushService.FLAG_DOUBLELIVE_PUSH_MSG));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push service is started on each fragment creation; calling startService on a service
        // that is already running only delivers the intent to it again.
        getActivity().startService(new Intent(getActivity(), SocketPushService.class));
    }

    @Override
    public void onResume() {
    	super.onResume();
    	// Pushes arrive only while the fragment is resumed, because onPause undoes this
    	// registration; a push sent while paused never reaches this fragment.
    	LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pushReceiver, new IntentFilter(SocketPushService.FLAG_DOUBLELIVE_PUSH_MSG));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pushReceiver);
    }
    
    /***
     * 连接Server
     */
    public void connectToServer(String uid, int roomId, String picture, String nickName, String from) {
        // An empty uid leaves the previous value in place, while rid always takes the new room;
        // for example, roomId 42 becomes "42".
        if (!TextUtils.isEmpty(uid)) {
            this.uid = uid;
        }
        this.rid = roomId + "";
        try {
        // A previous socket, open or still connecting, is closed first, so that two sockets are never joined to the
        // room at once.
        if (mSocket != null) {// 之前已经建立好链接了，先disconnect，再进行新链接
            mSocket.disconnect();
        }
            
            // Build.SERIAL is sent to the server as the udid query value.
            String androidId = Build.SERIAL;
            nickName = getEncodeString(nickName);
            String strUrl = UIConstants.getChatServerUrl();
            String strEncodePicture = "";
            // picture is encoded only when it is non-empty; otherwise the query carries "picture="
            // with nothing after it.
            if (!TextUtils.isEmpty(picture)) {
                strEncodePicture = URLEncoder.encode(picture, "UTF-8");
            }
            
            Options options = new Options();
            // Reconnection is turned on with delays from 1000 up to 5000 and a timeout of 20000,
            // passed as long values.
            options.forceNew = true;
            LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(getActivity().getApplicationContext());
            // 日志中只记录不含accessToken的部分
            String queryForLog = "uid=" + uid + "&roomId=" + roomId + "&picture=" + strEncodePicture + "&nickName=" + nickName + "&from=" + from + "&udid=" + androidId + "&version=230";
            // The encoded token is appended after queryForLog, so options.query equals queryForLog
            // plus "&accessToken=" and the token; with no logged-in user the token part is empty.
            options.query = queryForLog + "&accessToken="+getEncodeString(loginUserInfo!=null?loginUserInfo.getSsoToken():"");
            options.transports = new String[]{"websocket"};
            options.reconnection = true;
            options.reconnectionDelay = 1000l;
            options.reconnectionDelayMax = 5000l;
            options.timeout = 20000l;
            DebugLog.log(TAG,"Socket","准备连接服务端(connectToServer)："+queryForLog);
            HomeJsonFileUtil.getInstance()
					.writePropertiesByFileName(getActivity().getApplicationContext(), "LeBusinessLog",
							"socketLog", Utils.getTimeNow()+ getResources().getString(R.string.ready_connecttoserver) + queryForLog,
							true);
            // A new LeSocket is built on every call, and its options, URI and both callbacks are
            // set before connect() is called at the end of the try block.
            mSocket = new LeSocket();
            mSocket.setOptrions(options);
            mSocket.setUri(strUrl);
            mSocket.setMessageCallBack(new LeSocket.IMessageCallBack() {
                @Override
                public void dispatchMessage(String action, String args, Ack ack) {
                    // Only "message" events are handled and every other action is ignored;
                    // arguments that are not valid JSON are dropped after their stack trace is
                    // printed.
                    if (action.equals("message")) {
                        JSONObject e;
                        try {
							e = new JSONObject(args);
						} catch (JSONException jsonException) {
							jsonException.printStackTrace();
							return;
						}
                        // Raised only for messages that parse as JSON, and read only by the log
                        // line below.
                        recieveMessageCount++;
                        DebugLog.log(TAG,"Socket","接收消息：数量："+recieveMessageCount+"消息体："+e.toString());
                        // Payloads without a uid key never become ChatEvents. Each other key is
                        // copied only when present, so missing fields keep whatever ChatEvent
                        // holds after construction.
                        if (e.has("uid")) {
                            ChatEvent event = null;
                            
                            try {
                                event = new ChatEvent();
                                if (e.has("nickName")) {
                                    event.setNickName(e.getString("nickName"));
                                }
                                if (e.has("roomId")) {
                                    event.setRoomId(e.getString("roomId"));
                                }
                                if (e.has("content")) {
                                    event.setContent(e.getString("content"));
                                }
                                if (e.has("picture")) {
                                    event.setPicture(e.getString("picture"));
                                }
                                if (e.has("type")) {
                                    event.setType(e.getInt("type"));
                                }
                                if (e.has("uid")) {
                                    event.setUid(e.getString("uid"));
                                }
                                if (e.has("action")) {
                                    event.setAction(e.getInt("action"));
                                }
                                if (e.has("voice")) {
                                    event.setVoice(e.getString("voice"));
                                }
                
                                if (e.has("date")) {
                                    event.setDate(e.getLong("date"));
                                }
                                if (e.has("version")) {
                                	event.setVersion(e.getInt("version"));
                                }
                            } catch (Exception exception) {
                                // A field of the wrong type, such as a non-numeric "type" or
                                // "date", throws in the block above, and the whole message is
                                // dropped after this log line.
                                DebugLog.log(TAG,"Socket","接收消息error："+exception.getMessage());
                                return;
                            }
                            final ChatEvent finalEvent = event;
                            // dealMessage always runs on the UI thread through runOnUiThread,
                            // whichever thread delivered the message.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dealMessage(finalEvent);
                                }
                            });
                        }
                    }
                }
            });
            
            mSocket.setErrorStateCallBack(new LeSocket.IErrorStateCallBack() {
                @Override
                public void dispatchState(int i, String s) {
                }
            });
            
            
            // The start line below is logged only after connect() returns.
            mSocket.connect();
            DebugLog.log(TAG,"Socket","开始连接服务端！(connectToServer)");
            HomeJsonFileUtil.getInstance().writePropertiesByFileName(getActivity().getApplicationContext(), "LeBusinessLog", "socketLog",Utils.getTimeNow()+ getResources().getString(R.string.startto_connecttoserver), true);
        } catch (Exception e) {
            // Any exception during setup, including a null nickName reaching URLEncoder, leaves
            // mSocket null; a previous socket disconnected at the top stays disconnected.
            e.printStackTrace();
            mSocket = null;
        }
        
        
        
    }
    
    /**
     * 断开连接
     */
    public void disconnectFromServer() {
    	// These log lines are written even when there is no socket, using the uid and rid from the
    	// last connect.
    	DebugLog.log(TAG,"Socket","准备断开连接(disconnectFromServer):uid="+this.uid+" roomId:"+this.rid);
		HomeJsonFileUtil.getInstance()
				.writePropertiesByFileName(getActivity().getApplicationContext(), "LeBusinessLog",
						"socketLog",
						Utils.getTimeNow()+ getResources().getString(R.string.ready_disconnectfromserver_uid) + uid + " roomId:"
								+ rid,
						true);

    	// With no socket the method only logs. The field is cleared whether disconnect succeeds or
    	// throws, so a later connect does not try to disconnect it again.
    	if (mSocket != null) {
        	try {
        		DebugLog.log(TAG,"Socket","mSocket.disconnect():uid="+this.uid+" roomId:"+this.rid);
        		mSocket.disconnect();
        		HomeJsonFileUtil.getInstance().writePropertiesByFileName(getActivity().getApplicationContext(), "LeBusinessLog", "socketLog", Utils.getTimeNow()+ getResources().getString(R.string.disconnectfromserver_success) + uid + " roomId:" + rid, true);
            } catch (Exception e) {
            	DebugLog.log(TAG,"Socket",e.toString());
            	HomeJsonFileUtil.getInstance().writePropertiesByFileName(getActivity().getApplicationContext(), "LeBusinessLog", "socketLog",
						Utils.getTimeNow()+ getResources().getString(R.string.disconnectfromserver_exception) + uid + " roomId:"
								+ rid + " exception:"+e.toString(),
						true);
            }
            mSocket = null;
        }
    }
    
    /**
     * Called on the UI thread with each parsed chat message.
     */
    public abstract void dealMessage(ChatEvent event);
    public abstract void hideDoubleLive();
    public abstract void showDoubleLive();
    /**
     * Receives the push text from pushReceiver, on the main thread where LocalBroadcastManager
     * delivers.
     */
    public abstract void processPushSuccessMsg(String response);
    /**
     * URL-encodes with UTF-8, so "a b" becomes "a+b". It returns an empty string only if UTF-8 is
     * unsupported, and a null input makes URLEncoder throw instead of returning.
     */
    private String getEncodeString(String str) {
    	String strResult = "";
    	try {
    		strResult = URLEncoder.encode(str, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	return strResult;
    }
    
    public interface OnFragmentInfoCallback {
		void onLiveProgramIdCallback(String liveUid);
		void onShareCallback();
	}
    /**
	 * 关闭直播间的时候的回调
	 */
    public interface OnCloseLiveListener {
    	void doBeforeCloseLive();
	}
    /**
     * Counts parsed socket messages for logging. It is never reset, so it keeps growing across
     * reconnects on the same fragment.
     */
    int recieveMessageCount = 0;
    
}

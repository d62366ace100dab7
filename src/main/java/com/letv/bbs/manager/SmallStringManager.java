/*
 * Singleton shared by the upload, update, message and reply request callbacks. Factory methods
 * hand out callbacks and parsers bound to this instance; the callbacks store results through the
 * package-private setters and then notify the listener fields, and callers read the results
 * through the getters. Because there is only one instance, a newly set listener or value replaces
 * the earlier one for every caller.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LiveUploadImage;
import com.letv.bbs.bean.PostReply;
import com.letv.bbs.bean.SendMessageBean;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.bean.UploadBean;
import com.letv.bbs.bean.UploadImage;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.net.ProgressActionListener;
import com.letv.bbs.utils.JsonParser;

public class SmallStringManager extends DetectionManager {
	private static final String TAG = "SmallStringManager";
	/**
	 * Created eagerly when the class loads; getInstance always returns this object.
	 */
	private static SmallStringManager INSTANCE = new SmallStringManager();
	ProgressActionListener imageUploadListener;
	ActionListener liveUploadListener;
	ActionListener upgradeListener;
	ActionListener messageListener;
	ReplyHandler replyHandler;

	private UploadImage uploadImage;
	private LiveUploadImage liveUploadImage;
	private UpdateBean.Version updateVersion;
	private String identifier;
	private String status;
	private String tid;
	private String pid;

	private SmallStringManager() {}

	public static SmallStringManager getInstance(Context context) {
		// Each call overwrites the static context inherited from DetectionManager, so callbacks
		// created afterwards use the latest caller's application context.
		SmallStringManager.context = context;
		return INSTANCE;
	}

	//-------MODEL----------
	void setUploadImage(UploadImage image) {
		this.uploadImage = image;
	}

	void setLiveUploadImage(LiveUploadImage liveUploadImage) {
		this.liveUploadImage = liveUploadImage;
	}

	void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	void setUpdateVersion(UpdateBean.Version version) {
		this.updateVersion = version;
	}

	void setStatus(String status) {
		this.status = status;
	}

	void setTid(String tid) {
		this.tid = tid;
	}

	void setPid(String pid) {
		this.pid = pid;
	}

	//---------GETTER----------
	public UploadImage createDetectionParser() {
		// Returns the UploadImage stored by UploadRequestCallBack after a successful upload, or
		// null if none has been stored.
		return uploadImage;
	}
	public LiveUploadImage getLiveUploadImage() {
		return liveUploadImage;
	}
	public UpdateBean.Version getUpdateVersion() {
		return updateVersion;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getStatus() {
		return status;
	}

	/** The id of the thread that sendMessageRequest's post created. */
	public String getTid() {
		return tid;
	}

	/** The id of the post that sendReplyRequest's reply created. */
	public String getPid() {
		return pid;
	}

	//--------LISTENER------------
	public void setImageListener(ActionListener listener) {
		// Because of the cast, a listener that is not a ProgressActionListener throws
		// ClassCastException here; null passes.
		imageUploadListener = (ProgressActionListener)listener;
	}

	public void setReplyHandler(ReplyHandler handler) {
		this.replyHandler = handler;
	}

	public void setLiveUploadListener(ActionListener listener) {
		liveUploadListener = listener;
	}

	public void setUpgradeListener(ActionListener listener) {
		upgradeListener = listener;
	}

	public void setMessageListener(ActionListener listener) {
		messageListener = listener;
	}

	//-------PARSER--------
	final JsonParser<UploadBean> uploadParser() {
		// Each parser factory returns a new parser that refers back to this manager.
		return new UploadParser(this);
	}

	final JsonParser<UpdateBean> updateParser() {
		return new UpdateParser(this);
	}

	final JsonParser<SendMessageBean> messageParser() {
		return new SendMessageParser(this);
	}
	final JsonParser<PostReply> replyParser() { return new PostReplyParser(this); }

	//----CALLBACK----
	public ApiRequestCallBack<String> showToast(String toast) {
		// The toast string is passed as both request tag and requestUrl, and UploadRequestCallBack
		// reports it as the pending URL with each progress update.
		return new UploadRequestCallBack(this, context.getApplicationContext(), toast, toast);
	}

	public ApiRequestCallBack<String> liveUploadRequest() {
		// Each request factory builds a new callback with a fixed tag and the application context
		// of the stored context.
		return new LiveUploadRequestCallBack(this, context.getApplicationContext(), "LiveUploadRequestCallBack");
	}

	public ApiRequestCallBack<String> upgradeRequest() {
		return new UpgradeRequestCallBack(this, context.getApplicationContext(), "UpgradeRequestCallBack");
	}

	public ApiRequestCallBack<String> sendMessageRequest() {
		return new SendMessageCallBack(this, context.getApplicationContext(), "SendMessageCallBack");
	}

	public ApiRequestCallBack<String> sendReplyRequest() {
		return new SendPostReply(this, context.getApplicationContext(), "SendPostReply");
	}
}

/*
 * Keeps the latest notice summary and notice list in one shared instance. The package-private
 * setters and the two listener fields can be reached by the parsers and callbacks built below,
 * which are in the same package and each receive this instance. getInstance must have run with a
 * context before sumCallBack or listCallBack is called, because both call getApplicationContext on
 * that static context.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the notice summary and notice list, refreshed by the sum and list callbacks.
 */
public class NoticeDataManager extends DetectionManager {
	private static final String TAG = "NoticeManager";
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static NoticeDataManager INSTANCE = new NoticeDataManager();
	ActionListener sumListener;
	ActionListener listListener;

	/**
	 * The bean object is kept for the life of the instance; setSumData only replaces its data.
	 */
	private NoticeSumBean sumData = new NoticeSumBean();//net
	private List<NoticeListBean.Notice> noticeList = new ArrayList<>();//net

	private NoticeDataManager() {}

	/**
	 * Each call overwrites the shared static context, so the most recent caller's context is the
	 * one used.
	 */
	public static NoticeDataManager getInstance(Context context) {
		NoticeDataManager.context = context;
		return INSTANCE;
	}
	
	//--------MODEL---------
	void setSumData(NoticeSumBean.NoticeSum sumData) {
		this.sumData.data = sumData;
	}

	/**
	 * Fills the existing list in place, so references returned by getNoticeList see the update.
	 */
	void setNoticeList(List<NoticeListBean.Notice> l) {
		this.noticeList.clear();
		this.noticeList.addAll(l);
	}

	//----------GETTER--------
	public String createDetectionParser() {
		// Returns newprompt and throws if no summary has arrived yet, since data starts out null.
		return sumData.data.newprompt;
	}
	/**
	 * Like the newprompt getter, this throws until a summary has been stored.
	 */
	public String getNewPrompt2() { return sumData.data.newprompt2; }

	/**
	 * Returns the live backing list, not a copy.
	 */
	public List<NoticeListBean.Notice> getNoticeList() {
		return noticeList;
	}

	//------LISTENER-----
	public void setSumListener(ActionListener listener) {
		sumListener = listener;
	}

	public void setListListener(ActionListener listener) {
		listListener = listener;
	}
	//-------------PARSER---------------

	final JsonParser<NoticeSumBean> sumParser() {
		// Returns a new parser on every call, each bound to this instance.
		return new NoticeSumParser(this);
	}
	final JsonParser<NoticeListBean> listParser() {
		return new NoticeListParser(this);
	}

	//----CALLBACK----

	public ApiRequestCallBack<String> sumCallBack() {
		// The application context is used so the callback does not hold an activity.
		return new NoticeSumCallBack(this, context.getApplicationContext(), "NoticeSumCallBack");
	}
	public ApiRequestCallBack<String> listCallBack() {
		return new NoticeListCallBack(this, context.getApplicationContext(), "NoticeListCallBack");
	}
}

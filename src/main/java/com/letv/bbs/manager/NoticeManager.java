/*
 * Keeps the latest notice totals and notice list from network requests and hands out HTTP
 * callbacks that update them. Callers get the shared instance with getInstance, register the sum
 * or list listener, and pass getNoticeSumCallBack or getNoticeListCallBack to a request. Each
 * successful response is parsed through a JsonParsingInterceptor that supplies the bean type and
 * returns the result unchanged. Data is stored only when the parsed bean's data is non-null, and
 * then the matching listener's onRequestChange fires. A network failure is forwarded to that
 * listener's onFailure. A parsing or listener exception goes to handleResponse and the log.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.callback.HttpRequestCallBack;
import com.letv.bbs.callback.HttpRequestChangeListener;
import com.letv.bbs.utils.JsonParsingInterceptor;
import com.letv.bbs.utils.JsonUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NoticeManager extends DetectionManager {
	private static final String TAG = NoticeManager.class.getSimpleName();
	
	private static NoticeManager mInstance = new NoticeManager();
	/**
	 * Replaced on each getInstance call; the callback getters use it, so a null context there
	 * throws NullPointerException.
	 */
	private static Context mContext;
	/**
	 * The bean object stays the same and only its data field is swapped, so the two getters below
	 * read whatever the last successful sum response stored.
	 */
	private NoticeSumBean mNoticeSum = new NoticeSumBean();
	/**
	 * This one list instance is cleared and refilled rather than replaced, so a reference from
	 * getNoticeListData shows later updates.
	 */
	private List<NoticeListBean.Notice> mNoticeList = new ArrayList<NoticeListBean.Notice>();
	private HttpRequestChangeListener mSumRequestChangeListener;
	private HttpRequestChangeListener mNoticeListRequestChangeListener;
	/**
	 * 这里设置成私有变量
	 */
	private NoticeManager(){}
	
	public static NoticeManager getInstance(Context context){
		mContext = context;
		return mInstance;
	}
	
	private void setNoticeNumber(NoticeSumBean.NoticeSum sum){
		mNoticeSum.data = sum;
	}

	private void setNoticeList(List<NoticeListBean.Notice> list){
		// A response with an empty data list empties the stored list. A null list never reaches
		// here because the callback checks data first.
		mNoticeList.clear();
		mNoticeList.addAll(list);
	}
	
	/**
	 * 获取消息总数的请求数据(newprompt)
	 * @return 消息总数
	 */
	public String getNoticeNumberData(){
		// Dereferences mNoticeSum.data, so its result depends on a sum having been stored by
		// setNoticeNumber.
		return mNoticeSum.data.newprompt;
	}
	
	public String getLatestNoticeID(){
		return mNoticeSum.data.newprompt2;
	}
	
	/**
	 * 获取最新的消息.
	 * @return mNoticeList
	 */
	public List<NoticeListBean.Notice> getNoticeListData(){
		// Returns the live list, not a copy; its contents change when the next list response is
		// stored.
		return mNoticeList;
	}
	
	/**
	 * 设置消息总数的回调变量
	 * @param listener
	 */
	public void setSumRequestChangeListener(HttpRequestChangeListener listener){
		mSumRequestChangeListener = listener;
	}
	
	/**
	 * 设置最新消息的回调变量
	 * @param listener
	 */
	public void setNoticeListRequestChangeListener(HttpRequestChangeListener listener){
		mNoticeListRequestChangeListener = listener;
	}
	
	private JsonParsingInterceptor<NoticeSumBean> getSumJsonParsingInterceptor(){
		return new JsonParsingInterceptor<NoticeSumBean>(){

			@Override
			public Type beforeParsing() {
				return new TypeToken<NoticeSumBean>(){}.getType();
			}

			@Override
			public NoticeSumBean afterParsing(NoticeSumBean t) {
				return t;
			}
			
		};
	}
	
	private JsonParsingInterceptor<NoticeListBean> getNoticeListJsonParsingInterceptor(){
		return new JsonParsingInterceptor<NoticeListBean>(){
			
			@Override
			public Type beforeParsing() {
				return new TypeToken<NoticeListBean>(){}.getType();
			}
			
			@Override
			public NoticeListBean afterParsing(NoticeListBean t) {
				return t;
			}
		};
	}
	
	
	/**
	 * 请求消息总数的回调事件,并将请求获得数据赋值给mNoticeSum
	 * @return 实现HttpRequestCallBack<String>接口后的回调函数
	 */
	public HttpRequestCallBack<String> getNoticeSumCallBack(){
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "NoticeSumCallBack") {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);
				try {
					NoticeSumBean number = JsonUtil.parse(responseInfo.result, getSumJsonParsingInterceptor());
					// A null parse result throws here and is handled by the catch block; null data
					// leaves the previous totals unchanged.
					if (number.data != null){
						setNoticeNumber(number.data);
						if (mSumRequestChangeListener != null){
							mSumRequestChangeListener.onRequestChange();
						}
					}
				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "NoticeSumCallBack error!", e);
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				super.onFailure(error, msg);
				if (mSumRequestChangeListener != null){
					mSumRequestChangeListener.onFailure(error, msg);
				}
			}
		};
	}
	
	/**
	 * 请求最新消息的回调函数,并将请求获得数据赋值给mNoticeList
	 * @return 实现HttpRequestCallBack<String>接口后的回调函数
	 */
	public HttpRequestCallBack<String> getNoticeListCallBack(){
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "NoticeListCallBack") {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);
				try {
					NoticeListBean number = JsonUtil.parse(responseInfo.result, 
							getNoticeListJsonParsingInterceptor());
					// An unchanged stored list also means no onRequestChange call, so the listener
					// only hears about responses that carried data.
					if (number.data != null){
						setNoticeList(number.data);
						if (mNoticeListRequestChangeListener != null){
							mNoticeListRequestChangeListener.onRequestChange();
						}
					}
				} catch (Exception e) {
					// Also reached when the listener's onRequestChange throws, since that call is
					// inside the try block.
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "NoticeListCallBack error!", e);
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				super.onFailure(error, msg);
				if (mNoticeListRequestChangeListener != null){
					mNoticeListRequestChangeListener.onFailure(error, msg);
				}
			}
		};
	}

}

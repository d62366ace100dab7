/*
 * Keeps the most recent hot-word list and search result from network requests and hands out HTTP
 * callbacks that fill them in. Callers get the shared instance with getInstance, register a
 * listener, then pass the callback from getHotWordListCallBack or getSearchDataListCallBack to a
 * request. On success the JSON is parsed and stored, then the listener's onRequestChange fires, so
 * the getters return new data from that point. A network failure goes to the listener's onFailure.
 * A parsing or listener exception goes to handleResponse and the log instead.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotWordsBean;
import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.callback.HttpRequestCallBack;
import com.letv.bbs.callback.HttpRequestChangeListener;
import com.letv.bbs.utils.JsonParsingInterceptor;
import com.letv.bbs.utils.JsonUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.util.List;

public class LESearchManager extends DetectionManager {
	private static final String TAG = LESearchManager.class.getSimpleName();
	
	private static LESearchManager mInstance = new LESearchManager();
	/**
	 * Static and overwritten on every getInstance call, so callbacks are built with the last
	 * context passed; a null context makes the callback getters throw NullPointerException.
	 */
	private static Context mContext;
	/**
	 * Null until the first hot-word response with non-null data; a later response whose data is
	 * null leaves the old value in place.
	 */
	private HotWordsBean mHotWords;
	/**
	 * Holds only the inner data of the last search response, not the whole bean.
	 */
	private SearchResultBean.SearchData mData;
	private HttpRequestChangeListener mHotWordsRequestChangeListener;
	private HttpRequestChangeListener mSearchRequestChangeListener;
	/**
	 * 这里设置成私有变量
	 */
	private LESearchManager(){}
	
	public static LESearchManager getInstance(Context context){
		mContext = context;
		return mInstance;
	}
	
	private void setHotWords(HotWordsBean hotWord){
		mHotWords = hotWord;
	}
	
	private void setSearchData(SearchResultBean.SearchData data){
		mData = data;
	}
	
	/**
	 * 获取网络请求返回的热词数据
	 * @return 热词列表
	 */
	public List<String> getHotWords(){
		// Returns null until hot words have been stored.
		return mHotWords == null ? null : mHotWords.data;
	}
	
	public SearchResultBean.SearchData getSearchData(){
		return mData;
	}
	
	/**
	 * 设置网络请求成功后的回调接口
	 * @param listener
	 */
	public void setHotWordsRequestChangeListener(HttpRequestChangeListener listener){
		// Only one listener is kept, and a new one replaces the old. The callbacks read this field
		// when the response arrives, so a listener set after the request starts is still notified.
		mHotWordsRequestChangeListener = listener;
	}
	
	public void setSearchDataRequestChangeListener(HttpRequestChangeListener listener){
		mSearchRequestChangeListener = listener;
	}
	
	/**
	 * 将网络请求返回的json字符串解析成mHotWords数据。
	 * 解析成功后执行onRequestChange回调
	 * @return 实现HttpRequestCallBack接口后的回调函数
	 */
	public HttpRequestCallBack<String> getHotWordListCallBack(){
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "HotWordListCallBack") {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);
				try {
					HotWordsBean hotWordBean = 
							(HotWordsBean) JsonUtil.parse(responseInfo.result, new TypeToken<HotWordsBean>(){}.getType());
					// If parsing yields null, this dereference throws and control falls to the
					// catch block below.
					if (hotWordBean.data != null){
						setHotWords(hotWordBean);
						if (mHotWordsRequestChangeListener != null){
							mHotWordsRequestChangeListener.onRequestChange();
						}
					}
				} catch (Exception e) {
					// Reached for any exception in the try block, including one thrown by the
					// listener's onRequestChange.
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "HotWordListCallBack error!", e);
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				super.onFailure(error, msg);
				if (mHotWordsRequestChangeListener != null){
					mHotWordsRequestChangeListener.onFailure(error, msg);
				}
			}
		};
	}
	
	/**
	 * beforeParsing supplies the target type, and afterParsing returns the parsed object
	 * unchanged.
	 */
	private JsonParsingInterceptor<SearchResultBean> getJsonParsingInterceptor(){
		return new JsonParsingInterceptor<SearchResultBean>(){

			@Override
			public Type beforeParsing() {
				return new TypeToken<SearchResultBean>(){}.getType();
			}

			@Override
			public SearchResultBean afterParsing(SearchResultBean t) {
				return t;
			}
		};
	}
	
	/**
	 * 将网络请求返回的json字符串解析成mData数据。
	 * 解析成功后执行onRequestChange回调
	 * @return 实现HttpRequestCallBack接口后的回调函数
	 */
	public HttpRequestCallBack<String> getSearchDataListCallBack(){
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "SearchDataListCallBack") {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);
				try {
					SearchResultBean search = 
							JsonUtil.parse(responseInfo.result, getJsonParsingInterceptor());
					// A response without data changes nothing and notifies no one.
					if (search.data != null){
						setSearchData(search.data);
						if (mSearchRequestChangeListener != null){
							mSearchRequestChangeListener.onRequestChange();
						}
					}
				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "SearchDataListCallBack error!", e);
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				super.onFailure(error, msg);
				if (mSearchRequestChangeListener != null){
					mSearchRequestChangeListener.onFailure(error, msg);
				}
			}
		};
	}

}

/*
 * Caches four kinds of forum thread lists and builds the HTTP callbacks that fill them from JSON
 * responses. A caller gets the singleton through getInstance, registers one listener per event
 * kind, and passes a callback from one of the get...CallBack methods to a request. On success the
 * callback parses the body with JsonUtil into a bean, replaces the matching cached list with the
 * bean's data, then tells the listener with null ret and msg, so the listener must read the list
 * back through its getter. Praise and love-more callbacks cache nothing and pass the parsed
 * praises string straight to their listener. On failure each callback forwards the error to the
 * listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.bean.PraiseOrUnPraiseInfoBean;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.bean.UserThreadBean;
import com.letv.bbs.callback.HttpRequestCallBack;
import com.letv.bbs.utils.JsonUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class ThreadManager extends DetectionManager {

	private static final String TAG = ThreadManager.class.getSimpleName();

	/**
	 * Created once and shared by every caller, so the cached lists and listeners below are
	 * process-wide.
	 */
	private static ThreadManager mInstance = null;
	/**
	 * Overwritten on every getInstance call, so each callback built later takes the application
	 * context of the most recent caller's context.
	 */
	private static Context mContext;

	/**
	 * Each slot holds a single listener; an add... call replaces the previous one rather than
	 * adding to a set, and a slot left null means events of that kind are dropped silently.
	 */
	private StickThreadChangeListener mStickThreadChangeListener;
	private HotThreadChangeListener mHotThreadChangeListener;
	private LatestThreadChangeListener mLatestThreadChangeListener;
	private UserThreadChangeListener mUserThreadChangeListener;
	private PraiseOrUnPraiseListener mPraiseOrUnPraiseListener;
	private LoveMoreListener mLoveMoreListener;

	/**
	 * These lists are created once and never reassigned; setters clear and refill them, so a
	 * reference obtained from a getter keeps seeing later updates.
	 */
	private List<StickThreadBean.ChildThread> mThreadList = new ArrayList<StickThreadBean.ChildThread>();
	private List<HotThreadBean.HotThread> mHotThreadList = new ArrayList<HotThreadBean.HotThread>();
	private List<LatestThreadBean.LatestThread> mLatestThreadList = new ArrayList<LatestThreadBean.LatestThread>();
	private List<UserThreadBean.UserThread> mUserThreadList = new ArrayList<UserThreadBean.UserThread>();

	private ThreadManager() {

	}

	/**
	 * Synchronized so two threads calling first at the same moment cannot each build an instance.
	 */
	public synchronized static ThreadManager getInstance(Context context) {
		mContext = context;
		if (null == mInstance) {
			mInstance = new ThreadManager();
		}

		return mInstance;
	}

	public void addStickThreadChangeListener(
			StickThreadChangeListener pStickThreadListener) {

		mStickThreadChangeListener = pStickThreadListener;
	}

	public void addHotThreadChangeListener(
			HotThreadChangeListener pHotThreadListener) {
		mHotThreadChangeListener = pHotThreadListener;
	}

	public void addLatestThreadChangeListener(
			LatestThreadChangeListener pLatestThreadChangeListener) {

		mLatestThreadChangeListener = pLatestThreadChangeListener;
	}

	public void addUserThreadChangeListener(
			UserThreadChangeListener pUserThreadChangeListener) {

		mUserThreadChangeListener = pUserThreadChangeListener;
	}

	public void addPraiseOrUnPraiseListener(
			PraiseOrUnPraiseListener pPraiseOrUnPraiseListener) {

		mPraiseOrUnPraiseListener = pPraiseOrUnPraiseListener;
	}

	public void addLoveMoreListener(LoveMoreListener pLoveMoreListener) {

		mLoveMoreListener = pLoveMoreListener;
	}

	// ===================ResponseList start ====================

	public synchronized void setThreadList(
			List<StickThreadBean.ChildThread> pThreadList) {

		// Clearing happens before addAll, so if the argument is null, addAll throws and the list
		// is left empty rather than holding the old contents.
		mThreadList.clear();
		mThreadList.addAll(pThreadList);
	}

	/**
	 * Returns the internal list itself, not a copy, and reads it without the lock that the setter
	 * takes.
	 */
	public List<StickThreadBean.ChildThread> getThreadList() {

		return mThreadList;
	}

	public synchronized void setHotThreadList(List<HotThreadBean.HotThread> list) {

		mHotThreadList.clear();
		mHotThreadList.addAll(list);
	}

	public List<HotThreadBean.HotThread> getHotThreadList() {

		return mHotThreadList;
	}

	public synchronized void setLatestThreadList(List<LatestThreadBean.LatestThread> list) {
		mLatestThreadList.clear();
		mLatestThreadList.addAll(list);
	}

	public List<LatestThreadBean.LatestThread> getLatestThreadList() {
		return mLatestThreadList;
	}

	public synchronized void setUserThreadList(List<UserThreadBean.UserThread> list) {

		mUserThreadList.clear();
		mUserThreadList.addAll(list);
	}

	public List<UserThreadBean.UserThread> getUserThreadList() {

		return mUserThreadList;
	}

	// ====================ResponseList stop =====================

	// ======================== RequestCallBack
	// =========================

	public HttpRequestCallBack<String> getStickThreadCallBack() {

		// A fresh callback object is built on each call, but all of them write into the same
		// cached list and notify whichever listener is registered when the response arrives.
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(),
				"StickThreadCallBack") {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				// The superclass handler runs first, before any parsing, so it sees every
				// successful response, including ones that fail to parse below.
				super.onSuccess(responseInfo);
				try {
					if (responseInfo != null) {
						// The anonymous TypeToken subclass carries the full generic type to the
						// parser, which a plain class literal cannot.
						StickThreadBean bean = (StickThreadBean) JsonUtil.parse(responseInfo.result, new TypeToken<StickThreadBean>() {
						}.getType());
						// When the parsed bean is null, null is passed on, which makes
						// setThreadList throw after clearing; the catch branch then runs and the
						// listener below is not called.
						setThreadList(bean == null ? null : bean.data);
					}

					// The listener is only told that the list changed; ret and msg are always null
					// here, and the data has to be fetched with getThreadList.
					if (mStickThreadChangeListener != null) {
						mStickThreadChangeListener
								.onStickThreadChange(null, null);
					}
				} catch (Exception e) {
					// Any exception from parsing, caching or the listener itself lands here, and
					// the raw response and request URL go to the inherited handleResponse before
					// the error is logged.
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "StickThreadCallBack error!", e);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

				// Failure goes to the superclass first, then to the listener, skipped when none is
				// registered.
				super.onFailure(error, msg);
				if (mStickThreadChangeListener != null)
					mStickThreadChangeListener.onFailure(error, msg);
			}
		};
	}

	/**
	 * Same flow as the stick-thread callback, but it fills the hot list and notifies the hot
	 * listener.
	 */
	public HttpRequestCallBack<String> getHotThreadCallBack() {
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "HotThreadCallBack") {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);

				try {
					if (responseInfo != null) {
						HotThreadBean bean = (HotThreadBean) JsonUtil.parse(responseInfo.result,
								new TypeToken<HotThreadBean>() {
								}.getType());
						setHotThreadList(bean == null ? null : bean.data);
					}

					if (mHotThreadChangeListener != null) {
						mHotThreadChangeListener.onHotThreadChange(null, null);
					}

				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "HotThreadCallBack error!", e);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

				super.onFailure(error, msg);
				if (mHotThreadChangeListener != null)
					mHotThreadChangeListener.onFailure(error, msg);
			}
		};
	}

	/**
	 * Same flow as the stick-thread callback, but it fills the latest list and notifies the latest
	 * listener.
	 */
	public HttpRequestCallBack<String> getLatestThreadCallBack() {
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "LatestThreadCallBack") {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);

				try {
					if (responseInfo != null) {
						LatestThreadBean bean = (LatestThreadBean) JsonUtil.parse(responseInfo.result,
								new TypeToken<LatestThreadBean>() {
								}.getType());
						setLatestThreadList(bean == null ? null : bean.data);
					}

					if (mLatestThreadChangeListener != null) {
						mLatestThreadChangeListener.onLatestThreadChange(null, null);
					}

				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "LatestThreadCallBack error!", e);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

				super.onFailure(error, msg);
				if (mLatestThreadChangeListener != null)
					mLatestThreadChangeListener.onFailure(error, msg);
			}
		};

	}

	/**
	 * Same flow as the stick-thread callback, but it fills the user list and notifies the user
	 * listener.
	 */
	public HttpRequestCallBack<String> getUserThreadCallBack() {
		return new HttpRequestCallBack<String>(mContext.getApplicationContext(), "UserThreadCallBack") {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				super.onSuccess(responseInfo);

				try {
					if (responseInfo != null) {
						UserThreadBean bean = (UserThreadBean) JsonUtil.parse(responseInfo.result, new TypeToken<UserThreadBean>() {
						}.getType());
						setUserThreadList(bean == null ? null : bean.data);
					}

					if (mUserThreadChangeListener != null) {
						mUserThreadChangeListener.onUserThreadChange(null, null);
					}

				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "UserThreadCallBack error!", e);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

				super.onFailure(error, msg);
				if (mUserThreadChangeListener != null)
					mUserThreadChangeListener.onFailure(error, msg);
			}
		};

	}

	/**
	 * The isPraise flag is captured when the callback is built and picks which listener method
	 * runs; one callback serves either the praise or the un-praise request, never both.
	 */
	public HttpRequestCallBack<String> getPraiseOrUnPraiseCallBack(
			final boolean isPraise) {

		return new HttpRequestCallBack<String>(mContext.getApplicationContext(),
				"PraiseOrUnPraiseCallBack") {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				super.onSuccess(responseInfo);

				try {
					PraiseOrUnPraiseInfoBean.PraiseOrUnPraiseInfo info = null;
					if (responseInfo != null) {
						PraiseOrUnPraiseInfoBean bean = (PraiseOrUnPraiseInfoBean) JsonUtil.parse(responseInfo.result,
								new TypeToken<PraiseOrUnPraiseInfoBean>() {
								}.getType());
						// Nothing is cached for praise results; only the praises string from the
						// bean's data reaches the listener.
						info = bean.data;
					}
					if (mPraiseOrUnPraiseListener != null) {
						// For example, a callback built with true calls onPraiseChange with the
						// returned praises, and one built with false calls onUnPraiseChange; the
						// boolean results of both are ignored.
						if (isPraise) {

							mPraiseOrUnPraiseListener.onPraiseChange(null, null, info.praises);
						} else {

							mPraiseOrUnPraiseListener.onUnPraiseChange(null, null, info.praises);
						}
					}

				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "PraiseOrUnPraiseCallBack error!", e);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

				super.onFailure(error, msg);
				if (mPraiseOrUnPraiseListener != null)
					mPraiseOrUnPraiseListener.onFailure(error, msg);
			}
		};
	}

	/**
	 * Parses the same bean type as the praise callback but reports to the love-more listener, with
	 * no flag to choose between methods.
	 */
	public HttpRequestCallBack<String> getLoveMoreCallBack() {

		return new HttpRequestCallBack<String>(mContext.getApplicationContext(),
				"LoveMoreCallBack") {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				super.onSuccess(responseInfo);
				try {
					PraiseOrUnPraiseInfoBean.PraiseOrUnPraiseInfo info = null;
					if (responseInfo != null) {
						PraiseOrUnPraiseInfoBean bean = (PraiseOrUnPraiseInfoBean) JsonUtil.parse(responseInfo.result,
								new TypeToken<PraiseOrUnPraiseInfoBean>() {
								}.getType());
						info = bean.data;
					}
					if (mLoveMoreListener != null) {

						// When responseInfo is null, info stays null, so this dereference throws
						// and the catch branch handles it instead of the listener.
						mLoveMoreListener.onLoveMoreChange(null, null, info.praises);
					}
				} catch (Exception e) {
					handleResponse(responseInfo, getRequestUrl());
					LemeLog.printE(TAG, "LoveMoreCallBack error!", e);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {

				super.onFailure(error, msg);
				if (mLoveMoreListener != null)
					mLoveMoreListener.onFailure(error, msg);
			}
		};
	}

	// ======================= ChangeListener ==============================

	public interface StickThreadChangeListener extends HttpRequestFailure {
		/**
		 * Called with both arguments null by the callback above; it only signals that
		 * getThreadList now holds fresh data.
		 */
		public void onStickThreadChange(String ret, String msg);
	}

	public interface HotThreadChangeListener extends HttpRequestFailure {
		public void onHotThreadChange(String ret, String msg);
	}

	public interface UserThreadChangeListener extends HttpRequestFailure {

		public void onUserThreadChange(String ret, String msg);
	}

	public interface LatestThreadChangeListener extends HttpRequestFailure {
		public void onLatestThreadChange(String ret, String msg);
	}

	/**
	 * Both methods receive the praises string from the response; their boolean return values are
	 * not read by the callback.
	 */
	public interface PraiseOrUnPraiseListener extends HttpRequestFailure {

		public boolean onPraiseChange(String ret, String msg, String praises);

		public boolean onUnPraiseChange(String ret, String msg, String praises);
	}

	/**
	 * Shares the failure method of HttpRequestFailure with the other listeners; the success path
	 * passes only the parsed praises string.
	 */
	public interface LoveMoreListener extends HttpRequestFailure {

		public boolean onLoveMoreChange(String ret, String msg, String praises);
	}

}

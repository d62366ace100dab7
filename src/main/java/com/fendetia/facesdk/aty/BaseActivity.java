/*
 * Common base for the SDK's activities. onCreate sets the screen orientation, resolves the layout,
 * sets up the behaviour collector and crash handler, and then calls the subclass hooks in this
 * order: preInit, setContentView, initData, initView. finish turns the shared crash handler off
 * again, and onPause reports to RequestParamsBuilder. Views are looked up by resource name rather
 * than by generated IDs.
 */
package com.fendetia.facesdk.aty;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.analytics.CrashHandler;
import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity {
	/**
	 * The application context is set in onCreate before preInit runs, so every hook may use it.
	 */
	public Context appContext;
	public BehaviourCollector sdkContext;
	protected CrashHandler sdkCore;
	protected Bundle savedState;
	// 是否根据设备方向设置屏幕方向
	public boolean autoRotate = true;

	protected abstract int getLayoutId();

	/**
	 * 根据ID名称查找组件
	 * 
	 * @param name
	 *            组件的ID名称
	 * @return 找到的组件
	 */
	protected View findViewByName(String name) {
		// Resolves the ID from its name through ResourceUtil2 on each call; findViewById returns
		// null when the current layout has no matching view.
		return findViewById(ResourceUtil2.getViewId(this, name));
	}

	/**
	 * 子类放置页面初始化的方法在这里
	 */
	protected abstract void initView();

	protected abstract void initData();

	/**
	 * onCreate 中 setContentView 之前调用
	 */
	protected abstract void preInit();

	@Override
	public void finish() {
		// Clears the enabled flag that onCreate sets on the shared CrashHandler instance.
		CrashHandler.getInstance().enabled = false;
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedState = savedInstanceState;

		/**
		 * 根据配置设置屏幕方向
		 * */
		if (autoRotate) {
			// Acts only when the current configuration disagrees with the setting: 1 forces
			// portrait from landscape, 2 forces landscape from portrait, and any other value
			// leaves the orientation alone. To skip this step, autoRotate must be changed before
			// super.onCreate runs.
			if (isLandscape()
					&& RequestParamsBuilder.getInstance().getOrientation() == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (!isLandscape()
					&& RequestParamsBuilder.getInstance().getOrientation() == 2) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		appContext = getApplicationContext();
		preInit();
		// setting contentView
		int layout = getLayoutId();
		// getLayoutId is called again below, so it must return the same nonzero ID both times; a
		// value of 0 aborts creation with IllegalArgumentException.
		if (layout == 0) {
			throw new IllegalArgumentException("You must return a right contentView layout resource Id");
		}
		setContentView(getLayoutId());

		sdkContext = BehaviourCollector.getInstance(getApplicationContext());

		/**
		 * 初始化log收集类
		 * 
		 * */
		if (!"v1".equals("test")) {
			// The shared CrashHandler is initialised with the application context and re-enabled
			// here, undoing what finish sets.
			sdkCore = CrashHandler.getInstance();
			sdkCore.init(getApplicationContext());
			sdkCore.enabled = true;
		}

		// initData runs before initView, after the content view and both SDK helpers exist.
		initData();
		initView();
	}

	@Override
	protected void onPause() {
		// Reported before super.onPause on each pause.
		RequestParamsBuilder.onActivityPause(this);
		super.onPause();
	}

	protected boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}

/*
 * Shows a full-width notice window pinned to the top of the screen through WindowManager, and
 * removes it after a set delay, on tap, or when it is replaced. The window manager, layout params,
 * handler, callback and toast view are static, so every helper shares them, and each new helper
 * overwrites them. getToastHelper inflates the layout, fills in the text and wires tap-to-dismiss;
 * show then adds the view and schedules timerRunnable, which calls removeView. removeView detaches
 * the view, cancels the timer, reports onDismiss and clears the view, so each display needs a view
 * set again through setView.
 */
package com.ixdeto.sdk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;

@SuppressLint("NewApi")
public class NoWifiSlideToastHelper {
	public static final int TOAST_HEIGTH_DP_LOW = 64; // toast高度：64dp
	public static final int TOAST_HEIGTH_DP_HIGH = 72; // toast高度：72dp
	public static final int LENGTH_SHORT = 2000; // 2s
	public static final int LENGTH_LONG = 3500; // 3.5s

	private static WindowManager mWindowManager;
	private static WindowManager.LayoutParams mWindowParams;
	private static Handler mHandler;
	private Context mContext;
	/**
	 * Delay in milliseconds before timerRunnable removes the toast; the public factories pass 3000
	 * or the caller's value.
	 */
	private int duration = 0;
	private int animStyleId = android.R.style.Animation_Toast;
	private static SlideToastCallback callback; // 自定义回调接口
	
	public static View toastView;

	private static final float CONTENT_TEXT_WIDTH_RATIO = 0.55f; // 内容文字宽度占屏幕的比例，55%
	private static int screenWidth; // 屏幕宽度
	private static float density;

	public static enum ContentTextAlign {
		LEFT, CENTER
	}

	public void setCallback(SlideToastCallback callback) {
		NoWifiSlideToastHelper.callback = callback;
	}

	/**
	 * Falls back to the given context when the application context is null. density and
	 * screenWidth are set before init, because dip2px and the text width in getToastHelper depend
	 * on them.
	 */
	private NoWifiSlideToastHelper(Context context) {
		Context tempContext = context.getApplicationContext();
		mContext = tempContext != null ? tempContext : context;
		mWindowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		density = context.getResources().getDisplayMetrics().density;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		init();
	}

	private void init() {
		// Each construction replaces the shared params object, dropping any earlier setToastHeight
		// or setAnimation values.
		mWindowParams = new WindowManager.LayoutParams();
		// 不获取焦点，并保持屏幕常亮
		mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
		;
		mWindowParams.alpha = 1f;
		mWindowParams.width = WindowManager.LayoutParams.FILL_PARENT;
		mWindowParams.height = dip2px(TOAST_HEIGTH_DP_HIGH);
		mWindowParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP; // 将Toast显示在屏幕顶部
		mWindowParams.format = PixelFormat.TRANSLUCENT;
		mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		mWindowParams.setTitle("ToastHelper");
		mWindowParams.packageName = mContext.getPackageName();
		mWindowParams.windowAnimations = this.animStyleId;
	}

	public void show() {
		// Dismisses a view that is still attached before adding one; on a freshly set view that is
		// not yet attached, it does nothing.
		removeView();
		if (toastView != null) {
			mWindowParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			// 布局延伸至全屏
			toastView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			mWindowManager.addView(toastView, mWindowParams);
			if (mHandler == null) {
				// Created with no Looper argument, so it binds to the calling thread's Looper; the
				// first show must run on a thread that has one, and timerRunnable then runs there.
				mHandler = new Handler();
			}
			mHandler.postDelayed(timerRunnable, duration);
			if (callback != null) {
				callback.onShow();
			}
		}
	}

	public static void removeView() {
		// Acts only while a view is attached, so repeated calls and calls after dismissal do
		// nothing, and onDismiss fires once per shown view.
		if (toastView != null && toastView.getParent() != null) {
			if (mWindowManager != null) {
				mWindowManager.removeView(toastView);
			}
			if (mHandler != null) {
				mHandler.removeCallbacks(timerRunnable);
			}
			if (callback != null) {
				callback.onDismiss();
			}
			toastView = null;
		}
	}

	/**
	 * Static, so that the static removeView can cancel it through removeCallbacks.
	 */
	private final static Runnable timerRunnable = new Runnable() {
		@Override
		public void run() {
			removeView();
		}
	};

	/**
	 * 获取ToasHelper对象
	 * 
	 * @param context
	 * @param content
	 *            内容，不能为null
	 * @param callback
	 *            自定义回调
	 * @return
	 */
	public static NoWifiSlideToastHelper getToastHelper(Context context,
			String content, SlideToastCallback callback) {
		return getToastHelper(context, 3000, content, null, null, null,
				callback, ContentTextAlign.LEFT);
	}

	/**
	 * 获取ToasHelper对象
	 * 
	 * @param context
	 * @param duration
	 *            显示的时长
	 * @param content
	 *            内容，不能为null
	 * @param callback
	 *            自定义回调
	 * @return
	 */
	public static NoWifiSlideToastHelper getToastHelper(Context context,
			int duration, String content, SlideToastCallback callback) {
		return getToastHelper(context, duration, content, null, null, null,
				callback, ContentTextAlign.LEFT);
	}

	private static NoWifiSlideToastHelper getToastHelper(Context context,
			int duration, String content, Drawable leftIcon, String btnText,
			OnClickListener btnlistener, SlideToastCallback callback,
			ContentTextAlign contentAlign) {
		NoWifiSlideToastHelper result = null;
		// 内容不为空时才创建
		if (content != null) {
			result = new NoWifiSlideToastHelper(context);
			View toast = LayoutInflater.from(context).inflate(
					R.layout.topslide_toas_nowifi,
					null);

			ImageView img = (ImageView) toast
					.findViewById(R.id.le_topslide_toast_img);
			TextView textView = (TextView) toast
					.findViewById(R.id.le_topslide_toast_text);
			TextView button = (TextView) toast
					.findViewById(R.id.le_topslide_toast_btn);
			ImageView divider = (ImageView) toast
					.findViewById(R.id.le_topslide_toast_divider);

			// Both public overloads pass a null icon and null button text, so the icon, button and
			// divider are hidden in every toast they build.
			if (leftIcon == null) {
				img.setVisibility(View.GONE);
			} else {
				img.setImageDrawable(leftIcon);
			}
			// Example: on a screen 1080 px wide, the text is capped at 594 px.
			textView.setMaxWidth((int) (screenWidth * CONTENT_TEXT_WIDTH_RATIO));
			textView.setText(content);
			if (contentAlign == ContentTextAlign.CENTER) {
				textView.setGravity(Gravity.CENTER_HORIZONTAL);
			}
			if (btnText == null) {
				divider.setVisibility(View.GONE);
				button.setVisibility(View.GONE);
			}
			// Tapping anywhere on the toast dismisses it early, which also cancels the timer and
			// fires onDismiss.
			toast.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					removeView();
				}
			});
			// setView comes first because it may dismiss a different view already showing;
			// setAnimation writes into the params created by this instance's constructor.
			result.setView(toast);
			result.setCallback(callback);
			result.setDuration(duration);
			result.setAnimation(R.style.leTopSlideToast);
		}
		return result;
	}

	public NoWifiSlideToastHelper setDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public NoWifiSlideToastHelper setAnimation(int animStyleId) {
		this.animStyleId = animStyleId;
		mWindowParams.windowAnimations = this.animStyleId;
		return this;
	}

	public NoWifiSlideToastHelper setToastHeight(int height) {
		mWindowParams.height = dip2px(height);
		return this;
	}

	public NoWifiSlideToastHelper setView(View view) {
		// Replacing the view first dismisses the attached one, so the old window is not left on
		// screen with no reference to remove it.
		if (toastView != view) {
			removeView();
		}
		toastView = view;
		return this;
	}

	private static int dip2px(float dipValue) {
		// Adds 0.5 before truncating, to round to the nearest pixel. Example: 72 dp at density
		// 1.33 is 95.76, giving 96 px.
		return (int) (dipValue * density + 0.5f);
	}
}

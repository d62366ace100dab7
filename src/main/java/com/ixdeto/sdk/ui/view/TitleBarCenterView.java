/*
 * Shows a header with a round avatar, a name, a verification badge and an elapsed-time clock. A
 * Handler drives the clock. startChrono records the wall-clock start and posts CountTimeRunnable,
 * which every second adds the elapsed time to the offset from setStartDuring, formats it with
 * timeLToStr, writes it to the time text and reposts itself. stopChrono removes the pending tick
 * and saves the shown text, and reStartChrono posts again without resetting the start. Both
 * constructors call init, which assigns the views and image loader that the setters rely on.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Pattern;

public class TitleBarCenterView extends RelativeLayout{
	DisplayImageOptions options;
	Handler handler = new Handler();
	/**
	 * Wall-clock millis taken in startChrono; each tick measures elapsed time from it.
	 */
	long mStartTime;
	/**
	 * Last computed elapsed millis including the preset offset, updated on each tick and returned
	 * by getDurationTime.
	 */
	long durationTime = 0;
	private boolean mIsStopChono;
	private String mTimeBeforeStop;
	/**
	 * When 1, timeLToStr wraps nonzero hours modulo 24.
	 */
	private int isCarousel;
	public static final int TIME_INTERVAL = 1000;

	
	private RoundImageView mLiverIco;
	private ImageView mAuthIcon;
	private TextView mLiverName;
	TextView mTimes;
	// 设置计时器的实始值
	long mStartDuring = 0;

	/**
	 * Selects the width rule in setTimeTextViewParam; only UIFLAG_START_LIVE gets the doubled
	 * width on JELLY_BEAN.
	 */
	private String uiFlag = UIFLAG_START_LIVE;// 直播中

	public void setUIFlag(String uiFlag) {
		this.uiFlag = uiFlag;
	}

	private static final String UIFLAG_START_LIVE = "startLive";
	private static final String UIFLAG_VIEW_LIVE = "videoLive";

	public TitleBarCenterView(Context context) {
		super(context);
		init();
	}

	public TitleBarCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Length of the last text shown by the clock; it starts at 0, so the first tick always
	 * recomputes the text width.
	 */
	int mTimeLength = 0;

	/**
	 * 初始化布局及相关控件
	 */
	void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_titlebarcenterview, this, true);
		mTimes = (TextView) findViewById(R.id.titlecenterview_time);
		mLiverName = (TextView) findViewById(R.id.titlecenterview_name);
		mLiverIco = (RoundImageView) findViewById(R.id.titlecenterview_icon);
		mAuthIcon = (ImageView) findViewById(R.id.titlecenterview_authentication);
		mTimes.setText("00:00:00");
		mIconLoader = ImageLoader.getInstance();
		options = ImageLoaderUtil.getOptions();

	}

	public void setLiverName(CharSequence liverName) {
		if (mLiverName != null)
			mLiverName.setText(liverName);
	}

	public void setLiverIcon(String imageurl) {
		if (mLiverIco != null) {
			mIconLoader.displayImage(imageurl, mLiverIco, options);
		}
	}

	/**
	 * Maps the auth code to a badge: 1 is red, 3 is blue and 4 is yellow; any other value hides
	 * the badge.
	 */
	public void setAuthIcon(int auth) {
		if (mAuthIcon != null) {
			if (auth == 1) {
				mAuthIcon.setVisibility(VISIBLE);
				mAuthIcon.setImageResource(R.drawable.v_red);
			} else if (auth == 3) {
				mAuthIcon.setVisibility(VISIBLE);
				mAuthIcon.setImageResource(R.drawable.v_blue);
			} else if (auth == 4) {
				mAuthIcon.setVisibility(VISIBLE);
				mAuthIcon.setImageResource(R.drawable.v_yellow);
			} else {
				mAuthIcon.setVisibility(GONE);
			}
		}
	}

	private ImageLoader mIconLoader;


	public String getStringBeforeStop() {
		return mTimeBeforeStop;
	}

	/**
	 * Takes the offset in seconds and stores it in millis, e.g. 90 becomes 90000; a negative value
	 * is ignored and leaves both the offset and isCarousel unchanged.
	 */
	public void setStartDuring(long startdur, int isCarousel) {
		if (startdur >= 0) {
			mStartDuring = startdur * 1000;
			this.isCarousel = isCarousel;
		}

	}

	/**
	 * Parses an H:M:S string with one or two digits per part into millis, e.g. "1:02:03" gives
	 * 3600000 + 120000 + 3000 = 3723000; null or any other shape resets the offset to 0.
	 */
	public void setStartDuring(String time) {
		if (isTimeFormat(time)) {
			String tempTimes[] = time.split(":");
			try {
				int h = Integer.parseInt(tempTimes[0]);
				int m = Integer.parseInt(tempTimes[1]);
				int s = Integer.parseInt(tempTimes[2]);
				mStartDuring = h * 60 * 60 * 1000 + m * 60 * 1000 + s * 1000;
			} catch (Exception e) {
				mStartDuring = 0;
			}
		} else {
			mStartDuring = 0;
		}
	}

	/**
	 * 获取直播时长
	 * 
	 * @return 毫秒
	 */
	public long getDurationTime() {

		return durationTime;
	}

	/**
	 * 停止计时
	 */
	public void stopChrono() {
		// The current text is saved before the pending tick is removed, so getStringBeforeStop
		// returns the last shown value.
		mIsStopChono = true;
		mTimeBeforeStop = mTimes.getText().toString();
		handler.removeCallbacks(countTimeRunn);
	}

	public boolean isChroning() {
		return mIsStopChono;
	}

	/**
	 * 重新开始计时。
	 */
	public void reStartChrono() {
		// mStartTime is kept, so counting resumes from the original start and the shown time
		// includes the paused interval.
		mIsStopChono = false;
		handler.postDelayed(countTimeRunn, TIME_INTERVAL);
	}

	/**
	 * 开始计时。
	 */
	public void startChrono() {
		// The first tick is posted with a one-second delay, so the text keeps its previous value
		// until then.
		mIsStopChono = false;
		mStartTime = System.currentTimeMillis();
		handler.postDelayed(countTimeRunn, TIME_INTERVAL);
	}

	private Runnable countTimeRunn = new CountTimeRunnable(this);

	// 判断是否为整数
	public boolean isNum(CharSequence str) {
		// Matches an optional minus sign followed by one to eight digits with no leading zero, so
		// "-12" passes but "0" and "012" do not.
		Pattern p = Pattern.compile("-{0,1}[1-9][0-9]{0,7}");
		if (p.matcher(str).matches()) {
			return true;
		}
		return false;
	}

	final void setTimeTextViewParam(String msg) {
		Log.i("lhq", "setTimeTextViewParam" + msg);
		// Only below KITKAT does the time view get an explicit width. The summed glyph widths of
		// msg are doubled for a live start on JELLY_BEAN; otherwise they are scaled by 1.5 plus 10
		// px, e.g. 100 px of glyphs gives 160.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			Paint paint = new Paint();
			float[] widths = new float[msg.length()];
			paint.setTextSize(mTimes.getTextSize());
			paint.getTextWidths(msg, widths);
			int width = 0;
			for (float w : widths)
				width += w;
			ViewGroup.LayoutParams linearParams = mTimes.getLayoutParams();
			if (UIFLAG_START_LIVE.equals(uiFlag)
					&& android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.JELLY_BEAN) {
				linearParams.width = 2 * width;
			} else {
				linearParams.width = (int) (1.5 * width) + 10;
			}
			mTimes.setLayoutParams(linearParams);
			requestLayout();
			getParent().requestLayout();
		}

	}

	private boolean isTimeFormat(String str) {
		if (str == null) {
			return false;
		}
		Pattern p = Pattern.compile("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}");
		if (p.matcher(str).matches()) {
			return true;
		} else
			return false;
	}

	final String timeLToStr(long l) {

		// Splits millis into hours, minutes and seconds, e.g. 3725000 gives 1, 2 and 5 and returns
		// "01:02:05"; with zero hours the hour field is left out, so 125000 gives "02:05".
		long h = l / 1000 / 60 / 60;
		long m = (l - h * 1000 * 60 * 60) / (60 * 1000);
		long s = (l - h * 1000 * 60 * 60 - m * 1000 * 60) / 1000;
		String ret = "";
		if (h == 0) {
			ret = ret + (h == 0 ? "" : (h < 10 ? "0" + h : h + "") + ":");
		} else {
			// In carousel mode 25 hours prints as "01", and 24 hours prints as "00" because the
			// zero check above has already passed.
			if (isCarousel == 1) {
				h=h%24;
			}
			ret = ret + (h < 10 ? "0" + h : h + "") + ":";
		}
		ret = ret + (m < 10 ? "0" + m : m + "") + ":";
		ret = ret + (s < 10 ? "0" + s : s + "");
		return ret;

	}

	final class CountTimeRunnable implements Runnable {

		CountTimeRunnable(TitleBarCenterView timeView) {
			this.timeView = timeView;
		}

		private TitleBarCenterView timeView;

		@Override
		public void run() {
			// Elapsed wall time plus the preset offset, in millis.
			long retime = System.currentTimeMillis() - mStartTime
					+ mStartDuring;
			String msg = timeView.timeLToStr(retime);
			mTimes.setText(msg);
			// A length change, such as "59:59" rolling over to "01:00:00", triggers a width
			// recompute.
			if (mTimeLength != msg.length()) {
				setTimeTextViewParam(msg);
			}
			mTimeLength = msg.length();
			durationTime = retime;
			// The runnable reposts itself, so ticks continue until stopChrono removes it.
			handler.postDelayed(this, TIME_INTERVAL);
		}

	}

	public static enum PersonActionType {
		ADD, SUBTRACT
	}

	/**
	 * Passing false uses GONE, so the time view also gives up its layout space.
	 */
	public void setVisiableTime(boolean visiable) {
		int time = View.VISIBLE;
		if (visiable == false) {
			time = View.GONE;
		}
		mTimes.setVisibility(time);
	}

	public void setVisibleName(boolean visiable) {
		int time = View.VISIBLE;
		if (visiable == false) {
			time = View.GONE;
		}
		mLiverName.setVisibility(time);
	}

}

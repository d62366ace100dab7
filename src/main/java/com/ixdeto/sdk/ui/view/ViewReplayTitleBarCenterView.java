/*
 * Shows a streamer's name, avatar and verification badge next to a running clock for replay
 * playback. The clock is a Runnable that reposts itself on a Handler every second. Each tick adds
 * the wall time since mStartTime to an offset, mStartDuring, and writes the formatted result into
 * mTimes. Set the offset with one of the setStartDuring overloads before calling startChrono.
 * stopChrono cancels the Runnable and saves the shown text, and reStartChrono parses the shown
 * text back into the offset so counting resumes from the displayed value.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Pattern;

/**
 *
 * 直播标题栏
 */
public class ViewReplayTitleBarCenterView extends RelativeLayout {

	/**
	 * Delay in milliseconds between clock ticks.
	 */
	public static final int TIME_INTERVAL = 1000;
	public enum PersonActionType {
		ADD, SUBTRACT
	}
	ImageTextView mTimes;
	/**
	 * Created without a Looper argument, so it binds to the thread that constructs the view, and
	 * the tick Runnable runs on that thread.
	 */
	Handler handler=new Handler();

	private TextView mLiverName; //主播名字
	private RoundImageView mLiverIco;		//主播头像
	private ImageView mAuthIcon;	//主播加V
	private ImageLoader mIconLoader;
	DisplayImageOptions options;
	/**
	 * Last total in milliseconds computed by a tick, offset included; it stays 0 until the first
	 * tick has run.
	 */
	long durationTime=0;
	long mStartTime;//开始时间
	/**
	 * Offset in milliseconds added to the elapsed time, so the clock can start from a position
	 * other than zero.
	 */
	long mStartDuring=0;

	private boolean mIsStopChono = false;
	private String mTimeBeforeStop;

    //标识是否是循环点播
    private int isCarousel = 0;

	public ViewReplayTitleBarCenterView(Context context) {
		super(context);
		init();
	}

	public ViewReplayTitleBarCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	void init(){
		// Inflated with attachToRoot true, so the layout's views become children of this view and
		// the findViewById calls below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_view_replay_titlebarcenterview, this,true);
		mTimes=(ImageTextView) findViewById(R.id.titlecenterview_time);
		mLiverName=(TextView) findViewById(R.id.titlecenterview_name);
		mLiverIco = (RoundImageView) findViewById(R.id.titlecenterview_icon);
		mAuthIcon = (ImageView) findViewById(R.id.titlecenterview_authentication);
		mTimes.setDrawable(R.drawable.ico_time_point);
		mTimes.setText("00:00");
		mIconLoader = ImageLoader.getInstance();
		options = ImageLoaderUtil.getOptions();
	}

	public void setLiverName(CharSequence liverName) {
		if (mLiverName!=null) {
			mLiverName.setText(liverName);
		}
	}

	public void setLiverIcon(String url) {
		if (mLiverIco != null) {
			mIconLoader.displayImage(url, mLiverIco, options);
		}
	}

	/**
	 * Codes 1, 3 and 4 select the red, blue and yellow badges; any other value hides the badge.
	 */
	public void setAuthIcon(int ton) {
		if (mAuthIcon != null) {
			if (ton == 1) {
				mAuthIcon.setVisibility(VISIBLE);
				mAuthIcon.setImageResource(R.drawable.v_red);
			}else if (ton == 3) {
				mAuthIcon.setVisibility(VISIBLE);
				mAuthIcon.setImageResource(R.drawable.v_blue);
			}else if (ton == 4) {
				mAuthIcon.setVisibility(VISIBLE);
				mAuthIcon.setImageResource(R.drawable.v_yellow);
			}else{
				mAuthIcon.setVisibility(GONE);
			}
		}
	}

	/**
	 * Null until stopChrono has run at least once.
	 */
	public String getStringBeforeStop() {
		return mTimeBeforeStop;
	}

    /**
     * 设置时间
     * @param time 时间，单位秒
     */
	public void setStartDuring(long time, int isCarousel){
        // A negative time is ignored entirely, leaving both the offset and the carousel flag
        // unchanged.
        if (time >= 0) {
            mStartDuring=time*1000;//转化为毫秒
            this.isCarousel = isCarousel;
        }
	}

	/**
	 * Accepts only the h:m:s shape checked by isTimeFormat; any other text, including null, resets
	 * the offset to 0. For example, "01:02:05" becomes 3,600,000 + 120,000 + 5,000 = 3,725,000 ms.
	 */
	public void setStartDuring(String time){
		boolean isTime = isTimeFormat(time);
		if (isTime) {
			String[] times = time.split(":");
			try {
				int hour = Integer.parseInt(times[0]);
				int minute = Integer.parseInt(times[1]);
				int second = Integer.parseInt(times[2]);
				long seconds = hour * 60 * 60 * 1000;
				long mins = minute * 60 * 1000;
				mStartDuring = seconds + mins + second * 1000;
			} catch (Exception e) {
				mStartDuring = 0;
			}
		}else{
			mStartDuring=0;
		}
	}

	public long getDurationTime(){
		return durationTime;
	}

	public void stopChrono() {
		mIsStopChono = true;
		mTimeBeforeStop = mTimes.getTextViewText().toString();
		handler.removeCallbacks(countTimeRunn);
	}

	/**
	 * Returns true after stopChrono and false after startChrono or reStartChrono.
	 */
	public boolean isChroning() {
		return mIsStopChono;
	}

	public void reStartChrono() {
		mIsStopChono = false;
		// Resuming from the displayed text; when the display has no hour part (under one hour),
		// a zero hour is put in front so the offset is kept.
		String shown = mTimes.getTextViewText().toString().trim();
		if (!isTimeFormat(shown)) {
			shown = "00:" + shown;
		}
		// The clock is reset after parsing, so the next tick shows the parsed offset plus about
		// one second.
		setStartDuring(shown);
		mStartTime=System.currentTimeMillis();
		handler.postDelayed(countTimeRunn, TIME_INTERVAL);
	}

	/**
	 * Leaves mStartDuring as it is, so any offset set earlier becomes the starting point.
	 */
	public void startChrono(){
		mIsStopChono = false;
		mStartTime=System.currentTimeMillis();
		handler.postDelayed(countTimeRunn, TIME_INTERVAL);
	}

	public boolean isNum(CharSequence str) {
		// Matches an optional minus sign followed by one to eight digits with no leading zero, so
		// "0" and "007" do not match.
		java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("-{0,1}[1-9][0-9]{0,7}");
		return pattern.matcher(str).matches();
	}

	private boolean isTimeFormat(String str){
		if (str == null) {
			return false;
		}
		// Requires exactly three colon-separated groups of one or two digits. "05:30" fails, which
		// is why reStartChrono puts a zero hour in front.
		java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}");
		return pattern.matcher(str).matches();
	}

	/**
	 * Splits milliseconds into hours, minutes and seconds and pads each to two digits, dropping
	 * the hour part when it is 0. For example, 3,725,000 gives "01:02:05" and 65,000 gives
	 * "01:05".
	 */
	final String timeLToStr(long times){
		long hour = times / (1000 * 60 * 60);
		long minute = (times - hour * 1000 * 60 * 60) / (1000 * 60);
		long second = (times - hour * 1000 * 60 * 60 - minute * 1000 * 60) / 1000;


		// In carousel mode (isCarousel 1) the hour wraps modulo 24, so 25 hours shows "01:00:00".
		// The hour is dropped only when the unwrapped hour is 0, so 24 hours shows "00:00:00".
		String strhour = hour == 0 ? "" : (isCarousel == 1 ? ((hour%24) >= 10 ? (hour%24) + "" :"0" + (hour%24)) + ":"
				: (hour >= 10 ? hour + "" : "0" + hour) + ":");
		String strminute =(minute >= 10 ? minute + "" : "0" + minute) + ":";
		String strsecond =second >= 10 ? second + "" : "0" + second;
		return strhour + strminute + strsecond;
	}

	private Runnable countTimeRunn=new Runnable() {
		@Override
		public void run() {
			// Wall time elapsed since the last start, plus the offset.
			long times = System.currentTimeMillis() - mStartTime + mStartDuring;
			String formatTime = timeLToStr(times);
			mTimes.setText(formatTime);
			durationTime=times;
			// The Runnable reposts itself, so ticking continues until stopChrono removes it from
			// the handler.
			handler.postDelayed(this, TIME_INTERVAL);
		}
	};

	/**
	 * 设置时间显示隐藏
	 */
	public void setVisiableTime(boolean visibale) {
		int v;
		if (visibale) {
			v = View.VISIBLE;
		} else{
			v = View.GONE;
		}
		mTimes.setVisibility(v);
	}

	/**
	 * 设置名称显示隐藏
	 */
	public void setVisibleName(boolean visibale) {
		int v;
		if (visibale) {
			v = View.VISIBLE;
		} else{
			v = View.GONE;
		}
		mLiverName.setVisibility(v);
	}



}

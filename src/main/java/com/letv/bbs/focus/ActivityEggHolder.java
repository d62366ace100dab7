/*
 * Drives a small header item that shows either an activity banner or a monthly egg countdown, with
 * bind preferring the activity whenever it has both an image and a url. For an egg that still has
 * a packet, updateCountdown measures the time to the start of next month; inside the window it
 * shows a ticking countdown and posts tickRunnable on countdownText's Handler for the next whole
 * second. EggTickRunnable then calls updateCountdown again, so the loop repeats until a branch
 * stops posting or onPause removes it, and onResume restarts it. The package-private fields link,
 * type, countdownActive, hasEnded and hasClicked are shared with EggClickListener, which reads
 * them to decide what a tap does.
 */
package com.letv.bbs.focus;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserIdentityBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.LemeLog;

import java.util.Calendar;
import java.util.Date;

public class ActivityEggHolder {

    private View itemView;

    private ImageView iconView;
    private TextView countdownText;

    boolean countdownActive;
    String link;

    /**
     * One runnable per holder, so removeCallbacks in onPause and updateCountdown cancels exactly
     * the ticks this holder posted.
     */
    private final Runnable tickRunnable = new EggTickRunnable(this);
    // 两天内显示倒计时
    private long countdownWindow = 48 * 60 * 60 * 1000;

    // 彩蛋，活动
    private final int TYPE_EGG = 1;
    private final int TYPE_ACTIVITY = 2;
    /**
     * 1 for the egg, 2 for the activity; it stays 0 until a bind finds either, and
     * EggClickListener compares it with the literal 1.
     */
    int type;

    // 保存数据，Resume状态监测使用
    private boolean hasData = false;
    // 标记是否已点击
    boolean hasClicked = false;
    boolean hasEnded;
    Context context;

    public ActivityEggHolder(final View itemView) {
        this.itemView = itemView;
        context = itemView.getContext();
        iconView = (ImageView) itemView.findViewById(R.id.bq_icon);
        countdownText = (TextView) itemView.findViewById(R.id.bq_countdown);
        iconView.setOnClickListener(new EggClickListener(this));
    }

    /**
     * If neither an activity nor act_egg is present, only visibility and hasData change, so type,
     * link and the views keep what the previous bind set.
     */
    public void bind(UserIdentityBean.UserIdentity uid) {
        // 每次bind都要重新显示一遍，否则隐藏了就再也不会显示了
        itemView.setVisibility(View.VISIBLE);
        hasData = true;
        // 优先显示活动
        if (uid.activity != null && !TextUtils.isEmpty(uid.activity.img)
                && !TextUtils.isEmpty(uid.activity.url)) {
            type = TYPE_ACTIVITY;
            link = uid.activity.url;
            LemeLog.e(link);
            BitmapHelper.displayWithTagCheck(context, uid.activity.img, iconView);
            countdownText.setText(uid.activity.title);
        } else if (uid.act_egg != null) {
            type = TYPE_EGG;
            LemeLog.e("type:" + type);
            link = uid.act_egg.link;
            // has_packet 0 shows the ended state at once, without computing a countdown or posting
            // any tick.
            if (uid.act_egg.has_packet == 0) {
                hasEnded = true;
                countdownText.setText(R.string.egg_unsupported);
                iconView.setImageResource(R.drawable.egg2);
            } else {
                hasEnded = false;
                updateCountdown();
            }
        }
    }

    public boolean getClicked() {
        return hasClicked;
    }

    public void setClicked(boolean clicked) {
        hasClicked = clicked;
    }
    /**
     * The window is 48 * 60 * 60 * 1000 = 172,800,000 ms; only the branch inside it posts another
     * tick, and each tick calls this method again.
     */
    final void updateCountdown() {
        LemeLog.e("type:" + type);
        Calendar calendar = Calendar.getInstance();
        long nowMillis = calendar.getTimeInMillis();
        // nextMonthStartMillis modifies calendar in place, so nowMillis must be read before this
        // call.
        long startMillis = nextMonthStartMillis(calendar);
        LemeLog.e("startTime:" + new Date(startMillis).toString());
        if (startMillis - nowMillis < 0) {
            hasEnded = true;
            countdownActive = false;
            countdownText.getHandler().removeCallbacks(tickRunnable);
            countdownText.setText(R.string.egg_unsupported);
            iconView.setImageResource(R.drawable.egg2);
        } else if (startMillis - nowMillis <= countdownWindow) {
            hasEnded = false;
            countdownActive = true;
            iconView.setImageResource(R.drawable.egg2);
            // 将毫秒差值格式化成字符串
            String countdown = formatRemaining(startMillis - nowMillis);
            countdownText.setText(countdown);
            // 对齐到下一个整秒刷新
            long millis = SystemClock.uptimeMillis();
            // Example: uptime 12,345,678 is 678 past the second, so next is 12,346,000; an exact
            // multiple of 1000 waits a full second.
            long next = millis + (1000 - (millis % 1000));
            countdownText.getHandler().postAtTime(tickRunnable, next);
        } else {
            hasEnded = false;
            countdownActive = false;
            countdownText.setText(R.string.egg_pretending);
            iconView.setImageResource(R.drawable.egg2);
        }
    }

    /**
     * The tick was removed in onPause, so recomputing here replaces the stale text and reposts the
     * tick while still inside the window.
     */
    public void onResume() {
        LemeLog.e("type:" + type);
        // 彩蛋倒计时状态时，需要重新刷新显示
        if (hasData && type == TYPE_EGG && countdownActive) {
            updateCountdown();
        }
    }

    public void onPause() {
        // 彩蛋倒计时状态时，停止定时刷新
        if (hasData && type == TYPE_EGG && countdownActive) {
            countdownText.getHandler().removeCallbacks(tickRunnable);
        }
    }

    /**
     * Sets day 1 and zeroes hour, minute and second before adding a month, so 15 March 10:20:30
     * becomes 1 April 00:00:00 and December rolls into January of the next year; milliseconds keep
     * their current value.
     */
    private long nextMonthStartMillis(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Truncates to whole seconds: 37,536,999 ms gives 10 h, 25 min, 36 s, shown as 10:25:36 after
     * the prefix; fields are not zero-padded, so 3,661,000 ms shows 1:1:1.
     */
    private String formatRemaining(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long second = seconds % 60;
        // 剩余时间格式为：  10:25:36
        String remaining = itemView.getResources().getString(R.string.egg_remaining)
                + String.format("%d:%d:%d", hours, minutes, second);
        return remaining;
    }
}

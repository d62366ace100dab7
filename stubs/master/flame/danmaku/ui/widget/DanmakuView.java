// Stand-in for DanmakuFlameMaster 0.3.x: a view that scrolls its danmaku right to left by their time on its own clock.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDisplayer;

public class DanmakuView extends View implements IDanmakuView {

    private final Danmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean running;
    /** The clock: currentTime = baseTime + (uptime - startUptime) while running. */
    private long baseTime;
    private long startUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    public void showFPS(boolean show) {
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Lays the parser out for this view, takes its danmaku and reports prepared. */
    public void prepare(BaseDanmakuParser parser) {
        final float density = getResources().getDisplayMetrics().density;
        parser.setDisplayer(new IDisplayer() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public int getWidth() {
                return DanmakuView.this.getWidth();
            }

            @Override
            public int getHeight() {
                return DanmakuView.this.getHeight();
            }
        });
        for (BaseDanmaku item : parser.getDanmakus().items()) {
            danmakus.addItem(item);
        }
        prepared = true;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.prepared();
                    }
                }
            });
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        baseTime = position;
        startUptime = SystemClock.uptimeMillis();
        running = true;
        invalidate();
    }

    public void pause() {
        if (running) {
            baseTime = getCurrentTime();
            running = false;
        }
    }

    public void resume() {
        if (prepared && !running) {
            startUptime = SystemClock.uptimeMillis();
            running = true;
            invalidate();
        }
    }

    public long getCurrentTime() {
        return running ? baseTime + SystemClock.uptimeMillis() - startUptime : baseTime;
    }

    public void seekTo(Long position) {
        baseTime = position;
        startUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showAndResumeDrawTask(Long position) {
        setVisibility(VISIBLE);
        if (position != null) {
            seekTo(position);
        }
        resume();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** Removes the danmaku now on screen; later ones stay. */
    public void clearDanmakusOnScreen() {
        List<BaseDanmaku> onScreen = danmakus.sub(getCurrentTime());
        List<BaseDanmaku> all = danmakus.items();
        danmakus.clear();
        for (BaseDanmaku item : all) {
            if (!onScreen.contains(item)) {
                danmakus.addItem(item);
            }
        }
        invalidate();
    }

    public void clear() {
        danmakus.clear();
        invalidate();
    }

    public void release() {
        running = false;
        prepared = false;
        danmakus.clear();
    }

    private float textSize(BaseDanmaku item) {
        float size = item.textSize > 0 ? item.textSize : 25 * getResources().getDisplayMetrics().density;
        return size * DanmakuGlobalConfig.DEFAULT.scaleTextSize;
    }

    /** Left edge of a danmaku at the given time: scrolling ones move from the right edge off the left. */
    private float left(BaseDanmaku item, long time, float textWidth) {
        if (item.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
            return (getWidth() - textWidth) / 2;
        }
        float progress = (time - item.time) * DanmakuGlobalConfig.DEFAULT.scrollSpeedFactor / item.duration;
        return getWidth() - progress * (getWidth() + textWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = getCurrentTime();
        timer.update(time);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        Integer maxLines = DanmakuGlobalConfig.DEFAULT.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        int line = 0;
        for (BaseDanmaku item : danmakus.sub(time)) {
            paint.setTextSize(textSize(item));
            paint.setColor(item.textColor == 0 ? Color.WHITE : item.textColor);
            float width = paint.measureText(String.valueOf(item.text)) + 2 * item.padding;
            float height = paint.getTextSize() + 2 * item.padding;
            float left = left(item, time, width);
            float top = item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM ? getHeight() - height : line * height;
            DanmakuGlobalConfig.DEFAULT.cacheStuffer.drawBackground(item, canvas, left, top, width, height);
            DanmakuGlobalConfig.DEFAULT.cacheStuffer.drawText(item, canvas, left + item.padding,
                    top + item.padding - paint.ascent(), paint);
            line++;
            if (maxLines != null && line >= maxLines) {
                line = 0;
            }
        }
        if (running && prepared) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            long time = getCurrentTime();
            float lineHeight = 0;
            int line = 0;
            for (BaseDanmaku item : danmakus.sub(time)) {
                paint.setTextSize(textSize(item));
                float width = paint.measureText(String.valueOf(item.text)) + 2 * item.padding;
                lineHeight = paint.getTextSize() + 2 * item.padding;
                float left = left(item, time, width);
                float top = line * lineHeight;
                if (event.getX() >= left && event.getX() <= left + width && event.getY() >= top
                        && event.getY() <= top + lineHeight) {
                    clickListener.onDanmakuClick(item);
                    break;
                }
                line++;
            }
        }
        return super.onTouchEvent(event);
    }
}

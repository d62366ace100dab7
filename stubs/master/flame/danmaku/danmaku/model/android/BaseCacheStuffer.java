// Stand-in for DanmakuFlameMaster 0.3.x: draws one danmaku's background and text.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    /** Draws nothing behind the text unless a subclass does. */
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top, float width, float height) {
    }

    public void drawText(BaseDanmaku danmaku, Canvas canvas, float left, float baseline, Paint paint) {
        canvas.drawText(String.valueOf(danmaku.text), left, baseline, paint);
    }
}

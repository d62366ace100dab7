// Stand-in for DanmakuFlameMaster 0.3.x: one danmaku, a text shown from time on for its duration.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public int underlineColor;
    public int borderColor;
    public float textSize = -1;
    public int padding;
    public byte priority;
    public boolean isLive;
    public long duration = 4000;
    public final int type;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

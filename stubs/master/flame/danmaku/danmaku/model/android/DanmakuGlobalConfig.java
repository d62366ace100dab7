// Stand-in for DanmakuFlameMaster 0.3.x: the settings all danmaku views draw with.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuGlobalConfig {

    public static final int DANMAKU_STYLE_DEFAULT = -1;
    public static final int DANMAKU_STYLE_NONE = 0;
    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;

    public static final DanmakuGlobalConfig DEFAULT = new DanmakuGlobalConfig();

    public int danmakuStyle = DANMAKU_STYLE_DEFAULT;
    public float styleValue;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    public Map<Integer, Integer> maximumLines = new HashMap<Integer, Integer>();
    public Map<Integer, Boolean> overlappingEnabled = new HashMap<Integer, Boolean>();

    public DanmakuGlobalConfig setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleValue = values.length > 0 ? values[0] : 0;
        return this;
    }

    public DanmakuGlobalConfig setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuGlobalConfig setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuGlobalConfig setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuGlobalConfig setCacheStuffer(BaseCacheStuffer stuffer) {
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuGlobalConfig setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines = lines == null ? new HashMap<Integer, Integer>() : lines;
        return this;
    }

    public DanmakuGlobalConfig preventOverlapping(Map<Integer, Boolean> enabled) {
        overlappingEnabled = enabled == null ? new HashMap<Integer, Boolean>() : enabled;
        return this;
    }
}

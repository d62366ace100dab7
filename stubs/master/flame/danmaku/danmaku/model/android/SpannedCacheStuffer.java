// Stand-in for DanmakuFlameMaster 0.3.x: the stuffer for (spanned) text.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}

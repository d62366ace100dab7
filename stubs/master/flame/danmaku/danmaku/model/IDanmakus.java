// Stand-in for DanmakuFlameMaster 0.3.x: a set of danmaku.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    void addItem(BaseDanmaku item);

    int size();

    List<BaseDanmaku> items();
}

// Stand-in for DanmakuFlameMaster 0.3.x: danmaku kept in time order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<BaseDanmaku>();

    @Override
    public synchronized void addItem(BaseDanmaku item) {
        int index = items.size();
        while (index > 0 && items.get(index - 1).time > item.time) {
            index--;
        }
        items.add(index, item);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized List<BaseDanmaku> items() {
        return new ArrayList<BaseDanmaku>(items);
    }

    public synchronized void clear() {
        items.clear();
    }

    /** The danmaku whose display time covers the given time. */
    public synchronized List<BaseDanmaku> sub(long time) {
        List<BaseDanmaku> result = new ArrayList<BaseDanmaku>();
        for (BaseDanmaku item : items) {
            if (item.time <= time && time < item.time + item.duration) {
                result.add(item);
            }
        }
        return result;
    }
}

// Stand-in for the Umeng push SDK (com.umeng.message): the device's push tags, kept locally.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {

    /** Umeng allows this many tags per device. */
    private static final int MAX_TAGS = 64;

    public interface TCallBack {
        void onMessage(boolean success, ITagManager.Result result);
    }

    private final Set<String> tags = new LinkedHashSet<String>();

    /**
     * Callbacks here run at once on the caller's thread while this object's lock is held, not
     * after an answer from Umeng's servers.
     */
    public synchronized void add(TCallBack callBack, String... newTags) {
        Set<String> all = new LinkedHashSet<String>(tags);
        all.addAll(Arrays.asList(newTags));
        if (all.size() > MAX_TAGS) {
            callBack.onMessage(false, new ITagManager.Result("fail", MAX_TAGS - tags.size()));
            return;
        }
        tags.addAll(all);
        callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - tags.size()));
    }

    public synchronized void delete(TCallBack callBack, String... oldTags) {
        tags.removeAll(Arrays.asList(oldTags));
        callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - tags.size()));
    }

    /**
     * Replaces all tags with the given ones.
     */
    public synchronized void update(TCallBack callBack, String... newTags) {
        if (newTags.length > MAX_TAGS) {
            callBack.onMessage(false, new ITagManager.Result("fail", MAX_TAGS - tags.size()));
            return;
        }
        tags.clear();
        tags.addAll(Arrays.asList(newTags));
        callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - tags.size()));
    }

    public synchronized void reset(TCallBack callBack) {
        tags.clear();
        callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS));
    }

    public synchronized Set<String> getTags() {
        return new LinkedHashSet<String>(tags);
    }
}

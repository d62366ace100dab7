/*
 * Holds control callbacks in a static HashMap keyed by string; put replaces any callback already
 * under the same key, and remove returns the one it takes out, or null.
 */
package com.quadatec.stvpush.manager;

import com.quadatec.stvpush.aidl.CtrlCallBack;

import java.util.HashMap;
import java.util.Map;

public class CtrlManager {

    private static Map<String, CtrlCallBack> sCallbacks = new HashMap<String, CtrlCallBack>();

    public static boolean containsKey(String key) {
        // The null checks cover sCallbacks being null, a state that put repairs by creating a new
        // map.
        return sCallbacks != null ? sCallbacks.containsKey(key) : false;
    }

    public static CtrlCallBack get(String key) {
        return sCallbacks != null ? sCallbacks.get(key) : null;
    }

    public static void put(String key, CtrlCallBack callback) {
        if (sCallbacks == null) {
            sCallbacks = new HashMap<String, CtrlCallBack>();
        }
        sCallbacks.put(key, callback);
    }

    public static CtrlCallBack remove(String key) {
        return sCallbacks != null ? sCallbacks.remove(key) : null;
    }

}

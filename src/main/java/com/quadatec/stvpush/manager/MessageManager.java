/*
 * Keeps outgoing request messages in a static SparseArray by sequence id and hands out new ids
 * from a counter guarded by lock.
 */
package com.quadatec.stvpush.manager;

import android.util.SparseArray;

public class MessageManager {
    
    private static int sSeqId;
    
    private static SparseArray<String> sReqMessages = new SparseArray<String>();
    
    private static Object lock = new Object();
    
    public static void addMessage(int seqId, String msg) {
        if (sReqMessages != null) {
            sReqMessages.put(seqId, msg);
        }
    }
    
    public static String get(int seqId) {
        return sReqMessages != null ? sReqMessages.get(seqId) : null;
    }
    
    public static void remove(int seqId) {
        if (sReqMessages != null) {
            sReqMessages.remove(seqId);
        }
    }
    
    public static int optSeqId() {
        synchronized (lock) {
            // Ids run 1, 2 and on up to Integer.MAX_VALUE - 1; the next increment reaches
            // MAX_VALUE and wraps to 0, which is returned once before counting restarts at 1.
            if (Integer.MAX_VALUE == ++sSeqId) {
                sSeqId = 0;
            }
            return sSeqId;
        }
    }

}

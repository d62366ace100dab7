/*
 * Turns failure counts for server connections, address, domain and sync requests into the wait
 * before the next try, all held in one shared instance. Callers report each error or success, then
 * read the matching delay getter. Connection waits grow exponentially up to delayMax, a run of
 * quick repeated failures switches to a five-minute wait, and a network type change clears every
 * counter except syncNum.
 */
package com.quadatec.stvpush.manager;

import android.os.SystemClock;

import com.quadatec.stvpush.util.LogUtils;

public class ConnectDelay {
    private static final long EXCEPTIONAL_DELAY_TIME = 5 * 60 * 1000;

    private static ConnectDelay sInstance;

    /**
     * 连接推送服务器连续出错的次数
     */
    private int level;

    /**
     * 上次连接出错的时间，用于计算多次连接出错的间隔时间
     */
    private long preErrorTime;

    /**
     * 请求同步出错次数
     */
    private int syncNum;

    /**
     * 重新获取ip出错次数
     */
    private int reqIpNum;

    /**
     * 重新获取域名出错次数
     */
    private int reqDomainNum;

    private boolean changeIp;

    private long connectDelay;

    private int delayStep = 2;

    public int delayMax = 60000;

    private String preNetworkType;

    private int exceptionNum;

    private String preNetworkVendor;

    private ConnectDelay() {
    }

    public synchronized static ConnectDelay getInstance() {
        if (sInstance == null) {
            sInstance = new ConnectDelay();
        }
        return sInstance;
    }

    public long getConnectDelay() {
        return connectDelay;
    }

    public void resetConnectDelay() {
        level = 0;
    }

    /**
     * 计算连接推送服务器的错误延时，完成多次错误重连时间递增
     */
    public void connectionError() {
        // The wait is delayStep raised to the current level, in seconds, and then level goes up:
        // with step 2, levels 0, 1 and 2 give 1000, 2000 and 4000 ms, and level 6 gives 64000,
        // which is capped at 60000.
        long delay = (long) Math.pow(delayStep, level++) * 1000;
        if (delay > delayMax) {
            delay = delayMax;
        }
        connectionError(delay, true);
    }

    public void connectionError(boolean changeIp) {
        long delay = (long) Math.pow(delayStep, level++) * 1000;
        if (delay > delayMax) {
            delay = delayMax;
        }
        connectionError(delay, changeIp);
    }

    public void connectionError(long delay, boolean changeIp) {
        this.changeIp = changeIp;

        // Time since the last error minus the wait that followed it; under 60 s means the link
        // failed within a minute of retrying. Five such failures in a row switch to
        // EXCEPTIONAL_DELAY_TIME, while one slower failure clears the count.
        if (SystemClock.elapsedRealtime() - preErrorTime - connectDelay < 60 * 1000) {
            if (++exceptionNum >= 5) {
                LogUtils.i("The connect is exceptional, use exceptional time for reconnect.");
                this.connectDelay = EXCEPTIONAL_DELAY_TIME;
                this.changeIp = true;
                preErrorTime = SystemClock.elapsedRealtime();
                return;
            }
        } else {
            exceptionNum = 0;
        }
        this.connectDelay = delay;
        preErrorTime = SystemClock.elapsedRealtime();
    }

    public boolean isChangeIp() {
        return changeIp;
    }

    public long getReqIpDelay() {
        // Fewer than three recorded errors give a 5 s wait; the third and later ones give 5
        // minutes until reqIpSuccess or a network change resets the count.
        return reqIpNum < 3 ? 5 * 1000 : 5 * 60 * 1000;
    }

    public void reqIpError() {
        reqIpNum++;
    }

    public void reqIpSuccess() {
        reqIpNum = 0;
    }

    public long getSyncDelay() {
        return syncNum < 3 ? 0 : 5 * 60 * 1000;
    }

    public long getReqDomainDelay() {
        return reqDomainNum < 3 ? 5 * 1000 : 5 * 60 * 1000;
    }

    public void reqSyncError() {
        syncNum++;
    }

    public void reqSyncSuccess() {
        syncNum = 0;
    }

    public void reqDomainError() {
        reqDomainNum++;
    }

    public void reqDomainSuccess() {
        reqDomainNum = 0;
    }

    public void setDelayMax(int delayMax) {
        this.delayMax = delayMax;
    }

    public void changeNetwork(String currentNetwork) {
        // A null type is ignored; the first non-null call counts as a change because
        // preNetworkType starts null.
        if (currentNetwork != null && !currentNetwork.equals(preNetworkType)) {
            LogUtils.i("network type is changed, preNetworkType: " + preNetworkType + ", curNetworkType: "
                    + currentNetwork + "; reset delay parameters");
            preNetworkType = currentNetwork;
            reqIpNum = 0;
            reqDomainNum = 0;
            level = 0;
            exceptionNum = 0;
            connectDelay = 0;
        }
    }
    
    public boolean isNetworkVendorChanged(String currentNetworkVendor) {
        boolean changed = false;
        // The first call always reports a change, since equalsIgnoreCase returns false for a null
        // stored vendor.
        if (!currentNetworkVendor.equalsIgnoreCase(preNetworkVendor)) {
            changed = true;
            preNetworkVendor = currentNetworkVendor;
        }
        return changed;
    }

}

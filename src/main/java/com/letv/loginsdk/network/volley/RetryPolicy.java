/*
 * Counts retry attempts against a maximum, which defaults to zero, so retry() returns false on its
 * first call unless setMaxRetries raised the limit.
 */
package com.letv.loginsdk.network.volley;

/**
 * 重试策略
 */
public class RetryPolicy {

    private static final int DEFAULT_MAX_RETRIES = 0;
    private int mMaxNumRetries;

    private int mCurrentRetryCount;

    public RetryPolicy() {
        this.mMaxNumRetries = DEFAULT_MAX_RETRIES;
    }

    /**
     * 设置重试次数
     */
    public void setMaxRetries(int maxNumRetries) {
        mMaxNumRetries = maxNumRetries;
    }

    /**
     * 是否重试
     */
    public boolean retry() {
        // The count is never reset. For example, with a maximum of 2, successive calls return
        // true, true, false.
        mCurrentRetryCount++;
        return mCurrentRetryCount <= mMaxNumRetries;
    }

    /**
     * 获取重试次数
     */
    public int getRetries() {
        return mCurrentRetryCount;
    }

}

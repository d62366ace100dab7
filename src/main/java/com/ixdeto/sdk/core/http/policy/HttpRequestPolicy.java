/*
 * Holds an HTTP request's connect and read timeouts and a retry counter. Callers read the timeouts
 * before connecting and call retry after each failure, which rethrows that failure once the
 * attempts run out.
 */
package com.ixdeto.sdk.core.http.policy;

import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;

public class HttpRequestPolicy {
    public static final int DEFAULT_CONNECT_TIMEOUT_MS = 20000;
    public static final int DEFAULT_MAX_RETRIES = 3;
    public static final int DEFAULT_READ_TIMEOUT_MS = 20000;

    private static final String TAG = "HttpRequestPolicy";

    /**
     * Starts at zero and is never reset here, so one instance counts the retries of a single
     * request.
     */
    private int mCurrentRetryCount;
    private int mConnectTimeoutMs;
    private int mReadTimeoutMs;
    private final int mMaxNumRetries;

    public HttpRequestPolicy() {
        this(DEFAULT_CONNECT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_READ_TIMEOUT_MS);
    }

    public HttpRequestPolicy(int connectTimeoutMs, int maxNumRetries, int readTimeoutMs) {
        this.mConnectTimeoutMs = connectTimeoutMs;
        this.mMaxNumRetries = maxNumRetries;
        this.mReadTimeoutMs = readTimeoutMs;
    }

    public int getConnectTimeout() {
        return this.mConnectTimeoutMs;
    }

    public int getReadTimeout() {
        return this.mReadTimeoutMs;
    }

    public int getCurrentRetryCount() {
        return this.mCurrentRetryCount;
    }

    public void retry(HttpException error) {
        DebugLog.log(TAG, ">>>>mCurrentRetryCount:" + mCurrentRetryCount);
        this.mCurrentRetryCount += 1;
        // With the default limit of 3, the first three calls raise the count to 1, 2 and 3 and
        // return. The fourth raises it to 4 and rethrows error.
        if (!this.hasAttemptRemaining()) {
            // sneakyThrow throws error itself, with no throws clause; the throw keyword here only
            // satisfies the compiler.
            throw HttpRequestPolicy.<RuntimeException>sneakyThrow(error);
        }
    }

    protected boolean hasAttemptRemaining() {
        return this.mCurrentRetryCount <= this.mMaxNumRetries;
    }

    // Rethrows the given exception without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

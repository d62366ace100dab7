/*
 * Defines SDK error codes from 1001 to 1008 for failed requests: no network permission, data parse
 * errors, no connectivity, timeouts, bad URLs and server errors.
 */
package com.ixdeto.sdk.core.util;

public class HttpStatus {
    /**
     * 没有网络连接权限
     */
    public static final int CODE_ERROR_NO_NETWORK_PERMISSION = 1001;
    /**
     * 数据解析异常
     */
    public static final int CODE_ERROR_DATA = 1002;
    /**
     * 实际没网络
     */
    public static final int CODE_ERROR_NO_NETWORK = 1003;
    /**
     * 连接超时
     */
    public static final int CODE_ERROR_CONNECT_TIMEOUT = 1004;
    /**
     * 数据传输超时
     */
    public static final int CODE_ERROR_SOCKET_TIMEOUT = 1005;
    /**
     * URL 错误
     */
    public static final int CODE_ERROR_MALFORMED_URL = 1006;
    /**
     * 服务器错误
     */
    public static final int CODE_ERROR_SERVER = 1007;

    /**
     * Catch-all code for failures that match none of the codes above.
     */
    public static final int CODE_ERROR_OTHER = 1008;
}

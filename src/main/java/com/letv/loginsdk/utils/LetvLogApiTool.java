/*
 * Writes one log line describing an unusable response.
 */
package com.letv.loginsdk.utils;

/**
 * Records why a response could not be used.
 */
public class LetvLogApiTool {

    public static void createExceptionInfo(int code, String message, String url, String data) {
        // Goes through LogInfo, so nothing is written unless the host turned logging on.
        LogInfo.log("api_error", "code:" + code + " message:" + message + " url:" + url + " data:" + data);
    }
}

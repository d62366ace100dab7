package com.letv.loginsdk.bean;

/**
 * Carries the outcome of one request; the strings start empty rather than null.
 */
public class DataHull {
    public String sourceData = "";
    public int errMsg; //请求结果状态

    public String message = "";
    public String markId = "";
    public String reportErrorString = ""; //上报服务器失败的
    /**
     * Fixed at three slots; the final reference means callers of getErrorInfo share this array and
     * can change its contents.
     */
    public final String[] errorInfo = new String[3];

    public int dataType;

    public final String[] getErrorInfo() {
        return errorInfo;
    }

    /**
     * 按序号记录错误信息,序号只接受0到2
     *
     * @param index 错误信息的序号
     * @param errorString 错误信息
     */
    public void addErrorInfo(int index, String errorString) {
        // Indexes outside 0 to 2 are silently ignored instead of throwing.
        if (index < errorInfo.length && index >= 0) {
            errorInfo[index] = errorString;
        }
    }

}

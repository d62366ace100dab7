/*
 * Mutable result holder for a request: raw source text, a status code, a message, a mark id, a
 * string for reporting failures, a data type and up to three indexed error entries. DataType lists
 * status codes counting up by one from 0x100, plus a separate code for a lost token.
 */
package com.letv.loginsdk.bean;

public class DataHull {
    public String sourceData = "";
    public int errMsg; //请求结果状态

    public String message = "";
    public String markId = "";
    public String reportErrorString = ""; //上报服务器失败的
    /**
     * Fixed at three slots; the array reference is final, but its contents change through
     * addErrorInfo.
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
        // Indexes outside 0 to 2, such as 3 or -1, are ignored without an exception.
        if (index < errorInfo.length && index >= 0) {
            errorInfo[index] = errorString;
        }
    }

    public interface DataType {

        public static final int DATA_IS_NULL = 0x100;
        public static final int DATA_PARSE_EXCEPTION = DATA_IS_NULL + 1;
        public static final int CONNECTION_FAIL = DATA_IS_NULL + 2;
        public static final int DATA_IS_INTEGRITY = DATA_IS_NULL + 3;
        public static final int PARAMS_IS_NULL = DATA_IS_NULL + 4;
        public static final int REQUESTMETHOD_IS_ERR = DATA_IS_NULL + 5;
        public static final int DATA_PARSER_IS_NULL = DATA_IS_NULL + 6;
        public static final int DATA_CAN_NOT_PARSE = DATA_IS_NULL + 7;
        public static final int DATA_IS_ERR = DATA_IS_NULL + 8;
        /**
         * The sequential codes end here at 0x109 (265); TOKEN_LOSE uses 0x110 (272), so the two do
         * not overlap.
         */
        public static final int DATA_NO_UPDATE = DATA_IS_NULL + 9;


        //token失效错误码
        public static final int TOKEN_LOSE = 0x110;
    }
}

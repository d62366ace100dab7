package com.letv.loginsdk.bean;

/**
 * Codes run 0x100 to 0x109 in steps of one, for example DATA_NO_UPDATE is 0x100 + 9 = 0x109.
 */
public interface DataHull$DataType {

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
     * A new code added after this would reach 0x10A and stay below TOKEN_LOSE.
     */
    public static final int DATA_NO_UPDATE = DATA_IS_NULL + 9;


    //token失效错误码
    public static final int TOKEN_LOSE = 0x110;
}

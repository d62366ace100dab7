/*
 * Base for parsers of envelope responses that carry status, errorCode, message and a "bean"
 * object. canParse checks the envelope and records the message and error code. getData extracts
 * the "bean" object, and subclasses override parse to turn that object into their bean.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.LetvBaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 功能：乐视解析器(master)
 */
@SuppressWarnings("rawtypes")
public class LetvMasterParser<T extends LetvBaseBean> extends LetvBaseParser<T, JSONObject> {

    public LetvMasterParser() {
        this(0);
    }

    public LetvMasterParser(int i) {
        super(i);
    }

    /**
     * 通过status字段判断是否可以解析
     */
    @Override
    protected boolean canParse(String data) {
        JSONObject object;
        try {
            object = new JSONObject(data);
            // A response without a status key is unparseable and records error code 0.
            if (!object.has(STATUS)) {
                setErrCode(0);
            } else {
                int status = object.getInt(STATUS);
                int errCode = object.optInt(ERRORCODE);
                setMessage(object.optString(MESSAGE));
                setErrCode(errCode);
                // Accepted only when status is 1 and errorCode is 0 or absent. For example, status
                // 1 with errorCode 1007 is rejected, but 1007 is still recorded.
                return status == 1 && errCode == 0;
            }
        } catch (JSONException e) {
            // Malformed JSON or a non-integer status falls through to false without setting an
            // error code.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 返回“bean”对应的JSONObject
     */
    @Override
    protected JSONObject getData(String data) throws JSONException {
        JSONObject object = new JSONObject(data);
        // optJSONObject yields null when "bean" is absent or not an object.
        object = object.optJSONObject(BEAN);
        return object;
    }

    /**
     * 解析“bean”对应JSONObject, 返回需要的bean
     *
     * @throws JSONException
     */
    @Override
    protected T parse(JSONObject data) throws JSONException {
        // The default yields no bean; subclasses override this.
        return null;
    }

    public static final String STATUS = "status";
    public static final String ERRORCODE = "errorCode";
    public static final String MESSAGE = "message";
    public static final String BEAN = "bean";
    public static final String RESPONSETYPE = "responseType";
    public static final String ACTION = "action";

}

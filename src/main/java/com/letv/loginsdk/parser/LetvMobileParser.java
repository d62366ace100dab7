/*
 * Parser for answers whose payload is the JSON object under the top-level "body" key. The base
 * doParse calls canParse, then getData, then parse.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.LetvBaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 功能：乐视解析器(mobile)，数据在"body"中
 */
public class LetvMobileParser<T extends LetvBaseBean> extends LetvBaseParser<T, JSONObject> {

    public static final String BODY = "body";

    public LetvMobileParser() {
        // The origin value defaults to 0.
        this(0);
    }

    public LetvMobileParser(int i) {
        super(i);
    }

    @Override
    protected boolean canParse(String data) {
        try {
            // True as soon as the key exists, even when its value is null or not an object.
            return new JSONObject(data).has(BODY);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    protected JSONObject getData(String data) throws JSONException {
        // optJSONObject gives null when body is not an object. For {"body":[]} this null makes
        // doParse throw ParseException.
        return new JSONObject(data).optJSONObject(BODY);
    }

    @Override
    protected T parse(JSONObject data) throws JSONException {
        return null;
    }
}

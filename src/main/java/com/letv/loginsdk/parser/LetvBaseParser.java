/*
 * Turns a server answer into a bean through fixed checks, each failure mapped to its own checked
 * exception. doParse rejects empty text, then text that is not a JSON object. It then asks the
 * subclass whether the answer holds its payload (canParse), extracts the payload (getData) and
 * builds the bean (parse). The error code, message, mark id and class are plain state that callers
 * set and read around doParse.
 */
package com.letv.loginsdk.parser;

import android.text.TextUtils;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.exception.DataIsErrException;
import com.letv.loginsdk.network.volley.exception.DataIsNullException;
import com.letv.loginsdk.network.volley.exception.DataNoUpdateException;
import com.letv.loginsdk.network.volley.exception.JsonCanNotParseException;
import com.letv.loginsdk.network.volley.exception.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's parsers: checks that the text is JSON, lets the subclass accept it (canParse),
 * pick out its payload (getData) and build the bean from it (parse).
 *
 * @param <T> the bean built
 * @param <D> the payload handed to parse
 */
public abstract class LetvBaseParser<T extends LetvBaseBean, D> extends CommonParser {
    private final int mFrom;
    private Class<T> mClz;
    private String mMessage = "";
    /**
     * Starts at 0, so hasUpdate is true until setErrCode stores 304.
     */
    private int mErrCode;
    private String mMarkId = "";

    public LetvBaseParser(int from) {
        mFrom = from;
    }

    protected abstract boolean canParse(String data);

    protected abstract D getData(String data) throws JSONException;

    protected abstract T parse(D data) throws JSONException;

    /**
     * Checks run in a fixed order and the first failure wins. Null or "" gives
     * DataIsNullException. "abc" or "[1]" is not a JSON object and gives DataIsErrException. With
     * LetvMobileParser, "{}" has no body, so it gives JsonCanNotParseException, or
     * DataNoUpdateException if 304 was set before the call.
     */
    public T doParse(String data) throws DataIsErrException, DataIsNullException, DataNoUpdateException, JsonCanNotParseException, ParseException {
        if (TextUtils.isEmpty(data)) {
            throw new DataIsNullException();
        }
        try {
            // Only checks the syntax; the object built here is thrown away.
            new JSONObject(data);
        } catch (JSONException e) {
            throw new DataIsErrException();
        }
        if (!canParse(data)) {
            // Reads mErrCode as it stands, so the error code must be set before doParse for 304 to
            // count.
            if (hasUpdate()) {
                throw new JsonCanNotParseException();
            }
            throw new DataNoUpdateException();
        }
        D transData;
        try {
            transData = getData(data);
        } catch (Exception e) {
            throw new DataIsErrException();
        }
        if (transData == null) {
            throw new ParseException();
        }
        try {
            return parse(transData);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseException();
        }
    }

    /**
     * A refused answer means "not updated" only when the server said so with error code 304.
     */
    protected boolean hasUpdate() {
        return mErrCode != 304;
    }

    public int getFrom() {
        return mFrom;
    }

    public void setClz(Class<T> clz) {
        mClz = clz;
    }

    public Class<T> getClz() {
        return mClz;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public void setErrCode(int errCode) {
        mErrCode = errCode;
    }

    public String getMarkId() {
        return mMarkId;
    }

    public void setMarkId(String markId) {
        mMarkId = markId;
    }
}

/*
 * Fetches bean data through the shared Volley queue, either queued with add or blocking with
 * syncFetch, and turns the response body into a typed result. parse rejects a null or empty body.
 * If no parser is set yet, it picks one from the top-level keys of the JSON object. It then hands
 * that parser the target class and stores the parsed value as the network entry or the cache
 * entry, depending on where the response came from.
 */
package com.letv.loginsdk.api;

import android.text.TextUtils;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.Volley;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.VolleyResult;
import com.letv.loginsdk.network.volley.exception.DataIsErrException;
import com.letv.loginsdk.network.volley.exception.DataIsNullException;
import com.letv.loginsdk.network.volley.exception.DataNoUpdateException;
import com.letv.loginsdk.network.volley.exception.JsonCanNotParseException;
import com.letv.loginsdk.network.volley.exception.ParseException;
import com.letv.loginsdk.parser.LetvMasterParser;
import com.letv.loginsdk.parser.LetvMobileParser;
import com.letv.loginsdk.parser.LetvNormalParser;

import org.json.JSONException;
import org.json.JSONObject;

public class LetvRequest<T extends LetvBaseBean> extends VolleyRequest<T> {
    /**
     * Target bean class handed to the parser through setClz before each parse; null when the
     * request is built with the no-argument constructor.
     */
    private Class<T> mClass;
    /**
     * Passed unchanged into whichever parser is created; defaults to 0.
     */
    private int mFrom;

    public LetvRequest() {
        this(null);
    }

    public LetvRequest(Class<T> clazz) {
        this(clazz, 0);
    }

    public LetvRequest(Class<T> clazz, int from) {
        this.mClass = clazz;
        this.mFrom = from;
    }

    /**
     * Enqueues this request on the shared queue and returns itself so calls can chain; final, so
     * subclasses cannot override it.
     */
    public final VolleyRequest<T> add() {
        Volley.getQueue().add(this);
        return this;
    }

    public VolleyResult<T> syncFetch() {
        return Volley.getQueue().syncFetch(this);
    }

    protected void parse(VolleyResponse response, VolleyResponse.ResponseSupplier from) throws DataIsErrException, DataIsNullException, DataNoUpdateException, JsonCanNotParseException, ParseException {
        if (response == null || TextUtils.isEmpty(response.data)) {
            throw new DataIsNullException();
        }
        String data = response.data;
        try {
            // A parser is chosen only when none is set, so one given earlier through setParser is
            // kept and the key check is skipped. For example, {"body":{...}} gets the mobile
            // parser, {"bean":...} gets the master parser, and anything else gets the normal one.
            // body is tested first when both keys exist.
            if (this.mParser == null) {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("body")) {
                    setParser(new LetvMobileParser(this.mFrom));
                } else if (jsonObject.has("bean")) {
                    setParser(new LetvMasterParser(this.mFrom));
                } else {
                    setParser(new LetvNormalParser(this.mFrom));
                }
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is reported as erroneous data rather than as a
            // parse failure.
            throw new DataIsErrException();
        }
        if (this.mParser != null) {
            this.mParser.setClz(this.mClass);
            // Network and cache results go into separate entries, so parsing a cached response
            // leaves the network entry untouched.
            if (from == VolleyResponse.ResponseSupplier.NETWORK) {
                this.mNetworkEntry = this.mParser.doParse(data);
            } else {
                this.mCacheEntry = this.mParser.doParse(data);
            }
        }
    }
}

/*
 * Turns a raw response into an AcodeBean holding one API URL. getData wraps the whole raw string
 * under the "apiurl" key, and canParse accepts any input. When parse receives that wrapper, it
 * finds no "result" object and reads the URL back from the wrapper itself.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.AcodeBean;
import com.letv.loginsdk.utils.LogInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AbeanParser extends LetvMobileParser<AcodeBean> {
    private final String API_URL = "apiurl";

    @Override
    public AcodeBean parse(JSONObject data) {
        AcodeBean bean = new AcodeBean();
        // Reads "apiurl" from the "result" object when present, otherwise from the object handed in.
        JSONObject object = getJSONObject(data, "result");
        if (object == null) {
            object = data;
        }
        if (object != null) {
            bean.mApiUrl = getString(object, API_URL);
        }
        return bean;
    }

    @Override
    protected boolean canParse(String data) {
        LogInfo.log("AbeanParser data == " + data);
        // Logs the input, then accepts every input, including an empty one.
        return true;
    }

    @Override
    protected JSONObject getData(String data) throws JSONException {
        LogInfo.log("AbeanParser data == " + data);
        JSONObject object = new JSONObject();
        // The raw text is stored as a plain string value and is not parsed as JSON.
        object.put(API_URL, data);
        return object;
    }
}

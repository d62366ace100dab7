// Stand-in for the Umeng push SDK (com.umeng.message): one received push message.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public int builder_id;
    public String display_type;
    public Map<String, String> extra = new HashMap<String, String>();

    /**
     * Reads the message JSON: body.{title, text, ticker, builder_id}, display_type and extra.
     */
    public UMessage(JSONObject json) throws JSONException {
        // Fields such as msg_id, after_open, url and custom are not read here, unlike Umeng's
        // UMessage.
        display_type = json.optString("display_type", "notification");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            ticker = body.optString("ticker");
            builder_id = body.optInt("builder_id");
        }
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            Iterator<String> keys = ex.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, ex.getString(key));
            }
        }
    }
}

/*
 * Reads size298 from the "result" object nested in the given data into a PostHeadBean.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.PostHeadBean;

import org.json.JSONObject;

public class PostHeadParser extends LetvMasterParser<PostHeadBean> {

    @Override
    protected PostHeadBean parse(JSONObject data) {
        PostHeadBean bean = new PostHeadBean();
        JSONObject object = getJSONObject(data, "result");
        // getJSONObject returns null when "result" is missing, and getString then throws a
        // NullPointerException.
        bean.size298 = getString(object, "size298");
        return bean;
    }

}

/*
 * Builds a ChechMobBean whose result is the "result" string of the given object, or an empty
 * string when that key is absent.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.bean.ChechMobBean;

import org.json.JSONObject;

public class CheckMobParder extends LetvMasterParser<ChechMobBean> {

    private final String RESULT = "result";

    @Override
    public ChechMobBean parse(JSONObject data) {
        ChechMobBean bean = new ChechMobBean();
        bean.setResult(getString(data, RESULT));
        return bean;
    }

}

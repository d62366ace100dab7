/*
 * Parses a province and city list into an AreaBean. doParse replaces the inherited flow with a
 * fixed chain of checks, each mapped to its own exception: empty input, text that is not a JSON
 * object, a failed canParse, a getData failure, then a parse failure. parse turns the "bean" array
 * into a map from each province name to its city names, plus an ordered array of the province
 * names.
 */
package com.letv.loginsdk.parser;

import android.text.TextUtils;

import com.letv.loginsdk.bean.AreaBean;
import com.letv.loginsdk.network.volley.exception.DataIsErrException;
import com.letv.loginsdk.network.volley.exception.DataIsNullException;
import com.letv.loginsdk.network.volley.exception.DataNoUpdateException;
import com.letv.loginsdk.network.volley.exception.JsonCanNotParseException;
import com.letv.loginsdk.network.volley.exception.ParseException;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaParser extends LetvNormalParser<AreaBean> {

    @Override
    public AreaBean doParse(String data) throws DataIsErrException, DataIsNullException, DataNoUpdateException, JsonCanNotParseException, ParseException {
        if (TextUtils.isEmpty(data)) {
            throw new DataIsNullException();
        }
        //判断Json是否可以解析
        try {
            // This parse only validates the text; the result is discarded, and parse builds its
            // own object later.
            new JSONObject(data);
        } catch (JSONException e) {
            throw new DataIsErrException();
        }
        // With the inherited non-empty check this is always true here, because empty data was
        // already rejected above.
        if (canParse(data)) {
            String transData;
            try {
                transData = getData(data);
            } catch (Exception e) {
                throw new DataIsErrException();
            }
            if (transData != null) {
                try {
                    AreaBean bean = parse(transData);
                    return bean;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ParseException();
                }
            }
            throw new ParseException();
        } else {
            if (hasUpdate()) {
                throw new JsonCanNotParseException();
            }
            throw new DataNoUpdateException();
        }
    }


    @Override
    protected AreaBean parse(String data) throws JSONException {
        AreaBean bean = new AreaBean();
        HashMap<String, String[]> map = new HashMap<String, String[]>();
        JSONObject jsonObject = new JSONObject(data);
        // getJSONArray throws when "bean" is missing or not an array, and doParse reports that as
        // ParseException. So the null check below does not catch a missing key.
        JSONArray provinceArray = jsonObject.getJSONArray("bean");

        if (provinceArray != null) {
            String[] province = new String[provinceArray.length()];
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province_map = getJSONObject(provinceArray, i);
                String provinceName = getString(province_map, "province");
                JSONArray city = getJSONArray(province_map, "city");
                // A province with no "city" array makes city null here, so city.length() throws
                // and the whole parse fails.
                String[] c = new String[city.length()];
                for (int j = 0; j < city.length(); j++) {
                    c[j] = getString(city, j);
                }
                // A repeated province name overwrites the earlier map entry but still takes its
                // own slot in province.
                map.put(provinceName, c);
                province[i] = provinceName;
            }
            bean.setmAreaMap(map);
            bean.setProvince(province);
        }
        return bean;
    }
}

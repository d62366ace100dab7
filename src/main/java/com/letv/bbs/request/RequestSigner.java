/*
 * Builds signed request parameters by merging caller parameters with a shared appKey/timeStamp
 * pair in a sorted map, signing it with SignUtils.createSign, and returning either a query string
 * or the caller's list with entries appended. commonParams is static state rewritten with the
 * timestamp on every signing call, so both signing paths are synchronized on the class. Variants
 * without a timestamp argument take one from TimeUtils.getTimestamp.
 */
package com.letv.bbs.request;

import android.content.Context;

import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.sign.SignUtils;
import com.letv.bbs.utils.DeviceInfo;
import com.letv.bbs.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestSigner {
    /**
     * Because a TreeMap keeps its keys sorted, the signed entries follow key order whatever order
     * they were inserted in.
     */
    private static TreeMap<String, String> commonParams = new TreeMap();

    public RequestSigner() {
    }

    public static void initCommonParams() {
        commonParams.put("appKey", "YOUR_APP_KEY");
        commonParams.put("timeStamp", TimeUtils.getTimestamp());
    }

    public static String signWithTimestamp(String timestamp) {
        return buildSignedQuery(timestamp, null);
    }

    public static String signWithParams(String timestamp, List<NameValuePair> listParams) {
        return buildSignedQuery(timestamp, listParams);
    }

    /**
     * With a null list, only the two common entries are signed. Otherwise putAll runs after the
     * caller entries, so a caller name equal to appKey or timeStamp is overwritten and the
     * signature always uses the common values.
     */
    public synchronized static String buildSignedQuery(String timestamp, List<NameValuePair> listParams) {
        commonParams.put("timeStamp", timestamp);
        TreeMap map = null;
        if(listParams != null) {
            TreeMap sortedParams = new TreeMap();
            Iterator iterator = listParams.iterator();

            while(iterator.hasNext()) {
                NameValuePair param = (NameValuePair)iterator.next();
                sortedParams.put(param.getName(), param.getValue());
            }

            sortedParams.putAll(commonParams);
            map = sortedParams;
        } else {
            map = commonParams;
        }

        String signature = SignUtils.createSign(map);
        // The returned string carries only appKey, timeStamp and sign, so caller parameters must
        // be sent separately.
        return "appKey=YOUR_APP_KEY&timeStamp=" + timestamp + "&sign=" + signature;
    }

    public static String createSignature() {
        return signWithTimestamp(TimeUtils.getTimestamp());
    }

    public static String signList(List<NameValuePair> listParams) {
        return signWithParams(TimeUtils.getTimestamp(), listParams);
    }

    public static List<NameValuePair> signAndAppend(List<NameValuePair> params) {
        return appendSigned(TimeUtils.getTimestamp(), params);
    }

    public static List<NameValuePair> appendSigned(String timestamp, List<NameValuePair> params) {
        return appendSignedParams(timestamp, params);
    }


    private synchronized static List<NameValuePair> appendSignedParams(String timestamp, List<NameValuePair> params) {
        commonParams.put("timeStamp", timestamp);
        TreeMap map = new TreeMap();
        if(params != null) {
            Iterator paramList = params.iterator();

            while(paramList.hasNext()) {
                NameValuePair param = (NameValuePair)paramList.next();
                map.put(param.getName(), param.getValue());
            }
        } else {
            // A null list becomes a new list, which is returned holding the three signing entries.
            params = new ArrayList();
        }

        // Caller entries named timeStamp or appKey stay in the returned list alongside the
        // appended ones.
        map.putAll(commonParams);
        ((List)params).add(new BasicNameValuePair("timeStamp", timestamp));
        ((List)params).add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
        String signature = SignUtils.createSign(map);
        ((List)params).add(new BasicNameValuePair("sign", signature));
        return (List)params;
    }

    /**
     * Hashes twice: the md5 of "imei=" plus the device IMEI, then the md5 of that digest followed
     * by the app key.
     */
    public static String buildImeiSign(Context context) {
        String content = "imei=" + new DeviceInfo(context).getImei();
        String first = Md5Utils.md5(content);
        String sign = Md5Utils.md5(first + "YOUR_APP_KEY");
        return sign;
    }
}

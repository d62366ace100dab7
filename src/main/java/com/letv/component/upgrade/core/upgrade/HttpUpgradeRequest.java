package com.letv.component.upgrade.core.upgrade;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.letv.component.core.async.LetvHttpAsyncRequest;
import com.letv.component.core.async.TaskCallBack;
import com.letv.component.core.http.bean.LetvBaseBean;
import com.letv.component.core.http.impl.LetvHttpParameter;
import com.letv.component.upgrade.utils.LetvUtil;
import com.letv.component.upgrade.utils.UpgradeHttpApi;
import com.letv.component.utils.DebugLog;

import java.net.URLEncoder;
import java.util.Random;
import java.util.Set;

public class HttpUpgradeRequest extends LetvHttpAsyncRequest {

    public HttpUpgradeRequest(Context context, TaskCallBack callBack) {
        super(context, callBack);
    }

    @Override
    public LetvHttpParameter getRequestParams(Object... params) {
        // Expects pcode then appkey; a null appkey is sent as "null", while pcode passes through
        // getDataEmpty.
        String pcode = String.valueOf(params[0]);
        String appkey = String.valueOf(params[1]);
        String osVersion = LetvUtil.getDataEmpty(LetvUtil.getOSVersionName()); // os版本号
        String accesstype = LetvUtil.getDataEmpty(LetvUtil.getNetType(context)); // net type
        String resolution = LetvUtil.getDataEmpty(LetvUtil
                .getResolution(context)); // resolution
        String devmodel = LetvUtil.getDataEmpty(LetvUtil.getDeviceName()); // dev model
        String devid = LetvUtil.getDataEmpty(LetvUtil.getDeviceID(context)); // dev id
        String temppcode = LetvUtil.getDataEmpty(pcode); // product code
        String appversion = LetvUtil.getClientVersionName(context); // app version
        String macaddr = LetvUtil.getMacAddress(context); // mac address

        Bundle bundle = new Bundle();
        bundle.putString("appkey", appkey);
        bundle.putString("appversion", appversion);
        bundle.putString("macaddr", macaddr);
        bundle.putString("devid", devid);
        bundle.putString("devmodel", devmodel);
        bundle.putString("pcode", temppcode);
        bundle.putString("osversion", osVersion);
        bundle.putString("accesstype", accesstype);
        bundle.putString("resolution", resolution);

        // Builds a query string only for the debug log; the request itself is built from the
        // bundle.
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        Set<String> names = bundle.keySet();
        // Bundle key order is not guaranteed, so the order of the logged parameters can vary
        // between runs.
        for (String name : names) {
            if (first) {
                first = false;
                builder.append("?");
            } else {
                builder.append("&");
            }
            String value = bundle.getString(name);
            // A null value is logged as "name=" with nothing after it.
            if (value != null) {
                builder.append(name + "=");
                builder.append(URLEncoder.encode(value));
            } else {
                builder.append(name + "=");
            }
        }

        DebugLog.log("RemoteDownloadTaskService",
                UpgradeHttpApi.getUPGRADE_BASE_URL(context) + builder.toString());
        // add rand
        Random rand = new Random();
        // rand is added after the log, so it appears only in the real request. It has the form
        // "<1..99>_<millis>", e.g. "57_1700000000000".
        String randomStr = "" + (rand.nextInt(99) + 1) + "_"
                + System.currentTimeMillis();
        bundle.putString("rand", randomStr);
        LetvHttpParameter parameter = new LetvHttpParameter(
                UpgradeHttpApi.getUPGRADE_BASE_URL(context), "", bundle,
                8194);
        return parameter;
    }

    /**
     * Logs the raw response, then hands it to UpgradeInfoParser; the result is whatever
     * initialParse returns.
     */
    public LetvBaseBean parseData(String data) {
        Log.i("RemoteDownloadTaskService", "服务端返回数据=" + data);
        UpgradeInfoParser parser = new UpgradeInfoParser();
        LetvBaseBean parseData = (LetvBaseBean) parser
                .initialParse(data);
        return parseData;
    }
}

/*
 * Builds the query parameters for a normal upgrade log report sent to the same log URL as the
 * error report. The caller supplies seven positional arguments, and the package name, app version
 * and network type are read from the context. A nested, URL-encoded "ap" field carries the
 * position, app version and SDK version. parseData ignores the response.
 */
package com.letv.component.upgrade.core.upgrade;

import android.content.Context;
import android.os.Bundle;

import com.letv.component.core.async.LetvHttpAsyncRequest;
import com.letv.component.core.async.TaskCallBack;
import com.letv.component.core.http.bean.LetvBaseBean;
import com.letv.component.core.http.impl.LetvHttpParameter;
import com.letv.component.upgrade.utils.AppUpgradeConstants;
import com.letv.component.upgrade.utils.LetvUtil;
import com.letv.component.upgrade.utils.UpgradeHttpApi;

import java.net.URLEncoder;
import java.util.Random;

/**
 * 
 * 类描述: 升级正常日志上报
 */
public class HttpUpgradeNormalLogRequest extends LetvHttpAsyncRequest {

    public HttpUpgradeNormalLogRequest(Context context, TaskCallBack callBack) {
        super(context, callBack);
    }

    @Override
    public LetvHttpParameter getRequestParams(Object... params) {
        // The params array must have at least seven entries; indexes 0 to 5 become "null" if null,
        // but a null index 6 becomes an empty pcode instead.
        String p1 = String.valueOf(params[0]);
        String p2 = String.valueOf(params[1]);
        String p3 = String.valueOf(params[2]);
        String wz = String.valueOf(params[3]);
        String ver = String.valueOf(params[4]);
        String acode = String.valueOf(params[5]);
        String pcode = "";
        if (params[6] != null) {
            pcode = String.valueOf(params[6]);
        }

        String auid = LetvUtil.getDataEmpty(LetvUtil.getDeviceID(context));
        String r = "" + System.currentTimeMillis()
                + (new Random().nextInt(100) + 1);
        String appversion = LetvUtil.getClientVersionName(context);
        String appPackage = context.getPackageName();
        String nt = LetvUtil.getNetType(context);
        // Builds an inner query string, e.g. wz "3" and app version "5.0" give
        // "fl=sj&wz=3&app=5.0&sdk=...". URLEncoder turns it into
        // "fl%3Dsj%26wz%3D3%26app%3D5.0%26sdk%3D...", so its & and = stay inside the single ap
        // value.
        String str = String.format("fl=%s&wz=%s&app=%s&sdk=%s",
                "sj", wz, appversion,
                AppUpgradeConstants.sdkVersion);
        String ap = URLEncoder.encode(str);
        Bundle bundle = new Bundle();
        bundle.putString("ver", ver);
        bundle.putString("p1", p1);
        bundle.putString("p2", p2);
        bundle.putString("p3", p3);
        bundle.putString("acode", acode);
        bundle.putString("ap", ap);

        bundle.putString("cid", "-");
        bundle.putString("pid", "-");
        bundle.putString("vid", "-");
        bundle.putString("uid", "-");
        bundle.putString("lc", "-");
        bundle.putString("cur_url", "-");

        bundle.putString("auid", auid);
        bundle.putString("ilu", "1");
        bundle.putString("r", r);

        bundle.putString("pn", appPackage);
        // 产品代码
        bundle.putString("pcode", pcode);
        // 网络
        bundle.putString("nt", nt);

        String url = UpgradeHttpApi.getUPGRADE_LOG_URL(context);
        LetvHttpParameter parameter = new LetvHttpParameter(url, "", bundle,
                8194);
        return parameter;
    }

    /**
     * Returning null means no bean is built from the log endpoint's reply.
     */
    public LetvBaseBean parseData(String data) {
        return null;
    }
}

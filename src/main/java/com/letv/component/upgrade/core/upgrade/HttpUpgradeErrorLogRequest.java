/*
 * Builds the query parameters for reporting an upgrade failure to the upgrade log URL. The async
 * request base class passes caller arguments to getRequestParams and sends the returned parameter
 * object. Five positional arguments supply p1, p2, p3, the error text and ver, and device and
 * network details come from the context. Fields this report does not use are filled with "-", and
 * parseData ignores the response.
 */
package com.letv.component.upgrade.core.upgrade;

import android.content.Context;
import android.os.Bundle;

import com.letv.component.core.async.LetvHttpAsyncRequest;
import com.letv.component.core.async.TaskCallBack;
import com.letv.component.core.http.bean.LetvBaseBean;
import com.letv.component.core.http.impl.LetvHttpParameter;
import com.letv.component.upgrade.utils.LetvUtil;
import com.letv.component.upgrade.utils.UpgradeHttpApi;

import java.util.Random;

/**
 * 
 * 类描述: 升级错误日志上报
 */
public class HttpUpgradeErrorLogRequest extends LetvHttpAsyncRequest {

    public HttpUpgradeErrorLogRequest(Context context, TaskCallBack callBack) {
        super(context, callBack);
    }

    @Override
    public LetvHttpParameter getRequestParams(Object... params) {
        // Indexes 0 to 4 must all exist or an ArrayIndexOutOfBoundsException is thrown;
        // String.valueOf turns a null argument into the text "null".
        String p1 = String.valueOf(params[0]);
        String p2 = String.valueOf(params[1]);
        String p3 = String.valueOf(params[2]);
        String err = String.valueOf(params[3]);
        String ver = String.valueOf(params[4]);

        String auid = LetvUtil.getDataEmpty(LetvUtil.getDeviceID(context));
        // Appends a number from 1 to 100 to the millisecond time without a separator, so time 1000
        // and draw 42 give "100042".
        String r = "" + System.currentTimeMillis()
                + (new Random().nextInt(100) + 1);
        String ip = LetvUtil.getLocalIpAddress(context);
        String mac = LetvUtil.getMacAddress(context);
        String nt = LetvUtil.getNetType(context);
        String model = LetvUtil.getDataEmpty(LetvUtil.getDeviceName());

        Bundle bundle = new Bundle();
        bundle.putString("ver", ver);
        bundle.putString("p1", p1);
        bundle.putString("p2", p2);
        bundle.putString("p3", p3);
        bundle.putString("cid", "-");
        bundle.putString("pid", "-");
        bundle.putString("vid", "-");
        bundle.putString("lc", "-");

        bundle.putString("auid", auid);
        bundle.putString("err", err);
        bundle.putString("ip", ip);
        bundle.putString("mac", mac);
        bundle.putString("nt", nt);
        bundle.putString("model", model);
        bundle.putString("ep", "-");

        bundle.putString("zid", "-");
        bundle.putString("r", r);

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

/*
 * Lazily created singleton holding the most recent error-code list. ErrorCodeCallback fills it
 * through replaceErrorCodes and notifies listener. getErrorCodes hands out that same list object,
 * whose contents change in place on each replacement. The static context set by getInstance must
 * be non-null before createCallback runs.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

/*
* 错误代码管理类
* */
public class ErrorCodeManager extends DetectionManager {
    private static final String TAG = "ErrorCodeManager";
    private static ErrorCodeManager INSTANCE = null;
    private List<ErrorCodeBean.DataBean> errorCodes = new ArrayList();
    ActionListener listener;

    private ErrorCodeManager() {
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Each call still overwrites
     * the context shared with the other DetectionManager subclasses.
     */
    public static synchronized ErrorCodeManager getInstance(Context paramContext) {
        if (INSTANCE == null)
            INSTANCE = new ErrorCodeManager();
        context = paramContext;
        return INSTANCE;
    }

    void replaceErrorCodes(List<ErrorCodeBean.DataBean> paramList) {
        errorCodes.clear();
        errorCodes.addAll(paramList);
    }

    public List<ErrorCodeBean.DataBean> getErrorCodes() {
        return errorCodes;
    }

    public void setListener(ActionListener paramActionListener) {
        listener = paramActionListener;
    }

    final JsonParser<ErrorCodeBean> createParser() {
        return new ErrorCodeParser(this);
    }

    public ApiRequestCallBack<String> createCallback() {
        return new ErrorCodeCallback(this, context.getApplicationContext(), "ErrorCodeCallBack");
    }
}

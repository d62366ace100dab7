/*
 * Receives the error-code list and logs both outcomes. On success it saves the codes to
 * ErrorCodeTable.
 */
package com.letv.bbs;

import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.db.ErrorCodeTable;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class ErrorCodeCallback extends RequestCallBackAdapter<ErrorCodeBean> {

    final LeMeCommunityApplication application;

    ErrorCodeCallback(LeMeCommunityApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("LeMeCommunityApplication", "ErrorCodeBean onFailure " + error + ", var2: " + msg);
    }

    @Override
    public void onSuccess(ErrorCodeBean bean) {
        LemeLog.printI("LeMeCommunityApplication", "ErrorCodeBean onSuccess " + bean);
        if (bean != null) {
            boolean saved = ErrorCodeTable.saveErrorCodes(bean.getData());
            // The application's errorCodeVer is recorded only when the table save reports success,
            // so a failed save leaves the stored version unchanged.
            if (saved) {
                application.prefs.put("errorcode_ver_2", application.errorCodeVer);
            }
        }
    }
}

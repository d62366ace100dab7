/*
 * After a successful request, empties the ErrorTable database table through
 * AbstractTable.clearTable.
 */
package com.letv.bbs.activity;

import android.content.Context;

import com.letv.bbs.db.AbstractTable;
import com.letv.bbs.db.ErrorTable;
import com.letv.bbs.net.ApiRequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class DatabaseSaveCallback extends ApiRequestCallBack<String> {

    final WelcomeActivity activity;

    DatabaseSaveCallback(WelcomeActivity welcomeActivity, Context context, String tag) {
        super(context, tag);
        this.activity = welcomeActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Clearing happens only in onSuccess, so this class never empties the table when the
        // request does not succeed.
        AbstractTable.clearTable(ErrorTable.TABLE_NAME);
    }
}

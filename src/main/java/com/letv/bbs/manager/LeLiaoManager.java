/*
 * Lazily created singleton holding the current LeLiao item list. LeLiaoCallback fills it through
 * replaceItems and reports to the LeLiaoListener set here. getLeLiaoItems returns the same list
 * object that replaceItems clears and refills. createCallback reads the static context shared with
 * the other DetectionManager subclasses, so getInstance must have been given a non-null Context
 * first.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.net.ApiRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/*
 * 乐聊管理类
 * */
public class LeLiaoManager extends DetectionManager {
    private static final String TAG = "LeLiaoManager";
    private static LeLiaoManager INSTANCE = null;
    private List<LeLiaoListBean.LeLiaoListItem> leLiaoItems = new ArrayList();
    LeLiaoListener listener;

    private LeLiaoManager() {
    }

    public static synchronized LeLiaoManager getInstance(Context paramContext) {
        if (INSTANCE == null)
            INSTANCE = new LeLiaoManager();
        context = paramContext;
        return INSTANCE;
    }

    public void setListener(LeLiaoListener paramLeLiaoListener) {
        listener = paramLeLiaoListener;
    }

    /**
     * Accepts null and leaves the list empty in that case. Synchronized so two replacements cannot
     * interleave their clear and addAll.
     */
    public synchronized void replaceItems(List<LeLiaoListBean.LeLiaoListItem> paramList) {
        leLiaoItems.clear();
        if (paramList != null)
            leLiaoItems.addAll(paramList);
    }

    public List<LeLiaoListBean.LeLiaoListItem> getLeLiaoItems() {
        return leLiaoItems;
    }

    public ApiRequestCallBack<String> createCallback() {
        return new LeLiaoCallback(this, context.getApplicationContext(), "LeLiaoListCallBack");
    }
}

/*
 * Eagerly created singleton that keeps the latest entrance list and hands out the parser and
 * callback used to fetch it. EntranceCallback writes through replaceEntrances and reads listener
 * directly. getEntrances returns the same list object that replaceEntrances clears and refills, so
 * a list fetched earlier shows later replacements.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class EntranceManager extends DetectionManager {
    private static final String TAG = "EntranceManager";
    private static EntranceManager INSTANCE = new EntranceManager();
    private List<EntranceBean.Entrance> entrances = new ArrayList();
    ActionListener listener;

    private EntranceManager() {
    }

    public static EntranceManager getInstance(Context paramContext) {
        // context is the static field inherited from DetectionManager, so every call overwrites
        // the context seen by the other managers too. A null argument makes a later createCallback
        // throw.
        context = paramContext;
        return INSTANCE;
    }

    void replaceEntrances(List<EntranceBean.Entrance> paramList) {
        entrances.clear();
        entrances.addAll(paramList);
    }

    public List<EntranceBean.Entrance> getEntrances() {
        return entrances;
    }

    public void setListener(ActionListener actionListener) {
        listener = actionListener;
    }

    final JsonParser<EntranceBean> createParser() {
        return new EntranceParser(this);
    }

    public ApiRequestCallBack<String> createCallback() {
        return new EntranceCallback(this, context.getApplicationContext(), "EntranceListCallBack");
    }
}

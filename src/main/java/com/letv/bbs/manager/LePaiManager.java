/*
 * Lazily created singleton keeping two lists, hot threads and live threads, each with its own
 * listener and callback factory. HotThreadCallback writes hot threads through replaceHotThreads
 * and reads hotThreadListener, and the live-thread callback created here receives the same
 * manager. Getters return the list objects that the synchronized replace methods clear and refill.
 * Both factories read the static context inherited from DetectionManager, so getInstance needs a
 * non-null Context first.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.net.ApiRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/*
 * Description:乐拍管理类，分为热帖管理和直播管理
 * */
public class LePaiManager extends DetectionManager {
    private static final String TAG = "LePaiManager";
    private static LePaiManager INSTANCE = null;
    /**
     * HotThreadCallback calls this listener's onError with the server's ret and msg, and its
     * onFailure on HTTP failure.
     */
    LePaiHotCallback hotThreadListener;
    private List<LePaiHotThreadBean.LePaiHotThread> hotThreads = new ArrayList();
    LePaiLiveCallback liveThreadListener;
    private List<LePaiLiveThreadBean.LePaiLiveThread> liveThreads = new ArrayList();

    private LePaiManager() {
    }

    public static synchronized LePaiManager getInstance(Context paramContext) {
        if (INSTANCE == null)
            INSTANCE = new LePaiManager();
        context = paramContext;
        return INSTANCE;
    }

    public void setHotThreadListener(LePaiHotCallback paramLeLiaoListener) {
        hotThreadListener = paramLeLiaoListener;
    }

    /*
    * 设置直播监听器事件
    * */
    public void setLiveThreadListener(LePaiLiveCallback paramLeLiaoLiveTreadListener) {
        liveThreadListener = paramLeLiaoLiveTreadListener;
    }

    /**
     * paramList must be non-null, because addAll throws on null; HotThreadCallback only passes a
     * list it has checked.
     */
    public synchronized void replaceHotThreads(List<LePaiHotThreadBean.LePaiHotThread> paramList) {
        hotThreads.clear();
        hotThreads.addAll(paramList);
    }

    /*
    * 获取热帖列表
    * */
    public List<LePaiHotThreadBean.LePaiHotThread> getHotThreads() {
        return hotThreads;
    }

    /*
    * 更新直播内容
    * */
    public synchronized void replaceLiveThreads(List<LePaiLiveThreadBean.LePaiLiveThread> paramList) {
        liveThreads.clear();
        liveThreads.addAll(paramList);
    }

    /*
    * 获取直播列表
    * */
    public List<LePaiLiveThreadBean.LePaiLiveThread> getLiveThreads() {
        return liveThreads;
    }

    /*
    * 创建热帖回调类
    * */
    public ApiRequestCallBack<String> createHotThreadCallback() {
        return new HotThreadCallback(this, context.getApplicationContext(), "LePaiHotThreadListCallBack");
    }

    /*
    * 创建直播内容回调类
    * */
    public ApiRequestCallBack<String> createLiveThreadCallback() {
        return new LePaiLiveThreadListCallBack(this, context.getApplicationContext(), "LePaiLiveThreadListCallBack");
    }
}

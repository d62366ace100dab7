/*
 * Manages a pool of preloading players keyed by programId and limited by Constants.poolLimit3,
 * filled from params that offer() queues by position. Each offer() restarts a delayed message on
 * the main looper, and its handler passes one batch to Constants.poolExecutor, which drains
 * cacheMap in ascending position through put(). put() chooses between refresh, eviction through
 * poll() and creation, and putNewPlayer() builds the player, inserts it and starts loading. lock
 * covers the queue, poolLock covers changes to managerMap, and preCachePos picks the end that new
 * players join.
 */
package com.ixdeto.sdk.player.manager.pool;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixdeto.sdk.player.Interface.LeVideoView;
import com.ixdeto.sdk.player.LeVideoViewBuilder;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.bean.PlayerParams;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.player.util.DebugLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LeMediaPlayerManagerPoolForBusinessType2{
    /**
     * Created by the first getInstance() call; being static, it is the one shared instance of this
     * pool.
     */
    private static LeMediaPlayerManagerPoolForBusinessType2 poolInstance;
    private final Lock poolLock;	//线程锁

    /**
     * Iteration order is the eviction order and the only record of which end is oldest; get() and
     * hasKey() read it without poolLock.
     */
    final LinkedHashMap<String, LeMediaPlayerManager> managerMap = new LinkedHashMap<String, LeMediaPlayerManager>();

    private final int MESSAGE_PUT_DATA = 100;
    private final int DEFAULT_DELAY_TIME = 100;	//执行缓存时间
    /**
     * offer() reads it on every call, so a new value applies from the next scheduled batch.
     */
    private int delayTime = DEFAULT_DELAY_TIME;

    /**
     * Assigned once in the constructor; offer() uses it to cancel and reschedule the batch
     * message.
     */
    private Handler mHandler;

    /**
     * Pending params keyed by position in ascending order; offer() writes it under lock, and the
     * batch task reads and clears it under the same lock.
     */
    final TreeMap<Integer, PlayerParams> cacheMap = new TreeMap<Integer, PlayerParams>();
    /**
     * When held together with poolLock, as in the batch task, it is taken first and released last.
     */
    final Lock lock = new ReentrantLock();

    /**
     * Only 0 and 1 are accepted by the setter.
     */
    int preCachePos = 0;//预加载缓存位置（0添加到末尾，1添加到前面）

    public int getPreCachePos() {
        return preCachePos;
    }

    public void setPreCachePos(int preCachePos){
        // Other values leave the setting unchanged.
        if(preCachePos==0 || preCachePos==1){
            this.preCachePos = preCachePos;
        }
    }

    /**
     * Private, so instances come only from getInstance(); poolLock and the handler are both ready
     * before any offer() can run.
     */
    private  LeMediaPlayerManagerPoolForBusinessType2(){
        poolLock = new ReentrantLock();

        // Messages are handled on the main looper, but the pool work is handed to
        // Constants.poolExecutor so player creation stays off the UI thread.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg){
                switch (msg.what){
                    case MESSAGE_PUT_DATA:
                        Constants.poolExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // This lock guards cacheMap against offer() while the queue is
                                    // drained. poolLock keeps remove() off the map of players
                                    // until the batch is done.
                                    lock.lock();
                                    poolLock.lock();

                                    // Copied once so that the batch uses one order even if
                                    // setPreCachePos changes it while the task runs.
                                    int cachePos = preCachePos;

                                    //put之前的循环调试
                                    DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 put before,managerMap.size()="+managerMap.size());
                                    for (Map.Entry<String, LeMediaPlayerManager> elem : managerMap.entrySet()) {
                                        DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 put before list="+elem.getKey());
                                    }

                                    // A full queue means a whole new set of positions, so the pool
                                    // is emptied and the set is rebuilt. Every entry is appended
                                    // in ascending position order, whatever preCachePos says.
                                    if(cacheMap.size()==Constants.poolLimit3){	//cacheMap达到了limit，则管理池全部清空后再全部加进去
                                        DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 cacheMap.size()==poolLimit is true");
                                        // Example: with poolLimit3 = 3 and positions 7, 8 and 9
                                        // queued, all pooled players are released and removed,
                                        // then three new ones are appended as 7, 8, 9.
                                        removeAll();
                                        for (Map.Entry<Integer, PlayerParams> elem : cacheMap.entrySet()) {
                                            DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 cacheMap programId="+elem.getValue());
                                            put(elem.getValue(),true);
                                        }
                                    }else if(cachePos==1){
                                        // Entries are visited in ascending order and each goes to
                                        // the front, so the last one ends first: queued positions
                                        // 2 and 3 over a pool holding A, with room, give 3, 2, A.
                                        for (Map.Entry<Integer, PlayerParams> elem : cacheMap.entrySet()) {
                                            DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 cacheMap programId="+elem.getValue());
                                            put(elem.getValue(),false);
                                        }
                                    }else if(cachePos==0){
                                        // Appended in ascending position order; once the pool is
                                        // full, each new key first evicts the front entry.
                                        for (Map.Entry<Integer, PlayerParams> elem : cacheMap.entrySet()) {
                                            DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 cacheMap programId="+elem.getValue());
                                            put(elem.getValue(),true);
                                        }
                                    }

                                    // The queue is emptied only on the normal path. If a put
                                    // throws, the leftover entries stay and are retried with the
                                    // next batch.
                                    cacheMap.clear();
                                } catch (Exception e) {
                                    DebugLog.logErr("LePlayer","errMsg="+e.getMessage());
                                } finally{
                                    poolLock.unlock();
                                    // Released in the reverse order of acquisition.
                                    lock.unlock();
                                }

                                //put之后的循环调试
                                try {
                                    // This log pass holds only poolLock, so offer() can already
                                    // queue the next batch while it runs.
                                    poolLock.lock();
                                    DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 put after,managerMap.size()="+managerMap.size());
                                    for (Map.Entry<String, LeMediaPlayerManager> elem : managerMap.entrySet()) {
                                        DebugLog.log("LePlayer","LeMediaPlayerManagerPool3 put after list="+elem.getKey());
                                    }
                                } finally{
                                    poolLock.unlock();
                                }
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * The first call builds the instance and its handler; every later call returns that same
     * object.
     */
    public static LeMediaPlayerManagerPoolForBusinessType2 getInstance(){
        if(poolInstance == null)
            poolInstance = new LeMediaPlayerManagerPoolForBusinessType2();
        return poolInstance;
    }

    /**
     * Queues params by their position and schedules one batched load. Nothing is queued when
     * params is null or the limit is 0. A repeated position replaces the earlier entry, and when
     * the queue is full the lowest position is dropped first.
     */
    public void offer(PlayerParams params){
        // Both conditions are checked on each call, and when either fails no message is scheduled
        // either.
        if(params!=null && Constants.poolLimit3 != 0){
            try{
                lock.lock();

                // The TreeMap is ordered by position, so firstKey() is the smallest position, not
                // the earliest arrival.
                if(cacheMap.size() >= Constants.poolLimit3){ //缓存已满则移除最早的
                    cacheMap.remove(cacheMap.firstKey());
                }
                // Keyed by position, not programId, so two programs offered at one position leave
                // only the later one queued.
                cacheMap.put(params.position,params);
            } finally{
                lock.unlock();
            }

            // Each new offer cancels the pending message and restarts the delay, so a quick burst
            // of offers is loaded once, delayTime ms after the last one.
            mHandler.removeMessages(MESSAGE_PUT_DATA);
            // The delay is taken now, so a later setDelayTime does not change a message already
            // sent.
            Message msg = mHandler.obtainMessage(MESSAGE_PUT_DATA);
            mHandler.sendMessageDelayed(msg, delayTime);
        }
    }

    /**
     * Counts pooled players only; params still waiting in cacheMap are not included.
     */
    public int getPoolSize(){
        return managerMap.size();
    }

    public int getDelayTime() {
        return delayTime;
    }

    /**
     * Values below DEFAULT_DELAY_TIME (100 ms) are ignored, so the batching delay never drops
     * under 100 ms.
     */
    public void setDelayTime(int delayTime) {
        if(delayTime >= DEFAULT_DELAY_TIME){
            this.delayTime = delayTime;
        }
    }

    /**
     * 获取最大缓存池大小
     */
    public int getLimit(){
        // Reads the static Constants.poolLimit3, which offer(), put() and poll() also read fresh
        // on each call.
        return Constants.poolLimit3;
    }

    /**
     * 设置最大缓存池大小
     */
    public void setLimit(int limit){
        // Negative values are ignored, and 0 is stored, after which offer() queues nothing.
        // Lowering the limit evicts nothing at once; the next put() of a new key polls down to it.
        if(limit >= 0)
            Constants.poolLimit3 = limit;
    }

    /**根据key删除对象池中的播放对象（播放对象不为Null时在对象池中释放）
     */
    public void remove(String key) {
        if(!TextUtils.isEmpty(key)){
            DebugLog.log("LePlayer","LeMediaPlayerManagerPool remove:key="+key);
            // The lookup and releasePlayer come before poolLock is taken here; only the map
            // removal is inside the lock.
            LeMediaPlayerManager mpm = managerMap.get(key);
            if(mpm!=null){
                mpm.releasePlayer(true);
                try {
                    poolLock.lock();
                    managerMap.remove(key);
                } catch (Exception e) {
                    DebugLog.log("LePlayer","errMsg="+e.getMessage());
                } finally{
                    poolLock.unlock();
                }
            }
        }
    }

    /**
     * 清空管理池，释放所有播放对象
     */
    public void removeAll(){
        DebugLog.log("LePlayer","LeMediaPlayerManagerPool removeAll");
        // Keys are gathered first and removed afterwards, because remove() changes managerMap, and
        // the map must not change while entrySet is being walked.
        List<String> keys = new ArrayList<String>();
        try {
            poolLock.lock();
            for (Map.Entry<String, LeMediaPlayerManager> entry : managerMap.entrySet()) {
                // Entries with a null value are not collected, so they stay in the map.
                if(entry.getValue()!=null)
                    keys.add(entry.getKey());
            }
        } finally{
            poolLock.unlock();
        }
        for(int i=0;i<keys.size();i++){
            // Checked again because an entry may be gone by now, for instance after a preload
            // error callback removed it.
            if(hasKey(keys.get(i))){
                DebugLog.log("LePlayer","LeMediaPlayerManagerPool poll,key="+keys.get(i));
                remove(keys.get(i));
            }
        }
        keys.clear();
    }

    /**从缓存池移除最后/第一个元素（isTop为true从前面，为false从后面）
     */
    private void poll(boolean isTop){
        // Below poolLimit3 this does nothing; at or above it, one entry from the chosen end is
        // removed when its key is non-empty.
        if(managerMap.size() >= Constants.poolLimit3){
            if(isTop){
                // The first entry is either the oldest append or the latest front insertion.
                Map.Entry<String, LeMediaPlayerManager> entry = managerMap.entrySet().iterator().next();
                if( entry != null){
                    String key = entry.getKey();
                    if(!TextUtils.isEmpty(key)){
                        DebugLog.log("LePlayer","LeMediaPlayerManagerPool poll from top,key="+key);
                        remove(key);
                    }
                }
            }else{
                // LinkedHashMap has no reverse iterator, so its entries are copied to a list to
                // reach the last one.
                ListIterator<Map.Entry<String, LeMediaPlayerManager>> iterator = new ArrayList<Map.Entry<String, LeMediaPlayerManager>>(managerMap.entrySet()).listIterator(managerMap.size());
                if(iterator.hasPrevious()){
                    Map.Entry<String, LeMediaPlayerManager > entry = iterator.previous();
                    if( entry != null){
                        String key = entry.getKey();
                        if(!TextUtils.isEmpty(key)){
                            DebugLog.log("LePlayer","LeMediaPlayerManagerPool poll from bottom,key="+key);
                            remove(key);
                        }
                    }
                }
            }
        }
    }

    public LeMediaPlayerManager get(String key){
        // Returns the pooled manager itself; it stays pooled and is released if it is later
        // evicted or removed.
        return key == null ? null : managerMap.get(key);
    }

    public boolean hasKey(String key){
        // A null key gives false, since put() never stores a null programId.
        return managerMap.containsKey(key);
    }

    /**
     * Entries without a programId are skipped. A known key is rebuilt only when refreshPlayer is
     * set, and that rebuild always appends at the tail. For a new key, isHead true appends at the
     * tail and evicts from the front; false inserts at the front and evicts from the back.
     */
    final void put(PlayerParams params,boolean isHead){
        // 判断该任务的key是否为正确
        String key = params.programId;
        // Only null is rejected here; any other programId, an empty one included, goes on.
        if(key==null){
            return;
        }
        // 判断缓存中是否有该key存在
        if(hasKey(key)){
            // 存在且需要刷新则新建播放器覆盖原来的
            if(params.refreshPlayer){
                DebugLog.log("LePlayer","LeMediaPlayerManagerPool put,pool has exist key,override preview player and create new player:"+key);
                // putNewPlayer with true on an existing key replaces the value in place, so
                // LinkedHashMap keeps the old slot; this path does not release the previous
                // manager.
                putNewPlayer(params,true);
            }else{ // 不需要刷新则不做处理
                DebugLog.log("LePlayer","LeMediaPlayerManagerPool put,pool has exist key,needn't to refresh player,do none:"+key);
            }
        }else{
            // 不存在列表中则删除最远的播放器并新建播放器添加至列表中
            DebugLog.log("LePlayer","LeMediaPlayerManagerPool put,pool not has exist key:" + key);
            if(managerMap.size() == Constants.poolLimit3){ // 滿
                // Example: with poolLimit3 = 2, pool A, B and new key C, isHead true evicts A and
                // gives B, C, while false evicts B and gives C, A.
                poll(isHead);
                putNewPlayer(params,isHead); // 新建播放器并添加至列表
            } else if (managerMap.size() < Constants.poolLimit3){ // 小于允许数量
                putNewPlayer(params,isHead); // 新建播放器并添加至列表
            } else{  // 超出就先移除一个再重新put
                poll(isHead);
                // Example: size 4 with limit 2 polls to 3, recurses and polls to 2, then the equal
                // branch polls to 1 and adds, ending at 2.
                put(params,isHead);
            }
        }
    }

    /**
     * Builds a preloading player and adds it under programId. Only a build result of 1 proceeds.
     * The default of 2 means an unlisted videoType never builds and nothing is added.
     */
    private void putNewPlayer(PlayerParams params,boolean tail){
        Context context = params.context;
        String programId = params.programId;
        String playUrl = params.playUrl;
        Constants.VideoType videoType = params.videoType;
        Object cmdHeader = params.cmdHeader;

        // A fresh manager on every call; nothing is reused from an entry already stored under this
        // programId.
        LeMediaPlayerManager manager = new LeMediaPlayerManager();
        manager.setPreload(true);
        manager.setCanWriteLog(false);
        int result = 2;
        // Live uses RTMP; Replay, MultLive and ReplayLive use HLS.
        if (videoType == Constants.VideoType.Replay) {
            result = manager.build(context, LeVideoViewBuilder.Type.HLS);
        } else if (videoType == Constants.VideoType.Live) {
            result = manager.build(context, LeVideoViewBuilder.Type.RTMP);
        } else if (videoType == Constants.VideoType.MultLive) { // 多直播使用HLS
            result = manager.build(context, LeVideoViewBuilder.Type.HLS);
        } else if (videoType == Constants.VideoType.ReplayLive) {
            result = manager.build(context, LeVideoViewBuilder.Type.HLS);
        }
        // On any other result the manager gets no listeners, is not stored and is not started.
        if(result == 1) {
            manager.setOnVideoSizeChangedListener(new LeVideoView.OnVideoSizeChangedListener() {
                @Override
                public void callBack(int[] arr) {
                    // Callbacks can arrive after the player was released by eviction, so released
                    // players are left untouched.
                    if(!manager.isReleased()){
                        manager.setVideoSize(arr);
                    }
                }
            });

            manager.setOnErrorListener(new LeVideoView.OnErrorListener() {
                @Override
                public void callBack(String s, int errType) {
                    try {
                        if(!manager.isReleased()){
                            // remove() works by key, so if a refresh has already replaced this
                            // entry, the newer manager under the same programId is the one
                            // released.
                            manager.writeLogByKey("playLog","preload failed,errMsg="+s+",errCode="+errType,true);
                            // A failed preload removes its own entry, which also releases the
                            // player.
                            remove(programId);
                        }
                    } catch (Exception e) {
                        DebugLog.log("LePlayer","errMsg="+e.getMessage());
                    }
                }
            });
            manager.setCmdHeader(cmdHeader);

            // With no URL the player is started by programId; otherwise by URL through the
            // PLAY_URL_NO_CDE mode.
            if (TextUtils.isEmpty(playUrl)) {
                try {
                    // poolLock is reentrant, so taking it here works inside the batch task that
                    // already holds it.
                    poolLock.lock();

                    if(tail){ // 直接添加到末尾
                        managerMap.put(programId, manager);
                    }else{  // 重新排序，将它置于列表前
                        LinkedHashMap<String,LeMediaPlayerManager>  temp =  new LinkedHashMap<String, LeMediaPlayerManager>();
                        temp.putAll(managerMap);
                        managerMap.clear();
                        // Example: with A and B pooled, inserting C at the front rebuilds the map
                        // as C, A, B. Only keys new to the pool reach this branch, so putAll never
                        // overwrites C.
                        managerMap.put(programId,manager);
                        managerMap.putAll(temp);
                        temp.clear();
                    }
                    DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,Not RTMP Video,poolSize=" + managerMap.size());
                } finally{
                    poolLock.unlock();
                }
                // The entry is stored before playVideo, so an error reported once loading starts
                // finds it, and remove(programId) takes it out.
                DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,programId=" + programId + ",playUrl=" + playUrl);
                Bundle bundle = new Bundle();
                bundle.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_PROGRAMID);
                // Concatenating with "" turns a null programId into the text "null" rather than
                // storing null.
                bundle.putString("programId", programId + "");
                manager.playVideo(bundle);
            } else {
                try {
                    poolLock.lock();

                    if(tail){ // 直接添加到末尾
                        managerMap.put(programId, manager);
                    }else{  // 重新排序，将它置于列表前
                        LinkedHashMap<String,LeMediaPlayerManager>  temp =  new LinkedHashMap<String, LeMediaPlayerManager>();
                        temp.putAll(managerMap);
                        managerMap.clear();
                        managerMap.put(programId,manager);
                        managerMap.putAll(temp);
                        temp.clear();
                    }

                    DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,RTMP Video,poolSize=" + managerMap.size());
                } finally{
                    poolLock.unlock();
                }
                DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,programId=" + programId + ",playUrl=" + playUrl);
                Bundle bundle = new Bundle();
                // Only playUrl goes into the bundle here; programId serves only as the pool key.
                bundle.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_URL_NO_CDE);
                bundle.putString("playUrl", playUrl);
                manager.playVideo(bundle);
            }
        }

    }

}

/*
 * Keeps a bounded pool of preloading players keyed by programId, filled in batches from params
 * queued by position. offer() stores params in cacheMap under lock and restarts a delayed
 * main-looper message; when it fires, a task on Constants.poolExecutor walks cacheMap in position
 * order and hands each entry to put(), which evicts through poll() and builds players in
 * putNewPlayer(). get() and hasKey() read managerMap on callers' threads, while the task and error
 * callbacks change it under poolLock. Constants.poolLimit2 caps both maps, and preCachePos decides
 * which end new players join.
 */
package com.ixdeto.sdk.player.manager.pool;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixdeto.sdk.player.Interface.LeVideoView.OnErrorListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnVideoSizeChangedListener;
import com.ixdeto.sdk.player.LeVideoViewBuilder.Type;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager.PlayMode;
import com.ixdeto.sdk.player.manager.bean.PlayerParams;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.player.manager.util.Constants.VideoType;
import com.ixdeto.sdk.player.util.DebugLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 播放器实例池的播放位预缓存功能，此处单独做一个实例缓存池
 * 
 */
public class LeMediaPlayerManagerPoolForBusinessType1 {

	/**
	 * 预加载位置：只能为0或1，决定新建播放器放入池中的位置
	 */
	int preCachePos=0;
	/**
	 * Insertion order is eviction order: poll(true) removes the first entry and poll(false) the
	 * last, so putNewPlayer appends when isTop is true and rebuilds the map to insert at the front
	 * otherwise.
	 */
	final LinkedHashMap<String, LeMediaPlayerManager> managerMap = new LinkedHashMap<String, LeMediaPlayerManager>();
	/**
	 * Pending params keyed by position; the TreeMap keeps ascending position order, so firstKey()
	 * is the lowest position and players are built in that order.
	 */
	final TreeMap<Integer, PlayerParams> cacheMap=new TreeMap<Integer, PlayerParams>();
	/**
	 * Message code for the debounced batch; offer() cancels any pending message with this code
	 * before sending a new one, and handleMessage dispatches on it.
	 */
	private final int MESSAGE_PUT_DATA=100;
	private final int DEFAULT_DELAY_TIME=100;
	/**
	 * Read each time offer() schedules a batch, so a new value takes effect with the next offer,
	 * not for a message already pending.
	 */
	private int delayTime=DEFAULT_DELAY_TIME;
	/**
	 * Guards cacheMap between offer() on the caller's thread and the batch task on the executor;
	 * when both locks are held, this one is taken first and released last.
	 */
	final Lock lock = new ReentrantLock();
	/**
	 * Guards writes to managerMap; being reentrant, it can be taken again by remove(), removeAll()
	 * and putNewPlayer() while the batch task already holds it.
	 */
	private final Lock poolLock = new ReentrantLock();

	public int getPreCachePos() {
		return preCachePos;
	}

	public void setPreCachePos(int preCachePos) {
		// Any other value is ignored, and the previous position stays in force.
		if(preCachePos==0||preCachePos==1){
			this.preCachePos = preCachePos;
		}
	}
	
	private LeMediaPlayerManagerPoolForBusinessType1(){
		
	}
	
	private static LeMediaPlayerManagerPoolForBusinessType1 poolInstance;
	/**
	 * The first call creates the single instance, and with it the main-looper handler; later calls
	 * return that same object.
	 */
	public static LeMediaPlayerManagerPoolForBusinessType1 getInstance(){
		if(poolInstance==null){
			poolInstance = new LeMediaPlayerManagerPoolForBusinessType1();
		}
		return poolInstance;
	}
	
	public void offer(PlayerParams params){
		if(params==null){
			return;
		}
		
		// A limit of 0 turns precaching off; firstKey() would also throw on an empty map if the
		// size check passed with a zero limit.
		if(Constants.poolLimit2==0){
			return;
		}
		
		try {
			lock.lock();
			// When full, the lowest position is dropped to make room. With poolLimit2 = 3 and
			// positions 5, 6, 7 cached, offering 8 drops 5. A repeated position only replaces its
			// entry, yet may still evict one.
			if(cacheMap.size()>=Constants.poolLimit2){
				cacheMap.remove(cacheMap.firstKey());
			}
			// The key is the position, not programId, so two params for different programs at the
			// same position leave only the later one queued.
			cacheMap.put(params.position, params);
		} finally{
			lock.unlock();
		}
		
		// Debounce: each offer cancels the pending message, so a burst of offers spaced under
		// delayTime apart is processed once, delayTime after the last one.
		mHandler.removeMessages(MESSAGE_PUT_DATA);
		Message msg=mHandler.obtainMessage(MESSAGE_PUT_DATA);
		// The delay is read now, so this message keeps it even if setDelayTime runs before it
		// fires.
		mHandler.sendMessageDelayed(msg,delayTime);
	}
	
	/**
	 * Counts players already built and pooled; params still waiting in cacheMap are not included.
	 */
	public int getPoolSize(){
		return managerMap.size();
	}

	public int getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(int delayTime) {
		// The delay cannot go below 100 ms; smaller values are ignored, not clamped.
		if(delayTime<DEFAULT_DELAY_TIME){
			return;
		}
		this.delayTime = delayTime;
	}
	
	public int getLimit() {
		// The limit is the static Constants.poolLimit2, which offer(), put() and poll() read fresh
		// on each call instead of copying.
		return Constants.poolLimit2;
	}

	public void setLimit(int poolLimit2) {
		// Negative limits are ignored; 0 is accepted and disables offer().
		if(poolLimit2<0){
			return;
		}
		// Lowering the limit evicts nothing at once; the next put() of a new key polls until the
		// pool is back within it.
		Constants.poolLimit2 = poolLimit2;
	}

	/**
	 * 删除LeMediaPlayerManager播放器
	 * 
	 * @param key
	 */
	public void remove(String key) {
		// Null and empty keys are ignored, and a key not in the pool does nothing.
		if(TextUtils.isEmpty(key)){
			return;
		}
		DebugLog.log("LePlayer", "LeMediaPlayerManagerPool remove:key="+key);
		// The lookup runs without poolLock; the lock covers only the removal from the map.
		LeMediaPlayerManager mediaPlayerManager = managerMap.get(key);
		if(mediaPlayerManager!=null){
			// The player is released before it leaves the map, so a concurrent get() may still
			// return a released player for a moment.
			mediaPlayerManager.releasePlayer(true);
			try {
				poolLock.lock();
				managerMap.remove(key);
			} catch(Exception e){
				DebugLog.log("LePlayer", "errMsg="+e.getMessage());
			}finally {
				poolLock.unlock();
			}
			
		}
	}

	public void removeAll() {
		DebugLog.log("LePlayer", "LeMediaPlayerManagerPool removeAll");
		// Keys are copied first because remove() changes managerMap, and removing while iterating
		// entrySet would throw ConcurrentModificationException.
		List<String> keys=new ArrayList<String>();
		poolLock.lock();
		try {
		for (Map.Entry<String, LeMediaPlayerManager> entry : managerMap.entrySet()) {
			LeMediaPlayerManager value=entry.getValue();
			// Entries whose value is null are never collected, so removeAll leaves them in the
			// map.
			if(value==null){
				continue;
			}
			keys.add(entry.getKey());
		}
		} finally {
			poolLock.unlock();
		}
		
		for(int i=0;i<keys.size();i++){
			// Checked again because an entry may leave the map after the copy, for example when a
			// preload error callback calls remove() for it.
			boolean hasKey=hasKey(keys.get(i));
			if(hasKey){
				DebugLog.log("LePlayer", "LeMediaPlayerManagerPool poll,key="+keys.get(i));
				remove(keys.get(i));
			}
		}
		keys.clear();
	}
	
	/**
	 * 依据指定的方式移除一个播放器
	 * 
	 * @param fromTop 是否从顶部
	 */
	private void poll(boolean fromTop){
		String key;
		Map.Entry<String, LeMediaPlayerManager> eldest=null;
		// Nothing is evicted until the map holds at least poolLimit2 players; below that poll()
		// does nothing.
		if(managerMap.size()>=Constants.poolLimit2){
			if(fromTop){
				// The first entry in iteration order is either the oldest append or the most
				// recent front insertion, depending on how it was added.
				eldest=managerMap.entrySet().iterator().next();
				
				if(eldest!=null){
					key=eldest.getKey();
					if(!TextUtils.isEmpty(key)){
						DebugLog.log("LePlayer", "LeMediaPlayerManagerPool poll from top,key="+key);
						remove(key);
					}
				}
			} else{
				List<Map.Entry<String, LeMediaPlayerManager>> list = new ArrayList<Map.Entry<String, LeMediaPlayerManager>>(
														managerMap.entrySet());
				// The iterator starts after the last element, so previous() yields the most
				// recently appended entry.
				ListIterator<Map.Entry<String, LeMediaPlayerManager>> listIterator = list.listIterator(managerMap.size());
				
				if (listIterator.hasPrevious()) {
					Map.Entry<String, LeMediaPlayerManager> entry = listIterator.previous();
					if(entry!=null){
						key=entry.getKey();
						if(!TextUtils.isEmpty(key)){
							DebugLog.log("LePlayer", "LeMediaPlayerManagerPool poll from bottom,key="+key);
							remove(key);
						}
					}
				}
			}
		}
	}

	/**
	 * 从缓存池中获取播放器，如果不存在则返回null
	 * 
	 * @param key
	 * @return
	 */
	public LeMediaPlayerManager get(String key) {
		if (key == null) {
			return null;
		}

		// The caller gets the pooled manager itself; it stays in the pool and is released if it is
		// later evicted or removed.
		LeMediaPlayerManager mediaPlayerManager = managerMap.get(key);
		
		return mediaPlayerManager;
	}

	/**
	 * 判断池中是否存在指定key的播放器
	 * 
	 * @param key
	 * @return
	 */
	public boolean hasKey(String key) {
		// A null key gives false here, since put() never stores a null programId.
		return managerMap.containsKey(key);
	}

	/**
	 * 向pool缓存一个LeMediaPlayerManager
	 * 
	 * @param params
	 * @param putInto
	 */
	final void put(PlayerParams params,boolean putInto) {
		// Within this class only the batch task calls this, with lock and poolLock already held,
		// so map removals from other threads wait until the batch ends.
		String programId=params.programId;
		
		if(programId==null){
			return;
		}

		// With refreshPlayer, putNewPlayer replaces the value under the same key. LinkedHashMap
		// keeps the old position when isTop is true, and the old manager is not released here.
		if (hasKey(programId)) { // 缓存池中存在相同的programId,需要刷新时用新参数创建播放器替换原有的
			if (params.refreshPlayer==true) {
				DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,pool has exist key,override preview player and create new player:" + programId);
				putNewPlayer(params,true);
			} else {
				DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,pool has exist key,needn't to refresh player,do none:" + programId);
			}
		} else { // 缓存池中不存在相同的key
			DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,pool not has exist key:" + programId);
			
			//池子已满时先移除一个播放器，小于池子大小则直接新建播放器
			if (managerMap.size() == Constants.poolLimit2) { 
				// With poolLimit2 = 3 and players A, B, C, putInto true evicts A and appends D,
				// giving B, C, D, while false evicts C and puts D in front, giving D, A, B. If the
				// new player then fails to build, the pool is left one short.
				poll(putInto);
				putNewPlayer(params,putInto);
			} else if (managerMap.size() < Constants.poolLimit2){
				putNewPlayer(params,putInto);
			} else {
				// Example: with poolLimit2 = 2 and four players, this polls to three, the
				// recursion polls to two, and the equal branch polls to one before adding, ending
				// at two.
				poll(putInto);
				// Recursion continues until the size drops to poolLimit2; poll() removes an entry on
				// each call, since the size is then above poolLimit2.
				put(params,putInto);
			}
		}
	}
	
	/**
	 * Builds one preload manager for params. Only when build returns 1 does it register the size
	 * and error listeners, insert the manager under programId at the tail or front, and start
	 * playback. Insertion comes before playVideo, so an error reported once loading starts finds
	 * the entry, and remove(programId) takes it out.
	 */
	private void putNewPlayer(PlayerParams params,boolean isTop) {
		Context context=params.context;
		final String programId=params.programId;
		String playUrl=params.playUrl;
		VideoType videoType=params.videoType;
		Object cmdHeader=params.cmdHeader;
		
		final LeMediaPlayerManager manager = new LeMediaPlayerManager();
		manager.setPreload(true);
		manager.setCanWriteLog(false);
		
		int status=0;
		// Only Live builds an RTMP player; Replay, MultLive and ReplayLive all build HLS.
		if (videoType == VideoType.Replay) {
			status = manager.build(context, Type.HLS);
		} else if (videoType == VideoType.Live) {
			status = manager.build(context, Type.RTMP);
		} else if (videoType == VideoType.MultLive) {
			status = manager.build(context, Type.HLS);
		} else if (videoType == VideoType.ReplayLive) {
			status = manager.build(context, Type.HLS);
		}
		// A status other than 1, including an unmatched videoType that leaves it at 0, means no
		// player is created and nothing enters the pool.
		if(status==1){
			manager.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
							
							@Override
							public void callBack(int[] videoSize) {
								// Callbacks may arrive after the pool released this manager; the
								// check avoids touching a released player.
								if(manager.isReleased()){
									return;
								}
								
								manager.setVideoSize(videoSize);
							}
						});
			manager.setOnErrorListener(new OnErrorListener() {
				
				@Override
				public void callBack(String errMsg, int errCode) {
					try{
						if(manager.isReleased()){
							return;
						}
						
						manager.writeLogByKey("playLog", "preload failed,errMsg="+errMsg+",errCode="+errCode, true);
						// A failed preload takes its own entry out of the pool by programId. If a
						// refresh has already replaced the entry under that key, the newer player
						// is removed instead.
						remove(programId);
					}catch(Exception e){
						DebugLog.log("LePlayer", "errMsg="+e.getMessage());
					}
					
				}
			});
			
			manager.setCmdHeader(cmdHeader);
			// With no URL the player resolves the stream by programId; otherwise it plays the
			// given URL directly. The map insertion is the same in both branches.
			if(TextUtils.isEmpty(playUrl)){
				try {
					poolLock.lock();
					if(isTop){
						managerMap.put(programId, manager); // 追加到Map末尾
					} else{
						// LinkedHashMap has no insert-at-front, so the map is copied, cleared and
						// refilled with the new entry first.
						LinkedHashMap<String, LeMediaPlayerManager> map=new LinkedHashMap<String, LeMediaPlayerManager>();
						map.putAll(managerMap);
						managerMap.clear();
						managerMap.put(programId, manager); // 插入到Map开头
						// Example: with A and B pooled and C inserted at the front, the map is
						// rebuilt as C, A, B. Only keys new to the pool reach this branch, so
						// putAll never overwrites C.
						managerMap.putAll(map);
						map.clear();
					}
					DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,Not RTMP Video,poolSize="+managerMap.size());
				} finally {
					poolLock.unlock();
				}
				
				DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,programId="+programId+",playUrl="+playUrl);
				Bundle bundle = new Bundle();
				bundle.putSerializable("playMode", PlayMode.PLAY_PROGRAMID);
				// programId is non-null here because put() returns early on null, so valueOf gives
				// the id itself.
				bundle.putString("programId", String.valueOf(programId));
				manager.playVideo(bundle);
			} else{
				try {
					poolLock.lock();
					if(isTop){
						managerMap.put(programId, manager); // 追加到Map末尾
					} else{
						LinkedHashMap<String, LeMediaPlayerManager> map=new LinkedHashMap<String, LeMediaPlayerManager>();
						map.putAll(managerMap);
						managerMap.clear();
						managerMap.put(programId, manager); // 插入到Map开头
						managerMap.putAll(map);
						map.clear();
					}
					DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,RTMP Video,poolSize="+managerMap.size());
				} finally {
					poolLock.unlock();
				}
				
				DebugLog.log("LePlayer", "LeMediaPlayerManagerPool put,programId="+programId+",playUrl="+playUrl);
				Bundle bundle = new Bundle();
				// This branch passes only playUrl to the player; here programId serves only as the
				// pool key.
				bundle.putSerializable("playMode", PlayMode.PLAY_URL_NO_CDE);
				bundle.putString("playUrl", playUrl);
				manager.playVideo(bundle);
			}
		
		}
		
	}
	
	 /**
	  * Tied to the main looper when the instance is built, so batches are triggered on the main
	  * thread whatever thread called offer(); the actual work still runs on the executor.
	  */
	 private Handler mHandler = new Handler(Looper.getMainLooper()) {
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                case MESSAGE_PUT_DATA:
	                	// Work moves off the main looper onto the pool executor; it takes `lock`
	                	// so offer() cannot change cacheMap mid-iteration.
	                	Constants.poolExecutor.execute(new Runnable() {
	           	             public void run() {
	           	            	 try {
	           	            		lock.lock();
	           	            		poolLock.lock();
	           	            		// preCachePos is read once into cachePos so that the whole
	           	            		// batch uses one order, even if setPreCachePos runs while it
	           	            		// is in progress.
	           	            		int cachePos=preCachePos;
	           	            		DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 put before,managerMap.size()="+managerMap.size());
	           	            		// The before and after loops only write keys to the log; they
	           	            		// change no state.
	           	            		for(Map.Entry<String, LeMediaPlayerManager> entry:managerMap.entrySet()){
	           	            			DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 put before list="+entry.getKey());
		           					}
	           	            		// A full cache means a whole new set of positions, so every
	           	            		// existing player is released and the pool is rebuilt from the
	           	            		// cache, appended in position order.
	           	            		if(cacheMap.size()==Constants.poolLimit2){
	           	            			DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 cacheMap.size()==poolLimit is true");
	           	            			// Example: with poolLimit2 = 2 and positions 4 and 5
	           	            			// queued, every pooled player is released and removed,
	           	            			// then the players for 4 and 5 are appended in that order.
	           	            			removeAll();
	           	            			for(Map.Entry<Integer, PlayerParams> entry:cacheMap.entrySet()){
		           							PlayerParams params=entry.getValue();
		           							DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 cacheMap programId="+params);
		           							put(params,true);
		           						}
	           						} else{
	           							// preCachePos 1 inserts each cached item at the front and
	           							// 0 appends it, which decides which end poll() evicts from
	           							// on later puts.
	           							if(cachePos==1){
		           							// Each entry goes to the front in ascending position
		           							// order, so the highest position ends up first: queued
		           							// positions 1 and 2 over a pool holding A, with room
		           							// for all, give 2, 1, A.
		           							for(Map.Entry<Integer, PlayerParams> entry:cacheMap.entrySet()){
		           								PlayerParams params=entry.getValue();
		           								DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 cacheMap programId="+params);
		           								put(params,false);
		           							}
		           						} else if(cachePos==0){
		           							// Appends in ascending position order; once the pool
		           							// is full, each put evicts the front entry first.
		           							for(Map.Entry<Integer, PlayerParams> entry:cacheMap.entrySet()){
		           								PlayerParams params=entry.getValue();
		           								DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 cacheMap programId="+params);
		           								put(params,true);
		           							}
		           						}
	           						}
	           						
	           						// The cache is cleared on every run, even if put() threw for
	           						// one entry, since the exception is caught after the loop.
	           						// Entries after the failing one are not built.
	           						cacheMap.clear();
	           	            	 } catch(Exception e){
	           	            		DebugLog.logErr("LePlayer", "errMsg="+e.getMessage());
	           	            	 } finally{
	           	            		// Locks are released in the reverse order of taking.
	           	            		poolLock.unlock();
	           	            		lock.unlock();
	           	            	 }
	           	             
	           	            	// This log pass holds only poolLock, so offer() may queue new
	           	            	// params while it runs.
	           	            	poolLock.lock();
	           	            	try {
	           	            	DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 put after,managerMap.size()="+managerMap.size());
	           	            	for(Map.Entry<String, LeMediaPlayerManager> entry:managerMap.entrySet()){
	           	            		DebugLog.log("LePlayer", "LeMediaPlayerManagerPool2 put after list="+entry.getKey());
	           					}
	           	            	} finally {
	           	            		poolLock.unlock();
	           	            	}
	           	             }
	           	         });
	                // There is no break after MESSAGE_PUT_DATA; control falls through to default,
	                // which only breaks.
	                default:
	                    break;
	            }
	        }
	    };

}

/*
 * Keeps a bounded pool of preloading LeMediaPlayerManager instances keyed by programId, fed in
 * batches. offer() queues PlayerParams by position in cacheMap and debounces a main-thread
 * message. That message hands one batch to Constants.poolExecutor, which replays cacheMap into
 * put(). put() evicts through poll() when the pool is full, and putNewPlayer() builds, registers
 * and starts each player. Two locks split the shared state: lock guards cacheMap and serialises
 * whole batches, while poolLock guards managerMap. The pool size comes from the static
 * Constants.poolLimit.
 */
package com.ixdeto.sdk.player.manager.pool;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixdeto.sdk.player.LeVideoViewBuilder.Type;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnErrorListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnVideoSizeChangedListener;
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
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LeMediaPlayerManagerPool {

	/**
	 * Chooses where a partial batch places new players: 0 appends them and evicts from the front,
	 * 1 inserts them at the front and evicts from the back.
	 */
	int preCachePos = 0;

	public int getPreCachePos() {
		return preCachePos;
	}

	/**
	 * Any value other than 0 or 1 is ignored, so the field keeps its previous setting.
	 */
	public void setPreCachePos(int position) {
		if (position == 0 || position == 1) {
			preCachePos = position;
		}
	}

	private final int MESSAGE_PUT_DATA = 100;
	private final int DEFAULT_DELAY_TIME = 100;

	/**
	 * The debounce delay in milliseconds for MESSAGE_PUT_DATA; it can never drop below
	 * DEFAULT_DELAY_TIME.
	 */
	private int delayTime = DEFAULT_DELAY_TIME;

	private static LeMediaPlayerManagerPool poolInstance;

	/**
	 * Iteration order is the eviction order: poll(true) removes the first entry, poll(false) the
	 * last, and putNewPlayer(..., false) rebuilds the map so the new entry comes first.
	 */
	final LinkedHashMap<String, LeMediaPlayerManager> managerMap = new LinkedHashMap<String, LeMediaPlayerManager>();

	/**
	 * Pending params sorted by ascending position; a later offer with the same position replaces
	 * the earlier one.
	 */
	final TreeMap<Integer, PlayerParams> cacheMap = new TreeMap<Integer, PlayerParams>();

	final Lock lock = new ReentrantLock();

	private final Lock poolLock = new ReentrantLock();

	private LeMediaPlayerManagerPool() {
		super();
	}
	
	/**
	 * 获取单例对象池实例。
	 * @return
	 */
	public static LeMediaPlayerManagerPool getInstance() {
		// Created on the first call; later calls return the stored instance.
		if (poolInstance == null) {
			poolInstance = new LeMediaPlayerManagerPool();
		}

		return poolInstance;
	}

	/**
	 * 添加一个预设参数到cacheMap中，cacheMap按position有序化。<br>
	 * 延时后在异步中按有序化的cacheMap创建播放器，<br>
	 * 再把播放器保存在对象池中。
	 * 
	 * @param playerParams
	 *            预设参数
	 */
	public void offer(PlayerParams playerParams) {
		// With a limit of 0 nothing is queued and no batch is scheduled.
		if (playerParams == null || Constants.poolLimit == 0) {
			return;
		}

		try {
			lock.lock();
			// Keeps at most poolLimit pending params by dropping the lowest position. With limit 2
			// and queued positions {3,5}, offering 7 leaves {5,7}.
			if (cacheMap.size() >= Constants.poolLimit) {
				cacheMap.remove(cacheMap.firstKey());
			}

			cacheMap.put(playerParams.position, playerParams);
		} finally {
			lock.unlock();
		}
		// Cancelling the pending message before sending a new one means a burst of offers produces
		// a single batch, run delayTime ms after the last offer.
		mHandler.removeMessages(MESSAGE_PUT_DATA);
		Message msg = mHandler.obtainMessage(MESSAGE_PUT_DATA);
		mHandler.sendMessageDelayed(msg, delayTime);
	}

	/**
	 * 获取对象池的大小
	 * @return
	 */
	public int getPoolSize() {
		try {
			poolLock.lock();
			return managerMap.size();
		} finally {
			poolLock.unlock();
		}
	}

	/**
	 * 获取获取数据延时时间
	 * @return
	 */
	public int getDelayTime() {
		return delayTime;
	}

	/**
	 * 设置获取数据延时时间
	 * @param delayTime 延时时间
	 */
	public void setDelayTime(int delayTime) {
		// Values below 100 are ignored.
		if (delayTime >= DEFAULT_DELAY_TIME) {
			this.delayTime = delayTime;
		}
	}

	/**
	 * 获取播放器池大小限制
	 * @return
	 */
	public int getLimit() {
		return Constants.poolLimit;
	}

	/**
	 * 设置播放器池大小限制
	 * @param poolLimit
	 */
	public void setLimit(int poolLimit) {
		// Negative values are ignored. The limit is static, so it applies to every use of
		// Constants.poolLimit, and lowering it leaves the pool oversized until put() trims it.
		if (poolLimit >= 0) {
			Constants.poolLimit = poolLimit;
		}
	}

	/**
	 * 根据key 删除播放器
	 * @param key
	 */
	public void remove(String key) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		DebugLog.log("LePlayer", "LeMediaPlayerManagerPool remove:key=" + key);
		LeMediaPlayerManager playerMgr = get(key);
		// The player is released before its entry leaves the map, and a key with no manager
		// returns early without touching the map.
		if(playerMgr!=null){
			playerMgr.releasePlayer(true);
		}else{
			return;
		}
		try {
			poolLock.lock();
			managerMap.remove(key);
		} catch(Exception e) {
			DebugLog.log("LePlayer", "errMsg=" + e.getMessage());
		}finally {
			poolLock.unlock();
		}
	}

	/**
	 * 删除所有播放器
	 */
	public void removeAll() {
		DebugLog.log("LePlayer", "LeMediaPlayerManagerPool removeAll");
		List<String> keys = new ArrayList<String>();
		// Keys are copied under poolLock and removed afterwards, because remove() releases players
		// and takes poolLock itself.
		try {
			poolLock.lock();
			for (Entry<String, LeMediaPlayerManager> entry : managerMap.entrySet()) {
				if (entry.getValue() != null) {
					keys.add(entry.getKey());
				}
			}
		} finally {
			poolLock.unlock();
		}

		for (int i = 0; i < keys.size(); i++) {
			// A key may already be gone, for example after a preload error listener called
			// remove(), so it is checked again before removing.
			if (hasKey(keys.get(i))) {
				DebugLog.log("LePlayer", "LeMediaPlayerManagerPool poll,key="
						+ keys.get(i));
				remove(keys.get(i));
			}
		}
		keys.clear();
	}

	private void poll(boolean isFromFirst) {
		// Evicts one player, and only when the pool has reached or passed the limit.
		if (managerMap.size() < Constants.poolLimit) {
			return;
		}
		Entry<String, LeMediaPlayerManager> entry = null;
		// From the front: this is the entry that has sat longest in iteration order.
		if (isFromFirst) {
			try {
				poolLock.lock();
				entry = managerMap.entrySet().iterator().next();
			} finally {
				poolLock.unlock();
			}
			if (entry != null) {
				String key = entry.getKey();
				if (!TextUtils.isEmpty(key)) {
					DebugLog.log("LePlayer",
							"LeMediaPlayerManagerPool poll from top,key=" + key);
					remove(key);
				}
			}
		} else {
			List<Entry<String, LeMediaPlayerManager>> entryList;
			try {
				poolLock.lock();
				entryList = new ArrayList<Entry<String, LeMediaPlayerManager>>(
						managerMap.entrySet());
			} finally {
				poolLock.unlock();
			}
			// From the back: the entries are copied to a list so the last one can be reached with
			// a reverse iterator.
			ListIterator<Entry<String, LeMediaPlayerManager>> it = entryList
					.listIterator(entryList.size());
			if (it.hasPrevious()) {
				entry = it.previous();
				if (entry != null) {
					String key = entry.getKey();
					if (!TextUtils.isEmpty(key)) {
						DebugLog.log("LePlayer",
								"LeMediaPlayerManagerPool poll from bottom,key="
										+ key);
						remove(key);
					}
				}
			}
		}
	}
	
	/**
	 * 根据key 获取播放器
	 * @param key
	 * @return
	 */
	public LeMediaPlayerManager get(String key) {
		// A null key returns null without locking; a missing key also returns null.
		if (key == null) {
			return null;
		}
		try {
			poolLock.lock();
			return managerMap.get(key);
		} finally {
			poolLock.unlock();
		}
	}

	/**
	 * 判断对象池中是否存在一个键值的对象
	 * @param key
	 * @return
	 */
	public boolean hasKey(String key) {
		try {
			poolLock.lock();
			return managerMap.containsKey(key);
		} finally {
			poolLock.unlock();
		}
	}

	/**
	 * Bound to the main looper, so offers from any thread funnel their debounce timing through one
	 * queue.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_PUT_DATA:
				// The batch runs off the main thread because put() builds players and starts
				// playback.
				Constants.poolExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							// lock stays held for the whole batch, so an offer() arriving
							// meanwhile blocks until cacheMap has been replayed and cleared.
							lock.lock();
							int position = preCachePos;
							DebugLog.log("LePlayer",
									"LeMediaPlayerManagerPool put before,managerMap.size()="
											+ managerMap.size());
							try {
								poolLock.lock();
								for (Entry<String, LeMediaPlayerManager> entry : managerMap
										.entrySet()) {
									DebugLog.log("LePlayer",
											"LeMediaPlayerManagerPool put before list="
													+ entry.getKey());
								}
							} finally {
								poolLock.unlock();
							}
							// A full cacheMap replaces the pool outright: every current player is
							// released, then the params are added in ascending position, appended
							// at the end.
							if (cacheMap.size() == Constants.poolLimit) {
								DebugLog.log("LePlayer",
										"LeMediaPlayerManagerPool cacheMap.size()==poolLimit is true");
								removeAll();
								for (Entry<Integer, PlayerParams> entry : cacheMap
										.entrySet()) {
									DebugLog.log("LePlayer",
											"LeMediaPlayerManagerPool cacheMap programId="
													+ entry.getValue());
									put(entry.getValue(), true);
								}
							} else {
								// position 1 inserts each new player at the front, so after the
								// loop the highest position sits first.
								if (position == 1) {
									for (Entry<Integer, PlayerParams> entry : cacheMap
											.entrySet()) {
										DebugLog.log("LePlayer",
												"LeMediaPlayerManagerPool cacheMap programId="
														+ entry.getValue());
										put(entry.getValue(), false);
									}
								} else if (position == 0) {
									for (Entry<Integer, PlayerParams> entry : cacheMap
											.entrySet()) {
										DebugLog.log("LePlayer",
												"LeMediaPlayerManagerPool cacheMap programId="
														+ entry.getValue());
										put(entry.getValue(), true);
									}
								}
							}
							// Clearing only after the replay means params offered during the batch
							// wait and go into the next one.
							cacheMap.clear();
						} catch (Exception e) {
							DebugLog.logErr("LePlayer", "errMsg="+e.getMessage());
						} finally {
							lock.unlock();
						}

						try {
							poolLock.lock();
							DebugLog.log("LePlayer",
									"LeMediaPlayerManagerPool put after,managerMap.size()="
											+ managerMap.size());
							for (Entry<String, LeMediaPlayerManager> entry : managerMap
									.entrySet()) {
								DebugLog.log("LePlayer",
										"LeMediaPlayerManagerPool put after list="
												+ entry.getKey());
							}
						} finally {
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

	final void put(PlayerParams params, boolean isFromFirst) {
		String programId = params.programId;
		// Params without a programId cannot be keyed and are skipped.
		if (programId == null) {
			return;
		}
		boolean isRefreshPlayer = params.refreshPlayer;
		if (hasKey(programId)) {
			// With refreshPlayer set, a new manager is built and stored under the same key;
			// putting an existing key keeps its place in the LinkedHashMap.
			if (isRefreshPlayer) {
				DebugLog.log("LePlayer",
						"LeMediaPlayerManagerPool put,pool has exist key,override preview player and create new player:"
								+ programId);
				putNewPlayer(params, true);
			} else {
				DebugLog.log("LePlayer",
						"LeMediaPlayerManagerPool put,pool has exist key,needn't to refresh player,do none:"
								+ programId);
			}
			return;
		} else {
			DebugLog.log("LePlayer",
					"LeMediaPlayerManagerPool put,pool not has exist key:"
							+ programId);
			// At the limit one player is evicted to make room; below it the new player is simply
			// added.
			if (managerMap.size() == Constants.poolLimit) {
				poll(isFromFirst);
				putNewPlayer(params, isFromFirst);
				return;
			} else if (managerMap.size() < Constants.poolLimit) {
				putNewPlayer(params, isFromFirst);
				return;
			}
		}
		// Reached only when the pool is over the limit, for example after setLimit lowered it.
		// Each recursion evicts once: limit 3 with 5 players goes 5, 4, 3, then the at-limit
		// branch evicts to 2 and adds back to 3.
		poll(isFromFirst);
		put(params, isFromFirst);
	}

	private void putNewPlayer(PlayerParams params, boolean isFromFirst) {
		Context context = params.context;
		final String programId = params.programId;
		String playUrl = params.playUrl;
		VideoType videoType = params.videoType;
		Object cmdHeader = params.cmdHeader;
		// Each pooled manager is marked as a preload and has log writing turned off.
		final LeMediaPlayerManager playerMgr = new LeMediaPlayerManager();
		playerMgr.setPreload(true);
		playerMgr.setCanWriteLog(false);
		int result = 0;
		// Live uses RTMP; Replay, MultLive and ReplayLive use HLS. Any other type leaves result at
		// 0.
		if (videoType == VideoType.Replay) {
			// 设置视频点播播放方式
			result = playerMgr.build(context, Type.HLS);
		} else if (videoType == VideoType.Live) {
			result = playerMgr.build(context, Type.RTMP);
		} else if (videoType == VideoType.MultLive) {
			result = playerMgr.build(context, Type.HLS);
		} else if (videoType == VideoType.ReplayLive) {
			// 设置视频点播直播方式
			result = playerMgr.build(context, Type.HLS);
		}
		// Only a build result of 1 goes on; any other result drops the manager without storing it.
		if (result == 1) {
			playerMgr
					.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
						@Override
						public void callBack(int[] size) {
							// Size callbacks are stored only while the manager is not released,
							// since an evicted player may still report sizes.
							if (!playerMgr.isReleased()) {
								playerMgr.setVideoSize(size);
							}
						}
					});

			// A failed preload logs the error and removes itself from the pool, which also
			// releases it.
			playerMgr.setOnErrorListener(new OnErrorListener() {
				@Override
				public void callBack(String errMsg, int errCode) {
					try {
						if (!playerMgr.isReleased()) {
							playerMgr.writeLogByKey("playLog",
									"preload failed,errMsg=" + errMsg
											+ ",errCode=" + errCode, true);
							remove(programId);
						}
					} catch (Exception e) {
						DebugLog.log("LePlayer", "errMsg="+e.getMessage());
					}
				}
			});

			playerMgr.setCmdHeader(cmdHeader);
			// Without a URL the manager plays by programId; with one, playVideo gets the URL in
			// PLAY_URL_NO_CDE mode.
			if (TextUtils.isEmpty(playUrl)) {
				try {
					poolLock.lock();
					// Front insertion rebuilds the map: starting from {A,B}, adding C yields
					// {C,A,B}.
					if (isFromFirst) {
						managerMap.put(programId, playerMgr);
					} else {
						LinkedHashMap<String, LeMediaPlayerManager> tempMap = new LinkedHashMap<String, LeMediaPlayerManager>();
						tempMap.putAll(managerMap);
						managerMap.clear();
						managerMap.put(programId, playerMgr);
						managerMap.putAll(tempMap);
						tempMap.clear();
					}
					DebugLog.log(
							"LePlayer",
							"LeMediaPlayerManagerPool put,Not RTMP Video,poolSize="
									+ managerMap.size());
				}finally {
					poolLock.unlock();
				}
				DebugLog.log("LePlayer",
						"LeMediaPlayerManagerPool put,programId=" + programId
								+ ",playUrl=" + playUrl);
				Bundle bundle = new Bundle();
				bundle.putSerializable("playMode", PlayMode.PLAY_PROGRAMID);
				bundle.putString("programId", String.valueOf(programId));
				// The entry is stored before playback starts, so an early error callback can find
				// it and remove it.
				playerMgr.playVideo(bundle);
			} else {
				try {
					poolLock.lock();
					if (isFromFirst) {
						managerMap.put(programId, playerMgr);
					} else {
						LinkedHashMap<String, LeMediaPlayerManager> tempMap = new LinkedHashMap<String, LeMediaPlayerManager>();
						tempMap.putAll(managerMap);
						managerMap.clear();
						managerMap.put(programId, playerMgr);
						managerMap.putAll(tempMap);
						tempMap.clear();
					}
					DebugLog.log(
							"LePlayer",
							"LeMediaPlayerManagerPool put,RTMP Video,poolSize="
									+ managerMap.size());
				}finally {
					poolLock.unlock();
				}
				DebugLog.log("LePlayer",
						"LeMediaPlayerManagerPool put,programId=" + programId
								+ ",playUrl=" + playUrl);
				Bundle bundle = new Bundle();
				bundle.putSerializable("playMode", PlayMode.PLAY_URL_NO_CDE);
				bundle.putString("playUrl", playUrl);
				playerMgr.playVideo(bundle);
			}
		}
	}

}

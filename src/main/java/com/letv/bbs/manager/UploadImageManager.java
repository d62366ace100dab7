/*
 * Keeps up to eight images as numbered slots ("0", "1", ...) and drives their upload. Most state
 * is static and shared with the callbacks: pathMap maps a slot to its original path, uploadPaths
 * lists the sorted keys, compressedPaths holds the MD5 that replies are matched by, httpHandlers
 * holds the requests, the size maps feed progress and aidMap collects server ids. setImagePaths
 * assigns slots, and connectService binds CompressService, whose connection calls uploadPending.
 * Small files go straight to UploadHandler, while large ones come back through UploadPathCallback
 * after compression. checkUploadState polls every 500 ms and reports to the UploadListener, and
 * getAidString joins the ids.
 */
package com.letv.bbs.manager;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.db.CompressService;
import com.letv.bbs.db.ICompressService;
import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.FileUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.HttpHandler.State;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 上传图片管理类，用于管理上传列表
 */
public class UploadImageManager {
    private final String TAG = "UploadImageManager";

    /**
     * Files of 1 MiB (1048576 bytes) or more go to the compression service instead of being
     * uploaded as they are.
     */
    private final int MAX_SINGLE_SIZE = 1024 * 1024;// bytes
    /**
     * A file of 10 MiB or more stops the whole pass with a toast.
     */
    private final int MAX_TOTAL_SIZE = 10 * MAX_SINGLE_SIZE;
    private final int THUMBNAIL_SIZE = 120;
    /**
     * reindexMap scans only keys "0" to "7", and getAidString accepts at most this many slots.
     */
    private final int MAX_COUNT = 8;
    Context context;

    // kv对信息
    DetectionManager infoManager;

    UploadHandler handler;
    HandlerThread handlerThread;

    private int progress;

    /**
     * Sorted slot keys. removeUpload deletes from this list by view position, so a displayed list
     * must follow this order.
     */
    static List<String> uploadPaths = new ArrayList<String>();

    // 维护的所有handlers
    static Map<String, HttpHandler<String>> httpHandlers = new HashMap<String, HttpHandler<String>>();

    // 维护的文件大小
    static Map<String, Long> totalSizes = new HashMap<String, Long>();
    /**
     * Both size maps are keyed by the callback name of a loading event, and updateProgress
     * requires them to hold the same number of entries.
     */
    static Map<String, Long> uploadedSizes = new HashMap<String, Long>();

    /**
     * Maps a slot key to the MD5 that UploadHandler sent with the request for the file actually
     * uploaded, whether original or compressed.
     */
    static Map<String, String> compressedPaths = new HashMap<String, String>();
    private Map<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();
    private static Map<String, String> pathMap = new HashMap<String, String>();

    /**
     * Maps a slot key to the aid or picid that the server returned for that slot.
     */
    static Map<String, String> aidMap = new HashMap<String, String>();

    public UploadImageManager(Context context) {
        this.context = context;
        infoManager = DetectionManager.getInstance(context);
        handlerThread = new HandlerThread("uploadImage");
        handlerThread.start();
        // A dedicated HandlerThread keeps request setup and state polling off the calling thread;
        // disconnectService quits it.
        handler = new UploadHandler(this, handlerThread.getLooper());
    }

    /**
     * Set by UploadServiceConnection once the service is bound.
     */
    ICompressService uploadService;
    UploadMode uploadMode = UploadMode.THREAD;
    /**
     * The length of one id plus one comma, written by the response callbacks from the latest
     * reply.
     */
    static int aidLength = 0;

    public void setUploadMode(UploadMode mode) {
        uploadMode = mode;
    }

    /**
     * 登记路径并排序
     *
     * @param imagePathList
     */
    public void setImagePaths(List<String> imagePathList) {
        // Compacting first moves the existing entries onto keys "0" to "n-1", so new paths fill
        // the keys after them.
        compactAll();
        int size = imagePathList.size();
        int imageSize = pathMap.size();
        String[] pathArray = new String[size];
        imagePathList.toArray(pathArray);
        // 此处不需要知道key的前面是什么，作用是保证在同一地址下数字唯一排序
        for (int i = 0, count = 0; i < size; count++) {
            String key = String.valueOf(count);

            if (TextUtils.isEmpty(pathMap.get(key))) {
                String stringPath = pathArray[i];
                pathMap.put(key, stringPath);
                if (!SharedState.selectedImagePaths.contains(stringPath)) {
                    SharedState.selectedImagePaths.add(stringPath);
                }
                i++;
            } else {
                LemeLog.printI(TAG, "the key is exist");
            }
        }

        // TreeSet orders keys as strings, which matches numeric order while the keys stay single
        // digits.
        sortKeys(uploadPaths, pathMap);

    }

    public void connectService() {
        // Binding triggers onServiceConnected, which calls uploadPending, so uploads start as soon
        // as the service connects.
        FileUtil.clearBbsDirIfFull();
        Intent intent = new Intent(context, CompressService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void disconnectService() {
        // Pending messages are dropped and requests in flight are cancelled before unbinding;
        // quitSafely then stops the looper.
        pauseUploads();
        context.unbindService(connection);
        if (handlerThread != null) {
            LemeLog.printI(TAG, "mHandlerThread quit: " + handlerThread.quitSafely());
        }
    }

    private ServiceConnection connection = new UploadServiceConnection(this);

    /**
     * The highest percentage reported so far, shared by all instances. It is reset to -1 when a
     * batch completes, so the next batch can start low.
     */
    private static int preProgress = -1;

    /**
     * Decodes every slot again on each call and replaces its thumbnail, bounded to 120 by 120.
     */
    private void buildThumbnails() {
        LemeLog.printI(TAG, "langxw imagePathMap.size: " + pathMap.size());
        if (pathMap.size() > 0) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                String pathKey = uploadPaths.get(i);
                String stringPath = pathMap.get(pathKey);
                thumbnails.put(pathKey, BitmapHelper.decodeSampledBitmap(stringPath, THUMBNAIL_SIZE, THUMBNAIL_SIZE));
            }
        }
    }

    /**
     * 获取所有需要显示的上传列表数据
     *
     * @param listkey
     * @param listvalue
     */
    public void loadUploadData(List<String> listkey, Map<String, Bitmap> listvalue) {
        // The caller's collections are emptied and refilled, so they mirror thumbnails in sorted
        // key order.
        List<String> newKeys = new ArrayList<String>();
        listkey.clear();
        listvalue.clear();
        // 生成数据
        buildThumbnails();
        // 排序
        sortKeys(newKeys, thumbnails);
        // 写入返回值
        listkey.addAll(newKeys);
        listvalue.putAll(thumbnails);

        LemeLog.printI(TAG, "langxw upload listkey: " + newKeys.toString());
    }

    public void startUpload() {
        uploadPending();
    }

    private void pauseUploads() {
        // Clears queued messages, including the state check, then cancels only the requests that
        // are still waiting, started or loading.
        handler.removeCallbacksAndMessages(null);
        for (HttpHandler<String> httpHandler : httpHandlers.values()) {
            LemeLog.printI(TAG, "pause upload, httphandler state: " + httpHandler.getState());
            if (httpHandler != null
                    && (httpHandler.getState() == State.WAITING
                    || httpHandler.getState() == State.STARTED
                    || httpHandler.getState() == State.LOADING)) {
                httpHandler.cancel();
            } else {
                LemeLog.printI(TAG, "pause httphandler is null");
            }
        }
    }

    /**
     * 上传所有文件并判断状态
     */
    final void uploadPending() {
        // The check is scheduled first, so state is still reported when every slot is already
        // done.
        handler.removeMessages(UploadHandler.CHECK_STATE_MSG);
        handler.sendEmptyMessageDelayed(UploadHandler.CHECK_STATE_MSG, 500);
        LemeLog.printI(TAG, "start upload");
        if (pathMap != null && pathMap.size() > 0) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                String key = uploadPaths.get(i);
                HttpHandler<String> httpHandler = httpHandlers.get(key);

                // A slot is sent again when it has no request or when its request is in any other
                // state, such as FAILURE; successful and running requests are skipped.
                if (httpHandler == null
                        || (httpHandler.getState() != State.SUCCESS
                        && httpHandler.getState() != State.STARTED
                        && httpHandler.getState() != State.WAITING && httpHandler
                        .getState() != State.LOADING)) {
                    updateProgress();
                    // Keys are decimal strings, so the slot index can travel as an int in the
                    // message or to the compression service.
                    int position = Integer.valueOf(key);

                    String stringPath = pathMap.get(key);

                    LemeLog.printI(TAG, "handle stringPath = " + stringPath + ", xiu: " + pathMap.size() + ", key: " + key);

                    File file = new File(stringPath);
                    // For example, a 3 MB file is compressed, while a 12 MB file shows the toast,
                    // and the return leaves later slots unsent in this pass.
                    if (file.length() >= MAX_SINGLE_SIZE) {
                        if (file.length() >= MAX_TOTAL_SIZE) {
                            Toast.makeText(context, R.string.selectimageToobig, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // Compression runs in the service. Its result arrives through
                            // UploadPathCallback, which stores the MD5 and queues the upload.
                            uploadService.compressFile(stringPath, position);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 添加文件对应关系 key, md5;
                        String md5 = Md5Utils.md5(stringPath);
                        // UploadHandler sends Md5Utils.md5 of the same path, so the reply for this
                        // slot can be matched.
                        compressedPaths.put(key, md5);

                        Message msg = handler.obtainMessage(UploadHandler.UPLOAD_IMAGE_MSG, position, 0, stringPath);
                        handler.sendMessage(msg);
                    }

                    LemeLog.printI(TAG, "i mpagePthList.size: " + compressedPaths.size() + ", i = " + i);
                } else {
                    LemeLog.printI(TAG, "uploaded or uploading skip ");
                }
            }
        }
    }

    /**
     * 更新上传进度
     */
    final void updateProgress() {

        // Nothing is reported until at least one callback has recorded a total and every callback
        // that recorded a total has also recorded progress.
        if (uploadedSizes.size() != totalSizes.size() || totalSizes.size() < 1) {
            return;
        }

        Resources res = context.getResources();
        String format = res.getString(R.string.upload_image_progress_format);
        // The byte ratio is scaled by the number of reporting callbacks over the number of slots.
        // With uploaded {50, 100} of totals {100, 100} and four slots: 150·100/200 = 75, times 2
        // divided by 4 = 37.5, cast to 37.
        progress = (int) ((sumValues(uploadedSizes) * 100f / sumValues(totalSizes)) * uploadedSizes.size() / uploadPaths.size());
        LemeLog.printI(TAG, "upload progress: " + progress);

        // 100 is always passed on; lower values are passed only when they are not below
        // preProgress.
        if (progress == 100) {
            LemeLog.printI(TAG, "upload progress: " + progress);
            listener.onUploadProgress(progress);
        } else {
            if (progress >= preProgress) {
                preProgress = progress;
                LemeLog.printI(TAG, "langxw upload progress: " + progress
                        + ", preProgress: " + preProgress);

                listener.onUploadProgress(progress);

            } else {
                LemeLog.printI(TAG, "add a new iamge, adjust progress");

            }
        }

    }

    /**
     * Replaces the list contents with the map's keys in String natural order.
     */
    private <T> void sortKeys(List<String> allKeys, Map<String, T> map) {
        allKeys.clear();
        Set<String> keySet = map.keySet();
        TreeSet<String> treeSet = new TreeSet<String>();
        treeSet.addAll(keySet);
        allKeys.addAll(treeSet);
        LemeLog.printD(TAG, "get bitmapMap " + allKeys.toString());
    }

    private <T> void removeEntry(Map<String, T> map, String key) {
        if (map.containsKey(key)) {
            map.remove(key);
        }
    }

    /**
     * An index past the end is ignored.
     */
    private <T> void removeAt(List<T> list, int i) {
        if (list.size() > i) {
            list.remove(i);
        }
    }

    /**
     * Returns 0 for an empty map.
     */
    private long sumValues(Map<String, Long> map) {
        long result = 0;
        for (Long v : map.values()) {
            result += v;
        }
        return result;
    }

    /**
     * Renumbers keys "0" to "7" into a gap-free run that keeps their order, so {"0": a, "2": b,
     * "5": c} becomes {"0": a, "1": b, "2": c}. Keys outside that range are dropped.
     */
    private <T> void reindexMap(Map<String, T> map) {

        Map<String, T> newMap = new HashMap<String, T>();

        for (int i = 0, k = 0; i < MAX_COUNT; i++) {
            String origKey = String.valueOf(i);
            String newKey = String.valueOf(k);

            if (map.containsKey(origKey)) {
                newMap.put(newKey, map.get(origKey));
                k++;
            }
        }
        map.clear();
        map.putAll(newMap);
    }

    /**
     * All maps are renumbered the same way, so one slot keeps one key across them; uploadPaths is
     * rebuilt by setImagePaths right after.
     */
    private void compactAll() {
        reindexMap(httpHandlers);
        reindexMap(thumbnails);
        reindexMap(totalSizes);
        reindexMap(uploadedSizes);
        reindexMap(compressedPaths);
        reindexMap(aidMap);
        reindexMap(pathMap);
    }

    final void checkUploadState() {
        boolean isUploading = false;
        boolean isFailed = false;
        // Any FAILURE marks the batch failed; any waiting, started or loading request marks it
        // still running.
        for (HttpHandler<String> httpHandler : httpHandlers.values()) {
            LemeLog.printI(TAG, "httphandler state: " + httpHandler.getState());

            if (httpHandler != null) {

                if (httpHandler.getState() == State.FAILURE) {
                    isFailed = true;
                }

                if (httpHandler.getState() == State.WAITING
                        || httpHandler.getState() == State.STARTED
                        || httpHandler.getState() == State.LOADING) {
                    isUploading = true;
                }
            }

        }

        // A slot with no request yet (for example while its file is still being compressed) is
        // still pending.
        for (String key : uploadPaths) {
            if (httpHandlers.get(key) == null) {
                isUploading = true;
            }
        }

        if (isUploading) {
            updateProgress();
        }

        // If a request failed and nothing is running, failure is reported. If nothing failed and
        // nothing is running, preProgress is reset and completion is reported. Otherwise,
        // including a failure while other requests still run, the check repeats in 500 ms. Either
        // report ends this polling chain.
        if (isFailed && !isUploading) {
            listener.onUploadFailed();
        } else if (!isFailed && !isUploading) {
            preProgress = -1;
            listener.onUploadComplete();
        } else {
            handler.sendEmptyMessageDelayed(UploadHandler.CHECK_STATE_MSG, 500);
        }

    }

    /**
     * Clears the static state for a new batch; the instance's thumbnails and preProgress are left
     * as they are.
     */
    public static void clearAll() {
        compressedPaths.clear();
        aidMap.clear();
        pathMap.clear();
        uploadPaths.clear();
        totalSizes.clear();
        uploadedSizes.clear();
        httpHandlers.clear();
    }

    /**
     * key is the slot key and viewIndex is its position in uploadPaths; both must name the same
     * slot. The request is cancelled and the slot is removed from every map without renumbering.
     * This leaves a gap that compactAll closes on the next setImagePaths.
     */
    public void removeUpload(String key, int viewIndex) {

        HttpHandler<String> httpHandler = httpHandlers.get(key);
        if (httpHandler != null) {
            httpHandler.cancel();
        }

        LemeLog.printI(TAG, "remove http handler");
        removeEntry(httpHandlers, key);
        removeEntry(thumbnails, key);
        removeAt(uploadPaths, viewIndex);
        removeEntry(totalSizes, key);
        removeEntry(uploadedSizes, key);
        removeEntry(pathMap, key);
        removeEntry(aidMap, key);
        LemeLog.printD(TAG, "mapAID: " + aidMap.size());
        removeEntry(compressedPaths, key);

    }

    /**
     * Returns the original paths of every slot in sorted key order, whether uploaded or not.
     */
    public List<String> getUploadedPaths() {
        List<String> pathList = new ArrayList<String>();

        for (int i = 0; i < uploadPaths.size(); i++) {
            String key = uploadPaths.get(i);
            pathList.add(pathMap.get(key));
        }
        return pathList;
    }

    /**
     * Values are joined in HashMap order, each followed by a comma. The string is returned only
     * for 1 to 8 slots, and only when its length is exactly the slot count times aidLength. Three
     * slots with 5-character ids (aidLength 6) need 18 characters, so a missing id yields "".
     */
    public String getAidString() {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> it = aidMap.entrySet().iterator();
        LemeLog.printD(TAG, "mapAID:=" + aidMap);
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getValue()).append(",");
        }
        int total = pathMap.size();
        LemeLog.printD(TAG, "size:=" + total);
        if (total > 0 && total <= MAX_COUNT && sb.toString().length() == total * aidLength) {
            return sb.toString();
        }
        return "";
    }

    /**
     * Must be set before uploads start, because updateProgress and checkUploadState call it
     * directly.
     */
    private UploadListener listener;

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

}

/*
 * Holds state passed between screens as public static fields that any code in the process can read
 * and write directly, with no accessors or locking.
 */
package com.letv.bbs.utils;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.HotCateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HelperUtils {
    /**
     * Reference fields without an initializer start null, and int fields start at 0, until some
     * caller assigns them.
     */
    public static List<CateListBean.CateList> cateList;
    public static List<HotCateBean.HotCate> hotCateList;
    public static List<CateListBean.CateList> list;
    public static List<String> listPath;
    public static int listSize;
    public static CateInfoBean.CateInfo cateInfo;
    public static String finame;
    public static String fid;
    public static String fid1;
    public static int catid;
    public static String id;
    public static String tid;
    public static String replayReppid;
    public static String replayPid;
    public static String replayTid;
    public static String replayFid;
    /**
     * These collections start empty, so callers can add to them without a null check, and their
     * contents last for the life of the process unless cleared.
     */
    public static List<String> previewList = new ArrayList<String>();
    public static HashMap<Integer, String> map = new HashMap<Integer, String>();
    public static ArrayList<String> imagePathList = new ArrayList<String>();
    public static int size;
    /**
     * The one concurrent map here, usable from several threads at once; the other collections are
     * plain ArrayList and HashMap.
     */
    public static ConcurrentHashMap<String, String> mapAID = new ConcurrentHashMap<String, String>();
    // dialog onclick 事件
    public static String postId;
    public static String typeId;
    public static String url;
    // 活动专区地址
    public static List<FocusImages.FocusImage> images;
    public static ArrayList<String> pathList = new ArrayList<String>();
    public static List<String> pathXIU = new ArrayList<String>();
    public static String replayName;
    public static String userlever;

    public static String shareTitle;
    public static String shareUrl;
    public static String extra;// 网页分享附加参数
}

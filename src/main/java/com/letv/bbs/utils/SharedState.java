/*
 * Holds process-wide state as public static fields with no locking. Every screen reads and writes
 * the same values on whatever thread it runs. Nothing here clears them, so a value stays until
 * some caller replaces it or the process ends. Collections start empty, while strings and
 * ShareBeans start null and ints start at 0 until a screen assigns them.
 */
package com.letv.bbs.utils;

import com.letv.bbs.bean.ShareBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State shared between the newer screens for the life of the process (picked images, the page
 * being shared or replied to), beside HelperUtils' older fields. Any screen may overwrite it.
 */
public class SharedState extends HelperUtils {

    /** Paths of the images picked for a post. */
    public static ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Each list is created once here, but the fields are not final, so a screen may either fill
     * the shared list or swap in a new one; code still holding the older list would then no longer
     * see the field's contents.
     */
    public static ArrayList<String> lastSelectedPaths = new ArrayList<String>();
    public static ArrayList<String> selectedImages = new ArrayList<String>();
    public static ArrayList<String> selectedImagesCopy = new ArrayList<String>();
    public static ArrayList<String> selectedImagePaths = new ArrayList<String>();
    public static ArrayList<String> selectedPictures = new ArrayList<String>();
    public static ArrayList<String> pickedPaths = new ArrayList<String>();
    public static ArrayList<String> sharedPaths = new ArrayList<String>();
    public static ArrayList<String> cameraList = new ArrayList<String>();
    public static ArrayList<String> carameList = new ArrayList<String>();

    /** The picture URLs that the full-screen preview pages through. */
    public static ArrayList<String> previewImageList = new ArrayList<String>();
    public static ArrayList<String> previewUrls = new ArrayList<String>();

    /** Picked images by their position in the picker grid. */
    public static HashMap<Integer, String> previewImages = new HashMap<Integer, String>();
    /**
     * Keys are boxed Integer positions, so looking up a position that was never stored returns
     * null.
     */
    public static HashMap<Integer, String> indexedImages = new HashMap<Integer, String>();
    public static HashMap<Integer, String> gridImages = new HashMap<Integer, String>();
    public static HashMap<Integer, String> previewPaths = new HashMap<Integer, String>();

    /** How many images a post already has, and how many were picked. */
    public static int existingCount;
    public static int existingImageCount;
    public static int imageCount;
    public static int selectedCount;

    /**
     * These strings are null until a screen assigns them, so readers have to test for null.
     */
    public static String pendingPath;
    public static String pendingReply;
    public static String pid;
    public static String replyPid;
    public static String replyTid;
    public static String postType;
    public static String groupId;
    public static String forumId;
    public static String currentGroupId;

    /** The web page on screen and its share settings. */
    public static String currentTitle;
    public static String currentUrl;
    public static ShareBean currentShare;
    public static ShareBean postDetails;
    public static String sharedTitle;

    /** A web page's reply call waiting for the reply screen's result. */
    public static String replayMethod;
    public static String replayParams;
    public static String replayCallback;
    public static String replayResult;

    /** Entries of the web page's title bar menu. */
    public static List<Object> entries = new ArrayList<Object>();
}

/*
 * Collects the values the SDK shares: server endpoint addresses, names of request and response
 * fields, numeric status, step, mode, selection and action codes, and local storage locations.
 * Most members are compile-time constants, including the endpoint URLs built by appending a
 * relative path to API_BASE_URL. FACELOGIN_BASE_URL and the storage paths are the exceptions. They
 * are computed once, when the class is first initialized, from a system property and from
 * Environment, and they don't change afterwards. Setting the facelogin property after that point
 * has no effect. Reading only compile-time constants such as KEY_STATUS doesn't initialize the
 * class, but reading SDK_DIR or FACELOGIN_BASE_URL does.
 */
package com.fendetia.facesdk.common;

import android.os.Environment;

/**
 * SDK 统一使用常量定义，包括：
 * <ul>
 *     区分SDK流程用到的常量信息，例如步骤标志、网络请求常量、系统相关常量等
 * </ul>
 */
public class SdkConstants {


    //================== 网络请求相关常量 ==========================
    public static final String REBUNDLE_ACCOUNT_URL = "https://api.vendor.example/v1/app/request_rebundle_account";

    /**
     * These addresses are written out in full rather than built from API_BASE_URL. Changing the
     * base address therefore doesn't move them, and each one has to be edited on its own.
     */
    public static final String ACTIVE_LOG_URL = "https://api.vendor.example/v1/logs/active";

    public static final String GROUP_COMPARE_URL = "https://api.vendor.example/v1/group/compare";

    public static final String USER_VERIFY_URL = "https://api.vendor.example/v1/user/verify";

    public static final String UPDATE_FILES_URL = "https://api.vendor.example/v1/sdk/update_files";

    public static final String FAST_SIGNUP_URL = "https://api.vendor.example/v1/user/fast_signup";

    public static final String ONEKEY_SIGNUP_URL = "https://api.vendor.example/v1/user/sdk_onekey_signup";

    public static final String FAKE_ID_URL = "https://api.vendor.example/v1/user/fake_id";

    public static final String LETV_SIGNUP_URL = "https://api.vendor.example/v1//user/sdk_letv_signup";

    public static final String LIVENESS_URL = "https://api.vendor.example/v1//app/liveness";

    // 全局公用请求参数
    public static final String KEY_SDK_VERSION = "sdk_version";
    /**
     * These strings are the field names put on the wire, so a change to their text changes the
     * protocol. The Java identifiers, by contrast, can be renamed freely.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_DATA = "data";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_SECRET = "app_secret";
    public static final String KEY_DEVICE_TYPE = "device_type";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_ANDROID_PACKAGE = "android_package";
    public static final String KEY_ANDROID_KEY = "android_key";
    public static final String KEY_APP_TOKEN = "app_token";
    public static final String KEY_EXPIRED = "expired";
    public static final String KEY_ACCESS_TOKEN_EXPIRED = "access_token_expired";
    public static final String KEY_APP_TOKEN_EXPIRED = "app_token_expired";
    public static final String KEY_REQUEST_TOKEN = "request_token";

    /**
     * This matches the version segment in the base addresses but isn't used to build them here, so
     * the two must be changed together.
     */
    public static final String API_VERSION = "v1";

    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_AUTH_CODE = "auth_code";
    public static final String KEY_PHONE = "phone";

    public static final String KEY_APP_UID = "app_uid";
    public static final String KEY_OPEN_ID = "open_id";

    public static final String KEY_INFO = "info";
    public static final String KEY_NAME = "name";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_FACE_DATA = "facedata";
    public static final String KEY_FACE = "face";
    public static final String KEY_AUTHORIZED = "authorized";

    public static final String KEY_EDPHONE = "edphone";

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String ANDROID_DEVICE_ID_KEY = "Android_DeviceID";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_UID = "uid";
    public static final String KEY_NEED_CHANGE_USER = "need_change_user";
    public static final String KEY_RESOURCE_ID = "resource_id";

    // 日志上传有关请求参数
    public static final String KEY_DATE = "date";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_LOG = "log";

    // 用户行为有关请求参数
    public static final String KEY_OTHERS = "others";
    public static final String KEY_EVENTS = "events";
    public static final String KEY_APP_ACTION = "app_action";
    public static final String KEY_NEED_SET_EMAIL = "need_setemail";

    /**
     * These keys use camelCase while most keys above use snake_case. Each spelling must be kept
     * exactly as written, because a key differing only in case or separator is a different field.
     */
    public static final String KEY_IS_SET = "isSet";
    public static final String KEY_IS_VERIFIED = "isVerified";
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_TAG = "tag";
    public static final String KEY_BEHAVIOUR = "behaviour";
    public static final String KEY_FORMAT = "format";
    public static final String KEY_POSITION = "position";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_NEED_HACK_DETECT = "need_hack_detect";

    public static final String KEY_SSO_TOKEN = "sso_token";
    public static final String KEY_SERVER_REQUEST_TOKEN = "server_request_token";

    public static final String KEY_IS_BUSINESS = "is_business";
    public static final String KEY_CAMERA_TYPE = "camera_type";

    public static final String KEY_FRAME = "frame";

    public static final String KEY_FACE_LIMIT = "face_limit";

    public static final String KEY_ORIENTATION = "orientation";

    /**
     * HTTP_OK is 200, and HTTP_FORBIDDEN and CODE_403 further down are both 403. Because they
     * share a value, a switch can't list both as separate cases, and either name matches the same
     * status.
     */
    public static final int HTTP_OK = 200;
    public static final int HTTP_FORBIDDEN = 403;

    /**
     * The TYPE, FLAG and LEVEL groups, like STEP, MODE, SELECT and ACTION later on, reuse small
     * integers. For example, TYPE_1, FLAG_1, LEVEL_1 and STEP_1 all equal 1, so an int alone
     * doesn't show which group it came from.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;

    /**
     * 请求时用到的最基础的地址（前缀）
     */
    public static final String API_BASE_URL = "https://api.vendor.example/v1/";

    /**
     * 人脸登录接口的地址（前缀）；系统属性 facesdk.facelogin.url 可指向别的服务器
     */
    public static final String FACELOGIN_BASE_URL = System.getProperty("facesdk.facelogin.url", "https://apis.facelogin.example/v1/");

    // SDK build日期
    public static final String SDK_BUILD_DATE = "20160809";
    // 定义统一公用返回码
    public static final int CODE_1000 = 1000;
    /**
     * The shared return codes occupy the 1000s range, which keeps them apart from the 0-to-202
     * codes declared later. The order of declaration has no effect on the values.
     */
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1011 = 1011;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1015 = 1015;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1017 = 1017;
    public static final int CODE_1023 = 1023;
    public static final int CODE_1019 = 1019;
    public static final int CODE_1018 = 1018;
    public static final int CODE_1020 = 1020;
    public static final int CODE_1021 = 1021;

    // APP Token相关常量==================================
    // 是否开通国际短信
    public static final String KEY_INTERNATIONAL_SMS = "internationalSMS";
    // 是否可以使用预览页
    public static final String KEY_CAN_ACCESS_PREVIEW = "canAccessPreview";
    // 是否可以使用用户的脸部图像作为avatar
    public static final String KEY_USE_FACE_FOR_AVATAR = "useFaceForAvatar";
    /**
     * These are the app-token attribute keys in camelCase. needHackDetect here is a different
     * string from the snake_case KEY_NEED_HACK_DETECT above, and the two can't be swapped.
     */
    public static final String KEY_CAN_USE_CORE_FACE_SDK = "canUseCoreFaceSDK";
    public static final String KEY_NEED_HACK_DETECT_FLAG = "needHackDetect";
    // 是否支持快捷登录
    public static final String KEY_FAST_SIGNUP = "fastSignup";
    // 是否支持一键登录
    public static final String KEY_ONEKEY_SIGNUP = "onekeySignup";
    // 是否支持乐视登录
    public static final String KEY_LETV_SIGNUP = "letvSignup";

    // 和SDK相关常量=======================================

    /**
     * SDK内部使用常量定义
     */
    public static final int INVALID_VALUE = -1;
    public static final String USER_INFO_PREFS_NAME = "superid_userinfo";
    // SDK的文件目录（人脸数据、头像）及头像缓存目录
    public static final String SDK_DIR = Environment.getExternalStorageDirectory().getPath() + "/superid";
    /**
     * This relies on SDK_DIR having no trailing slash and supplies its own, so with storage root R
     * it becomes R/superid/cache/. Moving this line above SDK_DIR would be rejected as an illegal
     * forward reference.
     */
    public static final String IMAGE_CACHE_DIR = SDK_DIR + "/cache/";
    /**
     * Each intent extra name is a distinct string, so a value put under one name is never read
     * back under another.
     */
    public static final String INTENT_ACTION = "intent_action";
    public static final String INTENT_COUNT = "intent_count";
    public static final String INTENT_PHONE_NUM = "intent_phonenum";
    public static final String INTENT_APP_UID = "intent_appuid";
    public static final String INTENT_APP_NAME = "intent_appname";
    public static final String INTENT_USER_INFO = "intent_userinfo";
    public static final String INTENT_SER_USER_INFO = "intent_seruserinfo";
    public static final String INTENT_APP_USER_INFO = "intent_appuserinfo";

    // SDK流程中各个步骤标志定义===========================
    public static final int STEP_1 = 1;
    /**
     * Step flags run from 1 upward. Like the other groups, they are plain ints, so a comparison
     * against the wrong group's constant still compiles.
     */
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;
    public static final int STEP_10 = 10;
    public static final int STEP_11 = 11;
    public static final int STEP_12 = 12;
    /**
     * CODE_0 equals MODE_0, SELECT_0 and ACTION_0, and CODE_80 to CODE_131 overlap no other group
     * in this class. A code of 0 therefore can't be told apart by value from the zero members of
     * those groups.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_80 = 80;
    public static final int CODE_81 = 81;
    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_115 = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_118 = 118;
    public static final int CODE_119 = 119;
    public static final int CODE_120 = 120;
    public static final int CODE_121 = 121;
    public static final int CODE_122 = 122;
    public static final int CODE_123 = 123;
    public static final int CODE_124 = 124;
    public static final int CODE_125 = 125;
    public static final int CODE_126 = 126;
    public static final int CODE_127 = 127;
    public static final int CODE_128 = 128;
    public static final int CODE_129 = 129;
    public static final int CODE_130 = 130;
    public static final int CODE_131 = 131;

    public static final String SUPERID_DATA_NAME = "superiddata";
    /**
     * This has the same text as KEY_FACE_DATA but names a file rather than a field, so changing
     * one doesn't need to change the other.
     */
    public static final String FACE_DATA_FILE_NAME = "facedata";

    // 静态资源空间地址
    public static final String QINIU_BASE_URL = "http://cdn.vendor.example/";
    /**
     * These page addresses are spelled out instead of built from QINIU_BASE_URL, so changing that
     * base leaves them unchanged.
     */
    public static final String FWTK_HTML_URL = "http://cdn.vendor.example/html/fwtk.html";
    public static final String FWTK_EN_HTML_URL = "http://cdn.vendor.example/html/fwtk_en.html";
    public static final String FWTK_ZH_HTML_URL = "http://cdn.vendor.example/html/fwtk_zh.html";
    // 短信号码
    public static final String SMS_SHORT_CODE = "10690000000000";

    // 服务端下载的文件名
    public static final String BIN_FILE_A = "a089ddpew3fd0m8hg.bin";
    public static final String BIN_FILE_B = "dsd12ds3poi0983d.bin";

    // 工作模式
    public static final int MODE_0 = 0;
    /**
     * MODE takes one of 0, 1 or 2. INVALID_VALUE (-1) lies outside this range and every other
     * non-negative code here, so it can mark an unset value without clashing.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    /**
     * SDK版本号
     */
    public static final String SDK_VERSION = "V1.6.9";

    /**
     * 各种选择码
     */
    public static final int SELECT_0 = 0;
    public static final int SELECT_1 = 1;
    public static final int SELECT_3 = 3;
    public static final int SELECT_4 = 4;

    /**
     * 动作码
     */
    public static final int ACTION_0 = 0;
    public static final int ACTION_1 = 1;

    /**
     * 非服务器返回代码定义
     */
    public static final int CODE_403 = 403;           // Forbidden
    public static final int CODE_404 = 404;           // NOT FOUND

    /**
     * This shared empty literal compares equal with any other empty string via equals, though code
     * that tests with == may or may not see the same instance.
     */
    public static final String EMPTY_STRING = "";

    // 各个请求URL定义==================================
    public static final String APP_TOKEN_URL = API_BASE_URL + "token/sdk_get_app_token";
    /**
     * Each URL below is API_BASE_URL plus a path without a leading slash, because the base already
     * ends in one. For example, the base plus user/sdk_login gives the login endpoint. As constant
     * expressions, their values are fixed into the classes that use them, so a change needs those
     * classes rebuilt.
     */
    public static final String LOGIN_URL = API_BASE_URL + "user/sdk_login";
    public static final String LOGOUT_URL = API_BASE_URL + "user/sdk_logout";
    public static final String REQUEST_AUTH_CODE_URL = API_BASE_URL + "user/request_auth_code";
    public static final String REQUEST_TOKEN_URL = API_BASE_URL + "app/request_token";
    public static final String ACCESS_TOKEN_URL = API_BASE_URL + "app/access_token";
    public static final String USER_AUTHORIZED_URL = API_BASE_URL + "app/user_authorized";
    public static final String UID_AUTHORIZED_URL = API_BASE_URL + "app/uid_authorized";
    public static final String OPENID_AUTHORIZED_URL = API_BASE_URL + "app/openid_authorized";
    public static final String USER_INFO_URL = API_BASE_URL + "app/user_info";
    public static final String UID_URL = API_BASE_URL + "app/uid";
    public static final String CRASH_LOG_URL = API_BASE_URL + "logs/crash";
    public static final String EXPERIENCES_LOG_URL = API_BASE_URL + "logs/experiences";
    public static final String USER_BEHAVIOUR_URL = API_BASE_URL + "user/behavior";
    public static final String APP_BEHAVIOUR_URL = API_BASE_URL + "app/behavior";
    public static final String CHECK_SECURE_EMAIL_URL = API_BASE_URL + "user/secure_email/check";
    public static final String SEND_VERIFY_EMAIL_URL = API_BASE_URL + "user/secure_email/send_verify";
    public static final String THAW_ACCOUNT_URL = API_BASE_URL + "app/request_thaw_account";
    public static final String USER_ATTRIBUTES_URL = API_BASE_URL + "user/get_attributes";
    public static final String APP_ATTRIBUTES_URL = API_BASE_URL + "app/get_attributes";
    public static final String CHECK_APP_TOKEN_URL = API_BASE_URL + "check/app_token";

    // 外部路径资源路径
    public static final String EXTERNAL_STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * This is built at class initialization from the storage root read just above. With root R it
     * becomes R/.SuperID/, and its trailing slash lets a file name be appended directly.
     */
    public static final String SUPERID_DIR = EXTERNAL_STORAGE_ROOT + "/.SuperID/";
    /**
     * The leading dot hides the directory from default listings on Unix-like file systems. Like
     * the line above, it is fixed once the class has been initialized.
     */
    public static final String SUPERID_PIC_DIR = EXTERNAL_STORAGE_ROOT + "/.SuperIDPic/";
}

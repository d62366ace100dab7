/*
 * Shared codes for the player, with no logic of their own. They cover event codes 0–12, error
 * events 200–203, player states 0–6, SDK errors 800–801, parameter ids, statistics ids and log
 * levels. Their meaning comes from the code that compares against them, so the values must stay
 * stable.
 */
package com.ixdeto.sdk.player.util;

public class Constants {

    public static final String TAG = "LePlayer";

    /**
     * Decoding choice between hardware and software decoding.
     */
    public enum EncodeType {HARD, SOFT}

    /**
     * Player core choice, applied through the parameter id lec_player_parameter_cloud_type (11).
     */
    public enum CloudType {LETV_CLOUD, TENCENT_CLOUD}

    /*seek类型*/
    public static final int SEEK_FLAG_PRE = 0, SEEK_FLAG_NXT = 1;
    /**
     * lvb_player event
     * 播放器事件
     */
    public static final int
            lec_player_event_prepareDone = 0,         //第一针解码成功，准备完毕
            lec_player_event_eos = 1,                 //播放结束
            lec_player_event_video_size = 2,          //视频宽高回调
            lec_player_event_first_frame = 3,         // 首帧（网络）解码成功回调
            lec_player_event_first_pic = 4,           // 首帧（本地）解码成功回调
            lec_player_event_buffering_start = 5,     //开始进行缓冲
            lec_player_event_buffering_end = 6,       //缓冲结束
            lec_player_event_seek_completely = 7,     //seek操作完成回调
            lec_player_event_try_soft_decoder = 8,    //尝试软解码
            lec_player_event_buffering_update = 9,    //更新buffer百分比0~100
            lec_player_event_network_finished = 10,   //播放完毕
            lec_player_event_low_mem = 11,            //内存不足
            lec_player_event_push_network_bad = 12;   //推流网络不好

    /**
     * 错误状态建议走慢播放
     */
    public static final int
            lec_player_event_error_unknown = 200,
            lec_player_event_error_prepare = 201,
            lec_player_event_error_decoder = 202,
            lec_player_event_error_rtmp_nostream = 203;

    /**
     * lec_player_status
     * 播放器状态
     */
    public static final int
            lec_player_status_init = 0,//初始化
            lec_player_status_prepared = 1,//初始化成功，准备完成
            lec_player_status_playing = 2,//正在播放
            lec_player_status_paused = 3,//播放已暂停
            lec_player_status_stoped = 4,//播放已停止
            lec_player_status_eos = 5,//已播放完 复位
            lec_player_status_error = 6;//发生错误

    /**
     * 800 and 801 lie outside the event ranges 0–12 and 200–203, so an int holding an event or an
     * SDK error can be told apart.
     */
    public static final int ERROR_URL_IS_NULL = 800;//播放Url为空
    public static final int ERROR_LECPLAYER_IS_NULL = 801;//LePlayer.so加载失败

    /**
     * Parameter ids 0–11 overlap event and status codes numerically, so an id's meaning depends on
     * the call it is passed to. Ids 300–302 form a separate block.
     */
    public static final int lec_player_parameter_precache_ms = 0,//起播时间阈值，默认值为0
            lec_player_parameter_cache_watermark_ms = 1,//在直播回放时，根据回放时间做可自适应起播时间阈值优化
            lec_player_parameter_element = 2,//元素名替换，只对回放视频生效
            lec_player_parameter_decoder_software = 3,//软解码
            lec_player_parameter_max_cache_ms = 4,//rtmp直播流开启秒开模式，默认为0
            lec_player_parameter_window_changed = 5,//窗口旋转，Android硬解下有效
            lec_player_parameter_start_auto = 6,//到达起播阀值是否自动启动播放。默认为true
            lec_player_parameter_loop_play = 7,//是否循环播放中。 默认值为0，表示不循环。循环播放值为1
            lec_player_parameter_mem_protect = 8,//内存保护开关// [开:"1"/ 关:"0"] 默认开启
            lec_player_parameter_max_delay_ms = 9,//最大允许延时// 大于0取其为阀值，单位为ms ,默认为0
            lec_player_parameter_rtsp_prefer_tcp = 10,//指定rtsp的传输协议// "1" rtsp前走tcp协议
            lec_player_parameter_cloud_type = 11,//设置播放器内核, LETV_CLOUD and TENCENT_CLOUD;
            lec_player_parameter_version = 300,//播放器版本号
            lec_player_parameter_log_level = 301,//日志级别
            lec_player_parameter_http_port = 302;

    public final static String PLAY_PROXY_URL = "http_proxy";//播放url

    /**
     * Statistics ids 100 and 101 sit between the parameter blocks 0–11 and 300–302 without
     * overlapping either.
     */
    public final static int lec_player_parameter_statis_fps = 100,
            lec_player_parameter_statis_download_speed = 101;

    //日志级别
    public static final int LOG_LEVEL_DEBUG = 1;
    /**
     * The levels are distinct powers of two (1, 2, 4, 8, 16), so each takes its own bit and they
     * rise with severity.
     */
    public static final int LOG_LEVEL_INFO = 2;
    public static final int LOG_LEVEL_WARNING = 4;
    public static final int LOG_LEVEL_ERROR = 8;
    public static final int LOG_LEVEL_FATAL = 16;
}

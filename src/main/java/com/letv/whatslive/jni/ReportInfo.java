/*
 * Container of push-stream statistics with public fields and no methods. The startup and
 * first-frame times are ints, and the frame, byte and time totals are longs.
 */
package com.letv.whatslive.jni;

public class ReportInfo {
	
	public int  startup_prepare_time;    // 1、开播准备时间
	public int  startup_send_Time;     // 2、开播发送时间
	public int  send_first_frame_time;  // 3、第一帧时间
	public long frame_loss_count;             // 4、丢帧数目
	public long frame_all_count;              // 5、视频总帧数
	public long video_total_frame;            // 6、视频帧数
	public long audio_total_frame;            // 7、音频帧数
	public long push_total_bytes;             // 8、推流总字节数
	public long push_total_time;              // 9、推流总时间	
}

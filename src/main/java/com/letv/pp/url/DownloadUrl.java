/*
 * Builds command URLs for an engine listening on 127.0.0.1. The constructor percent-encodes the
 * file path and name and Base64-encodes the source URL once. Each getter passes a command word to
 * mergeUrl, which fills one shared template. No request is sent; only strings are returned, so one
 * instance yields URLs for every command on the task.
 */
package com.letv.pp.url;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.net.URLEncoder;

@SuppressLint("DefaultLocale")
public class DownloadUrl {

	private final long cdePort;
	private final String formatString = "http://127.0.0.1:%d/%s?enc=%s&filepath=%s&apptag=%s&name=%s&taskid=%s&type=%s&url=%s%s";
	private final String filepath;
	private final String filename;
	private final String apptag;
	private final String taskid;
	private final String base64Url;
	private final String other;
	private final String type;

	public DownloadUrl(long port, String appTag, String url, String taskid,
			String filepath, String filename, String type, String other) {
		super();
		this.taskid = taskid;
		this.other = other;
		// The one-argument URLEncoder.encode turns a space into a plus sign, e.g. "my clip.mp4"
		// becomes "my+clip.mp4".
		this.filepath = URLEncoder.encode(filepath);
		this.filename = URLEncoder.encode(filename);
		this.apptag = appTag;
		this.type = type;
		this.cdePort = port;

		// NO_WRAP keeps the Base64 text on one line so it can sit in the query string, matching
		// enc=base64 in the template.
		this.base64Url = Base64.encodeToString(url.toString().getBytes(),
				Base64.NO_WRAP);
	}

	private String mergeUrl(String order) {
		String postfix = null;
		// "play" in any case maps to the bare /play path; every other command goes under
		// /download/, e.g. "pause" gives download/pause.
		if (order.equalsIgnoreCase("play")) {
			postfix = "play";
		} else {
			postfix = "download/" + order;
		}

		return String.format(formatString, cdePort, postfix, "base64",
				filepath, apptag, filename, taskid, type, base64Url, other);
	}

	/* 播放文件 */
	public String getPlay() {
		return this.mergeUrl("play");
	}

	/* 创建下载任务 */
	public String getAdd() {
		return this.mergeUrl("add");
	}

	/* 创建下载任务(带其他选项) */
	public String getAdd(boolean keepLocalFile, int fileSize_bytes) {
		// Options are appended after the template, e.g. getAdd(true, 1048576) adds
		// &filesize=1048576&file_hold=1.
		return this.mergeUrl("add")
				+ String.format("&filesize=%d&file_hold=%d", fileSize_bytes,
						keepLocalFile ? 1 : 0);
	}

	/* 移除下载任务 */
	public String getRemove() {
		return this.mergeUrl("remove");
	}

	/* 删除下载任务 */
	public String getDelete() {
		return this.mergeUrl("delete");
	}

	/* 删除下载任务(带其他选项) */
	public String getDelete(boolean deleteLocalFile) {
		// getDelete(false) adds &del_file=0.
		return this.mergeUrl("delete")
				+ String.format("&del_file=%d", deleteLocalFile ? 1 : 0);
	}

	/* 删除所有下载任务 */
	public String getDeleteall() {
		return this.mergeUrl("deleteall");
	}

	/* 暂停下载 */
	public String getPause() {
		return this.mergeUrl("pause");
	}

	/* 恢复下载 */
	public String getResume() {
		return this.mergeUrl("resume");
	}

	/* 提升下载优先级 */
	public String getPrefer() {
		return this.mergeUrl("prefer");
	}

	/* 增大下载任务队列优先级 */
	public String getUp() {
		return this.mergeUrl("up");
	}

	/* 减小下载任务队列优先级 */
	public String getDown() {
		return this.mergeUrl("down");
	}

	/* 进入离线模式 */
	public String getOffline() {
		return this.mergeUrl("offline");
	}

	/* 退出离线模式 */
	public String getOnline() {
		return this.mergeUrl("online");
	}
}

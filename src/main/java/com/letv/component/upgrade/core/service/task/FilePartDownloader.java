package com.letv.component.upgrade.core.service.task;

import android.content.Context;

import com.letv.component.upgrade.bean.DownloadInfo;
import com.letv.component.upgrade.bean.PartInfo;
import com.letv.component.upgrade.utils.LetvUtil;
import com.letv.component.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runnable that fetches one byte range of a shared file, resuming at firstByte + downloaded, until
 * the range is done, info.cancelled is set or a request fails (the part is then left unfinished).
 */
public class FilePartDownloader implements Runnable {

	private static final String TAG = "FilePartDownloader";
	
	private URL url;

	private File file;

	private Context context;

	public PartInfo info;
	
	public DownloadInfo downloadInfo;

	public FilePartDownloader(PartInfo info, DownloadInfo downloadInfo, URL url, File file, Context context) {
		this.info = info;
		this.downloadInfo = downloadInfo;
		this.url = url;
		this.file = file;
		this.context = context;
	}

	/**
	 * Downloads from a remote host one section of a file.
	 */
	@Override
	public void run() {
		boolean finish = false;

		RandomAccessFile out = null;
		InputStream input = null;
		HttpURLConnection conn = null;

		while (!finish) {
			try {
				if (info.cancelled) {
					break;
				}

				int count = 0;
				// Resume offset; with firstByte 1000 and downloaded 300, the request asks for
				// bytes=1300-lastByte.
				long start = info.firstByte + info.downloaded;
				DebugLog.log(TAG, Thread.currentThread().getId()+">info.firstByte:" + info.firstByte+",info.downloaded:" + info.downloaded+",info.lastByte:" + info.lastByte+"---" + info.rowId + "___________________" + file.getName() + "--" + info.rowId);
				DebugLog.log(TAG, Thread.currentThread().getId()+">info.started:" + (info.firstByte + info.downloaded)+ "---" + info.rowId + "_____________" + file.getName() + "--" + info.rowId);
				// Each part opens its own handle in "rw" mode and seeks to its offset, so parts
				// running in parallel write disjoint regions of the same file.
				out = new RandomAccessFile(file, "rw");
				
				out.seek(info.firstByte + info.downloaded);
				DebugLog.log(TAG, Thread.currentThread().getId()+">raf.getFilePointer after seek:" + out.getFilePointer()+ "---" + info.rowId + "_____________" + file.getName() + "--" + info.rowId);
				// Once downloaded passes the whole range, start exceeds lastByte and the part ends
				// without a request.
				if (start <= info.lastByte) {
					conn = (HttpURLConnection) LetvUtil.initConnection(url, context);
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestProperty("User-Agent", FileDownloader.userAgent);
					conn.setRequestProperty("Range", "bytes=" + start + "-" + info.lastByte);
					conn.connect();
					input = conn.getInputStream();
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// Range was ignored; discard the bytes before this part's offset.
						long toSkip = start;
						while (toSkip > 0) {
							long skipped = input.skip(toSkip);
							if (skipped <= 0) {
								throw new IOException("short skip");
							}
							toSkip -= skipped;
						}
					}

					byte[] data = new byte[1024];
					long remaining = info.lastByte - start + 1;

					// count starts at 0, so the first pass writes nothing; each later pass writes
					// the previous read before reading again, ending on -1 or once the range is written.
					while (count != -1 && !info.cancelled) {
						out.write(data, 0, count);
						// downloaded is advanced per chunk so a retry resumes after the last byte
						// written rather than at firstByte.
						info.downloaded += count;
						downloadInfo.incrementBytes(count);
						remaining -= count;

						count = remaining > 0 ? input.read(data, 0, (int) Math.min(data.length, remaining)) : -1;
					}
					input.close();
					out.close();
					conn.disconnect();
					// A cancel during the read loop leaves finish false; the next pass sees
					// info.cancelled and exits.
					finish = !info.cancelled;
				} else {
					// nothing left to fetch for this part
					finish = true;
				}
			} catch (Exception e) {
				try {
					if(out != null){
						DebugLog.log(TAG, Thread.currentThread().getId()+">info.started in Exception:" + (info.firstByte + info.downloaded)+ "---" + info.rowId + "__________" + file.getName() + "--" + info.rowId);
						DebugLog.log(TAG, Thread.currentThread().getId()+">raf.getFilePointer in Exception:" + out.getFilePointer()+ "---" + info.rowId + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + file.getName() + "--" + info.rowId);
						out.close();
					}
					if(input != null)
						input.close();
					if(conn != null)
						conn.disconnect();
				} catch (Exception closeException) {
					DebugLog.log(TAG, "FilePartDownload Close Exception:"+ closeException);
					DebugLog.log(TAG, "FilePartDownload Close Exception:"+ (closeException != null?closeException.getMessage():"null")+ "____________" + file.getName() + "--" + info.rowId);
					if(e != null && DebugLog.isDebug())
						closeException.printStackTrace();
				}
				DebugLog.log(TAG, "FilePartDownload Exception:"+ e);
				DebugLog.log(TAG, Thread.currentThread().getId()+">FilePartDownload Exception:"+ e.getClass().getSimpleName()+ "---" + info.rowId + "____________" + file.getName() + "--" + info.rowId);
				if(e != null && DebugLog.isDebug())
					e.printStackTrace();
				// A failed request (an error status, no network) ends the part unfinished rather
				// than asking again at once without end; downloaded keeps the offset to resume from.
				break;
			}
		}
		DebugLog.log(TAG, Thread.currentThread().getId()+">FilePartDownloader:info.cancelled:"+info.cancelled+",finish:"+finish + "_____________" + file.getName() + "--" + info.rowId);
		if(info.cancelled) {
			DebugLog.log(TAG, "Thread #" + Thread.currentThread().getId()+ ">info.firstByte:" + info.firstByte+",info.downloaded:" + info.downloaded+",info.lastByte:" + info.lastByte+" info.cancelled __________" + file.getName() + "--" + info.rowId);
		}else {
			DebugLog.log(TAG, "Thread #" + Thread.currentThread().getId()+ ">info.firstByte:" + info.firstByte+",info.downloaded:" + info.downloaded+",info.lastByte:" + info.lastByte+(finish ? " successfully" : " failed")+"_________" + file.getName() + "--" + info.rowId);
		}
	}
}

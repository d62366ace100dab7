/*
 * Runs on an IntentService worker thread: it downloads the "url" extra into the zip named by
 * SoFileNames, inside the external-storage folder stored as "sofoldername". It reports through the
 * "receiver" ResultReceiver. Every report uses PROGRESS_RESULT_CODE with an int "progress": a
 * percentage after each chunk, 100 once more after the file is closed, and -100 on an IOException.
 */
package com.fendetia.facesdk.soloader;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.fendetia.facesdk.common.UserInfoStore;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends IntentService{

	public static final int PROGRESS_RESULT_CODE = 8344;
	
	public DownloadService() {
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("url");
		ResultReceiver receiver = intent.getParcelableExtra("receiver");
		try {  
           URL urlc = new URL(url);  
           URLConnection conn = urlc.openConnection();  
           conn.connect();  
           // 下载该文件的大小    
           long all = conn.getContentLength();  
           // 获取InputStream流  
           InputStream in = new BufferedInputStream(conn.getInputStream());  
           // 创建写出到的OutputStream  
           OutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UserInfoStore.getString(this, "sofoldername") +"/"+ SoFileNames.ZIP_FILE_NAME);  
           // 缓冲数组    
           byte buffer[] = new byte[1024];  
           long current = 0;  
           int nRead;  
           while ((nRead = in.read(buffer)) != -1) { 
        	    current += nRead;  
        	    // Percent of bytes read so far; with all = 2048 and current = 1024 this gives 50.
        	    // The 100L keeps the product in long arithmetic.
        	    int progress = (int)(100L*current/all);
        	    
        	    Bundle resultData = new Bundle();
                resultData.putInt("progress" ,progress );
                // Each report is sent before its chunk is written, so progress can run ahead of
                // the bytes on disk.
                receiver.send(PROGRESS_RESULT_CODE, resultData);
                
                out.write(buffer, 0, nRead);  
           }  
           out.flush();  
           out.close();  
           in.close(); 
           
           // This last 100 comes only after the output has been flushed and closed.
           Bundle resultData = new Bundle();
           resultData.putInt("progress" ,100 );
           receiver.send(PROGRESS_RESULT_CODE, resultData);
		} catch (IOException e) {
			Bundle resultData = new Bundle();
	        // A negative value marks failure, and the zip on disk may be partly written.
	        resultData.putInt("progress" ,-100 );
	        receiver.send(PROGRESS_RESULT_CODE, resultData);
		}  
		this.stopSelf();
	}
}

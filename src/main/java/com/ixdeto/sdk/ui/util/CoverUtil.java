/*
 * Writes a cover bitmap as JPEG into the app's private files, then either queues it for upload or
 * keeps it under a fixed name so it can be read back later. The upload path shrinks the image to
 * about 100 KB and stores it under a time-stamped name. It then hands a job that points at that
 * file to UploadManager and UploadFactory. The save and get paths share the single file name
 * "livecover", so each save replaces the previous cover and a later get decodes the newest one.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.letv.upload.impl.UploadJob;
import com.letv.upload.impl.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CoverUtil {
    /**
     * Returns the stored file name on success, or null when the bitmap is null or any step throws.
     */
    public static String uploadCoverBitmap(Context context, Bitmap bitmap, int id) {
        if (bitmap == null) {
            return null;
        }
        String coverKey = null;
        String fileName = "live" + System.currentTimeMillis();
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Recompresses in steps of 5 until the integer kilobyte count is at most 100, meaning
            // under 103,424 bytes, or until quality reaches 0. For example, a 300 KB first pass
            // retries at 95, 90 and so on, with at most 20 retries in all.
            while (baos.toByteArray().length / 1024 > 100 && quality > 0) {
                baos.reset();//重置baos即清空
                quality -= 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality,把压缩后的数据存放到baos中
            }

            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            UploadJob job = new UploadJob(context);
            // The job id takes a fresh timestamp, so it can differ from the one in the file name.
            job.setId("" + System.currentTimeMillis());
            job.setType(1);
            job.setVid(id);
            job.setTitle(fileName);
            File f = context.getFileStreamPath(fileName);
            job.setThumbnailPath(f.getAbsolutePath());
            UploadManager.getInstance(context).addJob(job);
            // The job is registered with UploadManager first, then the same job object is passed
            // to UploadFactory to set up its upload token.
            UploadFactory.getInstance(context).initUploadToken(job);
            coverKey = fileName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return coverKey;

    }

    public static Bitmap getCoverBitmap(Context mContext){
        Bitmap bitmap = null;
        String key = "livecover";
        if(!TextUtils.isEmpty(key)){
            try {
                File f = mContext.getFileStreamPath(key);
                String absolutePath = f.getAbsolutePath();
                // Yields null when the file is absent or cannot be decoded. Both Exception and
                // Error, such as an out-of-memory failure, are swallowed, so callers only ever get
                // a bitmap or null.
                bitmap = BitmapFactory.decodeFile(absolutePath);
            }catch (Exception e){

            }catch (Error error){

            }
        }
        return bitmap;
    }
    public static String saveCoverBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String coverKey = null;
        String fileName = "livecover";
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Saved at full quality with no size limit, unlike the upload path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//这里压缩quality,把压缩后的数据存放到baos中
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            coverKey = fileName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return coverKey;

    }
}

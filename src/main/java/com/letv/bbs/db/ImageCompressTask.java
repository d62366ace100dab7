/*
 * Runs on CompressService's thread pool, one task per requested file. If an output already exists
 * on disk, it is reported as is. Otherwise the task reads the image size first, picks a sample
 * size by comparing the image with the screen, decodes the image, and encodes it as JPEG at
 * falling quality until the output fits 204800 bytes or the lowest quality is reached. Any
 * exception is printed and ends the task without a callback.
 */
package com.letv.bbs.db;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.FileUtil;
import com.letv.bbs.utils.LemeLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Writes a JPEG copy of the file under storageDir, named by the hash of its path and its file name,
 * then calls the listener with the source path, the output path and the position.
 */
class ImageCompressTask implements Runnable {
    final File file;
    final int position;

    final CompressService service;

    ImageCompressTask(CompressService service, File file, int position) {
        this.service=service;
        this.file = file;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // Makes sure the output folder exists before anything is written into it.
            FileUtil.ensureBbsDir();
            //compressed file
            String path = service.storageDir + File.separator + Md5Utils.md5(file.getAbsolutePath()) + "_" + file.getName();
            File cFile = new File(path);
            // An existing output is treated as already compressed and is reported without encoding
            // it again; it is only ever written whole, through a temporary file renamed into place.
            if (cFile.exists()) {
                if (service.listener != null) {
                    service.listener.onCallback(file.getAbsolutePath(), path, position);
                }
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                //先设置为true,不分配空间，只读取图片宽高
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                // Both are -1 if the file cannot be decoded, which leads to the sample-size-1
                // branch.
                int width = opts.outWidth;
                int height = opts.outHeight;
                // getScreenSize gives [width, height], and only 70% of the height counts. Example
                // on a 1080x1920 screen: a 4000x3000 image reaches 2160x2688 but not 4320x5376, so
                // inSampleSize is 2; a 5000x6000 image gets 4.
                if (width >= DensityUtils.getScreenSize(service)[0] * 2 && height >= DensityUtils.getScreenSize(service)[1] * 2 * 0.7) {
                    if (width >= DensityUtils.getScreenSize(service)[0] * 4 && height >= DensityUtils.getScreenSize(service)[1] * 4 * 0.7) {
                        opts.inSampleSize = 4;
                    } else {
                        opts.inSampleSize = 2;
                    }
                } else if (width < DensityUtils.getScreenSize(service)[0] || height < DensityUtils.getScreenSize(service)[1] * 0.7) {
                    opts.inSampleSize = 1;
                } else {
                    // Example on a 1080x1920 screen: a 1500x1500 image gives scaleX 1500/1080 = 1
                    // and scaleY (int)(1500/1344.0) = 1, so inSampleSize is 1.
                    int scaleX = width / DensityUtils.getScreenSize(service)[0];
                    int scaleY = (int) (height / (DensityUtils.getScreenSize(service)[1] * 0.7));
                    opts.inSampleSize = Math.min(scaleX, scaleY);
                }
                // This second pass really decodes the pixels, using the sample size chosen above.
                opts.inJustDecodeBounds = false;
                // The FileInputStream opened here is closed after decoding.
                FileInputStream in = new FileInputStream(file);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                } finally {
                    in.close();
                }
                LemeLog.printI("CompressService", "bitmap.getByteCount()" + bitmap.getByteCount());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Tries quality 60, then 45, then 30, and retries only when the last output is
                // over 204800 bytes (200 KB); the quality 30 result is written whatever its size.
                int quality = 60;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                LemeLog.printI("CompressService", "bitmap" + bitmap.toString());
                if (outputStream.toByteArray().length > 204800) {
                    outputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality - 15, outputStream);
                }
                if (outputStream.toByteArray().length > 204800) {
                    outputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality - 30, outputStream);
                }

                LemeLog.printI("CompressService", "path" + path);
                BufferedOutputStream bufOut = new BufferedOutputStream(new FileOutputStream(path + ".tmp"));
                outputStream.writeTo(bufOut);
                bufOut.flush();
                bufOut.close();
                new File(path + ".tmp").renameTo(cFile);

                LemeLog.printI("CompressService", "new  File(newPath).length()" + new File(path).length());
                // Frees the pixel memory once the bytes are on disk; the bitmap must not be used
                // after this.
                bitmap.recycle();
                // The callback runs on the pool thread, not the main thread.
                if (service.listener != null) {
                    service.listener.onCallback(file.getAbsolutePath(), path, position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

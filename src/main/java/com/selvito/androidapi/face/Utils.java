package com.selvito.androidapi.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.fendetia.facesdk.soloader.SoDownloadManager;

import java.io.ByteArrayOutputStream;

/**
 * 图像转换、坐标旋转与绘制相关的实用函数。
 */
public class Utils
{
    /**
     * Also loads the native libraries, because this class declares native conversion methods.
     */
    static
    {
        try
        {
            System.loadLibrary("facesdk");
            System.loadLibrary("face-jni");
        }
        catch(UnsatisfiedLinkError e)
        {
            System.load(SoDownloadManager.libraryPath + "/libfacesdk.so");
            System.load(SoDownloadManager.libraryPath + "/libface-jni.so");
        }
    }

    /**
     * 将 NV21 图像数据写入灰度位图。
     * @param nv21 NV21 图像数据。
     * @param gray 目标灰度位图。
     */
    public static native void NV21ToGrayBitmap(byte[] nv21, Bitmap gray);

    /**
     * 旋转 ALPHA_8 位图。
     * @param source 原始位图。
     * @param rotated 目标位图。
     */
    public static native void RotateBitmapAlpha8(Bitmap source, Bitmap rotated);

    /**
     * 将 ARGB8888 格式的位图转换为灰度图。
     * 
     * @param bitmap 待转换位图，必须为 <code>ARGB8888</code> 类型的位图。
     * @param gray 灰度图，大小与待转换位图保持一致。
     * @return 转换成功返回 <code>true</code>，否则返回 <code>false</code>。
     */
    private static native boolean doARGB2Gray(Bitmap bitmap, Bitmap gray);

    /**
     * 将 ARGB8888 格式的位图转换为灰度图。
     * 
     * @param argb 待转换位图，必须为 <code>ARGB8888</code> 类型的位图。
     * @return    灰度图，大小与待转换位图保持一致；转换失败时返回 <code>null</code>。
     */
    public static Bitmap convertToAlpha8(Bitmap argb)
    {
        Bitmap ret = null;

        // Any other config returns null, the same result as a failed conversion.
        if (argb.getConfig() == Bitmap.Config.ARGB_8888) {
            Bitmap alpha8 = Bitmap.createBitmap(argb.getWidth(), argb.getHeight(), Bitmap.Config.ALPHA_8);
            if (doARGB2Gray(argb, alpha8)) {
                ret = alpha8;
            }
        }

        return ret;
    }

    /**
     * 将 YUV NV21 格式转换为 ARGB8888 位图。
     * @param yuv NV21 图像数据。
     * @param width 图像的宽度。
     * @param height 图像的高度。
     * @return 转换后得到的 ARGB8888 格式的位图。
     */
    public static Bitmap nv21ToBitmap(byte[] yuv, int width, int height)
    {
        Bitmap ret = null;

        YuvImage image = new YuvImage(yuv, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The NV21 data is encoded to JPEG at quality 100 and then decoded, so each call allocates
        // both an encoded buffer and a new bitmap.
        image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);

        byte[] bytes = stream.toByteArray();
        ret = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return ret;
    }

    /**
     * 左旋转点。
     * @param point 原始点坐标。
     * @param width 图像宽度。
     * @param height 图像高度。
     * @return 左旋转后的点坐标。
     */
    public static Point rotatePointLeft(Point point, int width, int height) {
        // Mutates and returns the same Point instance, so the caller's object changes. width is
        // unused.
        Point ret = point;

        int x = ret.x;
        // (x, y) becomes (height - y, x). For example, with height 480, (10, 20) becomes (460,
        // 10).
        ret.x = height - ret.y;
        ret.y = x;

        return ret;
    }

    /**
     * 左旋转矩形框。
     * @param rect 原始矩形框。
     * @param width 图像宽度。
     * @param height 图像高度。
     * @return 左旋转后的矩形框。
     */
    public static Rect rotateRectLeft(Rect rect, int width, int height) {
        // Mutates the passed Rect in place, so the caller's rect changes. width is unused.
        Rect ret = rect;

        int x = ret.left;
        // The order of assignments matters: bottom is read before it is overwritten, and left is
        // saved in x before top is assigned.
        ret.left = height - ret.bottom;
        ret.bottom = ret.right;
        ret.right = height - ret.top;
        ret.top = x;

        return ret;
    }

    /**
     * 右旋转点。
     * @param point 原始点坐标。
     * @param width 图像宽度。
     * @param height 图像高度。
     * @return 右旋转后的点坐标。
     */
    public static Point rotatePointRight(Point point, int width, int height) {
        // Mutates the passed Point in place. (x, y) becomes (y, width - x); for example, with
        // width 640, (10, 20) becomes (20, 630).
        Point ret = point;

        int x = ret.x;
        ret.x = ret.y;
        ret.y = width - x;

        return ret;
    }

    /**
     * 右旋转矩形框。
     * @param rect 原始矩形框。
     * @param width 图像宽度。
     * @param height 图像高度。
     * @return 右旋转后的矩形框。
     */
    public static Rect rotateRectRight(Rect rect, int width, int height) {
        Rect ret = rect;

        int x = ret.left;
        // left is saved in x before it is overwritten. The result keeps left <= right and
        // top <= bottom.
        ret.left = ret.top;
        ret.top = width - ret.right;
        ret.right = ret.bottom;
        ret.bottom = width - x;

        return ret;
    }

    /**
     * 绘制人脸框及其轮廓点。
     * 
     * @param canvas  用于绘制的画布
     * @param result  算法分析结果，上下翻转时其矩形框与轮廓点会被直接修改
     * @param right_angle  上下翻转时所用的图像高度
     * @param width  未使用
     * @param reverse  如果为 <code>true</code> 则进行上下翻转
     * @param align_center  为 <code>true</code> 时绘制完整矩形框，否则只绘制四个角
     */
    public static void drawFaceBox(Canvas canvas, FaceResult result, int right_angle, int width, boolean reverse,
                                   boolean align_center)
    {
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setColor(Color.rgb(255, 203, 15));
            // dist is one eighth of the box height. For a height of 160, dist is 20 and the stroke
            // width is 2, since 20 / 8 = 2.
            int dist = (result.faceRect.bottom - result.faceRect.top) / 8;
            if (dist / 8 >= 2) {
                paint.setStrokeWidth(dist / 8);
            } else {
                paint.setStrokeWidth(2);
            }

            Rect rect = result.faceRect;

            // This flip writes into result.faceRect, so calling it twice restores the original
            // rect.
            if (reverse) {
                int temp = rect.top;
                rect.top = right_angle - rect.bottom;
                rect.bottom = right_angle - temp;
            }

            if (align_center) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, paint);
            } else {
                // The corner marks are drawn outside the rect, offset by dist, with each arm dist
                // long.
                int left = rect.left - dist;
                int right = rect.right + dist;
                int top = rect.top - dist;
                int bottom = rect.bottom + dist;

                canvas.drawLine(left, bottom, left, bottom - dist, paint);
                canvas.drawLine(left, bottom, left + dist, bottom, paint);

                canvas.drawLine(right, bottom, right, bottom - dist, paint);
                canvas.drawLine(right, bottom, right - dist, bottom, paint);

                canvas.drawLine(left, top, left, top + dist, paint);
                canvas.drawLine(left, top, left + dist, top, paint);

                canvas.drawLine(right, top, right, top + dist, paint);
                canvas.drawLine(right, top, right - dist, top, paint);

            }

            //画出人脸轮廓点
            if (result.contourPoints != null) {
                for (Point p : result.contourPoints) {
                    if (reverse){
                        // Contour points are flipped in place, so repeated drawing with reverse
                        // set toggles them back and forth.
                        p.y = right_angle - p.y;
                    }
                    canvas.drawPoint(p.x, p.y, paint);
                }
            }

        }
    }
}

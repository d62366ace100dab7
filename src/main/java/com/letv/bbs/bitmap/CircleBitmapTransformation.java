/*
 * Crops a bitmap to a centered circle as a Picasso transformation. It takes the largest centered
 * square, paints it through a shifted shader as an oval on a new square bitmap, and recycles the
 * source. key() returns a fixed id, which Picasso uses in its cache key so circular results are
 * cached apart from plain ones.
 */
package com.letv.bbs.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleBitmapTransformation implements Transformation {
    /**
     * The transformation has no parameters, so one constant id serves every instance.
     */
    private static final String ID = "circleImageTransformation";
    @Override
    public Bitmap transform(Bitmap source) {

        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Bitmap target = Bitmap.createBitmap(size, size, source.getConfig());
        Canvas canvas = new Canvas(target);
        RectF rect = new RectF(0, 0, size, size);
        canvas.drawOval(rect, paint);
        // Picasso requires the input to be recycled whenever a new bitmap is returned, so the
        // source must not be used afterwards.
        source.recycle();
        return target;

    }

    @Override
    public String key() {
        return ID;
    }
}

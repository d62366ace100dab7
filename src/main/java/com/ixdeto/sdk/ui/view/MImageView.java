/*
 * Loading view that scrolls a background bitmap sideways by drawing copies of it in a row and
 * shifting them each frame. startAnimation posts a runnable that invalidates the view every 40 ms,
 * and each onDraw draws the copies at the current offset and then advances it. The bitmap is
 * decoded on construction and again on attach, and recycled on detach.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixdeto.sdk.ui.core.R;

/**
 * Description:<br>
 * 背景图循环平移的加载视图<br>
 */
public class MImageView extends ImageView {
    Matrix matrix=new Matrix();
    //滚动动画
    Handler mTranslateHandler=new Handler();
    //画笔
    Paint paint=new Paint();
    //保存主要Bitmap
    Bitmap mMainBitmap=null;
    //滚动参数
    float mTranslateX=0;
    //抗锯齿过滤
    PaintFlagsDrawFilter paintFlagsDrawFilter=new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    //图片数量
    int mImageCount=0;
    float mMainBitmapWidht=0f,mMainBitmapHeigh=0f;
    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        init();
    }
    void init(){
        initBitmap();
        mTranslateX=0;
        setLayerType(View.LAYER_TYPE_HARDWARE,paint);
    }
    void startAnimation(){
        mTranslateHandler.postDelayed(translateRunnable,40);
    }
    void stopAnimation(){
        mTranslateHandler.removeCallbacks(translateRunnable);
    }
    private Runnable translateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Each run re-posts itself, so frames continue until stopAnimation removes the pending
            // callback.
            mTranslateHandler.postDelayed(this, 40);
        }
    };
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Copies needed to fill the width plus two: one for the copy drawn a bitmap width to the
        // left and one for the partial copy at the right edge; width 1000 and bitmap width 300
        // give 3.33+2, truncated to 5.
        mImageCount=(int) ((getWidth()/mMainBitmapWidht)+2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(paintFlagsDrawFilter);
        int tranX=(int) mTranslateX;
        // The wrap test uses the offset before this frame's step of 3.64 px, so it resets after
        // roughly 25 frames.
        if (tranX>=91) {
            mTranslateX=0;
        }
        for (int i = 0; i < mImageCount; i++) {
            // Copy i starts at (i-1) bitmap widths, so the first copy begins left of the view and
            // slides in as the offset grows.
            canvas.drawBitmap(mMainBitmap, (i-1)*mMainBitmapWidht+mTranslateX, 0, paint);
        }
        mTranslateX += 1.82f*2;
        canvas.save();
        canvas.restore();
    }

    /**
     * 加载背景图片 */
    private void initBitmap() {
        if(mMainBitmap==null) {
            mMainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loadingbg);
            mMainBitmapWidht=mMainBitmap.getWidth();
            mMainBitmapHeigh=mMainBitmap.getHeight();
        }
    }

    protected void releaseBitmap() {
        if (mMainBitmap != null) {
            mMainBitmap.recycle();
            mMainBitmap=null;
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decoded again here because detaching recycles the bitmap and clears the field.
        initBitmap();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseBitmap();
    }
}

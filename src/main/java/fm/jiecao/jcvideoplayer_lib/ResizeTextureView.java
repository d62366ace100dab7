package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio and
 * rotated to any of the 4 rotations.
 */

public class ResizeTextureView extends TextureView {
    protected static final String TAG = "JCResizeTextureView";
    protected static final boolean DEBUG = false;
    protected boolean ready;
    protected Point videoSize;

    public ResizeTextureView(Context context) {
        super(context);
        initView();
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * All three getBitmap overloads return null until setReady has been called.
     */
    @Override
    public Bitmap getBitmap()
    {
        return ready ? super.getBitmap() : null;
    }

    @Override
    public Bitmap getBitmap(int width, int height)
    {
        return ready ? super.getBitmap(width, height) : null;
    }

    @Override
    public Bitmap getBitmap(Bitmap bitmap)
    {
        return ready ? super.getBitmap(bitmap) : null;
    }

    private void initView() {
        videoSize = new Point(0, 0);
    }

    public void setVideoSize(Point videoSize) {
        // Null and equal sizes are ignored, so repeated size callbacks cause no extra layout pass.
        if (videoSize != null && !this.videoSize.equals(videoSize)) {
            this.videoSize = videoSize;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Relayout happens only on a real change, because onMeasure swaps width and height for 90
        // and 270.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    public void setReady()
    {
        this.ready = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compensate for the rotation of the contents
        int rotation = (int) getRotation();
        // The int cast matches only exactly 90 or 270. Other angles, such as -90 or 450, are
        // measured unswapped.
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        int videoWidth = videoSize.x;
        int videoHeight = videoSize.y;
        int widthMode, widthSize, heightMode, heightSize;
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);

        // With no known video size yet, the view takes the default size from the specs.
        if (videoWidth > 0 && videoHeight > 0) {
            widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightSize = MeasureSpec.getSize(heightMeasureSpec);

            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                width = widthSize;
                height = heightSize;
                // for compatibility, we adjust size based on aspect ratio
                if ( videoWidth * height  < width * videoHeight ) {
                    width = height * videoWidth / videoHeight;
                } else if ( videoWidth * height  > width * videoHeight ) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio if possible
                width = widthSize;
                // Example: width 720 with 1280x720 video gives height 405. Under an AT_MOST cap of
                // 300, height becomes 300 and width 300*1280/720 = 533.
                height = width * videoHeight / videoWidth;
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    // couldn't match aspect ratio within the constraints
                    height = heightSize;
                    width = height * videoWidth / videoHeight;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect ratio if possible
                height = heightSize;
                // Integer division truncates, so the result can be one pixel short of the exact
                // ratio.
                width = height * videoWidth / videoHeight;
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    // couldn't match aspect ratio within the constraints
                    width = widthSize;
                    height = width * videoHeight / videoWidth;
                }
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                width = videoWidth;
                height = videoHeight;
                // Height is clipped first, then width. The width check can shrink the height
                // again, so both limits hold at the end.
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    // too tall, decrease both width and height
                    height = heightSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    // too wide, decrease both width and height
                    width = widthSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }
}

package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A {@link android.view.View} that is able to scale itself to valid size.
 */
public class JCResizeImageView extends ImageView {

    protected static final String TAG = "JCResizeImageView"; // Unused!

    protected static final boolean DEBUG = false; // Unused!

    /**
     * Video Size.
     */
    protected Point videoSize;

    /**
     * Constructor.
     */
    public JCResizeImageView(Context context) {
        super(context);
        initVideoSize();
    }

    /**
     * Constructor.
     */
    public JCResizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoSize();
    }

    /**
     * Init {@link #videoSize}.
     */
    protected void initVideoSize() {
        videoSize = new Point(0, 0);
    }

    /**
     * Video Size Initializer.
     */
    public void setVideoSize(Point videoSize) {
        // Assure incoming video size is valid.
        if (videoSize == null) {
            return;
        }

        // Assure incoming video size is different with current video size.
        if (this.videoSize.equals(videoSize)) {
            return;
        }

        // Refresh current video size and layout.
        this.videoSize = videoSize;
        requestLayout();
    }

    /**
     * Rotate this view.
     */
    @Override
    public void setRotation(float rotation) {
        // Assure incoming rotation value is different with current rotation setting value.
        if (rotation == getRotation()) {
            return;
        }

        // Rotate current view then refresh its layout.
        super.setRotation(rotation);
        // A new layout pass is needed because onMeasure swaps the width and height specs for
        // quarter turns.
        requestLayout();
    }

    /**
     * Measure current view size and its video size to fill current layout.
     */
    @SuppressWarnings("PointlessArithmeticExpression")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rotation is truncated to int and matched exactly, so only 90 and 270 swap the specs;
        // values like -90 or 450 do not.
        int rotation = (int) getRotation();
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // Swap the specs when the view is turned sideways.
        if (rotation == 90 || rotation == 270) {
            width = heightMeasureSpec;
            height = widthMeasureSpec;
        }

        // Get video size.
        int videoWidth = videoSize.x;
        int videoHeight = videoSize.y;

        // With no video size yet, these give the spec size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        int wantedWidth = getDefaultSize(videoWidth, width);
        int wantedHeight = getDefaultSize(videoHeight, height);

        // The ratio is applied only when both video dimensions are positive, which keeps every
        // division below away from zero. Otherwise the default sizes from the specs stand.
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(width);
            int widthSpecSize = MeasureSpec.getSize(width);
            int heightSpecMode = MeasureSpec.getMode(height);
            int heightSpecSize = MeasureSpec.getSize(height);

            if (widthSpecMode == MeasureSpec.EXACTLY
                    && heightSpecMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                wantedWidth = widthSpecSize;
                wantedHeight = heightSpecSize;

                // for compatibility, we adjust size based on aspect ratio
                if (videoWidth * wantedHeight < wantedWidth * videoHeight) {
                    // blank in horizontal
                    wantedWidth = wantedHeight * videoWidth / videoHeight;
                } else if (videoWidth * wantedHeight > wantedWidth * videoHeight) {
                    // blank in vertical
                    wantedHeight = wantedWidth * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio
                wantedWidth = widthSpecSize;
                wantedHeight = wantedWidth * videoHeight / videoWidth;

                // can't be bigger than the specified height, if so, use height
                // as one wants to be fixed.
                if (heightSpecMode == MeasureSpec.AT_MOST) {
                    if (wantedHeight > heightSpecSize) {
                        wantedHeight = heightSpecSize;
                        wantedWidth = wantedHeight * videoWidth / videoHeight;
                    }
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width
                wantedHeight = heightSpecSize;
                wantedWidth = wantedHeight * videoWidth / videoHeight;

                // can't be bigger than the specified width, if so, use width as
                // one wants to be fixed.
                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    if (wantedWidth > widthSpecSize) {
                        wantedWidth = widthSpecSize;
                        wantedHeight = wantedWidth * videoHeight / videoWidth;
                    }
                }
            } else {
                // neither the width nor the height are fixed, try to use video dimensions
                wantedWidth = videoWidth;
                wantedHeight = videoHeight;

                // resize for smaller sizes
                if (heightSpecMode == MeasureSpec.AT_MOST) {
                    if (wantedHeight > heightSpecSize) {
                        wantedHeight = heightSpecSize;
                        wantedWidth = wantedHeight * videoWidth / videoHeight;
                    }
                }

                // resize for smaller sizes
                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    if (wantedWidth > widthSpecSize) {
                        wantedWidth = widthSpecSize;
                        wantedHeight = wantedWidth * videoHeight / videoWidth;
                    }
                }
            }
        }
        setMeasuredDimension(wantedWidth, wantedHeight);
    }
}

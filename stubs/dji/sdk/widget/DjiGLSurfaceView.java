// Stand-in for the DJI SDK preview view: a plain surface that decodes nothing.
package dji.sdk.widget;

import android.content.Context;
import android.view.SurfaceView;

public class DjiGLSurfaceView extends SurfaceView {

    public DjiGLSurfaceView(Context context) {
        super(context);
    }

    public void start() {
    }

    public void setDataToDecoder(byte[] data, int size) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}

/*
 * Process-wide push-stream controller that extends PushStreamController and picks a set-up path by
 * stream type. One instance is shared through getInstance, and init stores the context statically
 * and ends by setting State.INIT. A listener must be set before a DAJIANG init, since that path
 * hands the stored listener to the proxy.
 */
package com.ixdeto.sdk.pushstream.manager;

import android.content.Context;

import com.ixdeto.sdk.pushstream.IPushStreamProxy;
import com.ixdeto.sdk.pushstream.PushStreamController;
import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.util.Constants.EncodeType;
import com.ixdeto.sdk.pushstream.util.Constants.State;

/**
 * 推流相关初始化接口
 * @ClassName: PushStreamExpandController
 */
public class PushStreamExpandController extends PushStreamController {

    private static PushStreamExpandController controller;

    private static Context mContext;

    private OnPushStreamCallbackListener onPushStreamCallbackListener;

    private PushStreamExpandController() {
    }

    /**
     * Re-checks under the class lock so concurrent first calls to getInstance build only one
     * instance.
     */
    private synchronized static void create() {
        if (controller == null)
            controller = new PushStreamExpandController();
    }

    public static PushStreamExpandController getInstance() {
        if (controller == null)
            create();
        return controller;
    }

    @Override
    public void setOnPushStreamCallbackListener(OnPushStreamCallbackListener onPushStreamCallbackListener) {
        super.setOnPushStreamCallbackListener(onPushStreamCallbackListener);
        this.onPushStreamCallbackListener = onPushStreamCallbackListener;
    }


    /**
     * pushStreamType is not read here: every type gets the parent's init with the given bit rate.
     */
    public void init(Context context, PushStreamType pushStreamType, int BitRate, EncodeType videoEncodeType) {
        mContext = context;
        super.init(context, BitRate, videoEncodeType);
        setState(State.INIT);
    }
    /**
     *@description 初始化推流参数
     *@param  context
     *@param  pushStreamType 推流类型
     *@param  BitRate 输出的码率
     *@param  videoEncodeType 视频编码类型
     *@param  pushStreamProxy 推流代理
     **/
    public void init(Context context, PushStreamType pushStreamType, int BitRate, EncodeType videoEncodeType, IPushStreamProxy pushStreamProxy) {
        mContext = context;
        // LEHAI uses the parent's encoder set-up; DAJIANG skips it and wires the given proxy,
        // which must not be null; GOPRO sets up nothing yet still reaches State.INIT.
        switch (pushStreamType) {
            case LEHAI:
                super.init(context, BitRate, videoEncodeType);
                break;
            case DAJIANG:
                // Passes the listener set through setOnPushStreamCallbackListener.
                pushStreamProxy.setOnPushStreamCallbackListener(onPushStreamCallbackListener);
                pushStreamProxy.initComponents();
                setPushStreamProxy(pushStreamProxy);
                break;

            default:
                break;
        }

        setState(State.INIT);
    }
    public void init(Context context, PushStreamType pushStreamType,EncodeType videoEncodeType) {
        // Passes -1 as the bit rate and goes through the four-argument init, so the stream type is
        // ignored.
        init(context, pushStreamType, -1, videoEncodeType);
    }

    public enum PushStreamType {
        LEHAI,
        GOPRO,
        DAJIANG
    }
}

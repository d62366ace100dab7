/*
 * Lifecycle contract for a camera frame-processing step. The order is setInitParams, then init,
 * then setDataProcessParams; deal is then called per frame with input and output byte arrays, and
 * destory releases resources.
 */
package com.ixdeto.sdk.pushstream.processing;

import java.util.Map;

/**
 * 类描述：摄像头数据处理接口
 *
 */
public interface IDataProcessing {
    /**
     * 方法描述：初始化时传入参数 在init前调用
     *
     */
    void setInitParams(Map<String, Object> initParams);
    /**
     * 方法描述：初始化数据处理
     *
     */
    void init();

    /**
     * 方法描述：设置获取参数
     *
     */
    void setDataProcessParams(DataProcessingParams params);
    DataProcessingParams getDataProcessParams();
    /**
     * 方法描述：数据处理业务
     *
     */
    void deal(byte[] data, byte[] result);

    /**
     * 方法描述：释放数据
     *
     */
    void destory();
}

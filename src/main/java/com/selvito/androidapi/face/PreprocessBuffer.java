package com.selvito.androidapi.face;

/**
 * 图像预处理数据类。
 * 该类封装底层的数据缓冲区地址与大小信息。
 */
public class PreprocessBuffer {
    /** 图像缓冲区地址 */
    public long address = 0;
    /** 图像宽度 */
    public int width = 0;
    /** 图像高度 */
    public int height = 0;
    /** 图像跨度 */
    public int stride = width;
}

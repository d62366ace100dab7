package com.letv.bbs.bitmap;

/**
 * The round crop that BitmapHelper.displayTransformed applies: CircleBitmapTransformation under
 * the name it calls.
 */
public class PicassoTransformation extends CircleBitmapTransformation {
}

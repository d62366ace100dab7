package com.letv.bbs.bitmap;

/**
 * BitmapHelper under the name some screens call.
 */
public class BitmapHelp extends BitmapHelper {
}

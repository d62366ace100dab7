package com.letv.bbs;

/**
 * ResourceIds under the name most screens use: Res.id.x reads R.id.x.
 */
public final class Res extends ResourceIds {
}

package com.letv.bbs;

/**
 * ResourceIds under the name some widgets use.
 */
public final class ResourceTable extends ResourceIds {
}

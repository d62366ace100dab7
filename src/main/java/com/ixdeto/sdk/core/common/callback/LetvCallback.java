package com.ixdeto.sdk.core.common.callback;

/**
 * business notice implement the callback 
 */
public class LetvCallback {

}

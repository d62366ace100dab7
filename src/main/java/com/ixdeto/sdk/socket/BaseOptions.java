/*
 * Plain options for BaseSocket, copied field by field into socket.io client options; timeout
 * defaults to 20000.
 */
package com.ixdeto.sdk.socket;

public class BaseOptions {

    public String query;
    public String[] transports;
    public boolean reconnection;
    public long reconnectionDelay;
    public long reconnectionDelayMax;
    public long timeout = 20000;
    public boolean forceNew;
}

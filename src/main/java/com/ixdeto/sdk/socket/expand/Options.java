/*
 * Public mutable connection settings that LeSocket copies field by field into BaseOptions on each
 * connect.
 */
package com.ixdeto.sdk.socket.expand;

public class Options {

    public boolean forceNew;

    public boolean reconnection;

    public Options() {
    }


    public long reconnectionDelay;


    public long reconnectionDelayMax;


    public long timeout = 20000;


    public String query;


    public String[] transports;
}

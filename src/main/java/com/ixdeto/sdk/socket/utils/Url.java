/*
 * Parses a string with the socket.io client's Url helper; on a URISyntaxException it prints the
 * stack trace and returns null.
 */
package com.ixdeto.sdk.socket.utils;

import java.net.URISyntaxException;
import java.net.URL;

public class Url {
    public static URL parse(String url) {
        URL parsed = null ;
        try {
            parsed = com.github.nkzawa.socketio.client.Url.parse(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return parsed ;
    }
}

/*
 * Delegates URL parsing to the socket-layer Url helper and returns its result unchanged.
 */
package com.ixdeto.sdk.socket.expand.utils;

import java.net.URL;

public class Url {

    public static URL parse(String url) {
        return com.ixdeto.sdk.socket.utils.Url.parse(url);
    }
}

/*
 * Starts one face-login server on first use and points the SDK at it through a system property;
 * later calls return the same instance.
 */
package com.fendetia.facesdk;

import com.fendetia.facelogin.FaceLoginServer;

/** One face-login stand-in for all tests, started before the SDK first reads its base URL. */
public class FaceLoginTestServer {
    private static FaceLoginServer server;

    /**
     * Synchronized, so two first calls can't each create a server and overwrite the property.
     */
    public static synchronized FaceLoginServer get() throws Exception {
        if (server == null) {
            server = new FaceLoginServer();
            System.setProperty("facesdk.facelogin.url", server.baseUrl());
        }
        return server;
    }
}

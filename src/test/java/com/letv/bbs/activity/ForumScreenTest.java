package com.letv.bbs.activity;

import com.letv.bbs.AppTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import forum.server.ForumServer;

/** Base of the screen tests that run signed in against the forum server stand-in. */
public abstract class ForumScreenTest {

    protected static ForumServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ForumServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        AppTestSupport.useThisApplication();
        AppTestSupport.signIn();
    }
}

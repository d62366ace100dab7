/*
 * Gives subclasses a server started once per class, a fresh Application selected before each test,
 * and closes open windows after each test, so dialogs and popups cannot carry over into the next
 * one.
 */
package com.letv.bbs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import forum.server.ForumServer;

/** Base of the tests that run against the forum server stand-in, each test on its own Application. */
public abstract class ForumServerTest {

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
    public void useThisApplication() throws Exception {
        AppTestSupport.useThisApplication();
    }

    @After
    public void closeWindows() {
        AppTestSupport.closeWindows();
    }
}

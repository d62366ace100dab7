/*
 * Signs a user in before each test; JUnit runs the superclass @Before first, so the Application is
 * selected before this runs.
 */
package com.letv.bbs.activity;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.ForumServerTest;

import org.junit.Before;

/** Base of the screen tests that run signed in against the forum server stand-in. */
public abstract class ForumScreenTest extends ForumServerTest {

    @Before
    public void signIn() throws Exception {
        AppTestSupport.signIn();
    }
}

package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forum.server.ForumServer;

/** Shops (lepar) against the forum server stand-in: find, detail, reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    private static ForumServer server;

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

    @Test
    public void findListsTheCitysShopsAndOpensOne() throws Exception {
        FindLePaActivity find = Robolectric.buildActivity(FindLePaActivity.class,
                new Intent().putExtra("fid", "91").putExtra("cityname", "北京市")).setup().get();
        TextView shop = awaitText(find.getWindow().getDecorView(), "阿刚的乐帕");
        assertNotNull(shop);
        View item = shop;
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(LeparShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("shopId"));
    }
}

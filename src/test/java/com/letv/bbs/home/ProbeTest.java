package com.letv.bbs.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.activity.HomePageActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forum.server.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    private static ForumServer server;
    @BeforeClass public static void s() throws Exception { server = ForumServer.startForApp(); }
    @AfterClass public static void t() { server.stop(); }
    @Before public void b() throws Exception { AppTestSupport.useThisApplication(); AppTestSupport.signIn(); }

    static void dump(View v, String ind) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(ind + v.getClass().getSimpleName() + " '" + ((TextView) v).getText() + "' vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    void probe(int tab) throws Exception {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        a.switchTab(tab, -1);
        for (int p = 0; p < 3; p++) {
            a.switchTab(tab, p);
            final long end = System.currentTimeMillis() + 3000;
            AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        }
        System.out.println("==== TAB " + tab);
        dump(a.getCurrentFragment().getView(), "");
    }
    public void group() throws Exception {
        android.content.Intent open = new android.content.Intent().putExtra("name", "手机交流").putExtra("id", "11");
        com.letv.bbs.activity.GroupBarDetailActivity c = Robolectric.buildActivity(com.letv.bbs.activity.GroupBarDetailActivity.class, open).setup().get();
        final long end = System.currentTimeMillis() + 4000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        dump(c.getWindow().getDecorView(), "");
        System.out.println("groupId=" + com.letv.bbs.utils.AppState2.groupId + " forum=" + com.letv.bbs.utils.AppState2.forumId);
    }

    @Test public void chat() throws Exception {
        com.letv.bbs.activity.ChatActivity c = Robolectric.buildActivity(com.letv.bbs.activity.ChatActivity.class).setup().get();
        final long end = System.currentTimeMillis() + 4000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        dump(c.getWindow().getDecorView(), "");
        android.widget.ListView l = (android.widget.ListView) c.findViewById(R.id.list_chat);
        View d = c.getWindow().getDecorView(); System.out.println("fin=" + c.isFinishing() + " decor=" + d.getWidth() + "x" + d.getHeight() + " root=" + c.findViewById(android.R.id.content).getHeight() + " vis=" + l.getVisibility() + " refresh=" + c.findViewById(R.id.layout_chat_refresh).getHeight());
        System.out.println("count=" + l.getAdapter().getCount() + " children=" + l.getChildCount() + " h=" + l.getHeight());
    }
}

/*
 * Walks the official-account flow in one chained test against the forum server. It opens the
 * account list, taps its first row, and builds the account's detail page from the Intent that tap
 * started. It then taps follow on that page. The follow is checked on the page's isFan flag and on
 * the server's follow list for the test token, so both screen and server state must agree.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Official accounts against the forum server stand-in: the list, an account's page, following it. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountScreensTest extends ForumScreenTest {

    @Test
    @Config(qualifiers = "h640dp")
    public void accountListOpensAnAccountThatIsFollowed() throws Exception {
        AllAttentionAcitivity list = Robolectric.buildActivity(AllAttentionAcitivity.class,
                new Intent().putExtra("subscriptionnumber", "Subscriptionnumber")).setup().get();
        assertNotNull(awaitText(list.getWindow().getDecorView(), "乐迷官方"));
        ((ListView) list.findViewById(R.id.frgment_all_category_tag_list)).performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("4", open.getStringExtra("accountId"));

        OfficialAccountsDetailActivity account = Robolectric.buildActivity(OfficialAccountsDetailActivity.class, open).setup().get();
        assertNotNull(awaitText(account.getWindow().getDecorView(), "乐迷官方"));
        // The account must start unfollowed, so the later true can only come from the tap.
        assertFalse(account.isFan);
        account.findViewById(R.id.ll_guanzhu).performClick();
        // isFan is polled because it changes only after the follow request has been answered.
        assertTrue(AppTestSupport.waitFor(() -> account.isFan));
        // Reading the follow list straight from the server shows the follow was stored there, not
        // just drawn on screen.
        assertTrue(ThreadScreensTest.fetch("/rest/1/user/follows?sso_tk=test-token").contains("乐迷官方"));
    }
}

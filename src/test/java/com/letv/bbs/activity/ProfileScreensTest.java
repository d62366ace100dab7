/*
 * Exercises profile screens against the forum server. openProfile builds PersonalActivity for a
 * uid, and signInAs rewrites the uid stored on the device's existing account, so a profile can be
 * made the user's own. Tests poll the screen until server replies are drawn, then tap. Follow and
 * say-hi checks watch the labels change after the server answers. Tab and row taps are checked
 * through the Intent each screen started and, where useful, by building that next screen too.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.constants.ShareChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** User profiles against the forum server stand-in: another user's page, follow and unfollow, say hi, fans. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends ForumScreenTest {

    /**
     * The profile reads the user to show from the "user_id" extra.
     */
    static PersonalActivity openProfile(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
        intent.putExtra("user_id", uid);
        return Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }

    @Test
    public void profileShowsTheUserAndFollowTogglesWithTheServer() throws Exception {
        PersonalActivity activity = openProfile("2");
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "小红"));
        View followText = activity.findViewById(R.id.follow_text);
        View followedText = activity.findViewById(R.id.followed_text);
        // User "2" starts out followed, so followed_text must show first. Each tap on
        // attention_btn then swaps the two labels once the server answers, leaving exactly one
        // visible.
        assertTrue(waitFor(() -> followedText.getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.attention_btn).performClick();
        assertTrue(waitFor(() -> followText.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, followedText.getVisibility());

        activity.findViewById(R.id.attention_btn).performClick();
        assertTrue(waitFor(() -> followedText.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, followText.getVisibility());
    }

    @Test
    public void sayingHiIsSentOnceAndShowsTheCount() throws Exception {
        PersonalActivity activity = openProfile("3");
        // User "3" starts with no greetings, shown as the plain "打招呼" label.
        assertTrue(waitFor(() -> "打招呼".equals(activity.hiCountText.getText().toString())));
        activity.chatButton.performClick();
        // The button is disabled right after the tap, before any reply, which is what keeps a
        // second greeting from being sent.
        assertFalse(activity.chatButton.isEnabled());
        assertTrue(waitFor(() -> "1人打过招呼".equals(activity.hiCountText.getText().toString())));
    }

    @Test
    public void fansTabOpensTheUsersFansList() throws Exception {
        PersonalActivity activity = openProfile("2");
        // Tab index 3 must start HisActivity for the profile's own uid, under hisuid.
        activity.tabLayout.getTabAt(3).select();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("hisuid"));
        HisActivity his = Robolectric.buildActivity(HisActivity.class, next).setup().get();
        assertNotNull(awaitText(his.getWindow().getDecorView(), "乐迷小明"));
    }

    @Test
    public void ownProfileFollowsTabOpensMyListsWithWhomIFollow() throws Exception {
        // Switching the stored uid to "1" makes profile "1" the signed-in user's own page.
        signInAs("1");
        PersonalActivity profile = openProfile("1");
        // isSelf and the hidden layout_info are polled together, since both are settled only after
        // the profile loads.
        assertTrue(waitFor(() -> profile.isSelf && profile.findViewById(R.id.layout_info).getVisibility() == View.GONE));
        // On the user's own profile, tab index 2 must start MyActivity.
        profile.tabLayout.getTabAt(2).select();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), next.getComponent().getClassName());

        MyActivity mine = Robolectric.buildActivity(MyActivity.class, next).setup().get();
        assertEquals("1", mine.requestStoragePermission());
        assertNotNull(awaitText(mine.getWindow().getDecorView(), "小红"));
        assertNotNull(awaitText(mine.getWindow().getDecorView(), "互相关注"));
    }

    @Test
    public void myFansListsMyFansAndOpensATappedFansProfile() throws Exception {
        signInAs("1");
        MyFanActivity activity = Robolectric.buildActivity(MyFanActivity.class).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "阿刚"));
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The fan order comes from the server, so the row is chosen by username. That fan's
        // profile must open with uid "3".
        int row = activity.fans.get(0).username.equals("阿刚") ? 0 : 1;
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("user_id"));
    }

    @Test
    public void myCollectionListsMyFavourites() throws Exception {
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Exactly one favourite is expected. hasMore false and a stopped refresh show that this
        // single page ended the load.
        assertTrue(waitFor(() -> activity.adapter.getItemCount() == 1));
        assertFalse(activity.hasMore);
        assertFalse(activity.refreshLayout.isRefreshing());
    }

    @Test
    public void sharingAProfileOffersTheChannelsAndClosesAfterOne() throws Exception {
        PersonalActivity profile = openProfile("2");
        // The share icon and shareTitle are polled together because both are set only once the
        // profile data has arrived.
        assertTrue(waitFor(() -> profile.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE
                && profile.shareTitle.equals("小红的主页")));
        profile.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(profile).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("小红的主页", share.getStringExtra("title"));

        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Share channel ids double as view ids on the sheet, and a tap on any one must finish the
        // sheet.
        sheet.findViewById(ShareChannel.WECHAT.getId()).performClick();
        assertTrue(sheet.isFinishing());
    }

    /**
     * Only the first account of AccountHelper.ACCOUNT_TYPE is changed. With no such account on the
     * device, indexing [0] throws.
     */
    private static void signInAs(String uid) {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        accounts.setUserData(accounts.getAccountsByType(AccountHelper.ACCOUNT_TYPE)[0], AccountHelper.KEY_UID, uid);
    }
}

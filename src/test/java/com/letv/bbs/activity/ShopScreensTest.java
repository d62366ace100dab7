/*
 * Drives the shop screens with Robolectric: reaching the shop finder from the profile tab's
 * entrance list, the shop detail with its reviews and follow button, posting a review, and the
 * reviews fragment coming back online. Every test first binds the image compress service through
 * ThreadScreensTest. Each test waits for server answers before it acts, and some confirm stored
 * results by fetching the server's API directly.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.home.LeparCommentsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Shops (lepar) against the forum server stand-in: find (from its profile entrance), detail, reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest extends ForumScreenTest {

    @Before
    public void bindImageService() {
        // Reuses the thread tests' binding so that any bindService call for CompressService on
        // these screens reaches a live service.
        ThreadScreensTest.bindCompressService();
    }

    @Test
    public void findOpensFromTheProfilesEntranceListsShopsAndOpensOne() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Tab index 4 is the profile tab that holds the entrance list; idling runs the fragment
        // transaction so getCurrentFragment has a view.
        home.switchTab(4, -1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entrances = (RecyclerView) home.getCurrentFragment().getView().findViewById(R.id.my_function_list);
        assertTrue(AppTestSupport.waitFor(() -> entrances.getAdapter().getItemCount() == 8));
        // Only laid-out rows can be found, so the list scrolls toward its later entries before
        // searching for 找乐帕.
        entrances.scrollToPosition(5);
        ((View) awaitText(entrances, "找乐帕").getParent()).performClick();
        FindLePaActivity find = Robolectric.buildActivity(FindLePaActivity.class,
                AppTestSupport.nextStartedActivity(home, FindLePaActivity.class)).setup().get();
        TextView shop = awaitText(find.getWindow().getDecorView(), "阿刚的乐帕");
        assertNotNull(shop);
        View item = shop;
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(LeparShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("shopId"));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void shopDetailShowsReviewsAndTakesANewOne() throws Exception {
        LeparShopDetailActivity detail = Robolectric.buildActivity(LeparShopDetailActivity.class,
                new Intent().putExtra("shopId", "3").putExtra("tab", 1)).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(awaitText(root, "阿刚的乐帕"));
        assertNotNull(awaitText(root, "服务很好"));
        // The review's time must be shown as a formatted date and minute, such as 2020-01-31
        // 09:05, not as a raw timestamp.
        assertNotNull(AppTestSupport.awaitMatch(root, "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        detail.findViewById(R.id.lepar_shop_comment).performClick();
        LeparCommentActivity review = Robolectric.buildActivity(LeparCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView publish = (TextView) review.findViewById(R.id.send_count_text);
        ((EditText) review.findViewById(R.id.content_edit)).setText("太短");
        // With no rating set and only two characters of text, publish stays disabled.
        assertFalse(publish.isEnabled());
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) review.findViewById(R.id.content_edit)).setText("修好了屏幕，价格也公道");
        publish.performClick();
        // The review screen finishes only after the post succeeds, so waiting for isFinishing
        // waits for the server's answer.
        assertTrue(AppTestSupport.waitFor(review::isFinishing));
        // four stars are stored on the 0-100 scale that the shop pages divide by 20
        assertTrue(ThreadScreensTest.fetch("/rest/1/lepar/evaluates?leparuid=3").contains("\"score\":80,\"content\":\"修好了屏幕"));
    }

    @Test
    public void shopDetailFollowButtonSaysFollowUntilFollowedAndAgainAfterUnfollowing() throws Exception {
        LeparShopDetailActivity detail = Robolectric.buildActivity(LeparShopDetailActivity.class,
                new Intent().putExtra("shopId", "3")).setup().get();
        TextView follow = (TextView) detail.findViewById(R.id.lepar_shop_follow);
        // The label follows the server's state: 关注 before following, 已关注 after, then 关注 again
        // after unfollowing.
        assertTrue(AppTestSupport.waitFor(() -> "关注".contentEquals(follow.getText())));
        follow.performClick();
        assertTrue(AppTestSupport.waitFor(() -> "已关注".contentEquals(follow.getText())));
        follow.performClick();
        assertTrue(AppTestSupport.waitFor(() -> "关注".contentEquals(follow.getText())));
    }

    @Test
    public void reviewsOpenedOfflineLoadWhenTheScreenReturnsOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The original network info is kept so it can be restored after the fragment has been
        // added with no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        LeparCommentsFragment reviews = new LeparCommentsFragment();
        Bundle shop = new Bundle();
        shop.putString("uid", "3");
        reviews.setArguments(shop);
        // commitNow adds the fragment synchronously while offline, so its first load cannot reach
        // the server.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, reviews).commitNow();
        shadowOf(cm).setActiveNetworkInfo(network);
        // Pausing and resuming the host with the network back is the return that must bring the
        // reviews in.
        host.pause().resume();
        assertNotNull(awaitText(host.get().getWindow().getDecorView(), "服务很好"));
    }
}

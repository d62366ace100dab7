/*
 * Drives the topic (tag) screens through Robolectric against the forum server, checking outcomes
 * in the UI and, where a screen writes, by reading the server back through
 * ThreadScreensTest.fetch. Each test builds its own activity from an Intent carrying the extras
 * that screen reads, waits for server text to appear, then acts through views or package-visible
 * fields such as subscribed, searchAdapter and hotAdapter.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Topics (tags) against the forum server stand-in: the square, a topic's home, subscribing, posting. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest extends ForumScreenTest {

    /**
     * Runs before each test and reuses the thread tests' static helper, so both classes bind the
     * compression service the same way.
     */
    @Before
    public void bindImageService() {
        ThreadScreensTest.bindCompressService();
    }

    @Test
    public void topicSquareOpensTheTappedTopic() throws Exception {
        AllAttentionAcitivity square = Robolectric.buildActivity(AllAttentionAcitivity.class,
                new Intent().putExtra("squaretopic", "squaretopic")).setup().get();
        // Waiting for a known topic name ensures the tag list has been filled from the server
        // before the click; clicking earlier would hit an empty list.
        assertNotNull(awaitText(square.getWindow().getDecorView(), "系统升级"));
        ListView tags = (ListView) square.findViewById(R.id.frgment_all_category_tag_list);
        // A null view is passed, so the item click is resolved by position alone; position 1 is
        // the second row, which must carry tag id 202.
        tags.performItemClick(null, 1, 0);
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started intent is read once.
        Intent next = shadowOf(square).getNextStartedActivity();
        assertEquals(TopicHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("tagid"));
    }

    @Test
    public void topicHomeSubscribesAndPostsATopicThread() throws Exception {
        // Tag 204 must start unsubscribed on the server for the assertFalse below to hold; the
        // state is read from the activity's subscribed field, not from the button.
        TopicHomeActivity home = Robolectric.buildActivity(TopicHomeActivity.class,
                new Intent().putExtra("tagid", "204")).setup().get();
        assertNotNull(awaitText(home.getWindow().getDecorView(), "旅行"));
        assertFalse(home.subscribed);
        home.subscribeButton.performClick();
        // Subscribing goes to the server asynchronously, so the field is polled; then the server's
        // own tag list for the test token must contain the topic.
        assertTrue(AppTestSupport.waitFor(() -> home.subscribed));
        assertTrue(ThreadScreensTest.fetch("/rest/1/user/tags?sso_tk=test-token").contains("旅行"));

        home.findViewById(R.id.topic_home_post).performClick();
        // The editor is built from the intent the post button started, so it gets whatever tag
        // extras TopicHomeActivity put there rather than ones set by the test.
        TopicCreateActivity create = Robolectric.buildActivity(TopicCreateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.title_edit)).setText("沿海公路自驾");
        ((EditText) create.findViewById(R.id.content_edit)).setText("一路向南风景很好");
        // publishPost is called directly with a null view instead of tapping a publish button.
        create.publishPost(null);
        // the editor closes 300 ms after the server's answer
        assertTrue(AppTestSupport.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the delayed finish is reached after
            // a few polls instead of waiting on a paused clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return create.isFinishing();
        }));
        // Listing tag 204's threads on the server proves the tag id travelled from the home screen
        // through the editor into the post.
        assertTrue(ThreadScreensTest.fetch("/rest/1/topic/threads?tagid=204").contains("沿海公路自驾"));
    }

    @Test
    public void topicSearchOffersTheKeywordAsANewTopicAndReturnsThePick() throws Exception {
        SearchTopicsActivity search = Robolectric.buildActivity(SearchTopicsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.topics_search_edit)).setText("美");
        // Typing starts an asynchronous search; the list's adapter must switch to searchAdapter
        // once the results arrive.
        assertTrue(AppTestSupport.waitFor(() -> search.searchAdapter != null && search.tagList.getAdapter() == search.searchAdapter));
        TextView found = awaitText(search.tagList, "美食");
        assertNotNull(found);
        // The first row is expected to offer the typed keyword itself as a new topic, ahead of the
        // server's matches.
        assertNotNull(AppTestSupport.findText(search.tagList.getChildAt(0), "美"));
        ((View) found.getParent()).performClick();
        // Picking finishes the search screen at once, with the chosen name and its numeric id 203
        // in the result intent; 0 is the default returned when the extra is missing.
        assertTrue(search.isFinishing());
        assertEquals("美食", shadowOf(search).getResultIntent().getStringExtra("tag"));
        assertEquals(203, shadowOf(search).getResultIntent().getIntExtra("tagId", 0));
    }

    @Test
    public void topicSearchClearedBeforeItsReplyKeepsTheHotTopics() throws Exception {
        SearchTopicsActivity search = Robolectric.buildActivity(SearchTopicsActivity.class).setup().get();
        // The hot topics must be loaded first so the adapter that should survive is known before
        // typing.
        assertTrue(AppTestSupport.waitFor(() -> search.hotAdapter != null));
        EditText field = (EditText) search.findViewById(R.id.topics_search_edit);
        field.setText("美");
        // Clearing right after typing leaves the search reply for the keyword still in flight.
        field.setText("");
        // the reply for "美" arrives after the field was cleared
        assertFalse(AppTestSupport.waitFor(() -> search.tagList.getAdapter() != search.hotAdapter));
    }

    @Test
    public void recommendedTopicsAreSubscribedButTheDismissedOne() throws Exception {
        TopicRecommendationActivity recommend = Robolectric.buildActivity(TopicRecommendationActivity.class,
                new Intent().putExtra("subscription", "toppage")).setup().get();
        TextView name = awaitText(recommend.getWindow().getDecorView(), "美食");
        assertNotNull(name);
        View row = (View) name.getParent();
        // Tapping a row's container toggles its check image; a selected check is what marks this
        // topic as dismissed.
        row.findViewById(R.id.topic_recommendation_container).performClick();
        assertTrue(row.findViewById(R.id.topic_recommendation_iv_check).isSelected());
        recommend.findViewById(R.id.topic_confirm_button).performClick();
        assertTrue(AppTestSupport.waitFor(recommend::isFinishing));
        // On confirm the caller receives result code 1, and the server then holds the untapped
        // topic but not the tapped one.
        assertEquals(1, shadowOf(recommend).getResultCode());
        String subscribed = ThreadScreensTest.fetch("/rest/1/user/tags?sso_tk=test-token");
        assertTrue(subscribed.contains("系统升级"));
        assertFalse(subscribed.contains("美食"));
    }

    @Test
    public void topicThreadWithoutATopicIsNotSent() throws Exception {
        // Built without a tagid extra, so no topic is chosen for the post.
        TopicCreateActivity create = Robolectric.buildActivity(TopicCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.title_edit)).setText("没有话题的帖子");
        create.publishPost(null);
        // The refusal shows as a toast and the editor stays open.
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }
}

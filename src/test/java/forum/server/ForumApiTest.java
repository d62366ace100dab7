/*
 * Robolectric tests that call HttpRequestFactory against the forum server that ForumServerTest
 * provides through its server field. Each JSON answer is read into the bean class the test names.
 * Before each test a tester account holding a token is added to the AccountManager, so requests go
 * out as a signed-in user. Each request gets its own Answer callback: ret pumps the main looper
 * until that callback fires, and bean also requires ret to be "0". Within a test the steps run in
 * order and later requests use ids from earlier answers, so their order can't change.
 */
package forum.server;

import com.letv.bbs.ForumServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.CityLocationBean;
import com.letv.bbs.bean.CityThreadsBean;
import com.letv.bbs.bean.CommonCommentCreateBean;
import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.bean.LeparEvaluatesBean;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.bean.PraiseOrUnPraiseInfoBean;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.bean.SendMessageBean;
import com.letv.bbs.bean.StatusCreateBean;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.bean.TopicThreadCreateBean;
import com.letv.bbs.bean.TopicThreadsBean;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.bean.UserGroupsBean;
import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The app's request factory against the forum server stand-in, one test per group of endpoints
 * that a job uses; each answer is read into the bean that the app reads it into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumApiTest extends ForumServerTest {


    /**
     * Set in signIn before each test; Answer's constructor reads it, so an Answer can only be
     * built after signIn has run.
     */
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AccountManager accounts = AccountManager.get(app);
        // Uses AccountHelper's own account type and token key constants; the account gets no
        // password and no extras.
        Account account = new Account("tester", AccountHelper.ACCOUNT_TYPE);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, AccountHelper.KEY_TOKEN, "test-token");
    }

    /** Collects the answer of one request. */
    class Answer extends ApiRequestCallBack<String> {
        /**
         * Both stay null until a callback fires; ret waits for whichever comes first.
         */
        String body;
        HttpException error;

        Answer() {
            super(app, "test");
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // The base callback runs before the body is kept, so its own handling of the answer
            // still happens.
            super.onSuccess(responseInfo);
            body = responseInfo.result;
        }

        @Override
        public void onFailure(HttpException e, String msg) {
            super.onFailure(e, msg);
            error = e;
        }

        /**
         * Waits at most 10 seconds; each round idles the main looper so that callbacks posted to
         * it run, then sleeps 5 ms. It stops on a body, an error or the deadline. Without a body
         * the assertion fails and shows the error, or null on a timeout. The body's "ret" field is
         * returned as a string, which lets tests check refusal codes such as "10004" that bean
         * would reject.
         */
        String ret() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (body == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertNotNull("no answer: " + error, body);
            return new JsonParser().parse(body).getAsJsonObject().get("ret").getAsString();
        }

        <T> T bean(Class<T> type) throws InterruptedException {
            // The body is the assertion message, so a non-zero ret shows the whole answer; the
            // whole body, not just its data, is then parsed into type.
            assertEquals(body, "0", ret());
            return JsonUtils.fromJson(body, type);
        }
    }

    @Test
    public void threadIsCreatedListedPraisedAndReplied() throws Exception {
        Answer created = new Answer();
        HttpRequestFactory.createThread(app, created, 21, "投屏黑屏怎么办", "换了线也不行", null, null, null, 2);
        // The new thread's id arrives as a string and is parsed because praiseThread takes an int;
        // a non-numeric tid throws here.
        int tid = Integer.parseInt(created.bean(SendMessageBean.class).data.tid);
        Answer praise = new Answer();
        HttpRequestFactory.praiseThread(app, praise, true, tid);
        assertEquals("1", praise.bean(PraiseOrUnPraiseInfoBean.class).data.praises);
        Answer reply = new Answer();
        HttpRequestFactory.createThreadPost(app, reply, tid, 0, "试试重启", null);
        // Parsing into JsonObject only checks that ret is "0".
        reply.bean(JsonObject.class);

        Answer latest = new Answer();
        HttpRequestFactory.getGroupLatestThreads(app, latest, 21, 20, 1, null);
        // The newest thread comes first, so index 0 is the one just created, with its praise and
        // its one reply counted.
        CityThreadsBean.CityThreads thread = latest.bean(CityThreadsBean.class).data.get(0);
        assertEquals(String.valueOf(tid), thread.tid);
        assertEquals("投屏黑屏怎么办", thread.subject);
        assertEquals("乐迷小明", thread.author);
        assertEquals("1", thread.replies);
        assertTrue(thread.haspraised);
    }

    @Test
    public void joinedGroupShowsInMyGroupsAndLeavingRemovesIt() throws Exception {
        Answer join = new Answer();
        HttpRequestFactory.joinGroup(app, join, true, 31);
        // A count of "2" after joining means group 31 already had one member; leaving brings it
        // back to "1".
        assertEquals("2", join.bean(JoinOrOutBean.class).data.membernum);
        Answer mine = new Answer();
        HttpRequestFactory.getUserGroupsLimited(app, mine, 20, 1);
        assertEquals(1, countGroup(mine.bean(UserGroupsBean.class), "31"));

        Answer out = new Answer();
        HttpRequestFactory.joinGroup(app, out, false, 31);
        assertEquals("1", out.bean(JoinOrOutBean.class).data.membernum);
        Answer after = new Answer();
        HttpRequestFactory.getUserGroupsLimited(app, after, 30, 1);
        assertEquals(0, countGroup(after.bean(UserGroupsBean.class), "31"));
    }

    /**
     * Counts the groups whose fid equals the given one, so a group listed twice gives 2 and the
     * exact checks above catch it; an empty list gives 0.
     */
    private static int countGroup(UserGroupsBean groups, String fid) {
        int n = 0;
        for (UserGroupsBean.UserGroups group : groups.data) {
            n += fid.equals(group.fid) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void topicThreadIsListedUnderItsTagsCommentedAndFavorited() throws Exception {
        Answer subscribe = new Answer();
        HttpRequestFactory.subscribeTopicTag(app, subscribe, "204");
        subscribe.bean(JsonObject.class);
        Answer created = new Answer();
        // The tags are given as one comma-separated string; the test later expects each of them in
        // the tag history.
        HttpRequestFactory.createTopicThread(app, created, "204", "西湖一日游", "早上去人少", "旅行,湖景", null, null);
        String ttid = created.bean(TopicThreadCreateBean.class).data.ttid;
        Answer comment = new Answer();
        HttpRequestFactory.createTopicComment(app, comment, ttid, "收藏了", null);
        assertNotNull(comment.bean(CommonCommentCreateBean.class).data.cid);
        Answer favorite = new Answer();
        HttpRequestFactory.favoriteTopicThread(app, favorite, ttid);
        favorite.bean(JsonObject.class);

        Answer threads = new Answer();
        HttpRequestFactory.getTopicThreads(app, threads, "204", 20, 1);
        TopicThreadsBean.TopicThreads thread = threads.bean(TopicThreadsBean.class).data.get(0);
        assertEquals(ttid, thread.ttid);
        // Unlike most counts in these beans, comments is compared as an int.
        assertEquals(1, thread.comments);
        Answer comments = new Answer();
        HttpRequestFactory.getTopicComments(app, comments, ttid, 20, 1, null);
        assertEquals("收藏了", comments.bean(TopicCommentsBean.class).data.get(0).content);
        Answer favorites = new Answer();
        HttpRequestFactory.getUserFavorites(app, favorites, 1, 20);
        assertEquals(ttid, favorites.bean(UserFavoritesBean.class).data.get(0).id);
        // the new tag name made a tag, which the tag history now holds next to the subscribed one
        Answer tags = new Answer();
        HttpRequestFactory.getUserTags(app, tags, "history", 1, 20);
        StringBuilder names = new StringBuilder();
        for (UserTagsBean.UserTags tag : tags.bean(UserTagsBean.class).data) {
            names.append(tag.name).append(' ');
        }
        // The names are joined with spaces and used as the message, so a failure shows the history
        // that was found.
        assertTrue(names.toString(), names.toString().contains("湖景") && names.toString().contains("旅行"));
    }

    @Test
    public void statusWithUploadedImageIsListedAndDeleted() throws Exception {
        // Writes a four-byte file to the cache dir for upload; its first byte, 1, is what the
        // served image must start with below.
        File image = new File(app.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        Answer upload = new Answer();
        HttpRequestFactory.uploadStatusImage(app, upload, image.getPath(), "img-1");
        // The picid from the upload is what links the image to the status created next.
        String picid = upload.bean(CommonUploadImageBean.class).data.picid;

        Answer created = new Answer();
        HttpRequestFactory.createStatus(app, created, "晒图", picid);
        String stid = created.bean(StatusCreateBean.class).data.stid;
        Answer list = new Answer();
        HttpRequestFactory.getStatusList(app, list, null, 20, 1);
        StatusListBean.StatusList status = list.bean(StatusListBean.class).data.get(0);
        assertEquals(stid, status.stid);
        // Fetching the listed image url and reading back 1 shows that the server serves the
        // uploaded bytes.
        InputStream in = new URL(status.images[0]).openStream();
        assertEquals(1, in.read());
        in.close();

        Answer destroy = new Answer();
        HttpRequestFactory.destroyStatus(app, destroy, stid);
        destroy.bean(JsonObject.class);
        Answer after = new Answer();
        HttpRequestFactory.getStatusList(app, after, null, 30, 1);
        // Only the newest status is checked: after the deletion it must be some other status.
        assertTrue(!stid.equals(after.bean(StatusListBean.class).data.get(0).stid));
    }

    @Test
    public void videoClickCountsAndJudgeIsTakenOnce() throws Exception {
        Answer click = new Answer();
        // The click is what makes views equal 1 in the list below.
        HttpRequestFactory.videoClick(app, click, "502", null, null);
        click.bean(JsonObject.class);
        Answer judge = new Answer();
        HttpRequestFactory.createVideoJudge(app, judge, "502", "3");
        assertNotNull(judge.bean(CommonJudgeCreateBean.class).data.jrid);
        Answer again = new Answer();
        // A second judge of the same video is refused with ret "10004", so ret is read directly,
        // because bean would fail on it.
        HttpRequestFactory.createVideoJudge(app, again, "502", "1");
        assertEquals("10004", again.ret());

        Answer list = new Answer();
        HttpRequestFactory.getVideoList(app, list, "2", 20, 1, null);
        VideoListBean.VideoList video = list.bean(VideoListBean.class).data.get(0);
        assertEquals(502, video.vid);
        assertEquals(1, video.views);
        assertTrue(video.judged);
        // Only the first judge is counted, in judgelist[2].
        assertEquals("1", video.judgelist[2].num);
    }

    @Test
    public void followShowsInFansAndUnfollowRemovesIt() throws Exception {
        Answer follow = new Answer();
        HttpRequestFactory.createFollow(app, follow, "3");
        follow.bean(JsonObject.class);
        Answer fans = new Answer();
        HttpRequestFactory.getUserFans(app, fans, "3", 1, 20);
        // The fan listed is uid "1", the user who followed.
        assertEquals("1", fans.bean(UserFansBean.class).data.get(0).uid);

        Answer unfollow = new Answer();
        HttpRequestFactory.destroyFollow(app, unfollow, "3");
        unfollow.bean(JsonObject.class);
        Answer after = new Answer();
        HttpRequestFactory.getUserFans(app, after, "3", 1, 30);
        assertTrue(after.bean(UserFansBean.class).data.isEmpty());
    }

    @Test
    public void searchFindsThreadsByText() throws Exception {
        Answer search = new Answer();
        HttpRequestFactory.searchResult(app, search, "续航", "1", "20");
        SearchResultBean.SearchData data = search.bean(SearchResultBean.class).data;
        assertEquals("1", data.count);
        assertEquals("新手机续航怎么样", data.list.get(0).title);
    }

    @Test
    public void errorLogIsStored() throws Exception {
        Answer report = new Answer();
        // The log is sent as a JSON string; the server's last stored entry must contain its report
        // code A0004.
        HttpRequestFactory.reportErrorLog(app, report, "{\"body\":{\"err_msg\":[{\"report\":\"A0004\"}]}}");
        report.bean(JsonObject.class);
        assertTrue(server.getErrorLogs().get(server.getErrorLogs().size() - 1).contains("A0004"));
    }

    @Test
    public void homeFeedShowsStickyThreadsAsFocusAndNewestPostsFirst() throws Exception {
        Answer focus = new Answer();
        HttpRequestFactory.getFocusImages(app, focus, null);
        assertEquals("101", focus.bean(FocusImages.class).data.get(0).tid);
        Answer created = new Answer();
        HttpRequestFactory.createThread(app, created, 11, "今天的新帖", "内容", null, null, null, 1);
        String tid = created.bean(SendMessageBean.class).data.tid;

        Answer feed = new Answer();
        // The new thread must head the home feed, with objid carrying its tid and objtype
        // "thread".
        HttpRequestFactory.getRecList(app, feed, "home", 10, 1);
        RecListBean.RecList first = feed.bean(RecListBean.class).data.get(0);
        assertEquals(tid, first.objid);
        assertEquals("thread", first.objtype);
    }

    @Test
    public void noticesAndMessagesOfTheSignedInUser() throws Exception {
        Answer check = new Answer();
        HttpRequestFactory.checkNotice(app, check);
        assertEquals("1", check.bean(NoticeSumBean.class).data.newprompt);
        Answer notices = new Answer();
        HttpRequestFactory.getNoticeListByCategory(app, notices, null, "20", "1");
        NoticeListBean.Notice notice = notices.bean(NoticeListBean.class).data.get(0);
        assertEquals("user", notice.objtype);
        assertEquals("3", notice.objid);

        Answer pms = new Answer();
        HttpRequestFactory.getPmList(app, pms, 1, 20);
        LeLiaoListBean.LeLiaoListItem talk = pms.bean(LeLiaoListBean.class).data.get(0);
        assertEquals("2", talk.touid);
        assertEquals("1", talk.newnum);
    }

    @Test
    public void shopReviewChangesItsAverage() throws Exception {
        Answer review = new Answer();
        // "60" is accepted and "101" is refused with ret "10002". The listing then shows total "2"
        // with average "80.0", so the shop's other review scores 100: (60 + 100) / 2 = 80.
        HttpRequestFactory.createLeparEvaluate(app, review, "3", "60", "还行", null);
        review.bean(JsonObject.class);
        Answer refused = new Answer();
        HttpRequestFactory.createLeparEvaluate(app, refused, "3", "101", "太好了", null);
        assertEquals("10002", refused.ret());

        Answer reviews = new Answer();
        HttpRequestFactory.getLeparEvaluates(app, reviews, "3", 20, 1, null);
        LeparEvaluatesBean.LeparEvaluates data = reviews.bean(LeparEvaluatesBean.class).data;
        assertEquals("2", data.total);
        assertEquals("80.0", data.average);
        assertEquals("还行", data.list.get(0).content);
    }

    @Test
    public void cityIsFoundFromTheLocation() throws Exception {
        Answer city = new Answer();
        // The location is passed as one "latitude,longitude" string.
        HttpRequestFactory.getCityLocation(app, city, "31.23,121.47");
        assertEquals("上海市", city.bean(CityLocationBean.class).data.fname);
    }
}

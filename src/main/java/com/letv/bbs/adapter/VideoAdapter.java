/*
 * Binds one video row per item: a 16:9 player sized to the screen width, the title, duration and
 * view count, up to three judge badges and up to three comments. The JCVideoPlayerStandard is kept
 * as the first child of its container so that recycled rows reuse it instead of creating another.
 * Each bind builds fresh click listeners that capture this row's video and views. The
 * package-private helpers setupPlayer, openVideoDetails, startReply, buildComment, bindJudgeTags
 * and bindComments are reachable from the listener classes in this package. Replying requires
 * login, and checkLogin sends a logged-out user to LoginActivity instead.
 */
package com.letv.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.VideoDetailsActivity;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.ui.CommentDialog;
import com.letv.bbs.ui.ExpressionPopup;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.EmojiType;
import com.letv.bbs.utils.EmojiUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoAdapter extends BaseSingleLayoutAdapter{

    private static final int TYPE_COMMENTS = 11;
    private static final String TAG = "VideoAdapter";
    /**
     * Player container height in pixels: screen width divided by 16 in integer arithmetic, then
     * multiplied by 9.
     */
    private long imageHeight;
    Activity activity;


    public VideoAdapter(Context context,Activity activity,int layoutId) {
        super(context, layoutId);
        this.activity = activity;
        int screenWidth = DensityUtils.getScreenWidth(context);
        // Integer division truncates first: a 1080-pixel width gives 1080/16 = 67, times 9 = 603,
        // not 607.
        this.imageHeight = screenWidth/16*9;
    }

    /**
     * This constructor takes the activity from the context when it is one, and sizes the player
     * the same way as the other constructor.
     */
    public VideoAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.imageHeight = DensityUtils.getScreenWidth(context)/16*9;
    }

    /**
     * Expects object to be a VideoListBean.VideoList; any other type fails the cast.
     */
    @Override
    public void convert(Context context,ViewHolder holder, Object object, int position) {
        final VideoListBean.VideoList video = (VideoListBean.VideoList) object;
        final TextView tvDuration = holder.findView(ResourceIds.id.video_item_tv_duration);
        final TextView viewCount = holder.findView(ResourceIds.id.discussion_tv_views_number);
        final ImageView ivJudge = holder.findView(ResourceIds.id.discussion_ci_judge);
        final ImageView ivComments = holder.findView(ResourceIds.id.discussion_ci_comments);
        final TextView tvTitle = holder.findView(ResourceIds.id.discussion_tv_title);
        final TextView tvPraise = holder.findView(ResourceIds.id.discussion_tv_praise_count);
        final TextView name = holder.findView(ResourceIds.id.discussion_comments_tv_name);
        final TextView content = holder.findView(ResourceIds.id.discussion_comments_tv_content);
        final TextView time = holder.findView(ResourceIds.id.discussion_comments_tv_time);
        final TextView commentsCount = holder.findView(ResourceIds.id.discussion_comments_tv_count);

        final View cover = holder.findView(ResourceIds.id.discussion_video_player_cover);
        final RelativeLayout mPlayerContainer = holder.findView(ResourceIds.id.discussion_video_player_container);

        final RelativeLayout llPraise3 = holder.findView(ResourceIds.id.discussion_ll_praise_3);
        final TextView tvPraiseName3 = holder.findView(ResourceIds.id.discussion_tv_praise_count_3);
        final ImageView ivPraiseType3 = holder.findView(ResourceIds.id.discussion_ci_praise_type_3);

        final RelativeLayout llPraise2 = holder.findView(ResourceIds.id.discussion_ll_praise_2);
        final TextView tvPraiseName2 = holder.findView(ResourceIds.id.discussion_tv_praise_count_2);
        final ImageView ivPraiseType2 = holder.findView(ResourceIds.id.discussion_ci_praise_type_2);

        final RelativeLayout llPraise1 = holder.findView(ResourceIds.id.discussion_ll_praise_1);
        final TextView tvPraiseName1 = holder.findView(ResourceIds.id.discussion_tv_praise_count_1);
        final ImageView ivPraiseType1 = holder.findView(ResourceIds.id.discussion_ci_praise_type_1);

        // Reset on every bind because VideoPlayerCallback hides the cover on play, and a recycled
        // row would otherwise keep it hidden.
        cover.setVisibility(View.VISIBLE);

        // This call sorts video.judgelist in place before binding the badges.
        bindJudgeTags(video.judgelist,llPraise3,tvPraiseName3,ivPraiseType3,llPraise2, tvPraiseName2, ivPraiseType2,llPraise1,tvPraiseName1,ivPraiseType1);
        tvTitle.setText(video.vname);
        tvDuration.setText(String.valueOf(video.duration));
        viewCount.setText(this.context.getString(ResourceIds.string.video_views, String.valueOf(video.views)));
        bindComments(video,name,content,time,tvPraise,commentsCount);

        mPlayerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) imageHeight));
        JCVideoPlayerStandard jcVideoPlayerStandard;
        // A player added on an earlier bind sits at index 0. Only when none is there is a new one
        // created and inserted at 0, so the check finds it next time.
        View videoPlayerView = mPlayerContainer.getChildAt(0);
        if(videoPlayerView instanceof JCVideoPlayerStandard) {
            jcVideoPlayerStandard = (JCVideoPlayerStandard) videoPlayerView;
        } else {
            jcVideoPlayerStandard = new JCVideoPlayerStandard(activity);
            jcVideoPlayerStandard.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mPlayerContainer.addView(jcVideoPlayerStandard,0);
        }
        // setUp runs on every bind so a reused player takes this row's dispatch value, name and
        // id, plus a callback holding this row's cover and duration views.
        jcVideoPlayerStandard.setUp(video.dispatch,1,video.vname,String.valueOf(video.vid),new VideoPlayerCallback(this,cover,tvDuration,video),activity);
        BitmapHelper.displayWithTagCheck(this.context, video.cover,jcVideoPlayerStandard.an);
        // Listeners are rebuilt on each bind so they refer to this row's video and views, not
        // those of the row the view last showed.
        tvTitle.setOnClickListener(new ShowMoreCommentsClickListener(this,video));
        viewCount.setOnClickListener(new ShowMoreJudgesClickListener(this,video));
        ivJudge.setOnClickListener(new JudgeVideoClickListener(this,video,cover,ivJudge,jcVideoPlayerStandard,llPraise3,tvPraiseName3,ivPraiseType3,llPraise2, tvPraiseName2, ivPraiseType2,llPraise1,tvPraiseName1,ivPraiseType1));
        ivComments.setOnClickListener(new PostVideoCommentClickListener(this,video,name,content,time,tvPraise,commentsCount));
        tvPraise.setOnClickListener(new PostVideoJudgeClickListener(this,video,name,content,time,tvPraise,commentsCount));
        commentsCount.setOnClickListener(new ShowMoreVideosClickListener(this,video));
    }

    /**
     * Opens an ExpressionPopup for this video's id, anchored at the judge icon. Its callback gets
     * the judge array, the player, the cover and all three sets of badge views.
     */
    final void setupPlayer(VideoListBean.VideoList video, View cover, ImageView ivJudge, JCVideoPlayerStandard mVideoPlayer,RelativeLayout llPraise3,TextView tvPraiseName3,ImageView ivPraiseType3,RelativeLayout llPraise2,TextView tvPraiseName2,ImageView ivPraiseType2,RelativeLayout llPraise1,TextView tvPraiseName1,ImageView ivPraiseType1) {
        final VideoListBean.Judgelist[] judgelist = video.judgelist;
        ExpressionPopup expressionPopup = new ExpressionPopup(this.context,ExpressionPopup.videoJudgeType,String.valueOf(video.vid));
        expressionPopup.showAtAnchor(ivJudge);
        expressionPopup.setExpressionCallback(new VideoJudgeCallback(this,judgelist,mVideoPlayer,cover,llPraise3,tvPraiseName3,ivPraiseType3,llPraise2,tvPraiseName2,ivPraiseType2,llPraise1,tvPraiseName1,ivPraiseType1));
    }

    /**
     * Needs video.recextra to be non-null, since its reid and key are read. FLAG_ACTIVITY_NEW_TASK
     * lets startActivity work when the context is not an Activity.
     */
    void openVideoDetails(VideoListBean.VideoList video) {
        Intent intent = new Intent(this.context, VideoDetailsActivity.class);
        intent.putExtra("vid", "" + video.vid);
        intent.putExtra("reid",video.recextra.reid);
        intent.putExtra("key",video.recextra.key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /**
     * Arrays.asList is backed by the array, so sorting reorders video.judgelist itself using
     * Judgelist's natural order. Slot 1 shows the first sorted entry, slot 2 the second and slot 3
     * the third. A slot is hidden when its entry is missing or its num is exactly "0". For
     * example, two entries where the second's num is "0" leave only slot 1 visible. Labels read
     * jname, a space, then num.
     */
    void bindJudgeTags(VideoListBean.Judgelist[] judges,RelativeLayout llPraise3,TextView tvPraiseName3,ImageView ivPraiseType3,RelativeLayout llPraise2,TextView tvPraiseName2,ImageView ivPraiseType2,RelativeLayout llPraise1,TextView tvPraiseName1,ImageView ivPraiseType1) {
        List<VideoListBean.Judgelist> judgeList = Arrays.asList(judges);
        Collections.sort(judgeList);
        int judgeTagCount = judgeList.size();
        llPraise3.setVisibility(judgeTagCount >= 3 && !TextUtils.equals("0",judgeList.get(2).num)? View.VISIBLE : View.GONE);
        llPraise2.setVisibility(judgeTagCount >= 2 && !TextUtils.equals("0",judgeList.get(1).num) ? View.VISIBLE : View.GONE);
        llPraise1.setVisibility(judgeTagCount >= 1 && !TextUtils.equals("0",judgeList.get(0).num) ? View.VISIBLE : View.GONE);
        // Text and icon are set whenever the entry exists, even if its badge was hidden for a zero
        // count.
        if(judgeTagCount >= 1) {
            tvPraiseName1.setText(judgeList.get(0).jname+" "+judgeList.get(0).num);
            BitmapHelper.displayIfNotEmpty(this.context, judgeList.get(0).icon, ivPraiseType1);
        }
        if(judgeTagCount >= 2) {
            tvPraiseName2.setText(judgeList.get(1).jname+" "+judgeList.get(1).num);
            BitmapHelper.displayIfNotEmpty(this.context, judgeList.get(1).icon, ivPraiseType2);
        }
        if(judgeTagCount >= 3) {
            tvPraiseName3.setText(judgeList.get(2).jname+" "+judgeList.get(2).num);
            BitmapHelper.displayIfNotEmpty(this.context, judgeList.get(2).icon, ivPraiseType3);
        }
    }

    /**
     * Returns the login state. When logged out, it also opens LoginActivity with isshowback set to
     * true, so callers only need to check the result.
     */
    private boolean checkLogin(){
        boolean isLoggedIn = AccountHelper.getInstance(this.context).isLoggedIn();
        if(!isLoggedIn) {
            Intent intent = new Intent(this.context,LoginActivity.class);
            intent.putExtra("isshowback",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
        return isLoggedIn;
    }

    /**
     * When logged out, nothing happens beyond checkLogin's redirect. Otherwise it opens a comment
     * dialog of TYPE_COMMENTS for vid, replayid and userName. The submit callback gets userName,
     * replayContent, this row's video and its comment views.
     */
    void startReply(final VideoListBean.VideoList videoList, String vid, String replayid, final String userName, final String replayContent, final TextView name, final TextView content, final TextView time,final TextView tvPraiseCount,final TextView commentsCount) {
        if(checkLogin()) {

            CommentDialog commentDialog = new CommentDialog(activity);
            commentDialog.show(TYPE_COMMENTS,vid,replayid,userName);
            LemeLog.printD(TAG,"startReply-->vid : "+vid+" replayid :"+replayid+" userName :"+userName);

            commentDialog.setSubmitListener(new VideoCommentSubmitCallback(this, userName, replayContent, videoList, name, content, time, tvPraiseCount, commentsCount));
        }
    }

    /**
     * Commentlist is an inner class, so a fresh VideoListBean instance serves as its outer object.
     * The author fields come from the current account's nickname and user id, and cid is set to
     * replayId.
     */
    VideoListBean.Commentlist buildComment(String replayContent, String replayId,String repliedUserName,String repliedUid) {
        VideoListBean.Commentlist newComment = new VideoListBean().new Commentlist();
        newComment.content = replayContent;
        newComment.cid = replayId;
        newComment.username = AccountHelper.getInstance(this.context).getNickName();
        newComment.uid = AccountHelper.getInstance(this.context).getUserId();
        newComment.replieduname = repliedUserName;
        newComment.replieduid = repliedUid;
        return newComment;
    }

    /**
     * The comments block shows only when the count is nonzero, and the "more" text only when it is
     * above three. A count of 5 shows both, with the "more" text formatted from 5, while a count
     * of 3 hides the "more" text. Each of the three comment views is visible only if the array
     * holds that many entries, and commentlist must be non-null because its length is read.
     */
    final void bindComments(VideoListBean.VideoList videoList, TextView firstComment, TextView secondComment, TextView thirdComment, TextView commentsLayout, TextView commentsMoreTv) {
    	commentsLayout.setVisibility(videoList.comments == 0? View.GONE : View.VISIBLE);
        commentsMoreTv.setVisibility(videoList.comments > 3? View.VISIBLE : View.GONE);
        commentsMoreTv.setText(this.context.getString(ResourceIds.string.video_comments_more, String.valueOf(videoList.comments)));
        VideoListBean.Commentlist[] commentlist = videoList.commentlist;
        
        LemeLog.printD(TAG, "bindCommentsViewData--> data :"+videoList.toString());
        boolean noData = "0".equals(commentlist.length);
        firstComment.setVisibility(commentlist.length >= 1? View.VISIBLE : View.GONE);
        secondComment.setVisibility(commentlist.length >= 2? View.VISIBLE : View.GONE);
        thirdComment.setVisibility(commentlist.length >= 3? View.VISIBLE : View.GONE);

        if(!noData) {
            // Entries from index 2 onward all write the third view, so with more than three
            // entries it shows the last one.
            for(int index = 0;index < commentlist.length;index++) {
                VideoListBean.Commentlist comment = commentlist[index];
                if(index == 0) {
                    bindCommentText(firstComment,comment);
                } else if(index ==1 ) {
                    bindCommentText(secondComment,comment);
                } else {
                    bindCommentText(thirdComment,comment);
                }
            }
        }
        // Each of the three comment listeners gets the whole array and all the views, not just its
        // own entry.
        firstComment.setOnClickListener(new FirstCommentClickListener(this,videoList,commentlist,firstComment,secondComment,thirdComment,commentsLayout,commentsMoreTv));
        secondComment.setOnClickListener(new SecondCommentClickListener(this,videoList,commentlist,firstComment,secondComment,thirdComment,commentsLayout,commentsMoreTv));
        thirdComment.setOnClickListener(new ThirdCommentClickListener(this,videoList,commentlist,firstComment,secondComment,thirdComment,commentsLayout,commentsMoreTv));
    }


    /**
     * Adds a reply marker after the commenter's name when replieduid is neither empty nor "0".
     * Example: username "a", replieduname "b" and content "hi" give "a @ b hi". The name color
     * covers characters 0–5 and the content color covers 5–8, including the separating space.
     */
    private void bindCommentText(TextView textView,VideoListBean.Commentlist comment) {
        String name = comment.username;
        if(!TextUtils.isEmpty(comment.replieduid) && !TextUtils.equals("0",comment.replieduid)) {
            name += " @ "+comment.replieduname;
        }
        final String nameContent = name +" "+comment.content;
        SpannableString spannableString = new SpannableString(nameContent);
        int originNameTextColor = ContextCompat.getColor(this.context,ResourceIds.color.video_origin_name_color);
        spannableString.setSpan(new ForegroundColorSpan(originNameTextColor),0,name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int originContentTextColor = ContextCompat.getColor(this.context,ResourceIds.color.video_origin_content_color);
        spannableString.setSpan(new ForegroundColorSpan(originContentTextColor),name.length(),nameContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs after the colors are applied and replaces tokens such as "[a:12]" (a lowercase
        // letter, a colon and up to nine digits in brackets) with emoji images.
        EmojiUtils.replaceEmojiWithImages(this.context, spannableString, "\\[[a-z]:\\d{0,9}\\]",15,EmojiType.VIDEO);
        textView.setText(spannableString);
    }
}

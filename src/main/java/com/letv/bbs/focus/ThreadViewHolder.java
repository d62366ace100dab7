/*
 * Binds one thread item in one of two modes, picked by whether bind received a list: plain mode
 * shows an author row with avatar and reply count, while card mode can show an author card and
 * records read state in the list. bind shows an ad item (isad "1") as a single image; otherwise it
 * lays out subject, praise count and either one large image or a three-image grid, choosing the
 * author row or card on the way. onClick sends taps to a thread page, a user space page, a forum
 * detail screen or the ad url, marking the item read where it opens content. Praise taps go
 * through ThreadClickListener to togglePraise, whose ThreadPraiseCallback updates ib and the
 * button.
 */
package com.letv.bbs.focus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.PraiseHelper;
import com.letv.bbs.utils.DensityUtils;

import java.util.List;

public class ThreadViewHolder extends BaseThreadHolder {
    private View itemView;
    private Context context;
    /**
     * The bean from the latest bind; onClick, togglePraise and ThreadPraiseCallback read it when
     * they run.
     */
    ThreadsInfoBean.ThreadsBean ib;
    /**
     * Non-null means card mode: it picks bindAuthorCard for some layouts, limits which views get
     * listeners, and holds the isread flags at index pos.
     */
    private List<ThreadsInfoBean.ThreadsBean> list;
    public TextView praiseCount;
    public ImageButton praise;
    public TextView imageM;
    public LinearLayout threadImages;
    public ImageView imageI;
    public ImageView imageII;
    public ImageView imageIII;
    private LinearLayout bottomTools;
    public LinearLayout PopularBeginner_forum;
    public ImageView imageOne;
    public ImageView adimage;
    public TextView productname;
    private ImageView portrait;
    private TextView reply;
    // 作者信息卡片，仅在isCard时初始化
    private RelativeLayout authorCard;
    private ImageView authorBadge;  // 原作者展示区域图标
    private ImageView cardAvatar;   // 作者信息卡片上的头像
    private TextView cardAuthorName;// 作者信息卡片上的昵称
    private ImageView cardImage;    // 作者信息卡片上的图像
    private TextView cardReplyCount;// 作者信息卡片上的回复数
    private int imageWidth;         // 作者信息卡片模式下单图的宽度
    private int pos;                // 当前的item

    /**
     * isCard must be true whenever bind is later called with a non-null list, because the card
     * views and authorBadge are looked up only in that case and are used unconditionally by
     * bindAuthorCard.
     */
    public ThreadViewHolder(View itemView, Context context, boolean isCard) {
        super(itemView);
        this.itemView = itemView;
        praiseCount = (TextView) itemView.findViewById(R.id.praise_count);
        praise = (ImageButton) itemView.findViewById(R.id.praise);
        imageM = (TextView) itemView.findViewById(R.id.imageM);
        threadImages = (LinearLayout) itemView.findViewById(R.id.thread_images);
        imageI = (ImageView) itemView.findViewById(R.id.imageI);
        imageII = (ImageView) itemView.findViewById(R.id.imageII);
        imageIII = (ImageView) itemView.findViewById(R.id.imageIII);
        productname = (TextView) itemView.findViewById(R.id.productname);
        portrait = (ImageView) itemView.findViewById(R.id.portrait);
        reply = (TextView) itemView.findViewById(R.id.reply);
        adimage = (ImageView) itemView.findViewById(R.id.adimage);
        PopularBeginner_forum = (LinearLayout) itemView.findViewById(R.id.PopularBeginner_forum);
        imageOne = (ImageView) itemView.findViewById(R.id.imagOne);
        bottomTools = (LinearLayout) itemView.findViewById(R.id.bottom_tools);

        this.context = context;
        if (isCard) {
            authorCard = (RelativeLayout) itemView.findViewById(R.id.author_card);
            cardAuthorName = (TextView) itemView.findViewById(R.id.card_author_name);
            cardAvatar = (ImageView) itemView.findViewById(R.id.card_avatar);
            cardReplyCount = (TextView) itemView.findViewById(R.id.card_reply_count);
            cardImage = (ImageView) itemView.findViewById(R.id.card_image);
            authorBadge = (ImageView) itemView.findViewById(R.id.author_badge);
            final float sw = DensityUtils.getScreenWidth(context);
            final float pw = DensityUtils.getDensity(context);
            // Example: a 1080-pixel screen at density 3 gives (1080 - 30 * 3) / 3 = 330 pixels for
            // the single image in card mode.
            imageWidth = (int) ((sw - 30 * pw) / 3);
        }
    }

    /**
     * list and pos must be set before bind(h), since bind and markRead read them; calling
     * bind(Object) alone keeps the list from the previous call.
     */
    public void bind(Object h, List<ThreadsInfoBean.ThreadsBean> list, int pos) {
        this.list = list;
        this.pos = pos;
        bind(h);
    }

    /**
     * Writing isread into the list item lets the next bind of that position restore the visited
     * colour; in plain mode nothing is marked.
     */
    private void markRead() {
        //更改item点击后的颜色显示
        if (list != null) {
            list.get(pos).isread = true;
            subjectText.setTextColor(context.getResources().getColor(R.color.text_color_visited));
        }
    }


    @Override
    public void bind(Object h) {
        ib = (ThreadsInfoBean.ThreadsBean) h;
        // The holder is reused, so the colour is reset first; the non-ad branch then sets it again
        // from the list's isread flag.
        subjectText.setTextColor(context.getResources().getColor(R.color.text_color_unvisited));
        List<String> images = ib.images;

        // Any non-empty isad other than "0" counts as an ad, but only "1" changes the views; other
        // values leave them as the previous bind set them and go straight to the listener setup.
        if (!TextUtils.equals(ib.isad, "0") && !TextUtils.isEmpty(ib.isad)) {
            if (TextUtils.equals(ib.isad, "1")) {//广告帖子
                PopularBeginner_forum.setVisibility(View.GONE);
                adimage.setVisibility(View.VISIBLE);
                // With no images, the ad view is shown with whatever it held before.
                if (!images.isEmpty()) {
                    // The url kept in the view's tag skips a reload when a reused view already
                    // shows the same image.
                    final String beforeUrl = (String) adimage.getTag(R.id.ad_image_id);
                    if (beforeUrl == null || !TextUtils.equals(beforeUrl, images.get(0))) {
                        BitmapHelper.displayOrSetResource(context, images.get(0), adimage, R.drawable.household_collect_defaulticon);
                        adimage.setTag(R.id.ad_image_id, images.get(0));
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(ib.stick)) {
                if (ib.stick.equals("1")) { // 置顶
                }
            }
            PopularBeginner_forum.setVisibility(View.VISIBLE);
            adimage.setVisibility(View.GONE);
            subjectText.setText(ib.subject);
            subjectText.setMaxLines(2);

            //更改item点击前的颜色
            if (list != null && list.get(pos).isread) {
                subjectText.setTextColor(context.getResources().getColor(R.color.text_color_visited));
            } else {
                subjectText.setTextColor(context.getResources().getColor(R.color.text_color_unvisited));
            }


            // 顶赞次数
            praiseCount.setText(ib.praises);
            // Three layouts: text without images, any images (even with text), and neither text
            // nor images.
            if (!TextUtils.isEmpty(ib.message) && ib.images.isEmpty()) {
                //有文字没有图片
                imageM.setVisibility(View.GONE);
                threadImages.setVisibility(View.GONE);
                imageOne.setVisibility(View.GONE);
                if (list != null) {
                    bindAuthorCard();
                } else {
                    bindAuthorRow();
                }
            } else if (!ib.images.isEmpty()) {
                // Exactly three images show the grid and always use the author row, even in card
                // mode; any other count, e.g. two, shows only images.get(0) as the large image.
                if (ib.images.size() == 3) {
                    //有三张图片则都显示小图
                    bindAuthorRow();
                    // Each grid image keeps its url under its own tag key, so the three checks do
                    // not overwrite each other.
                    final String beforeUrl = (String) imageI.getTag(R.id.image_id);
                    if (beforeUrl == null || !TextUtils.equals(beforeUrl, images.get(0))) {
                        BitmapHelper.displayWithTagCheck(context, images.get(0), imageI);
                        imageI.setTag(R.id.image_id, images.get(0));
                    }
                    final String beforeUrlI = (String) imageII.getTag(R.id.image_id_second);
                    if (beforeUrlI == null || !TextUtils.equals(beforeUrlI, images.get(1))) {
                        BitmapHelper.displayWithTagCheck(context, images.get(1), imageII);
                        imageII.setTag(R.id.image_id_second, images.get(1));
                    }
                    final String beforeUrlII = (String) imageIII.getTag(R.id.image_id_third);
                    if (beforeUrlII == null || !TextUtils.equals(beforeUrlII, images.get(2))) {
                        BitmapHelper.displayWithTagCheck(context, images.get(2), imageIII);
                        imageIII.setTag(R.id.image_id_third, images.get(2));
                    }
                    threadImages.setVisibility(View.VISIBLE);
                    imageM.setVisibility(View.GONE);
                    imageOne.setVisibility(View.GONE);
                } else {
                    //其余情况显示第一张大图
                    if (list != null) {
                        bindAuthorCard();
                    } else {
                        bindAuthorRow();
                    }
                    threadImages.setVisibility(View.GONE);
                    imageM.setVisibility(View.GONE);
                    imageOne.setVisibility(View.VISIBLE);
                    final String beforeUrl = (String) imageOne.getTag(R.id.big_image_id);
                    if (beforeUrl == null || !TextUtils.equals(beforeUrl, images.get(0))) {
                        BitmapHelper.displayOrSetResource(context, images.get(0), imageOne, R.drawable.household_collect_defaulticon);
                        imageOne.setTag(R.id.big_image_id, images.get(0));
                    }
                }
            } else {
                //没有文字也没有图片
                if (list != null) {
                    bindAuthorCard();
                } else {
                    bindAuthorRow();
                }
                threadImages.setVisibility(View.GONE);
                imageM.setVisibility(View.GONE);
                imageOne.setVisibility(View.GONE);
            }
            // The selected state mirrors haspraised, so a reused button matches the bean being
            // bound.
            if (ib.haspraised) {
                praise.setSelected(true);
            } else {
                praise.setSelected(false);
            }
            productname.setText(ib.product);
            forumText.setText(ib.author);
            viewsText.setText(ib.views);
        }
        // In card mode only the item view and the ad image get listeners here; in plain mode a new
        // ThreadClickListener is made on every bind.
        if (list == null) {
            praise.setOnClickListener(new ThreadClickListener(this));

            threadImages.setOnClickListener(this);
            portrait.setOnClickListener(this);
            imageM.setOnClickListener(this);
            nameText.setOnClickListener(this);
            subjectText.setOnClickListener(this);
            forumText.setOnClickListener(this);
            imageOne.setOnClickListener(this);
        }
        // Unless the item view's id equals one of the ids checked in onClick, its taps reach the
        // last branch there and open the thread.
        itemView.setOnClickListener(this);
        adimage.setOnClickListener(this);
    }

    /**
     * 绑定作者信息行
     */
    private void bindAuthorRow() {
        // authorCard exists only on card-mode holders, so it is touched only when a list was
        // bound.
        if (list != null) {
            authorCard.setVisibility(View.GONE);
        }
        // authorBadge is null on holders built with isCard false.
        if (authorBadge != null) {
            authorBadge.setVisibility(View.VISIBLE);
        }
        nameText.setVisibility(View.VISIBLE);
        portrait.setVisibility(View.VISIBLE);
        // Integer.valueOf throws on a non-numeric replies string. In plain mode a zero count
        // hides reply; card mode shows the no-reply text instead.
        if (!TextUtils.isEmpty(ib.replies) && Integer.valueOf(ib.replies) > 0) {
            //显示评论数量，位于作者栏的最右侧
            reply.setVisibility(View.VISIBLE);
            //读取帖子的评论数量
            reply.setText(ib.replies);
        } else if (list != null) {
            reply.setVisibility(View.VISIBLE);
            reply.setText(R.string.no_reply);
        } else {
            reply.setVisibility(View.GONE);
        }
        // Both branches set the same name and avatar and differ only in the drawable passed to
        // displayOrSetResource.
        if (list != null) {
            nameText.setText(ib.author);
            // 获取头像
            final String beforeUrl = (String) portrait.getTag(R.id.avatar_image_id);
            if (beforeUrl == null || !TextUtils.equals(beforeUrl, ib.avatar)) {
                BitmapHelper.displayOrSetResource(context, ib.avatar, portrait, R.drawable.logo_mydefault);
                portrait.setTag(R.id.avatar_image_id, ib.avatar);
            }
        } else {
            nameText.setText(ib.author);
            // 获取头像
            final String beforeUrl = (String) portrait.getTag(R.id.avatar_image_id);
            if (beforeUrl == null || !TextUtils.equals(beforeUrl, ib.avatar)) {
                BitmapHelper.displayOrSetResource(context, ib.avatar, portrait, R.drawable.reply_portrait);
                portrait.setTag(R.id.avatar_image_id, ib.avatar);
            }
        }
    }

    /**
     * 绑定作者信息卡片
     */
    private void bindAuthorCard() {
        // Hides every author-row view, including authorBadge, so it needs a holder built with
        // isCard true.
        nameText.setVisibility(View.GONE);
        portrait.setVisibility(View.GONE);
        reply.setVisibility(View.GONE);
        authorBadge.setVisibility(View.GONE);
        authorCard.setVisibility(View.VISIBLE);
        cardAuthorName.setText(ib.author);
        // 获取头像
        final String beforeUrl = (String) cardAvatar.getTag(R.id.avatar_image_id);
        if (beforeUrl == null || !TextUtils.equals(beforeUrl, ib.avatar)) {
            BitmapHelper.displayOrSetResource(context, ib.avatar,
                    cardAvatar, R.drawable.logo_mydefault);
            cardAvatar.setTag(R.id.avatar_image_id, ib.avatar);
        }
        // Example: replies "12" shows 12; empty or "0" shows the no-reply text; a non-numeric
        // value throws from Integer.valueOf.
        if (!TextUtils.isEmpty(ib.replies) && Integer.valueOf(ib.replies) > 0) {
            cardReplyCount.setText(ib.replies);
        } else {
            cardReplyCount.setText(R.string.no_reply);
        }
        // 调整配图宽度
        if (imageOne.getLayoutParams().width != imageWidth) {
            // imageWidth comes from the constructor; the width is written only when it differs,
            // which narrows the large image on card holders.
            imageOne.getLayoutParams().width = imageWidth;
        }
    }

    @Override
    public void onClick(View v) {

        // Values are read from ib at tap time, so they follow the most recent bind.
        final String tid = ib.tid;
        final String author = ib.authorid;
        final String url = ib.url;
        final String fid = ib.fid;		//板块id
        final String fname = ib.fname;

        Intent intent = new Intent(context, ShowWebActivity.class);
        int id = v.getId();
        // Subject, grid, text image and large image all mark the item read and open the thread
        // page by tid.
        if (id == R.id.subject || id == R.id.thread_images
                || id == R.id.imageM || id == R.id.imagOne) {
            markRead();
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            context.startActivity(intent);
        } else if (id == R.id.portrait || id == R.id.name) {
            // Plain mode opens the author's space page; card mode opens the forum detail screen
            // with the forum's id and name.
            if (list == null) {
                intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
                intent.putExtra("space_uid", author);
                context.startActivity(intent);
            } else {
                //点击跳转版块列表
                Intent groupIntent = new Intent(context, GroupBarDetailActivity.class);
                groupIntent.putExtra("id", fid);
                groupIntent.putExtra("name", fname);
                context.startActivity(groupIntent);
            }
        } else if (id == R.id.adimage) {
            markRead();
            //小编推荐开启网址

            intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
            intent.putExtra("url", url);
            context.startActivity(intent);

        } else if (id == R.id.avatar || id == R.id.card_author_name || id == R.id.card_avatar) {
            // 作者信息不跳转
        } else {
            // Every other id marks the item read and opens the thread page by tid.
            markRead();
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            context.startActivity(intent);
        }
    }

    /**
     * 为帖子实现赞功能，被ThreadClickListener调用
     */
    protected void togglePraise() {
        // The current haspraised picks the request: true sends an unpraise (false), false sends a
        // praise; ThreadPraiseCallback changes the flag only after success, so a second tap before
        // the reply sends the same request again.
        final boolean hasPraised = ib.haspraised;
        final String threadTid = ib.tid;
        if (AccountHelper.getInstance(context.getApplicationContext()).isLoggedIn()) {
            PraiseHelper praiseHelper = PraiseHelper.getInstance(context);
            // The callback is set on the helper before each request so the result is applied to
            // this holder.
            praiseHelper.setPraiseListener(new ThreadPraiseCallback(this));
            if (hasPraised) {
                // Integer.parseInt throws NumberFormatException when tid is not a decimal number.
                HttpRequestFactory.praiseThread(context,
                        praiseHelper.createCallback(false), false, Integer.parseInt(threadTid));
            } else {
                HttpRequestFactory.praiseThread(context,
                        praiseHelper.createCallback(true), true, Integer.parseInt(threadTid));
            }
        } else {
            // Login takes an Activity, so this cast requires the holder's context to be one.
            AccountHelper.getInstance(context.getApplicationContext())
                    .login((Activity) context, null);
        }
    }
}

/*
 * Feeds a RecyclerView with forum threads. Position 0 is always a container of stick threads, and
 * every later position p shows threads.get(p - 1). getItemViewType picks one of four layouts from
 * each thread's liveid and image count; onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills its views and attaches click listeners. Each clickable view carries its
 * list index as its plain tag, which the listeners read back to call openThread or
 * openAuthorProfile or to start ShowWebActivity themselves. Image URLs are stored under separate
 * keyed tags, so a rebind skips reloading a picture that is already shown.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

public class ThreadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag passed to LemeLog from getItemViewType and from the GroupViewHolder branch.
     */
    private final String logTag = "GroupHotRecycleViewDetailsAdapter";

    /**
     * Used for inflating layouts, reading resources and starting activities; the listeners in this
     * package read this field directly.
     */
    Context context;
    /**
     * Display width in pixels, read once when the adapter is built.
     */
    int screenWidth;
    /**
     * Thread rows, offset by one from adapter positions because position 0 holds the stick-thread
     * container. The listeners index this list with the tag their view carries.
     */
    List<HotThreadBean.HotThread> threads = new ArrayList<>();
    private View headerView;
    /**
     * Stick threads shown in the container at position 0. The list is replaced only when
     * setStickThreads receives a non-empty list.
     */
    private List<StickThreadBean.ChildThread> stickThreads = new ArrayList<>();
    /**
     * Maps each slot to a view type: index 2 is the container, 1 is a live thread, and 0 and 3 are
     * ordinary threads. onCreateViewHolder switches on these same values.
     */
    private int[] viewTypes = {0, 1, 2, 3};
    /**
     * Set once the container has been filled for a list of one to five items, so rebinding
     * position 0 does not rebuild its rows. setStickThreads clears it.
     */
    private boolean stickThreadsLoaded = false;
    /**
     * Same guard for the branch that shows only the first five items of a longer stick-thread
     * list.
     */
    private boolean extraStickThreadsLoaded = false;

    public ThreadListAdapter(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();

    }

    /**
     * Appends to the current rows instead of replacing them, so paging adds rows at the bottom;
     * call clearThreads first to start over. A full refresh is requested because the inserted
     * range is not reported.
     */
    public void addThreads(List<HotThreadBean.HotThread> threads) {
        this.threads.addAll(threads);
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so the old stick threads stay on screen. Otherwise both
     * loaded flags are reset, so the next bind of position 0 rebuilds the container rows.
     */
    public void setStickThreads(List<StickThreadBean.ChildThread> stickThreads) {
        if (stickThreads != null && stickThreads.size() > 0) {
            this.stickThreads.clear();
            this.stickThreads.addAll(stickThreads);
            stickThreadsLoaded = false;
            extraStickThreadsLoaded = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies the RecyclerView, so it stops showing the old rows.
     */
    public void clearThreads() {
        threads.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type outside 0 to 3; getItemViewType only returns those four
        // values.
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(
                        R.layout.group_single_image_layout, parent, false);
                holder = new ThreadViewHolder(this, view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(
                        R.layout.group_text_video_layout, parent, false);
                holder = new VideoViewHolder(this, view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(
                        R.layout.group_container_layout, parent, false);
                holder = new ContainerViewHolder(this, view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(
                        R.layout.group_three_image_layout, parent, false);
                holder = new GroupViewHolder(this, view);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every branch except the container reads threads.get(position - 1); for example, with 4
        // threads, adapter position 3 shows threads.get(2).
        if (holder instanceof ThreadViewHolder) {
            ThreadViewHolder viewHolder = (ThreadViewHolder) holder;

            // Reloads the avatar only when the URL stored under tag_avatar differs, so a recycled
            // holder showing the same thread keeps its bitmap. The keyed tag is separate from the
            // plain index tag set below.
            if (viewHolder.avatar.getTag(R.id.tag_avatar) == null || !TextUtils.equals((String) viewHolder.avatar.getTag(R.id.tag_avatar), threads.get(position - 1).avatar)) {
                BitmapHelper.display((View) viewHolder.avatar, threads.get(position - 1).avatar);
                viewHolder.avatar.setTag(R.id.tag_avatar, threads.get(position - 1).avatar);
            }
            // Empty fields are written as a blank or empty string, so a recycled holder never
            // keeps text from its previous thread.
            if (!TextUtils.isEmpty(threads.get(position - 1).author))
                viewHolder.title.setText(threads.get(position - 1).author);
            else
                viewHolder.title.setText(" ");
            if (!TextUtils.isEmpty(threads.get(position - 1).subject))
                viewHolder.replyCount.setText(threads.get(position - 1).subject);
            else
                viewHolder.replyCount.setText("");
            if (!TextUtils.isEmpty(threads.get(position - 1).praises))
                viewHolder.summary.setText(threads.get(position - 1).praises);
            else
                viewHolder.summary.setText(" ");
            // Each clickable view gets the list index (position - 1) as its plain tag; the
            // listeners parse it back with Integer.parseInt.
            viewHolder.avatar.setTag(position - 1);
            viewHolder.avatar.setOnClickListener(new AvatarClickListener(this));
            viewHolder.title.setTag(position - 1);
            viewHolder.title.setOnClickListener(new AuthorClickListener(this));
            viewHolder.replyCount.setTag(position - 1);
            viewHolder.replyCount.setOnClickListener(new ReplyClickForwarder(this));
            viewHolder.image1.setTag(position - 1);
            viewHolder.image1.setOnClickListener(new ShareClickForwarder(this));
            viewHolder.image3.setTag(position - 1);
            viewHolder.image3.setOnClickListener(new LikeClickForwarder(this));
            viewHolder.image2.setTag(position - 1);
            viewHolder.image2.setOnClickListener(new FollowClickForwarder(this));
            viewHolder.author.setTag(position - 1);
            viewHolder.author.setOnClickListener(new MoreClickForwarder(this));
            viewHolder.footer.setTag(position - 1);
            viewHolder.footer.setOnClickListener(new ImageClickForwarder(this));


            // The summary appears in the author view only when it is present. It is hidden again
            // below when the three-image footer is shown.
            if (!TextUtils.isEmpty(threads.get(position - 1).summary)) {
                viewHolder.author.setText(threads.get(position - 1).summary);
                viewHolder.author.setVisibility(View.VISIBLE);
            } else {
                viewHolder.author.setText("");
                viewHolder.author.setVisibility(View.GONE);
            }

            // Since a length is never negative, this hides the footer whenever images is null or
            // has fewer than three entries. View type 0 reaches here only with null, zero or three
            // images, so the footer appears only for exactly three.
            if (threads.get(position - 1).images == null || threads.get(position - 1).images.length >= 0 && threads.get(position - 1).images.length < 3) {
                viewHolder.footer.setVisibility(View.GONE);
            } else {
                if (threads.get(position - 1).images != null) {
                    String[] images = threads.get(position - 1).images;
                    // With exactly three URLs, each image view is reloaded only if its keyed tag
                    // differs; the footer then takes the place of the summary.
                    if (threads.get(position - 1).images.length == 3) {
                        if (viewHolder.image1.getTag(R.id.tag_image_1) == null || !TextUtils.equals((String) viewHolder.image1.getTag(R.id.tag_image_1), images[0])) {
                            BitmapHelper.display((View) viewHolder.image1, images[0]);
                            viewHolder.image1.setTag(R.id.tag_image_1, images[0]);
                        }
                        if (viewHolder.image2.getTag(R.id.tag_image_2) == null || !TextUtils.equals((String) viewHolder.image2.getTag(R.id.tag_image_2), images[1])) {
                            BitmapHelper.display((View) viewHolder.image2, images[1]);
                            viewHolder.image2.setTag(R.id.tag_image_2, images[1]);
                        }
                        if (viewHolder.image3.getTag(R.id.tag_image_3) == null || !TextUtils.equals((String) viewHolder.image3.getTag(R.id.tag_image_3), images[2])) {
                            BitmapHelper.display((View) viewHolder.image3, images[2]);
                            viewHolder.image3.setTag(R.id.tag_image_3, images[2]);
                        }
                        viewHolder.footer.setVisibility(View.VISIBLE);
                        viewHolder.author.setVisibility(View.GONE);
                    }
                }
            }


            if (!TextUtils.isEmpty(threads.get(position - 1).dateline))
                viewHolder.tagText.setText(threads.get(position - 1).dateline);
            else
                viewHolder.tagText.setText("");

            if (!TextUtils.isEmpty(threads.get(position - 1).product))
                viewHolder.content.setText(threads.get(position - 1).product);
            else
                viewHolder.content.setText("");

            if (!TextUtils.isEmpty(threads.get(position - 1).replies))
                viewHolder.nameText.setText(threads.get(position - 1).replies);
            else
                viewHolder.nameText.setText("");

            if (!TextUtils.isEmpty(threads.get(position - 1).views))
                viewHolder.dateText.setText(threads.get(position - 1).views);
            else
                viewHolder.dateText.setText("");


        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            // Any other livestatus leaves whatever icon the holder already shows.
            if ("living".equals(threads.get(position - 1).livestatus)) {
                viewHolder.playIcon.setImageResource(R.drawable.play_living_icon);
            } else if ("playbacking".equals(threads.get(position - 1).livestatus)) {
                viewHolder.playIcon.setImageResource(R.drawable.play_playbacking_icon);
            }
            if (viewHolder.cover.getTag(R.id.tag_avatar) == null || !TextUtils.equals((String) viewHolder.cover.getTag(R.id.tag_avatar), threads.get(position - 1).avatar)) {
                BitmapHelper.display((View) viewHolder.cover, threads.get(position - 1).avatar);
                viewHolder.cover.setTag(R.id.tag_avatar, threads.get(position - 1).avatar);
            }
            // The banner shows the first image URL and caches it under tag_image_1, like the other
            // image views.
            if (viewHolder.banner.getTag(R.id.tag_image_1) == null || !TextUtils.equals((String) viewHolder.banner.getTag(R.id.tag_image_1), threads.get(position - 1).images[0])) {
                BitmapHelper.display((View) viewHolder.banner, threads.get(position - 1).images[0]);
                viewHolder.banner.setTag(R.id.tag_image_1, threads.get(position - 1).images[0]);
            }
            // The banner, cover, title and subtitle each carry the list index so their listeners
            // can find this thread.
            viewHolder.banner.setTag(position - 1);
            viewHolder.banner.setOnClickListener(new PlayLiveClickListener(this));
            viewHolder.title.setText(threads.get(position - 1).author);
            viewHolder.cover.setTag(position - 1);
            viewHolder.cover.setOnClickListener(new LiveAvatarClickListener(this));
            viewHolder.title.setTag(position - 1);
            viewHolder.title.setOnClickListener(new LiveAuthorClickListener(this));
            viewHolder.subtitle.setText(threads.get(position - 1).subject);
            viewHolder.subtitle.setTag(position - 1);
            viewHolder.subtitle.setOnClickListener(new LiveSubjectClickListener(this));
            viewHolder.duration.setText(threads.get(position - 1).dateline);
            viewHolder.views.setText(threads.get(position - 1).product);
            viewHolder.comments.setText(threads.get(position - 1).replies);
            viewHolder.likes.setText(threads.get(position - 1).views);


        } else if (holder instanceof ContainerViewHolder) {
            ContainerViewHolder viewHolder = (ContainerViewHolder) holder;
            // With no stick threads, the container keeps its existing children and only the
            // divider is hidden.
            if (stickThreads != null && !stickThreads.isEmpty()) {
                // One to five stick threads get one row each; a longer list goes to the else
                // branch, which shows only the first five. For example, 3 items build 3 rows,
                // while 7 items build rows for indexes 0 to 4.
                if (stickThreads != null && !stickThreads.isEmpty() && stickThreads.size() > 0 && stickThreads.size() <= 5) {
                    synchronized (context) {
                        // Rebuilds only on the first bind after setStickThreads or when the
                        // container has no rows, so a plain rebind neither repeats the work nor
                        // duplicates rows.
                        if (!stickThreadsLoaded || viewHolder.container.getChildCount() == 0) {
                            stickThreadsLoaded = true;
                            viewHolder.container.removeAllViews();
                            for (int i = 0; i < stickThreads.size(); i++) {
                                View item = View.inflate(context, R.layout.group_container_item_layout, null);
                                TextView subTitle = (TextView) item.findViewById(R.id.sub_topic_tv);
                                ImageView subIcon = (ImageView) item.findViewById(R.id.sub_topic_icon);
                                // A stick thread with a null subject still gets a row, but that
                                // row has no text, no icon and no click listener.
                                if (stickThreads.get(i).subject != null) {
                                    subTitle.setText(stickThreads.get(i).subject);
                                    subIcon.setBackgroundResource(R.drawable.group_sub_topic_icon);
                                    String tid = stickThreads.get(i).tid;
                                    // The tid is fixed in the listener when the row is built,
                                    // because these rows are not rebuilt on later binds.
                                    item.setOnClickListener(new SubTopicClickListener(this, tid));
                                }
                                viewHolder.divider.setVisibility(View.VISIBLE);
                                // After removeAllViews, the child count stays below the list size
                                // on every pass, so each item is added.
                                if (viewHolder.container.getChildCount() <= stickThreads.size())
                                    viewHolder.container.addView(item);
                            }
                        }
                    }
                } else if (stickThreads != null && !stickThreads.isEmpty()) {
                    synchronized (context) {
                        if (!extraStickThreadsLoaded || viewHolder.container.getChildCount() == 0) {
                            extraStickThreadsLoaded = true;
                            viewHolder.container.removeAllViews();
                            // Only indexes 0 to 4 are used, because this branch is reached only
                            // with more than five stick threads.
                            for (int i = 0; i < 5; i++) {
                                View item = View.inflate(context, R.layout.group_container_item_layout, null);
                                TextView subTitle = (TextView) item.findViewById(R.id.sub_topic_tv);
                                ImageView subIcon = (ImageView) item.findViewById(R.id.sub_topic_icon);
                                if (stickThreads != null && !stickThreads.isEmpty()) {
                                    if (stickThreads.get(i).subject != null) {
                                        subTitle.setText(stickThreads.get(i).subject);
                                        subIcon.setBackgroundResource(R.drawable.group_sub_topic_icon);
                                        String tid = stickThreads.get(i).tid;
                                        item.setOnClickListener(new SubTopicFallbackClickListener(this, tid));
                                    }
                                }
                                viewHolder.divider.setVisibility(View.VISIBLE);
                                // The child count runs from 0 to 4 across the five passes, so all
                                // five rows are added.
                                if (viewHolder.container.getChildCount() <= 5)
                                    viewHolder.container.addView(item);
                            }
                        }
                    }
                }
            } else {
                viewHolder.divider.setVisibility(View.GONE);
            }

        } else if (holder instanceof GroupViewHolder) {
            LemeLog.printI(logTag, "SingleImageHolder:===+SingleImageHolder");
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            // Same keyed-tag check as the other branches, so an unchanged avatar URL is not
            // reloaded.
            if (viewHolder.avatar.getTag(R.id.tag_avatar) == null || !TextUtils.equals((String) viewHolder.avatar.getTag(R.id.tag_avatar), threads.get(position - 1).avatar)) {
                BitmapHelper.display((View) viewHolder.avatar, threads.get(position - 1).avatar);
                viewHolder.avatar.setTag(R.id.tag_avatar, threads.get(position - 1).avatar);
            }
            viewHolder.name.setText(threads.get(position - 1).author);
            viewHolder.name.setTag(position - 1);
            viewHolder.name.setOnClickListener(new SingleImageAuthorClickListener(this));
            viewHolder.avatar.setTag(position - 1);
            viewHolder.avatar.setOnClickListener(new SingleImageAvatarClickListener(this));
            viewHolder.time.setText(threads.get(position - 1).subject);
            viewHolder.time.setTag(position - 1);
            viewHolder.time.setOnClickListener(new SingleImageSubjectClickListener(this));
            // Only the first image is shown in the badge. View type 3 covers threads without a
            // liveid whose image count is not 0 or 3, for example 1, 2 or 4 images.
            String[] images = threads.get(position - 1).images;
            String imageTag = (String) viewHolder.badge.getTag(R.id.tag_image_1);
            // A null or empty array skips the load and leaves the badge's keyed tag unchanged.
            if (images != null && images.length > 0 && (imageTag == null || !TextUtils.equals(imageTag, images[0]))) {
                BitmapHelper.display((View) viewHolder.badge, images[0]);
                viewHolder.badge.setTag(R.id.tag_image_1, images[0]);
            }
            // The badge's index tag is what SingleImageClickListener parses to find the thread.
            viewHolder.badge.setTag(position - 1);
            viewHolder.badge.setOnClickListener(new SingleImageClickListener(this));
            viewHolder.text.setText(threads.get(position - 1).dateline);
            viewHolder.count.setText(threads.get(position - 1).replies);
            viewHolder.status.setText(threads.get(position - 1).views);


        }

    }

    /**
     * Parses the view's plain tag as an index into threads and opens that thread's page in
     * ShowWebActivity; it does nothing while threads is empty. A non-numeric tag makes
     * Integer.parseInt throw NumberFormatException, and FLAG_ACTIVITY_NEW_TASK lets a context that
     * is not an Activity start the page.
     */
    void openThread(View view) {
        if (threads != null && threads.size() > 0) {
            int position = Integer.parseInt(view.getTag().toString());
            String tid = threads.get(position).tid;
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same tag-to-index lookup as openThread, but opens PersonalActivity for the thread's
     * authorid with page type 0. Every author, name and avatar listener in this package delegates
     * here.
     */
    void openAuthorProfile(View view) {
        if (threads != null && threads.size() > 0) {
            int position = Integer.parseInt(view.getTag().toString());
            String authorid = threads.get(position).authorid;
            Intent intent = new Intent(context, PersonalActivity.class);
            intent.putExtra("user_id", authorid);
            intent.putExtra(IntentKeys.PERSONAL_PAGE_TYPE, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * For positions after 0, a non-empty liveid gives type 1. Otherwise null, empty or exactly
     * three images give type 0, and any other count gives type 3; for example, a thread without a
     * liveid and with two images gets type 3.
     */
    @Override
    public int getItemViewType(int position) {
        // 第 0 项为置顶帖容器，其余为帖子
        int viewType;
        if (position == 0) {
            viewType = viewTypes[2];
        } else {
            if (TextUtils.isEmpty(threads.get(position - 1).liveid)) {
                LemeLog.printI(logTag, "thread:=" + (threads.get(position - 1).images == null ? 0 : threads.get(position - 1).images.length));
                if (threads.get(position - 1).images == null || threads.get(position - 1).images.length == 0 || threads.get(position - 1).images.length == 3) {
                    LemeLog.printI(logTag, "0");
                    viewType = viewTypes[0];
                } else {
                    LemeLog.printI(logTag, "3");
                    viewType = viewTypes[3];
                }
            } else {
                viewType = viewTypes[1];
            }


        }


        return viewType;
    }

    /**
     * One more than the thread count to make room for the container row, so an empty thread list
     * still shows position 0.
     */
    @Override
    public int getItemCount() {
        return threads.size() + 1;
    }

}

package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.CityStickthreadsBean;
import com.letv.bbs.bean.CityThreadsBean;
import com.letv.bbs.bean.GroupShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.home.SameCityFragment;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the same-city feed: three fixed header rows (group card, sticky-thread
 * marquee, empty placeholder) followed by one row per entry in threads.
 */
public class SameCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<CityThreadsBean.CityThreads> threads = new ArrayList();
    /** The thread list, under the name the fragment's callbacks read it. */
    public final List<CityThreadsBean.CityThreads> items = threads;
    public GroupShowBean.GroupShow groupInfo;
    List<CityStickthreadsBean.CityStickthreads> stickThreads = new ArrayList<CityStickthreadsBean.CityStickthreads>();
    Bitmap cachedBitmap;
    SameCityFragment callback;
    private int[] itemViewTypes = {0, 1, 2, 3, 4, 5};
    int screenWidth;
    List<View> firstFlipperViews = new ArrayList<>();
    List<View> secondFlipperViews = new ArrayList<>();
    /**
     * Number of fixed rows before the first thread. Adapter position p maps to threads index p -
     * headerCount, so with 3 headers position 5 is threads.get(2).
     */
    public int headerCount = 3;
    private final String logTag = "SameCityRecycleAdapter";
    private View footerView;
    /**
     * Handler bound to this adapter; ImageHandler is given the adapter so it can reach it from
     * posted messages.
     */
    Handler handler = new ImageHandler(this);


    public SameCityAdapter(Context context, SameCityFragment callback) {
        super();
        this.callback = callback;
        this.context = context;
        // Width in pixels of the default display, read once at construction; it is not refreshed
        // on rotation.
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();


    }

    /**
     * Appends a page of threads. The list is never null-checked, so passing null throws from
     * addAll.
     */
    public void addThreads(List<CityThreadsBean.CityThreads> threads) {

        this.threads.addAll(threads);

        // After addAll, size is only zero when both lists were empty; then a single insert at the
        // last header position is announced.
        if (this.threads.size() <= 0) {
            notifyItemInserted(headerCount - 1);
        } else {

            // Otherwise a change starting at position 2 covering threads.size() rows is announced,
            // not an insertion, so RecyclerView rebinds without animating added rows.
            notifyItemRangeChanged(headerCount - 1, this.threads.size());
        }
    }




    /**
     * Replacing the group info can change the group card and the empty placeholder, so every row
     * is rebound.
     */
    public void setGroupInfo(GroupShowBean.GroupShow info) {

        groupInfo = info;

        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so the previous sticky threads stay shown; only a non-empty
     * list replaces them.
     */
    public void setStickThreads(List<CityStickthreadsBean.CityStickthreads> stickyThreads) {
        if (stickyThreads != null && stickyThreads.size() > 0) {
            stickThreads.clear();
            stickThreads.addAll(stickyThreads);
            notifyDataSetChanged();
        }

    }

    /**
     * Resets all data without notifying the view; the caller must trigger a refresh before the
     * list is drawn again.
     */
    public void clearAll() {
        groupInfo = null;
        stickThreads.clear();
        threads.clear();
    }

    /**
     * Drops threads only, also without notifying; getItemCount falls back to the three header
     * rows.
     */
    public void clearThreads() {
        threads.clear();
    }


    /**
     * View types 0 to 5 match getItemViewType; any other type leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                View threadItem = LayoutInflater.from(context).inflate(ResourceIds.layout.general_view_list_row_home_multi, parent, false);
                holder = new SameCityThreadViewHolder(this, threadItem);
                break;

            case 1:
                View videoItem = LayoutInflater.from(context).inflate(ResourceIds.layout.general_view_list_row_home_single, parent, false);
                holder = new CardViewHolder(this, videoItem);
                break;

            case 2:
                View marqueeView = LayoutInflater.from(context).inflate(ResourceIds.layout.samecity_fragment_header, parent, false);
                holder = new MarqueeViewHolder(this, marqueeView);
                break;


            case 3:

                View container = LayoutInflater.from(context).inflate(ResourceIds.layout.general_view_list_row_home_photo, parent, false);
                holder = new PhotoViewHolder(this, container);
                break;

            case 4:

                View groupView = LayoutInflater.from(context).inflate(ResourceIds.layout.general_view_list_row_follow, parent, false);
                holder = new ArticleViewHolder(this, groupView);

                break;

            case 5:

                // The empty placeholder is built in code rather than inflated, so its layout
                // params are set at bind time.
                EmptyLayout emptyView = new EmptyLayout(context);
                holder = new EmptyViewHolder(this, emptyView);

                break;


        }

        return holder;
    }

    /**
     * Binds by holder class, not by view type. Thread rows translate position to a threads index
     * by subtracting headerCount.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SameCityThreadViewHolder) {
            SameCityThreadViewHolder vh3 = (SameCityThreadViewHolder) holder;
            final CityThreadsBean.CityThreads ct = threads.get(position - headerCount);
            int pos = position - headerCount;
            // The URL last loaded is kept in a keyed tag so a recycled view only reloads when the
            // avatar changes; the plain tag is reused below for the index.
            if (vh3.avatar.getTag(ResourceIds.id.log_view1) == null || !TextUtils.equals((String) vh3.avatar.getTag(ResourceIds.id.log_view1), ct.avatar)) {
                BitmapHelper.display(vh3.avatar, ct.avatar);
                vh3.avatar.setTag(ResourceIds.id.log_view1, ct.avatar);
            }

            if (!TextUtils.isEmpty(ct.author)) {
                vh3.name.setText(ct.author);
            } else {
                vh3.name.setText(" ");
            }
            if (!TextUtils.isEmpty(ct.avatar_frame)) {
                vh3.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(vh3.badge.getContext(), ct.avatar_frame, vh3.badge);
            } else {
                vh3.badge.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ct.subject)) {
                vh3.time.setText(ct.subject);
            } else {
                vh3.time.setText("");
            }

            if (!TextUtils.isEmpty(ct.praises)) {
                vh3.content.setText(ct.praises);
            } else {
                vh3.content.setText(" ");
            }

            // The plain tag holds the threads index (not the adapter position); the click handlers
            // parse it back with Integer.parseInt.
            vh3.avatar.setTag(pos);
            vh3.avatar.setOnClickListener(new PersonalClickListener(this));

            vh3.name.setTag(pos);
            vh3.name.setOnClickListener(new ToggleClickListenerA(this));

            vh3.itemView.setTag(pos);
            vh3.itemView.setOnClickListener(new ActionClickListenerA(this));

            vh3.time.setTag(pos);
            vh3.time.setOnClickListener(new ActionClickListenerB(this));

            vh3.image1.setTag(pos);
            vh3.image1.setOnClickListener(new ActionClickListenerC(this));

            vh3.image3.setTag(pos);
            vh3.image3.setOnClickListener(new ActionClickListenerD(this));

            vh3.image2.setTag(pos);
            vh3.image2.setOnClickListener(new ActionClickListenerE(this));

            vh3.replyCount.setTag(pos);
            vh3.replyCount.setOnClickListener(new ActionClickListenerF(this));

            vh3.imageContainer.setTag(pos);
            vh3.imageContainer.setOnClickListener(new ActionClickListenerG(this));


            // Fewer than three images hides the picture strip. The length >= 0 test is always
            // true, so only the < 3 bound matters.
            if (ct.images == null || (ct.images.length >= 0 && ct.images.length < 3)) {

                vh3.imageContainer.setVisibility(View.GONE);
            } else {
                if (ct.images != null) {

                    String[] imgs = ct.images;

                    // Only exactly three images are drawn; more than three leaves the strip's
                    // visibility as the recycled view had it.
                    if (ct.images.length == 3) {

                        if (vh3.image1.getTag(ResourceIds.id.log_view2) == null || !TextUtils.equals((String) vh3.image1.getTag(ResourceIds.id.log_view2), imgs[0])) {
                            BitmapHelper.display(vh3.image1, imgs[0]);
                            vh3.image1.setTag(ResourceIds.id.log_view2, imgs[0]);
                        }

                        if (vh3.image2.getTag(ResourceIds.id.log_view3) == null || !TextUtils.equals((String) vh3.image2.getTag(ResourceIds.id.log_view3), imgs[1])) {
                            BitmapHelper.display(vh3.image2, imgs[1]);
                            vh3.image2.setTag(ResourceIds.id.log_view3, imgs[1]);
                        }

                        if (vh3.image3.getTag(ResourceIds.id.log_view4) == null || !TextUtils.equals((String) vh3.image3.getTag(ResourceIds.id.log_view4), imgs[2])) {
                            BitmapHelper.display(vh3.image3, imgs[2]);
                            vh3.image3.setTag(ResourceIds.id.log_view4, imgs[2]);
                        }

                        vh3.imageContainer.setVisibility(View.VISIBLE);
                        vh3.replyCount.setVisibility(View.GONE);
                    }
                }
            }


            if (!TextUtils.isEmpty(ct.dateline)) {
                vh3.likeCount.setText(ct.dateline);
            } else {
                vh3.likeCount.setText("");
            }

            if (!TextUtils.isEmpty(ct.product)) {
                // Source label is the localized prefix string followed by the product name, e.g.
                // prefix "from " and product "X" give "from X".
                vh3.viewCount.setText(context.getResources().getString(ResourceIds.string.samecity_source)+ct.product);
            } else {
                vh3.viewCount.setText("");
            }

            if (!TextUtils.isEmpty(ct.replies)) {
                vh3.tagText.setText(ct.replies);
            } else {
                vh3.tagText.setText("");
            }

            if (!TextUtils.isEmpty(ct.views)) {
                vh3.subtitle.setText(ct.views);
            } else {
                vh3.subtitle.setText("");
            }

        } else if (holder instanceof CardViewHolder) {
            final CityThreadsBean.CityThreads ct = threads.get(position - headerCount);
            int pos = position - headerCount;
            CardViewHolder vh1 = (CardViewHolder) holder;


            // Any other live status leaves whichever play icon the recycled view last showed.
            if ("living".equals(ct.livestatus)) {

                vh1.image2.setImageResource(ResourceIds.drawable.samecity_itemview_video_playbtn_live);
            } else if ("playbacking".equals(ct.livestatus)) {

                vh1.image2.setImageResource(ResourceIds.drawable.samecity_itemview_video_playbtn);
            }


            if (vh1.avatar.getTag(ResourceIds.id.log_view1) == null || !TextUtils.equals((String) vh1.avatar.getTag(ResourceIds.id.log_view1), ct.avatar)) {
                BitmapHelper.display(vh1.avatar, ct.avatar);
                vh1.avatar.setTag(ResourceIds.id.log_view1, ct.avatar);
            }

            // Assumes images is non-null with at least one element; a live thread without images
            // throws here.
            if (vh1.image.getTag(ResourceIds.id.log_view2) == null || !TextUtils.equals((String) vh1.image.getTag(ResourceIds.id.log_view2), ct.images[0])) {
                BitmapHelper.display(vh1.image, ct.images[0]);
                vh1.image.setTag(ResourceIds.id.log_view2, ct.images[0]);
            }

            if (!TextUtils.isEmpty(ct.avatar_frame)) {
                vh1.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(vh1.badge.getContext(), ct.avatar_frame, vh1.badge);
            } else {
                vh1.badge.setVisibility(View.GONE);
            }

            vh1.image.setTag(pos);
            vh1.image.setOnClickListener(new PlayVideoClickListener(this));


            // Unlike the multi-image row, these fields are set without empty checks, so null
            // values go straight to setText.
            vh1.name.setText(ct.author);

            vh1.avatar.setTag(pos);
            vh1.avatar.setOnClickListener(new SpaceClickListener(this));


            vh1.name.setTag(pos);
            vh1.name.setOnClickListener(new AuthorSpaceClickListener(this));


            vh1.title.setText(ct.subject);

            vh1.title.setTag(pos);
            vh1.title.setOnClickListener(new ThreadDetailClickListener(this));


            vh1.time.setText(ct.dateline);
            vh1.content.setText(context.getResources().getString(ResourceIds.string.samecity_source) + ct.product);
            vh1.likeCount.setText(ct.replies);
            vh1.viewCount.setText(ct.views);


        } else if (holder instanceof MarqueeViewHolder) {

            MarqueeViewHolder vh2 = (MarqueeViewHolder) holder;

            if (stickThreads != null && (!stickThreads.isEmpty())) {

                vh2.topMarquee.setVisibility(View.VISIBLE);
                vh2.bottomMarquee.setVisibility(View.VISIBLE);
                vh2.moreButton.setVisibility(View.VISIBLE);
                vh2.container.setVisibility(View.VISIBLE);


                // Flippers are rebuilt on every bind: both lists are cleared and flipping stopped
                // first so old views are not left in them.
                if (stickThreads != null && !stickThreads.isEmpty() && stickThreads.size() > 0) {
                    vh2.topMarquee.setFlippingDelay(0);
                    firstFlipperViews.clear();
                    secondFlipperViews.clear();
                    vh2.topMarquee.stopFlipping();
                    vh2.bottomMarquee.stopFlipping();

                    // Even-indexed sticky threads go to the top flipper and odd-indexed ones to
                    // the bottom, e.g. five threads split 0,2,4 and 1,3.
                    buildFlipperViews(firstFlipperViews, 0);
                    buildFlipperViews(secondFlipperViews, 1);

                    vh2.topMarquee.setViews(firstFlipperViews);

                    // The bottom flipper starts three seconds behind the top one, which starts at
                    // once, so the two lines do not change together.
                    vh2.bottomMarquee.setFlippingDelay(3000);
                    vh2.bottomMarquee.setViews(secondFlipperViews);

                    vh2.topMarquee.setOnItemClickListener(new CityThreadOpenListener(this));
                    vh2.bottomMarquee.setOnItemClickListener(new CityThreadNextListener(this));

                }
            } else {
                vh2.topMarquee.setVisibility(View.GONE);
                vh2.bottomMarquee.setVisibility(View.GONE);
                vh2.moreButton.setVisibility(View.GONE);
                vh2.container.setVisibility(View.GONE);
            }

        } else if (holder instanceof PhotoViewHolder) {
            final CityThreadsBean.CityThreads ct = threads.get(position - headerCount);
            int pos = position - headerCount;
            LemeLog.printI(logTag, "SingleImageHolder:===+SingleImageHolder");

            PhotoViewHolder vh4 = (PhotoViewHolder) holder;

            if (vh4.avatar.getTag(ResourceIds.id.log_view1) == null || !TextUtils.equals((String) vh4.avatar.getTag(ResourceIds.id.log_view1), ct.avatar)) {
                BitmapHelper.display(vh4.avatar, ct.avatar);
                vh4.avatar.setTag(ResourceIds.id.log_view1, ct.avatar);
            }
            if (!TextUtils.isEmpty(ct.avatar_frame)) {
                vh4.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(vh4.badge.getContext(), ct.avatar_frame, vh4.badge);
            } else {
                vh4.badge.setVisibility(View.GONE);
            }
            vh4.name.setText(ct.author);

            vh4.name.setTag(pos);
            vh4.name.setOnClickListener(new ToggleClickListenerB(this));

            vh4.avatar.setTag(pos);
            vh4.avatar.setOnClickListener(new ToggleClickListenerC(this));

            vh4.itemView.setTag(pos);
            vh4.itemView.setOnClickListener(new ActionClickListenerH(this));


            vh4.title.setText(ct.subject);
            vh4.title.setTag(pos);
            vh4.title.setOnClickListener(new ActionClickListenerI(this));


            if (ct.images != null && ct.images.length > 0 && (vh4.image.getTag(ResourceIds.id.image) == null || !TextUtils.equals((String) vh4.image.getTag(ResourceIds.id.image), ct.images[0]))) {
                BitmapHelper.display(vh4.image, ct.images[0]);
                vh4.image.setTag(ResourceIds.id.image, ct.images[0]);
            }

            vh4.image.setTag(pos);
            vh4.image.setOnClickListener(new ActionClickListenerJ(this));

            vh4.time.setText(ct.dateline);
            vh4.likeCount.setText(ct.replies);
            vh4.viewCount.setText(ct.views);


        } else if (holder instanceof ArticleViewHolder) {

            ArticleViewHolder vh5 = (ArticleViewHolder) holder;

            if (groupInfo == null) {

                vh5.itemView.setVisibility(View.GONE);

            } else {
                vh5.itemView.setVisibility(View.VISIBLE);

                // The icon is loaded three ways: once to a callback that receives the bitmap, and
                // directly into the avatar and image views.
                BitmapHelper.displayToCallback(context, groupInfo.icon, new BitmapLoadHandler(this, vh5));

                BitmapHelper.display(vh5.avatar, groupInfo.icon);
                BitmapHelper.display(vh5.image, groupInfo.icon);

                vh5.title.setText(groupInfo.fname);
                // Empty-string concatenation turns the numeric counts into text for setText.
                vh5.date.setText("" + groupInfo.threads);
                vh5.author.setText("" + groupInfo.membernum);

                if (groupInfo.joined) {
                    vh5.tag.setText(ResourceIds.string.same_city_liked);
                } else {
                    vh5.tag.setText(ResourceIds.string.same_city_like);
                }

                vh5.tag.setOnClickListener(new FollowToggleClickListener(this, vh5));

                vh5.summary.setOnClickListener(new ShareClickListener(this));

                vh5.hint.setOnClickListener(new RefreshClickListener(this));

                vh5.count.setOnClickListener(new LoadMoreClickListener(this));

            }

        } else if (holder instanceof EmptyViewHolder) {

            // The placeholder is shown only when there are no threads and group info has loaded;
            // otherwise it collapses to zero height and GONE.
            RecyclerView.LayoutParams lps = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            if (threads != null && threads.size() > 0 || groupInfo == null) {

                lps.height = 0;
                holder.itemView.setVisibility(View.GONE);
            } else {

                // A fixed 200-pixel top margin offsets the empty message below the headers.
                lps.setMargins(0, 200, 0, 0);
                lps.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.itemView.setVisibility(View.VISIBLE);
            }

            holder.itemView.setLayoutParams(lps);
        }
    }

    /**
     * Builds one flipper view per sticky thread, stepping by two from startPos to split the list
     * between two flippers.
     */
    private void buildFlipperViews(List<View> views, int startPos) {

        for (int i = startPos; i < stickThreads.size(); i = i + 2) {


            View flipperView = View.inflate(context, ResourceIds.layout.samecity_fragment_header_item, null);

            TextView title = (TextView) flipperView.findViewById(ResourceIds.id.go_category_tips_up_tv);
            TextView type = (TextView) flipperView.findViewById(ResourceIds.id.go_category_tips_bottom_tv);

            // A thread with a null subject still adds a blank view, so both flippers keep one view
            // per assigned thread.
            if (stickThreads.get(i).subject != null) {

                title.setText(stickThreads.get(i).subject);

                if (!TextUtils.isEmpty(stickThreads.get(i).typename)) {

                    type.setText(stickThreads.get(i).typename);
                }


                String id = stickThreads.get(i).tid;

            }


            views.add(flipperView);

        }

    }


    /**
     * Blurring runs on a new plain thread per call; ImageBlurTask gets the adapter, bitmap and
     * target view.
     */
    void applyBitmapInBackground(ImageView imgView, Bitmap bitmap) {
        new Thread(new ImageBlurTask(this, bitmap, imgView)).start();
    }


    @Override
    public int getItemCount() {

        // Always at least headerCount, so the header rows render even with no threads.
        return (headerCount + threads.size());
    }

    /**
     * Opens the thread page in ShowWebActivity. NEW_TASK is added so it can start from a
     * non-activity context.
     */
    void openThreadDetail(View v) {

        if (threads != null && threads.size() > 0) {
            // The tag holds the threads index set at bind time; a stale tag after clearThreads
            // would be outside a shorter list.
            int pos = Integer.parseInt(v.getTag().toString());

            String id = threads.get(pos).tid;

            Intent intent = new Intent(context, ShowWebActivity.class);

            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    void openPersonalPage(View view) {

        if (threads != null && threads.size() > 0) {
            int pos = Integer.parseInt(view.getTag().toString());
            String userId = threads.get(pos).authorid;

            Intent intent = new Intent(context, PersonalActivity.class);

            intent.putExtra("user_id", userId);
            intent.putExtra(IntentKeys.PAGE_TAB, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }

    }


    /**
     * Positions 0, 1 and 2 are the group card, marquee and empty placeholder; later positions
     * depend on the thread data.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return itemViewTypes[4];
        }
        if (position == 1) {

            return itemViewTypes[2];
        }

        if (position == 2) {

            return itemViewTypes[5];
        } else {

            // A non-empty liveid makes the row a video card before any image count is checked.
            if (!TextUtils.isEmpty(threads.get(position - headerCount).liveid)) {

                return itemViewTypes[1];
            } else {

                // Threads without images or with exactly three use the multi-image row; the rest use the single-image row.
                if (threads.get(position - headerCount).images == null || threads.get(position - headerCount).images.length == 0 || threads.get(position - headerCount).images.length == 3) {

                    LemeLog.printI(logTag, "0");
                    return itemViewTypes[0];
                }
            }
        }

        // Threads with 1, 2 or more than 3 images reach here and get the single-photo row.
        LemeLog.printI(logTag, "3");
        return itemViewTypes[3];
    }

}

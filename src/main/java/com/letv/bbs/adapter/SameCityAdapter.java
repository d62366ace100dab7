/*
 * Feeds a RecyclerView with three fixed header rows: a group info row, a marquee of sticky threads
 * and an empty-state placeholder. One row per thread follows, in one of three layouts. Data enters
 * through addThreads, setGroupInfo, setStickThreads and the two clear methods, each of which
 * notifies the RecyclerView. getItemViewType picks a type per position, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills it and tags clickable views with the thread
 * index. Listener classes in this package hold the adapter and read its threads list and context
 * through those tags, so the list must match the rows shown.
 */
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

public class SameCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and by the listeners to start activities.
     */
    Context context;
    /**
     * Backs every row after the headers; the row at adapter position p shows threads[p -
     * headerCount].
     */
    List<CityThreadsBean.CityThreads> threads = new ArrayList();
    /** The thread list, under the name the fragment's callbacks read it. */
    public final List<CityThreadsBean.CityThreads> items = threads;
    /**
     * When null, the group row is hidden and the empty placeholder stays hidden as well.
     */
    public GroupShowBean.GroupShow groupInfo;
    /**
     * Source for the two marquee flippers; it is replaced only by non-empty input to
     * setStickThreads and emptied by clearAll.
     */
    List<CityStickthreadsBean.CityStickthreads> stickThreads = new ArrayList<CityStickthreadsBean.CityStickthreads>();
    Bitmap cachedBitmap;
    SameCityFragment callback;
    /**
     * Each entry equals its index, so itemViewTypes[k] is k. The values must match the cases in
     * onCreateViewHolder's switch.
     */
    private int[] itemViewTypes = {0, 1, 2, 3, 4, 5};
    /**
     * Display width in pixels, read once at construction.
     */
    int screenWidth;
    /**
     * Reused flipper item lists: the top flipper gets the even-indexed sticky threads and the
     * bottom one the odd-indexed ones. Both are rebuilt on each marquee bind.
     */
    List<View> firstFlipperViews = new ArrayList<>();
    List<View> secondFlipperViews = new ArrayList<>();
    /**
     * Number of rows before the first thread. A thread index is the adapter position minus this,
     * so position 5 shows threads[2].
     */
    public int headerCount = 3;
    private final String logTag = "SameCityRecycleAdapter";
    private View footerView;
    Handler handler = new ImageHandler(this);


    public SameCityAdapter(Context context, SameCityFragment callback) {
        super();
        this.callback = callback;
        this.context = context;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();


    }

    /**
     * Appends threads after those already held; the argument must not be null because addAll is
     * called on it. Inside, threads is the parameter and this.threads is the field.
     */
    public void addThreads(List<CityThreadsBean.CityThreads> threads) {

        this.threads.addAll(threads);

        // After addAll, size is only zero when both lists were empty; then nothing was added, and
        // only the empty placeholder at the last header position is rebound.
        if (this.threads.size() <= 0) {
            notifyItemChanged(headerCount - 1);
        } else {

            // Otherwise the empty placeholder at position 2 is rebound (it hides once there are
            // threads) and the added rows are announced as inserted after the ones already shown.
            notifyItemChanged(headerCount - 1);
            // New rows start right after the old ones. With 4 threads shown and 2 added, the size
            // is 6, so insertion starts at 3 + 6 - 2 = 7 for 2 rows, and rows 3 to 6 keep the old
            // threads.
            notifyItemRangeInserted(headerCount + this.threads.size() - threads.size(), threads.size());
        }
    }




    /**
     * A full notify is used because groupInfo controls both the group row and the placeholder.
     * Setting it while threads is empty makes the placeholder appear.
     */
    public void setGroupInfo(GroupShowBean.GroupShow info) {

        groupInfo = info;

        notifyDataSetChanged();
    }

    public void setStickThreads(List<CityStickthreadsBean.CityStickthreads> stickyThreads) {
        // Null or empty input is ignored, so the previous sticky threads and the marquee stay as
        // they were.
        if (stickyThreads != null && stickyThreads.size() > 0) {
            stickThreads.clear();
            stickThreads.addAll(stickyThreads);
            notifyDataSetChanged();
        }

    }

    /**
     * Resets all data and notifies the view, so it stops showing the old rows.
     */
    public void clearAll() {
        groupInfo = null;
        stickThreads.clear();
        threads.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops threads only, also notifying; getItemCount falls back to the three header rows.
     */
    public void clearThreads() {
        threads.clear();
        notifyDataSetChanged();
    }


    /**
     * Maps the types from getItemViewType to holders: 0 thread row, 1 card, 2 marquee, 3 photo
     * row, 4 group row, 5 placeholder. The placeholder is built in code rather than inflated, and
     * an unknown type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                // Passing parent with attachToRoot false resolves layout params against the
                // RecyclerView but leaves adding the view to it.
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

                EmptyLayout emptyView = new EmptyLayout(context);
                holder = new EmptyViewHolder(this, emptyView);

                break;


        }

        return holder;
    }

    /**
     * Dispatches on the holder's class. For the three thread row holders, the thread index is the
     * position minus headerCount, and that index becomes the plain tag of every clickable view,
     * which the listeners parse back at click time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SameCityThreadViewHolder) {
            SameCityThreadViewHolder threadHolder = (SameCityThreadViewHolder) holder;
            final CityThreadsBean.CityThreads ct = threads.get(position - headerCount);
            int pos = position - headerCount;
            // The last loaded avatar URL is kept under a keyed tag, separate from the plain tag
            // set below, so a recycled row reloads only when the URL differs.
            if (threadHolder.avatar.getTag(ResourceIds.id.log_view1) == null || !TextUtils.equals((String) threadHolder.avatar.getTag(ResourceIds.id.log_view1), ct.avatar)) {
                BitmapHelper.display(threadHolder.avatar, ct.avatar);
                threadHolder.avatar.setTag(ResourceIds.id.log_view1, ct.avatar);
            }

            // Every text view is set on each bind, including an empty fallback, because recycled
            // holders would otherwise keep the previous thread's text.
            if (!TextUtils.isEmpty(ct.author)) {
                threadHolder.name.setText(ct.author);
            } else {
                threadHolder.name.setText(" ");
            }
            if (!TextUtils.isEmpty(ct.avatar_frame)) {
                threadHolder.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(threadHolder.badge.getContext(), ct.avatar_frame, threadHolder.badge);
            } else {
                threadHolder.badge.setVisibility(View.GONE);
            }

            // Fields land in views with unrelated names: subject goes to time, praises to content,
            // dateline to likeCount, product to viewCount, replies to tagText and views to
            // subtitle.
            if (!TextUtils.isEmpty(ct.subject)) {
                threadHolder.time.setText(ct.subject);
            } else {
                threadHolder.time.setText("");
            }

            if (!TextUtils.isEmpty(ct.praises)) {
                threadHolder.content.setText(ct.praises);
            } else {
                threadHolder.content.setText(" ");
            }

            // Each clickable child gets the current index as its tag, so after rebinding, a
            // recycled row's listeners see the new thread.
            threadHolder.avatar.setTag(pos);
            threadHolder.avatar.setOnClickListener(new PersonalClickListener(this));

            threadHolder.name.setTag(pos);
            threadHolder.name.setOnClickListener(new ToggleClickListenerA(this));

            threadHolder.itemView.setTag(pos);
            threadHolder.itemView.setOnClickListener(new ActionClickListenerA(this));

            threadHolder.time.setTag(pos);
            threadHolder.time.setOnClickListener(new ActionClickListenerB(this));

            threadHolder.image1.setTag(pos);
            threadHolder.image1.setOnClickListener(new ActionClickListenerC(this));

            threadHolder.image3.setTag(pos);
            threadHolder.image3.setOnClickListener(new ActionClickListenerD(this));

            threadHolder.image2.setTag(pos);
            threadHolder.image2.setOnClickListener(new ActionClickListenerE(this));

            threadHolder.replyCount.setTag(pos);
            threadHolder.replyCount.setOnClickListener(new ActionClickListenerF(this));

            threadHolder.imageContainer.setTag(pos);
            threadHolder.imageContainer.setOnClickListener(new ActionClickListenerG(this));


            // getItemViewType sends only threads with null, empty or exactly three images to this
            // holder. So the container hides for null or empty images and shows for three.
            if (ct.images == null || (ct.images.length >= 0 && ct.images.length < 3)) {

                threadHolder.imageContainer.setVisibility(View.GONE);
            } else {
                if (ct.images != null) {

                    String[] imgs = ct.images;

                    if (ct.images.length == 3) {

                        // Each image slot keeps its URL under its own keyed tag, so a recycled row
                        // reloads only the slots whose URL changed.
                        if (threadHolder.image1.getTag(ResourceIds.id.log_view2) == null || !TextUtils.equals((String) threadHolder.image1.getTag(ResourceIds.id.log_view2), imgs[0])) {
                            BitmapHelper.display(threadHolder.image1, imgs[0]);
                            threadHolder.image1.setTag(ResourceIds.id.log_view2, imgs[0]);
                        }

                        if (threadHolder.image2.getTag(ResourceIds.id.log_view3) == null || !TextUtils.equals((String) threadHolder.image2.getTag(ResourceIds.id.log_view3), imgs[1])) {
                            BitmapHelper.display(threadHolder.image2, imgs[1]);
                            threadHolder.image2.setTag(ResourceIds.id.log_view3, imgs[1]);
                        }

                        if (threadHolder.image3.getTag(ResourceIds.id.log_view4) == null || !TextUtils.equals((String) threadHolder.image3.getTag(ResourceIds.id.log_view4), imgs[2])) {
                            BitmapHelper.display(threadHolder.image3, imgs[2]);
                            threadHolder.image3.setTag(ResourceIds.id.log_view4, imgs[2]);
                        }

                        threadHolder.imageContainer.setVisibility(View.VISIBLE);
                        threadHolder.replyCount.setVisibility(View.GONE);
                    }
                }
            }


            if (!TextUtils.isEmpty(ct.dateline)) {
                threadHolder.likeCount.setText(ct.dateline);
            } else {
                threadHolder.likeCount.setText("");
            }

            if (!TextUtils.isEmpty(ct.product)) {
                // The source label is a string resource followed by the product name.
                threadHolder.viewCount.setText(context.getResources().getString(ResourceIds.string.samecity_source)+ct.product);
            } else {
                threadHolder.viewCount.setText("");
            }

            if (!TextUtils.isEmpty(ct.replies)) {
                threadHolder.tagText.setText(ct.replies);
            } else {
                threadHolder.tagText.setText("");
            }

            if (!TextUtils.isEmpty(ct.views)) {
                threadHolder.subtitle.setText(ct.views);
            } else {
                threadHolder.subtitle.setText("");
            }

        } else if (holder instanceof CardViewHolder) {
            final CityThreadsBean.CityThreads ct = threads.get(position - headerCount);
            int pos = position - headerCount;
            CardViewHolder cardHolder = (CardViewHolder) holder;


            // Only these two statuses change the play button image; any other livestatus leaves it
            // as it was.
            if ("living".equals(ct.livestatus)) {

                cardHolder.image2.setImageResource(ResourceIds.drawable.samecity_itemview_video_playbtn_live);
            } else if ("playbacking".equals(ct.livestatus)) {

                cardHolder.image2.setImageResource(ResourceIds.drawable.samecity_itemview_video_playbtn);
            }


            if (cardHolder.avatar.getTag(ResourceIds.id.log_view1) == null || !TextUtils.equals((String) cardHolder.avatar.getTag(ResourceIds.id.log_view1), ct.avatar)) {
                BitmapHelper.display(cardHolder.avatar, ct.avatar);
                cardHolder.avatar.setTag(ResourceIds.id.log_view1, ct.avatar);
            }

            // The cover is the first image; none is loaded for a live thread without images.
            if (ct.images != null && ct.images.length > 0 && (cardHolder.image.getTag(ResourceIds.id.log_view2) == null || !TextUtils.equals((String) cardHolder.image.getTag(ResourceIds.id.log_view2), ct.images[0]))) {
                BitmapHelper.display(cardHolder.image, ct.images[0]);
                cardHolder.image.setTag(ResourceIds.id.log_view2, ct.images[0]);
            }

            if (!TextUtils.isEmpty(ct.avatar_frame)) {
                cardHolder.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(cardHolder.badge.getContext(), ct.avatar_frame, cardHolder.badge);
            } else {
                cardHolder.badge.setVisibility(View.GONE);
            }

            // The cover opens the player, the avatar and the name open the author's space page,
            // and the title opens the thread detail. All four parse this index tag.
            cardHolder.image.setTag(pos);
            cardHolder.image.setOnClickListener(new PlayVideoClickListener(this));


            cardHolder.name.setText(ct.author);

            cardHolder.avatar.setTag(pos);
            cardHolder.avatar.setOnClickListener(new SpaceClickListener(this));


            cardHolder.name.setTag(pos);
            cardHolder.name.setOnClickListener(new AuthorSpaceClickListener(this));


            cardHolder.title.setText(ct.subject);

            cardHolder.title.setTag(pos);
            cardHolder.title.setOnClickListener(new ThreadDetailClickListener(this));


            cardHolder.time.setText(ct.dateline);
            cardHolder.content.setText(context.getResources().getString(ResourceIds.string.samecity_source) + ct.product);
            cardHolder.likeCount.setText(ct.replies);
            cardHolder.viewCount.setText(ct.views);


        } else if (holder instanceof MarqueeViewHolder) {

            MarqueeViewHolder marqueeHolder = (MarqueeViewHolder) holder;

            // The four marquee views show only while sticky threads exist; otherwise they are all
            // hidden.
            if (stickThreads != null && (!stickThreads.isEmpty())) {

                marqueeHolder.topMarquee.setVisibility(View.VISIBLE);
                marqueeHolder.bottomMarquee.setVisibility(View.VISIBLE);
                marqueeHolder.moreButton.setVisibility(View.VISIBLE);
                marqueeHolder.container.setVisibility(View.VISIBLE);


                if (stickThreads != null && !stickThreads.isEmpty() && stickThreads.size() > 0) {
                    marqueeHolder.topMarquee.setFlippingDelay(0);
                    // The field lists are reused across binds, so they are cleared and the
                    // flippers stopped before rebuilding; without this, items would pile up on
                    // each bind.
                    firstFlipperViews.clear();
                    secondFlipperViews.clear();
                    marqueeHolder.topMarquee.stopFlipping();
                    marqueeHolder.bottomMarquee.stopFlipping();

                    // With 5 sticky threads, the top flipper gets indices 0, 2 and 4 with delay 0,
                    // and the bottom gets 1 and 3 with delay 3000.
                    buildFlipperViews(firstFlipperViews, 0);
                    buildFlipperViews(secondFlipperViews, 1);

                    marqueeHolder.topMarquee.setViews(firstFlipperViews);

                    marqueeHolder.bottomMarquee.setFlippingDelay(3000);
                    marqueeHolder.bottomMarquee.setViews(secondFlipperViews);

                    marqueeHolder.topMarquee.setOnItemClickListener(new CityThreadOpenListener(this));
                    marqueeHolder.bottomMarquee.setOnItemClickListener(new CityThreadNextListener(this));

                }
            } else {
                marqueeHolder.topMarquee.setVisibility(View.GONE);
                marqueeHolder.bottomMarquee.setVisibility(View.GONE);
                marqueeHolder.moreButton.setVisibility(View.GONE);
                marqueeHolder.container.setVisibility(View.GONE);
            }

        } else if (holder instanceof PhotoViewHolder) {
            // Single-image row for threads without a liveid whose image count is neither zero nor
            // three.
            final CityThreadsBean.CityThreads ct = threads.get(position - headerCount);
            int pos = position - headerCount;
            LemeLog.printI(logTag, "SingleImageHolder:===+SingleImageHolder");

            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

            if (photoHolder.avatar.getTag(ResourceIds.id.log_view1) == null || !TextUtils.equals((String) photoHolder.avatar.getTag(ResourceIds.id.log_view1), ct.avatar)) {
                BitmapHelper.display(photoHolder.avatar, ct.avatar);
                photoHolder.avatar.setTag(ResourceIds.id.log_view1, ct.avatar);
            }
            if (!TextUtils.isEmpty(ct.avatar_frame)) {
                photoHolder.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(photoHolder.badge.getContext(), ct.avatar_frame, photoHolder.badge);
            } else {
                photoHolder.badge.setVisibility(View.GONE);
            }
            photoHolder.name.setText(ct.author);

            photoHolder.name.setTag(pos);
            photoHolder.name.setOnClickListener(new ToggleClickListenerB(this));

            photoHolder.avatar.setTag(pos);
            photoHolder.avatar.setOnClickListener(new ToggleClickListenerC(this));

            photoHolder.itemView.setTag(pos);
            photoHolder.itemView.setOnClickListener(new ActionClickListenerH(this));


            photoHolder.title.setText(ct.subject);
            photoHolder.title.setTag(pos);
            photoHolder.title.setOnClickListener(new ActionClickListenerI(this));


            // The photo is the first image; it is reloaded only when the URL stored under the
            // id.image key differs.
            if (ct.images != null && ct.images.length > 0 && (photoHolder.image.getTag(ResourceIds.id.image) == null || !TextUtils.equals((String) photoHolder.image.getTag(ResourceIds.id.image), ct.images[0]))) {
                BitmapHelper.display(photoHolder.image, ct.images[0]);
                photoHolder.image.setTag(ResourceIds.id.image, ct.images[0]);
            }

            photoHolder.image.setTag(pos);
            photoHolder.image.setOnClickListener(new ActionClickListenerJ(this));

            photoHolder.time.setText(ct.dateline);
            photoHolder.likeCount.setText(ct.replies);
            photoHolder.viewCount.setText(ct.views);


        } else if (holder instanceof ArticleViewHolder) {

            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;

            // The group row at position 0 depends only on groupInfo, not on threads.
            if (groupInfo == null) {

                articleHolder.itemView.setVisibility(View.GONE);

            } else {
                articleHolder.itemView.setVisibility(View.VISIBLE);

                // The icon is requested three ways: once through a callback to BitmapLoadHandler,
                // and once directly into each of avatar and image.
                BitmapHelper.displayToCallback(context, groupInfo.icon, new BitmapLoadHandler(this, articleHolder));

                BitmapHelper.display(articleHolder.avatar, groupInfo.icon);
                BitmapHelper.display(articleHolder.image, groupInfo.icon);

                articleHolder.title.setText(groupInfo.fname);
                // Concatenating with "" hands setText text, so a numeric count is not taken as a
                // string resource id.
                articleHolder.date.setText("" + groupInfo.threads);
                articleHolder.author.setText("" + groupInfo.membernum);

                if (groupInfo.joined) {
                    // Here the int argument is meant as a string resource id, chosen by whether
                    // the user has joined.
                    articleHolder.tag.setText(ResourceIds.string.same_city_liked);
                } else {
                    articleHolder.tag.setText(ResourceIds.string.same_city_like);
                }

                articleHolder.tag.setOnClickListener(new FollowToggleClickListener(this, articleHolder));

                articleHolder.summary.setOnClickListener(new ShareClickListener(this));

                articleHolder.hint.setOnClickListener(new RefreshClickListener(this));

                articleHolder.count.setOnClickListener(new LoadMoreClickListener(this));

            }

        } else if (holder instanceof EmptyViewHolder) {

            RecyclerView.LayoutParams lps = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The placeholder shows only when there are no threads and groupInfo is set. Otherwise
            // it gets height 0 and GONE, so it takes no space.
            if (threads != null && threads.size() > 0 || groupInfo == null) {

                lps.height = 0;
                holder.itemView.setVisibility(View.GONE);
            } else {

                // Margins are in pixels, so the visible placeholder sits 200 px below the row
                // above it.
                lps.setMargins(0, 200, 0, 0);
                lps.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.itemView.setVisibility(View.VISIBLE);
            }

            holder.itemView.setLayoutParams(lps);
        }
    }

    /**
     * Adds one inflated item per sticky thread at startPos, startPos + 2 and so on. For example,
     * startPos 1 with 4 threads gives indices 1 and 3. A thread with a null subject still adds an
     * item, with its texts left as inflated.
     */
    private void buildFlipperViews(List<View> views, int startPos) {

        for (int i = startPos; i < stickThreads.size(); i = i + 2) {


            View flipperView = View.inflate(context, ResourceIds.layout.samecity_fragment_header_item, null);

            TextView title = (TextView) flipperView.findViewById(ResourceIds.id.go_category_tips_up_tv);
            TextView type = (TextView) flipperView.findViewById(ResourceIds.id.go_category_tips_bottom_tv);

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
     * Each call starts a separate thread running ImageBlurTask with the given bitmap and view.
     */
    void applyBitmapInBackground(ImageView imgView, Bitmap bitmap) {
        new Thread(new ImageBlurTask(this, bitmap, imgView)).start();
    }


    /**
     * The three header rows always count, even with no data, so 0 threads give 3 rows and 10
     * threads give 13.
     */
    @Override
    public int getItemCount() {

        return (headerCount + threads.size());
    }

    /**
     * Parses the view's tag as a threads index and opens that thread's detail page, the same
     * launch as ThreadDetailClickListener. It does nothing when threads is empty.
     */
    void openThreadDetail(View v) {

        if (threads != null && threads.size() > 0) {
            int pos = Integer.parseInt(v.getTag().toString());

            String id = threads.get(pos).tid;

            Intent intent = new Intent(context, ShowWebActivity.class);

            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * Called by PersonalClickListener. It opens PersonalActivity for the tagged thread's authorid
     * with PAGE_TAB 0, and does nothing when threads is empty.
     */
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
     * Positions 0, 1 and 2 always return group (4), marquee (2) and placeholder (5). Later
     * positions look at threads[position - headerCount].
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

            // liveid is tested first, so a thread with a liveid gets the card even when it has
            // three images. A thread with no liveid and one image falls through to type 3.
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

        LemeLog.printI(logTag, "3");
        return itemViewTypes[3];
    }

}

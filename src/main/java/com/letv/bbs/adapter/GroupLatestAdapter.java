/*
 * Feeds a RecyclerView with a header row of stick threads followed by one card per latest thread.
 * Row 0 is always the header, so a row at position p > 0 shows latestThreads index p - 1.
 * getItemViewType picks one of four layouts from the thread's liveid and image count,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. While binding,
 * each clickable view gets its data index as its plain tag and a small listener that hands the
 * view to openThread or openPersonalPage. Those methods parse the tag to find the thread.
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
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

public class GroupLatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Width of the default display in pixels, read once when the adapter is built.
     */
    int screenWidth;

    /**
     * Log tag for the view-type traces below.
     */
    private final String tag = "GroupLatestRecycleViewDetailsAdapter";
    /**
     * Latest threads in display order, where index i is shown at adapter position i + 1. The click
     * listeners in this package read tid and authorid from this list.
     */
    List<LatestThreadBean.LatestThread> latestThreads = new ArrayList<LatestThreadBean.LatestThread>();
    /**
     * Stick threads for the header row; setStickThreads replaces the whole list.
     */
    private List<StickThreadBean.ChildThread> stickThreads = new ArrayList<StickThreadBean.ChildThread>();
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder: 0 is a card
     * with no images or three images, 1 a live card, 2 the stick header, 3 a card with a single
     * cover image.
     */
    private int[] itemViewTypes = {0, 1, 2, 3};

    /**
     * Set once the header has been filled from a list of one to five stick threads, so later binds
     * of the header keep its rows instead of inflating them again.
     */
    private boolean stickFilled = false;
    /**
     * Same role as stickFilled, for lists of more than five entries, where only the first five are
     * shown.
     */
    private boolean stickFilledMax = false;

    /**
     * Used to inflate layouts and start activities, and as the lock held while the header rows are
     * rebuilt.
     */
    Context context;

    public GroupLatestAdapter(Context context) {
        this.context = context;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * Appends a page of threads after those already shown; earlier pages stay until
     * clearLatestThreads runs.
     */
    public void addLatestThreads(List<LatestThreadBean.LatestThread> latestThreads) {
        this.latestThreads.addAll(latestThreads);
        // Rebinds every visible row, including the header, rather than only the appended range.
        this.notifyDataSetChanged();
    }

    public void setStickThreads(List<StickThreadBean.ChildThread> stickThreads) {
        // A null or empty list is ignored, so the header keeps its previous stick threads.
        if (stickThreads != null && stickThreads.size() > 0) {
            this.stickThreads.clear();
            this.stickThreads.addAll(stickThreads);
            // Clearing both flags makes the next header bind rebuild its rows from the new list
            // instead of keeping the old ones.
            stickFilled = false;
            stickFilledMax = false;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Notifies the view, so it stops showing the old rows.
     */
    public void clearLatestThreads() {
        // Only the latest threads are dropped; the stick threads and the header row stay, so
        // getItemCount falls to 1.
        latestThreads.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Example: position 0 gives 2. A thread with an empty liveid and null, 0 or 3 images gives 0.
     * An empty liveid with 1, 2 or 4 or more images gives 3. A non-empty liveid gives 1, whatever
     * its images.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;
        // position 0 is the stick-thread header, the latest threads follow it
        if (position == 0) {
            result = itemViewTypes[2];
        } else {
            if (TextUtils.isEmpty(latestThreads.get(position - 1).liveid)) {
                // The | operator binds tighter than ||, so this reads images == null || (length ==
                // 0 | length == 3). The length is only read when images is not null.
                if (latestThreads.get(position - 1).images == null || latestThreads.get(position - 1).images.length == 0 | latestThreads.get(position - 1).images.length == 3) {
                    LemeLog.printI(tag, "0");
                    result = itemViewTypes[0];
                } else {
                    LemeLog.printI(tag, "3");
                    result = itemViewTypes[3];
                }
            } else {
                result = itemViewTypes[1];
            }
        }

        return result;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty thread list still yields a count of 1.
        return latestThreads.size() + 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        // Each type code maps to one layout and one holder class; a code outside 0 to 3 leaves
        // holder null.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.group_cardview, viewGroup, false);
                holder = new LatestThreadViewHolder(this, v);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.live_cardview, viewGroup, false);
                holder = new ImageCardViewHolder(this, v);
                break;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.banner_hot_fragment, viewGroup, false);
                holder = new StickHeaderViewHolder(this, v);
                break;
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.hot_group_cardview, viewGroup, false);
                holder = new SingleImageCardViewHolder(this, v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder class created for the row's type; every branch except the
        // header reads latestThreads.get(position - 1).
        if (viewHolder instanceof LatestThreadViewHolder) {

            LatestThreadViewHolder holder = (LatestThreadViewHolder) viewHolder;
            // The avatar is reloaded only when its keyed tag differs from the thread's avatar URL,
            // so a recycled holder already showing that URL skips another BitmapHelper.display
            // call.
            if (holder.avatar.getTag(R.id.latest_item_avatar) == null || !TextUtils.equals((String) holder.avatar.getTag(R.id.latest_item_avatar), latestThreads.get(position - 1).avatar)) {
                BitmapHelper.display(holder.avatar, latestThreads.get(position - 1).avatar);
                // Remembers the URL under the avatar key for the next bind's comparison.
                holder.avatar.setTag(R.id.latest_item_avatar, latestThreads.get(position - 1).avatar);
            }
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).author)) {
                holder.nameText.setText(latestThreads.get(position - 1).author);
            } else {
                // A missing author shows a single space; the other text fields below fall back to
                // "" or " ".
                holder.nameText.setText(" ");
            }
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).subject)) {
                holder.timeText.setText(latestThreads.get(position - 1).subject);
            } else {
                holder.timeText.setText("");
            }
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).praises)) {
                holder.contentText.setText(latestThreads.get(position - 1).praises);
            } else {
                holder.contentText.setText(" ");
            }
            // The plain tag holds the thread index (position - 1) that openThread and
            // openPersonalPage parse. It is stored apart from the keyed URL tags, so setting it
            // leaves the image check intact.
            holder.avatar.setTag(position - 1);
            // New listener objects are created on each bind. They hold only the adapter, and the
            // row comes from the tag at click time.
            holder.avatar.setOnClickListener(new GroupAvatarClickListener(this));
            holder.nameText.setTag(position - 1);
            holder.nameText.setOnClickListener(new GroupAuthorClickListener(this));
            holder.timeText.setTag(position - 1);
            holder.timeText.setOnClickListener(new GroupSubjectClickListener(this));
            holder.coverImage.setTag(position - 1);
            holder.coverImage.setOnClickListener(new GroupFirstImageClickListener(this));
            holder.thumbTwo.setTag(position - 1);
            holder.thumbTwo.setOnClickListener(new GroupSecondImageClickListener(this));
            holder.thumbOne.setTag(position - 1);
            holder.thumbOne.setOnClickListener(new GroupThirdImageClickListener(this));

            holder.tagText.setTag(position - 1);
            holder.tagText.setOnClickListener(new GroupSummaryClickListener(this));
            holder.container.setTag(position - 1);
            holder.container.setOnClickListener(new GroupImagesClickListener(this));

            // The summary is shown only when present; the three-image case below hides it again.
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).summary)) {
                holder.tagText.setText(latestThreads.get(position - 1).summary);
                holder.tagText.setVisibility(View.VISIBLE);
            } else {
                holder.tagText.setText("");
                holder.tagText.setVisibility(View.GONE);
            }
            // For any array the first term is true, so this hides the image strip when there are
            // fewer than three images. Example: 2 images hides the strip, 3 images are bound
            // below. By getItemViewType, rows of this type only have null, 0 or 3 images.
            if (latestThreads.get(position - 1).images == null || (latestThreads.get(position - 1).images.length >= 0 & latestThreads.get(position - 1).images.length < 3)) {
                holder.container.setVisibility(View.GONE);
            }
            else if (latestThreads.get(position - 1).images != null) {
                String[] images = latestThreads.get(position - 1).images;
                // coverImage gets images[0], thumbOne images[1] and thumbTwo images[2]. Each is
                // skipped when its keyed tag already holds that URL.
                if (latestThreads.get(position - 1).images.length == 3) {
                    if (holder.coverImage.getTag(R.id.latest_first_image) == null || !TextUtils.equals((String) holder.coverImage.getTag(R.id.latest_first_image), images[0])) {
                        BitmapHelper.display(holder.coverImage, images[0]);
                        holder.coverImage.setTag(R.id.latest_first_image, images[0]);
                    }
                    if (holder.thumbOne.getTag(R.id.latest_second_image) == null || !TextUtils.equals((String) holder.thumbOne.getTag(R.id.latest_second_image), images[1])) {
                        BitmapHelper.display(holder.thumbOne, images[1]);
                        holder.thumbOne.setTag(R.id.latest_second_image, images[1]);
                    }
                    if (holder.thumbTwo.getTag(R.id.latest_third_image) == null || !TextUtils.equals((String) holder.thumbTwo.getTag(R.id.latest_third_image), images[2])) {
                        BitmapHelper.display(holder.thumbTwo, images[2]);
                        holder.thumbTwo.setTag(R.id.latest_third_image, images[2]);
                    }
                    // With three images shown, the image strip takes the place of the summary
                    // text.
                    holder.container.setVisibility(View.VISIBLE);
                    holder.tagText.setVisibility(View.GONE);
                }
            }
            // dateline goes to viewCount, product to replyCount, replies to dateText and views to
            // statusText, each blank when empty.
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).dateline)) {
                holder.viewCount.setText(latestThreads.get(position - 1).dateline);
            } else {
                holder.viewCount.setText("");
            }
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).product)) {
                holder.replyCount.setText(latestThreads.get(position - 1).product);
            } else {
                holder.replyCount.setText("");
            }
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).replies)) {
                holder.dateText.setText(latestThreads.get(position - 1).replies);
            } else {
                holder.dateText.setText("");
            }
            if (!TextUtils.isEmpty(latestThreads.get(position - 1).views)) {
                holder.statusText.setText(latestThreads.get(position - 1).views);
            } else {
                holder.statusText.setText("");
            }
        } else if (viewHolder instanceof ImageCardViewHolder) {

            ImageCardViewHolder holder = (ImageCardViewHolder) viewHolder;
            // Only "living" and "playbacking" set the badge; any other status leaves the image the
            // holder already had.
            if ("living".equals(latestThreads.get(position - 1).livestatus)) {
                holder.thumbView.setImageResource(R.drawable.play_living);
            } else if ("playbacking".equals(latestThreads.get(position - 1).livestatus)) {
                holder.thumbView.setImageResource(R.drawable.playback_go);
            }
            // On the live card, coverImage shows the author avatar, checked under the avatar key.
            if (holder.coverImage.getTag(R.id.latest_item_avatar) == null || !TextUtils.equals((String) holder.coverImage.getTag(R.id.latest_item_avatar), latestThreads.get(position - 1).avatar)) {
                BitmapHelper.display(holder.coverImage, latestThreads.get(position - 1).avatar);
                holder.coverImage.setTag(R.id.latest_item_avatar, latestThreads.get(position - 1).avatar);
            }
            // imageView shows the thread's first image, checked under the first-image key.
            if (holder.imageView.getTag(R.id.latest_first_image) == null || !TextUtils.equals((String) holder.imageView.getTag(R.id.latest_first_image), latestThreads.get(position - 1).images[0])) {
                BitmapHelper.display(holder.imageView, latestThreads.get(position - 1).images[0]);
                holder.imageView.setTag(R.id.latest_first_image, latestThreads.get(position - 1).images[0]);
            }

            // imageView opens through GroupCoverClickListener. coverImage and titleText use the
            // live avatar and author listeners. subtitleText uses LatestThreadClickListener, which
            // opens the thread.
            holder.imageView.setTag(position - 1);
            holder.imageView.setOnClickListener(new GroupCoverClickListener(this));
            // Live card texts are set as they are, without the empty-value fallbacks used on the
            // plain card.
            holder.titleText.setText(latestThreads.get(position - 1).author);
            holder.coverImage.setTag(position - 1);
            holder.coverImage.setOnClickListener(new GroupLiveAvatarClickListener(this));
            holder.titleText.setTag(position - 1);
            holder.titleText.setOnClickListener(new GroupLiveAuthorClickListener(this));
            holder.subtitleText.setText(latestThreads.get(position - 1).subject);
            holder.subtitleText.setTag(position - 1);
            holder.subtitleText.setOnClickListener(new LatestThreadClickListener(this));
            holder.infoText.setText(latestThreads.get(position - 1).dateline);
            holder.dateText.setText(latestThreads.get(position - 1).product);
            holder.countText.setText(latestThreads.get(position - 1).replies);
            holder.statusText.setText(latestThreads.get(position - 1).views);
        } else if (viewHolder instanceof StickHeaderViewHolder) {
            StickHeaderViewHolder holder = (StickHeaderViewHolder) viewHolder;
            // With no stick threads, the header's item area is hidden, but the row itself stays at
            // position 0.
            if (stickThreads == null || stickThreads.isEmpty()) {
                holder.threadItem.setVisibility(View.GONE);
            } else {
                // One to five stick threads: one banner row per thread.
                if (stickThreads.size() > 0 && stickThreads.size() <= 5) {
                    synchronized (context) {
                        // Rebuilds only on the first bind after setStickThreads or when the
                        // container has lost its children; otherwise the rows added earlier are
                        // kept.
                        if (!stickFilled || holder.container.getChildCount() == 0) {
                            stickFilled = true;
                            holder.container.removeAllViews();
                            for (int i = 0; i < stickThreads.size(); i++) {
                                View view = View.inflate(context, R.layout.banner_item, null);
                                TextView textView = (TextView) view.findViewById(R.id.title_text);
                                ImageView imageView = (ImageView) view.findViewById(R.id.cover_image);
                                // A row whose subject is null is still added, but it gets no text,
                                // image or click listener.
                                if (this.stickThreads.get(i).subject != null) {
                                    textView.setText(this.stickThreads.get(i).subject);
                                    imageView.setBackgroundResource(R.drawable.play_tab_image);
                                    String tid = this.stickThreads.get(i).tid;
                                    // The listener captures tid now, so the click opens this
                                    // thread even if the list changes later.
                                    view.setOnClickListener(new StickThreadClickListener(this, tid));
                                }
                                holder.threadItem.setVisibility(View.VISIBLE);
                                if (holder.container.getChildCount() <= stickThreads.size()) {
                                    holder.container.addView(view);
                                }
                            }
                        }
                    }

                } else {
                    // More than five stick threads: only indices 0 to 4 become rows.
                    synchronized (context) {
                        if (!stickFilledMax || holder.container.getChildCount() == 0) {
                            stickFilledMax = true;
                            holder.container.removeAllViews();
                            // The loop always runs five times. This branch is reached only with
                            // more than five entries, so get(i) stays in range.
                            for (int i = 0; i < 5; i++) {
                                View view = View.inflate(context, R.layout.banner_item, null);
                                TextView textView = (TextView) view.findViewById(R.id.title_text);
                                ImageView imageView = (ImageView) view.findViewById(R.id.cover_image);
                                if (this.stickThreads != null && !this.stickThreads.isEmpty() && this.stickThreads.get(i).subject != null) {
                                    textView.setText(this.stickThreads.get(i).subject);
                                    imageView.setBackgroundResource(R.drawable.play_tab_image);
                                    String tid = this.stickThreads.get(i).tid;
                                    // Same tid capture as above, through the listener used for
                                    // lists longer than five.
                                    view.setOnClickListener(new StickThreadFallbackClickListener(this, tid));
                                }
                                holder.threadItem.setVisibility(View.VISIBLE);
                                if (holder.container.getChildCount() <= 5) {
                                    holder.container.addView(view);
                                }
                            }
                        }
                    }
                }
            }
        } else if (viewHolder instanceof SingleImageCardViewHolder) {
            // Single-image card (type 3): the thread has an empty liveid and 1, 2 or 4 or more
            // images.
            LemeLog.printI(tag, "SingleImageHolder:===+SingleImageHolder");
            SingleImageCardViewHolder holder = (SingleImageCardViewHolder) viewHolder;
            if (holder.avatar.getTag(R.id.latest_item_avatar) == null || !TextUtils.equals((String) holder.avatar.getTag(R.id.latest_item_avatar), latestThreads.get(position - 1).avatar)) {
                BitmapHelper.display(holder.avatar, latestThreads.get(position - 1).avatar);
                holder.avatar.setTag(R.id.latest_item_avatar, latestThreads.get(position - 1).avatar);
            }
            holder.titleText.setText(latestThreads.get(position - 1).author);
            holder.titleText.setTag(position - 1);
            holder.titleText.setOnClickListener(new SingleAuthorClickListener(this));
            holder.avatar.setTag(position - 1);
            holder.avatar.setOnClickListener(new SingleAvatarClickListener(this));
            holder.authorText.setText(latestThreads.get(position - 1).subject);
            holder.authorText.setTag(position - 1);
            holder.authorText.setOnClickListener(new SingleSubjectClickListener(this));
            // The cover is loaded only when at least one image exists and its URL differs from the
            // keyed tag; otherwise the cover keeps what it showed.
            if (latestThreads.get(position - 1).images != null && latestThreads.get(position - 1).images.length > 0
                    && (holder.coverImage.getTag(R.id.latest_image) == null || !TextUtils.equals((String) holder.coverImage.getTag(R.id.latest_image), latestThreads.get(position - 1).images[0]))) {
                BitmapHelper.display(holder.coverImage, latestThreads.get(position - 1).images[0]);
                holder.coverImage.setTag(R.id.latest_image, latestThreads.get(position - 1).images[0]);
            }
            // A cover click goes to GroupCoverClickListener. The avatar and title open the author
            // page, and the subject opens the thread.
            holder.coverImage.setTag(position - 1);
            holder.coverImage.setOnClickListener(new GroupCoverClickListener(this));
            holder.timeText.setText(latestThreads.get(position - 1).dateline);
            holder.countText.setText(latestThreads.get(position - 1).replies);
            holder.statusText.setText(latestThreads.get(position - 1).views);

        }

    }

    /**
     * Parses the clicked view's plain tag as a latestThreads index and opens that thread in
     * ShowWebActivity; it does nothing while the list is empty. Example: a tag of 4 opens
     * latestThreads.get(4).tid, the card at adapter position 5.
     */
    void openThread(View v) {
        if (latestThreads != null && latestThreads.size() > 0) {
            int position = Integer.parseInt(v.getTag().toString());
            String tid = latestThreads.get(position).tid;
            Intent intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same tag lookup as openThread, but passes the thread's authorid to PersonalActivity
     * and selects tab 0.
     */
    void openPersonalPage(View v) {
        if (latestThreads != null && latestThreads.size() > 0) {
            int position = Integer.parseInt(v.getTag().toString());
            String authorid = latestThreads.get(position).authorid;
            Intent intent = new Intent(context, PersonalActivity.class);
            intent.putExtra("user_id", authorid);
            intent.putExtra(IntentKeys.PAGE_TAB, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


}

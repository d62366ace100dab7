/*
 * Shows product evaluations in a RecyclerView, with one header row for the average score and the
 * total count. Position 0 is always the header, and each later position p maps to evaluates entry
 * p-1, so getItemCount is the list size plus one. An evaluation row uses the multi-image layout
 * when it has three or more images and the single-image layout otherwise. Image click listeners
 * call back into openPreview, which fills SharedState.previewImageList and starts the preview
 * activity. The context comes from the RecyclerView in onAttachedToRecyclerView, so the adapter
 * must be attached before any row is created or bound.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.activity.DetailsPagesPreviewActivity;
import com.letv.bbs.bean.LeparEvaluatesBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Evaluation rows without the header. This list must be non-null, because getItemCount and
     * getItemViewType read it.
     */
    private List<LeparEvaluatesBean.LeparEvaluate> evaluates;
    /**
     * Held weakly so the adapter does not keep the host context alive. It is set on the first
     * attach only.
     */
    private WeakReference<Context> contextRef;
    /**
     * View type codes, which only need to differ from each other.
     */
    private static final int TYPE_HEADER = 100002;
    private static final int TYPE_MULTI_IMAGES = 100003;
    private static final int TYPE_SINGLE_IMAGE = 100004;
    private float score; //评分
    private int count; //评论总数

    public EvaluateAdapter(List<LeparEvaluatesBean.LeparEvaluate> data) {
        evaluates = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only these three types, so each case builds the holder that
        // onBindViewHolder casts to.
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_recycler_evaluate_header, parent, false);
                holder = new HeaderViewHolder(this, view);
                break;
            case TYPE_MULTI_IMAGES:
                view = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_recycler_evaluate_images, parent, false);
                holder = new ImagesViewHolder(this, view);
                break;
            case TYPE_SINGLE_IMAGE:
                view = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_recycler_evaluate_image, parent, false);
                holder = new SingleImageViewHolder(this, view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The score is a float, so 4.5 shows as "4.5分".
            headerViewHolder.count.setText(String.valueOf(score + "分"));
            headerViewHolder.title.setText(contextRef.get().getString(R.string.evaluate_title, count));
        } else {
            //扣掉表头
            final LeparEvaluatesBean.LeparEvaluate evaluate = evaluates.get(position - 1);
            //头像
            EvaluateViewHolder evaluateViewHolder = (EvaluateViewHolder) holder;
            BitmapHelper.displayWithTagCheck(contextRef.get(), evaluate.avatar, evaluateViewHolder.avatar);
            //用户名
            evaluateViewHolder.username.setText(evaluate.username);
            //评测
            evaluateViewHolder.content.setText(evaluate.content);
            // The content view may come from a recycled row, so its state is reset after the new
            // text is set. The rating that follows divides the score by 20, so a score of 80 gives
            // 4 stars.
            evaluateViewHolder.content.resetState();
            //评分
            evaluateViewHolder.ratingBar.setRating(Integer.valueOf(evaluate.score) / 20f);
            //产品
            evaluateViewHolder.product.setText(TextUtils.isEmpty(evaluate.product) ? "" : " 来自" + evaluate.product);
            //购买时间
            evaluateViewHolder.saleTime.setText(evaluate.saletime);
            // The header is handled above, so only the two evaluation types get here. Both holders
            // extend EvaluateViewHolder, so the shared fields are already filled.
            switch (getItemViewType(position)) {
                case TYPE_MULTI_IMAGES:
                    ImagesViewHolder imagesViewHolder = (ImagesViewHolder) holder;
                    if (contextRef.get() == null) {
                        LemeLog.printI("test", "mul context is null");
                    }
                    // This type is chosen only when images has at least three entries, so indexes
                    // 0 to 2 exist.
                    BitmapHelper.displayWithTagCheck(contextRef.get(), evaluate.images[0], imagesViewHolder.image1);
                    BitmapHelper.displayWithTagCheck(contextRef.get(), evaluate.images[1], imagesViewHolder.image2);
                    BitmapHelper.displayWithTagCheck(contextRef.get(), evaluate.images[2], imagesViewHolder.image3);
                    LemeLog.printI("test", "mul images[0]: " + evaluate.images[0]);
                    LemeLog.printI("test", "mul images[1]: " + evaluate.images[1]);
                    LemeLog.printI("test", "mul images[2]: " + evaluate.images[2]);
                    LemeLog.printI("test", "mul username: " + evaluate.username);
                    // When there are more than three images, the overlay shows how many are
                    // hidden: 5 images give "+2". INVISIBLE keeps the overlay's layout space when
                    // it is not needed.
                    if (evaluate.images != null && evaluate.images.length > 3) {
                        imagesViewHolder.moreContainer.setVisibility(View.VISIBLE);
                        imagesViewHolder.moreCount.setText("+" + (evaluate.images.length - 3));
                    } else {
                        imagesViewHolder.moreContainer.setVisibility(View.INVISIBLE);
                    }
                    // New listeners are set on every bind, so a recycled holder opens the images
                    // of the evaluation it now shows, each at its own start index.
                    imagesViewHolder.image1.setOnClickListener(new FirstImageClickListener(this, evaluate));
                    imagesViewHolder.image2.setOnClickListener(new SecondImageClickListener(this, evaluate));
                    imagesViewHolder.image3.setOnClickListener(new ThirdImageClickListener(this, evaluate));
                    break;
                case TYPE_SINGLE_IMAGE:
                    SingleImageViewHolder singleImageViewHolder = (SingleImageViewHolder) holder;
                    // The single type also covers evaluations with null, one, two or no images.
                    // Only when there is at least one image is the first one shown.
                    if (evaluate.images != null && evaluate.images.length > 0) {
                        LemeLog.printI("test", "sig images[0]: " + evaluate.images[0]);
                        LemeLog.printI("test", "sig username: " + evaluate.username);
                        if (contextRef.get() == null) {
                            LemeLog.printI("test", "sig context is null");
                        }
                        singleImageViewHolder.image.setVisibility(View.VISIBLE);
                        BitmapHelper.displayWithTagCheck(contextRef.get(), evaluate.images[0], singleImageViewHolder.image);
                        singleImageViewHolder.image.setOnClickListener(new EvaluateSingleImageClickListener(this, evaluate));
                    } else {
                        // GONE lets a text-only evaluation take no space for the image.
                        singleImageViewHolder.image.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only the first attach sets the context, and later attaches keep it.
        if (contextRef == null) {
            contextRef = new WeakReference<Context>(recyclerView.getContext());
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Replaces the list and redraws every row, including the header.
     */
    public void setEvaluates(List<LeparEvaluatesBean.LeparEvaluate> data) {
        this.evaluates = data;
        notifyDataSetChanged();
    }

    public void appendEvaluates(List<LeparEvaluatesBean.LeparEvaluate> data) {
        // getItemCount already counts the header, so start is the position of the first new row.
        // With 10 evaluations, start is 11, which shows list index 10.
        int start = getItemCount();
        this.evaluates.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Only stores the values and sends no notify, so the header shows them the next time it is
     * bound, for example after setEvaluates.
     */
    public void setSummary(float score, int count) {
        this.score = score;
        this.count = count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER; //表头
        } else {
            final LeparEvaluatesBean.LeparEvaluate eval = evaluates.get(position - 1); //扣掉表头
            // The threshold is three images: 3 or more selects the multi-image row, and fewer or
            // null selects the single-image row.
            return eval.images != null && eval.images.length >= 3 ? TYPE_MULTI_IMAGES : TYPE_SINGLE_IMAGE;
        }
    }

    @Override
    public int getItemCount() {
        return evaluates.size() + 1; //多一个表头
    }

    /**
     * 打开图片预览
     *
     * @param images   图片地址
     * @param position 首先显示的图片序号
     */
    public void openPreview(String[] images, int position) {
        // A null or empty array does nothing.
        if (images != null && images.length > 0) {
            // The shared list is emptied first so the preview shows only this evaluation's images,
            // which are then added in order.
            if (SharedState.previewImageList != null && SharedState.previewImageList.size() > 0) {
                SharedState.previewImageList.clear();
            }
            Collections.addAll(SharedState.previewImageList, images);
            Intent intent = new Intent(contextRef.get(), DetailsPagesPreviewActivity.class);
            intent.putExtra("grouptype", "preview");
            // The start index travels as a string extra; "grouptype" set to "preview" selects the
            // preview mode.
            intent.putExtra("current", String.valueOf(position));
            // NEW_TASK lets the activity start from a context that may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contextRef.get().startActivity(intent);
        }
    }
}

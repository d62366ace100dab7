/*
 * Drives an image picker grid with one cell per chosen Bitmap, plus a trailing add cell while
 * fewer than eight are chosen. Tapping a cell's delete icon removes that index from the bitmap
 * list and from the static lists in HelperUtils (pathList, imagePathList, pathXIU). It also drops
 * any mapAID key equal to that image path. It then refreshes the count badge, two "already
 * selected" texts and the visibility of several outer views. Those views are injected through
 * setter-style methods, and each update checks them for null, so they may be set in any order or
 * not at all.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.BadgeView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GridViewAdapter extends BaseAdapter implements View.OnClickListener {
    private String TAG = "GridViewAdapter";
    /**
     * Held by reference from the caller, so removals in onClick also shrink the caller's list.
     */
    private List<Bitmap> list;
    private Context context;

    private ImageView imageView, ivImageView;
    private BadgeView badgeView;// 数字红色圆圈
    private TextView tv, tvView;// 已选择几张图片？
    private ScrollView scrollView;
    private RelativeLayout relativeLayout;

    public GridViewAdapter(List<Bitmap> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Below 8 bitmaps one extra cell is added for the plus button, so 3 images give 4 cells.
        // At exactly 8 the count stays 8, and no add cell is shown.
        return list.size() != 8 ? list.size() + 1 : 8;
    }

    @Override
    public Object getItem(int position) {
        // Returns null and id 0 because getView reads list directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
            holder = new ViewHolder();
            holder.iv_griView = (ImageView) convertView.findViewById(R.id.iv_gridview);
            holder.gridview_delete = (ImageView) convertView.findViewById(R.id.gridview_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cell one past the last bitmap is the add cell: its delete icon is hidden and it
        // shows the increase drawable.
        if (position == list.size()) {// 最后一张图片加号设置不显示
            holder.gridview_delete.setVisibility(View.GONE);
            holder.iv_griView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.increase));
            if (list.size() == 8) {
                holder.iv_griView.setVisibility(View.GONE);

            }
        } else {
            holder.gridview_delete.setVisibility(View.VISIBLE);
            holder.iv_griView.setImageBitmap(list.get(position));
        }
        // The index is stored on the delete icon so the shared onClick knows which cell was
        // tapped. It is reset on every bind because convertView may have been recycled from
        // another position.
        holder.gridview_delete.setTag(position);
        holder.gridview_delete.setOnClickListener(this);

        // The badge and reply text are refreshed on every bind, so they track the list size even
        // when the caller changes the shared list.
        increaseImage();
        replayText();

        return convertView;
    }

    @Override
    public void onClick(View v) {

        // Parses the tag that getView set back into the cell index.
        int position = Integer.parseInt(v.getTag().toString());
        if (v.getId() == R.id.gridview_delete) {
            // Each HelperUtils list is trimmed at the same index, which keeps them matched to the
            // bitmaps only when all were filled in the same order.
            list.remove(position);
            if (position >= 0 && position < HelperUtils.pathList.size()) {
                HelperUtils.pathList.remove(position);
            }

            // Gates the mapAID scan below. All three comparisons are always evaluated, because &
            // does not short-circuit.
            boolean inRange = position >= 0 & position <= HelperUtils.imagePathList.size() & position <= HelperUtils.mapAID.size();

            if (inRange != false) {

                String A_Key = "";
                // Compares every mapAID key with the image path at this index and removes the key
                // that matches.
                for (Iterator<Map.Entry<String, String>> it = HelperUtils.mapAID.entrySet().iterator(); it
                        .hasNext();) {

                    Map.Entry<String, String> entry = it.next();
                    A_Key = entry.getKey();
                    if (A_Key.equals(HelperUtils.imagePathList.get(position))) {
                        HelperUtils.mapAID.remove(A_Key);
                    }
                }
                notifyDataSetChanged();

            }
            LemeLog.printI(TAG, "===== HelperUtils.mapAID=====" + HelperUtils.mapAID.size());

            // imagePathList is shrunk only after the scan, because the scan reads the path at the
            // old index.
            HelperUtils.imagePathList.remove(position);
            LemeLog.printI(TAG, "+====imagePathList=======" + HelperUtils.imagePathList.size());
            HelperUtils.pathXIU.remove(position);
            LemeLog.printI(TAG, "+====pathXIU=======" + HelperUtils.pathXIU.size());

            // tv shows the number chosen and the room left, so 3 images format as "3" and "5".
            // After the last image is deleted, tv is hidden instead.
            if (list != null && list.size() > 0) {
                if (tv != null) {
                    String already_select = context.getResources().getString(R.string.already_select);
                    String imageTest = String.format(already_select, String.valueOf(list.size()),
                            String.valueOf(8 - list.size()));
                    tv.setText(imageTest);
                }
            } else {// 删除最后一张的情况下
                if (tv != null) {
                    tv.setVisibility(View.GONE);
                }
            }

            if (list.size() == 0 && ivImageView != null) {
                ivImageView.setVisibility(View.VISIBLE);
            }

            // With no images left, the scroll view is hidden and the relative layout and
            // ivImageView are shown.
            if (list.size() == 0) {
                if (scrollView != null) {
                    scrollView.setVisibility(View.GONE);
                }
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }

            increaseImage();
            replayText();

            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        ImageView iv_griView;
        ImageView gridview_delete;
    }

    /**
     * Stores the view that onClick makes visible once the last image is deleted.
     */
    public void ImageViliable(ImageView ivImage) {
        this.ivImageView = ivImage;
    }

    public void TextChange(TextView TextChange) {
        this.tv = TextChange;
    }

    /**
     * Stores the badge that increaseImage shows or hides.
     */
    public void BadgeImageCount(BadgeView bView) {

        this.badgeView = bView;
    }

    // 上传图片张数
    public void increaseImage() {
        if (list != null && list.size() > 0) {
            if (badgeView != null) {
                badgeView.show();
                badgeView.setText(list.size() + "");
            }

        } else {
            if (badgeView != null) {
                badgeView.hide();
                badgeView.setText("");
            }
        }

    }

    public void replyChange(TextView tv) {
        this.tvView = tv;
    }

    /**
     * Unlike the delete path, this keeps tvView visible when the list is empty, reporting 0 chosen
     * and 8 remaining.
     */
    public void replayText() {
        if (list != null && list.size() > 0) {
            if (tvView != null) {
                String already_select = context.getResources().getString(R.string.already_select);
                String imageTest = String.format(already_select, String.valueOf(list.size()), String.valueOf(8 - list.size()));
                tvView.setText(imageTest);
            }
        } else {
            if (tvView != null) {
                String already_select = context.getResources().getString(R.string.already_select);
                String imageTest = String.format(already_select, String.valueOf(list.size()), String.valueOf(8));
                tvView.setText(imageTest);
            }
        }

    }

    /**
     * Only stores the view; onClick hides it when the last image is removed.
     */
    public void hidePostImage(ScrollView scrollView) {
        this.scrollView = scrollView;
        LemeLog.printD(TAG, "=======顯示界面======");
    }

    /**
     * Only stores the layout; onClick shows it when the last image is removed.
     */
    public void showLiveBroadcast(RelativeLayout relativeLayout) {

        this.relativeLayout = relativeLayout;

    }

}

/*
 * Drives an image picker grid of NamedCategory items, with an optional camera cell at position 0
 * that shifts every image down by one position. Selection lives in SharedState.selectedPaths,
 * which is shared with ImageViewHolder. getView reads it to set each checkbox and to tell
 * selectionListener, and the holder's click handlers change it. An optional count label shows
 * existing plus selected images over the limit: maxCount when useConfiguredLimit is set, and 8
 * otherwise. The square cell size comes from setImageSize and is applied in getView.
 */
package com.letv.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.NamedCategory;
import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.home.MultiImageSelectorCallback;
import com.letv.bbs.utils.SharedState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private LayoutInflater inflater;
    private int imageSize;
    private boolean showCamera = true;

    private List<NamedCategory> images = new ArrayList<NamedCategory>();
    private List<NamedCategory> selectedImages = new ArrayList<NamedCategory>();
    MultiImageSelectorCallback selectionListener;
    private AbsListView.LayoutParams itemLayoutParams;
    Context context;
    MultiImageSelectorCallback previewLauncher;
    /**
     * Selection limit. The constructor replaces this default with its limit argument, and the
     * holder checks selected counts against it.
     */
    int maxCount = 8;
    boolean selectionEnabled = true;
    String previewType = "image";
    /**
     * Index-to-path map that ImageViewHolder fills on preview and hands to
     * SharedState.previewPaths.
     */
    HashMap<Integer, String> selectedPositions = new HashMap<Integer, String>();
    TextView countView;
    /**
     * When false, labels and toasts show 8 as the limit instead of maxCount.
     */
    boolean useConfiguredLimit;

    public ImageGridAdapter(Context context, boolean showCamera, int limit, boolean useConfiguredLimit) {
        this.context = context;
        // The context must implement MultiImageSelectorCallback and be an
        // Activity, or these casts fail.
        this.selectionListener = (MultiImageSelectorCallback) context;
        previewLauncher = (MultiImageSelectorCallback) context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;

        itemLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

        BitmapHelper.setShowOriginal(false);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Display display = ((Activity) this.context).getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Decoded bitmaps are capped at an eighth of the display size, for example 135 by 240 on a
        // 1080 by 1920 display.
        BitmapHelper.setMaxSize(width / 8, height / 8);
        maxCount = limit;
        this.useConfiguredLimit = useConfiguredLimit;
    }

    /**
     * Refreshes only on a real change, since toggling the camera cell shifts every position.
     */
    public void setShowCamera(boolean b) {
        if (showCamera != b) {
            showCamera = b;
            notifyDataSetChanged();
        }
    }

    public void setSelectionEnabled(boolean enabled) {
        this.selectionEnabled = enabled;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 根据给定的pathlist设置选中状态
     */
    public void addSelectedPaths(ArrayList<String> data) {

        // Paths not in the current image list are skipped. Matching is case-insensitive and takes
        // the first hit, through findImage.
        for (String path : data) {

            NamedCategory nc = findImage(path);

            if (nc != null) {
                selectedImages.add(nc);
            }
        }

        // The check covers the whole selectedImages list, so the refresh also runs when earlier
        // entries exist but no new path matched.
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 在数据集中查找路径为{@code path}的data，没有则返回null
     */
    private NamedCategory findImage(String path) {

        if (null != images && images.size() > 0) {

            for (NamedCategory nc : images) {
                if (nc.path.equalsIgnoreCase(path))
                    return nc;
            }
        }

        return null;
    }

    public void setImages(List<NamedCategory> images) {

        // A new data set always drops the old selectedImages entries.
        selectedImages.clear();

        if (images != null && images.size() > 0) {
            // The caller's list is kept by reference, so a later null or empty setImages clears
            // that same list in place.
            this.images = images;

        } else {
            this.images.clear();
        }

        notifyDataSetChanged();
    }

    public void setImageSize(int imageSize) {

        // New square params are built only when the size changes; getView puts them on cells whose
        // height differs.
        if (this.imageSize != imageSize) {
            this.imageSize = imageSize;
            itemLayoutParams = new AbsListView.LayoutParams(this.imageSize, this.imageSize);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {

        return getImage(position);
    }

    public NamedCategory getImage(int position) {

        // With the camera shown, position 0 yields null and position 3 yields images.get(2).
        return showCamera
                ? (position == 0 ? null : images.get(position - 1))
                : images.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        if (type == TYPE_CAMERA) {
            // The camera cell is inflated fresh every time and its tag is cleared. If that view is
            // later recycled for an image, the null tag found below forces a new image layout.
            convertView = inflater.inflate(R.layout.bbs_camera_item, parent, false);
            convertView.setTag(null);

        } else if (type == TYPE_IMAGE) {
            ImageViewHolder viewHolder;

            if (convertView == null) {

                convertView = inflater.inflate(R.layout.bbs_images_item, parent, false);
                viewHolder = new ImageViewHolder(this, convertView);

            } else {
                viewHolder = (ImageViewHolder) convertView.getTag();

                if (viewHolder == null) {

                    convertView = inflater.inflate(R.layout.bbs_images_item, parent, false);
                    viewHolder = new ImageViewHolder(this, convertView);
                }
            }

            if (viewHolder != null) {
                viewHolder.bind(getImage(position));
            }
            // With selection on, each bind re-syncs the checkbox with SharedState and rewrites the
            // count label.
            if (selectionEnabled){
            	viewHolder.checkBox.setVisibility(View.VISIBLE);
                 // The checkbox state follows the shared SharedState.selectedPaths, and the listener
                 // is told of each bound cell, so it hears the same path again on every rebind.
                 if (SharedState.selectedPaths.contains(getImage(position).path)) {
                     viewHolder.checkBox.setSelected(true);
                     if (selectionListener != null)
                         selectionListener.onImageSelected(getImage(position).path);
                     if (countView != null) {
                         // With 2 existing images, 3 selected and maxCount 9 under
                         // useConfiguredLimit, the label reads 5/9.
                         countView.setText((SharedState.existingCount + SharedState.selectedPaths.size()) + "/" + (useConfiguredLimit ? maxCount : 8));
                     }
                 } else {
                     viewHolder.checkBox.setSelected(false);
                     // The path is not in the list in this branch, so this remove leaves the list
                     // unchanged.
                     SharedState.selectedPaths.remove(getImage(position).path);
                     if (selectionListener != null)
                         selectionListener.onImageUnselected(getImage(position).path);
                     if (countView != null) {
                         countView.setText((SharedState.existingCount + SharedState.selectedPaths.size()) + "/" + (useConfiguredLimit ? maxCount : 8));
                     }
                 }
            }else{
            	viewHolder.checkBox.setVisibility(View.GONE);
            }
        }

        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();

        // Cells whose height differs from imageSize get the shared params. Until setImageSize is
        // called, those params are MATCH_PARENT in both directions.
        if (lp.height != imageSize) {
            convertView.setLayoutParams(itemLayoutParams);
        }

        return convertView;
    }

    /**
     * The label is optional; without it, selection changes update no text.
     */
    public void setCountView(TextView counttext) {
        countView = counttext;
    }
}

/*
 * Shows picked photos in a grid, followed by an "add" cell while fewer than eight are picked. The
 * paths list and the path-to-bitmap map are the caller's own objects, held here without copying,
 * so deleting a cell here also changes the caller's collections. Each photo cell's delete icon
 * carries its index as a tag. onClick uses that index to tell the listener, drop the bitmap and
 * the path, and refresh the grid.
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

import com.letv.bbs.R;
import com.letv.bbs.utils.SharedState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {
  private final String tag = "SlideShowPostAdapter";


  private Context context;

  private List<String>    paths   = new ArrayList<String>();

  private Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

  OnPhotoDeleteListener       listener = null;



  public PhotoGridAdapter(Context context, List<String> paths, Map<String, Bitmap> bitmaps) {
    this.paths = paths;
    this.bitmaps = bitmaps;
    this.context = context;
  }

  @Override
  public int getCount() {
    // one extra cell for the "add" button until 8 images are picked
    return paths.size() != 8 ? (paths.size() + 1) : 8;
  }

  @Override
  public Object getItem(int position) {
    return paths.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PhotoGridViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_image, null);
      holder = new PhotoGridViewHolder(this);
      holder.imageView = (ImageView) convertView.findViewById(R.id.iv_images_profile);
      holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
      convertView.setTag(holder);
    } else {
      holder = (PhotoGridViewHolder) convertView.getTag();
    }

    // The cell right after the last path is the add cell. It has no delete icon and shows the
    // add_photo drawable, which is decoded again on each bind.
    if (position == paths.size()) {
      holder.deleteView.setVisibility(View.GONE);
      holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.add_photo));
      if (paths.size() == 8) {
        holder.imageView.setVisibility(View.GONE);
      }
    } else {
      holder.deleteView.setVisibility(View.VISIBLE);
      holder.imageView.setImageBitmap(bitmaps.get(paths.get(position)));

    }

    // The index tag is reset on every bind, so a recycled view reports the position it now shows.
    holder.deleteView.setTag(position);
    holder.deleteView.setOnClickListener(this);

    return convertView;
  }

  @Override
  public void onClick(View v) {

    int resId = v.getId();
    // The tag is the int set in getView; its text is parsed back to an int here.
    int position = Integer.valueOf(v.getTag().toString());
    if (resId == R.id.iv_delete) {
      String path = paths.get(position);
      if (listener != null) {
        listener.onDelete(path, position);
      }
      bitmaps.remove(path);
      // position is an int, so this is List.remove(int), which deletes by index, not by value.
      paths.remove(position);
      // The matching entry in SharedState.sharedPaths is removed only when the index is in range.
      // This assumes the same order as paths.
      if (position >= 0 && position < SharedState.sharedPaths.size()) {
        SharedState.sharedPaths.remove(position);
      }

      notifyDataSetChanged();
    }

  }

  public void setOnDeleteListener(OnPhotoDeleteListener listener) {
    this.listener = listener;
  }


}

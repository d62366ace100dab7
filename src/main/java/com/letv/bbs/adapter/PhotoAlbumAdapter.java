/*
 * Lists local photo albums behind a synthetic first row that stands for all pictures, so list
 * positions are one ahead of album indexes. For that first row, getView shows the total photo
 * count and the first album's cover. The other rows bind a PhotoAlbumHolder, and the selected
 * position is marked with a check. The constructor also sets ImageLoader's image size from the
 * screen.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.NamedItem;
import com.letv.bbs.R;
import com.letv.bbs.bitmap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

	public class PhotoAlbumAdapter extends BaseAdapter {
		private List<NamedItem> albums = new ArrayList<NamedItem>();
		int itemHeight ;
		int selected  = 0 ;
		/**
		 * A non-empty list is kept by reference, not copied; null or empty input clears the list
		 * currently held.
		 */
		public void setAlbums(List<NamedItem> items) {
			if (items != null && items.size() > 0) {
				this.albums = items;
			} else {
				albums.clear();
			}
			notifyDataSetChanged();
		}
	
		@Override
		public int getCount() {
			// position 0 is the entry for all pictures
			return albums.size()+1;
		}
	
		public NamedItem getAlbum(int i) {
			// Position 0 has no album and returns null; position 3 returns albums[2].
			return  i == 0 ? null : albums.get(i-1);
		}
	
		@Override
		public long getItemId(int i) {
			return i;
		}
	
		@Override
		public Object getItem(int i) {
			return getAlbum(i);
		}
	
		private LayoutInflater inflater;
		private Context context;
	
		public PhotoAlbumAdapter(Context context) {
			this.context = context;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
			itemHeight = context.getResources().getDimensionPixelOffset(
					R.dimen.select_picture_album_list_item_height);
	
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The context is cast to an Activity, so any other Context fails here. Images are
			// limited to an eighth of the screen: 1080 by 1920 gives 135 by 240.
			Display display =((android.app.Activity) context).getWindow().getWindowManager().getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			com.letv.bbs.bitmap.ImageLoader.setImageSize(screenWidth / 8, screenHeight / 8);
	
		}
	
		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			PhotoAlbumHolder holder = null;
			if (view == null) {
				view = inflater.inflate(R.layout.select_picture_album_list_item,viewGroup, false);
				holder = new PhotoAlbumHolder(view);
			} else {
				holder = (PhotoAlbumHolder) view.getTag();
			}
			if (holder != null) {
				if (i == 0) {
					holder.title.setText("所有图片");
					holder.count.setText(countPhotos() + "张");

					if (albums.size() > 0) {
						NamedItem item = albums.get(0);
						 ImageLoader.loadLocalImage(holder.cover, item.category.path);  
					}
				} else {
					holder.bind(getAlbum(i));
				}
				
				// selected starts at 0, so the all-pictures row is checked until setSelected moves
				// the check.
				if(selected == i){
					holder.check.setVisibility(View.VISIBLE);
				}else{
					holder.check.setVisibility(View.INVISIBLE);
				}
			}
			return view;
		}

		/**
		 * Sums every album's children: albums of 3 and 5 photos give 8.
		 */
		private int countPhotos() {
			int count = 0;
			if(albums!=null&&albums.size()>0){
				for (NamedItem album : albums) {
					count += album.children.size();
				}
			}
			return count;
		}
		
		public void setSelected(int position){
			// Redraws only when the position actually changes.
			if(selected != position){
				selected = position ;
				notifyDataSetChanged();
			}
		}
		
		public int getSelected(){
			return selected;
		}
	}

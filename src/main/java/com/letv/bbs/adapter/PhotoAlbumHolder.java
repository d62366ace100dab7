/*
 * Keeps one album row's views and fills them from a NamedItem.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.NamedItem;
import com.letv.bbs.R;
import com.letv.bbs.bitmap.ImageLoader;

	class PhotoAlbumHolder {
		ImageView cover;
		TextView title;
		TextView count;
		ImageView check ;

		PhotoAlbumHolder(View view) {
			this.cover = (ImageView) view.findViewById(R.id.select_picture_album_list_item_cover);
			this.title = (TextView) view.findViewById(R.id.select_picture_album_list_item_title);
			this.count = (TextView) view.findViewById(R.id.select_picture_album_list_item_count);
			this.check = (ImageView) view.findViewById(R.id.select_picture_album_list_item_check);
			// The holder stores itself as the view's tag, which PhotoAlbumAdapter reads back when
			// the view is reused.
			view.setTag(this);
		}

		void bind(NamedItem item) {
			title.setText(item.title);
			// The count is the album's number of children followed by the 张 suffix.
			count.setText(item.children.size() + "张");
			ImageLoader.loadLocalImage(cover, item.category.path);
		}
	}

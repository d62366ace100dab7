package com.letv.bbs.adapter;

import android.widget.ImageView;

/**
 * Holds a grid cell's image and its delete icon.
 */
class PhotoViewHolder2 {
  final PhotoGridAdapter adapter;
  PhotoViewHolder2(PhotoGridAdapter photoGridAdapter){
    this.adapter=photoGridAdapter;
  }
  ImageView imageView;
  ImageView deleteView;
}

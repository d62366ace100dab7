/*
 * Holds two view references that are filled in after construction, plus the owning adapter set
 * once.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;

/**
 * Holds a grid cell's image and its delete icon.
 */
class PhotoGridViewHolder {
  final PhotoGridAdapter adapter;
  PhotoGridViewHolder(PhotoGridAdapter photoGridAdapter){
    this.adapter=photoGridAdapter;
  }
  ImageView imageView;
  ImageView deleteView;
}

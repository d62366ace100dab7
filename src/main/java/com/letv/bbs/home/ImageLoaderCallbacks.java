/*
 * Feeds the image grid and the folder list from the device's MediaStore. onCreateLoader builds a
 * CursorLoader over external images, newest first: either all of them, or those whose file path
 * contains a given string. When a cursor arrives, loadImages turns each row into a NamedCategory
 * and hands the list to the grid adapter. While the fragment's imagesLoaded flag is still false,
 * it also groups the images by parent directory into the fragment's folders list.
 */
package com.letv.bbs.home;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.letv.bbs.NamedCategory;
import com.letv.bbs.NamedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final MultiImageSelectorFragment fragment;
    /**
     * Column order matters: index 0 is the file path, 1 the display name and 2 the date added,
     * which is also the sort key.
     */
    private final String[] projection =
            new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID
            };

    ImageLoaderCallbacks(MultiImageSelectorFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

        // The raw LoaderCallbacks type hands the data over as Object, and this class creates only
        // cursor loaders, so the cast holds.
        loadImages(loader, (Cursor) data);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Loader 0 returns all external images, sorted by date added, newest first.
        if (id == 0) {
            return new CursorLoader(
                    fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                     projection,
                    null,
                    null,
                    projection[2] + " DESC");
        } else if (id == 1) {
            // Loader 1 needs args holding a "path" string; a value p becomes the LIKE pattern %p%,
            // matching any file path that contains p.
            return new CursorLoader(
                    fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                     projection,
                    projection[0]
                            + " like ?",
                    new String[]{"%" + args.getString("path") + "%"},
                    projection[2] + " DESC");
        }
        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void loadImages(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the grid, folders and imagesLoaded untouched.
        if (data == null) {
            return;
        }
        //所有图片
        List<NamedCategory> images = new ArrayList<>();
        int count = data.getCount();
        // An empty cursor also changes nothing, so imagesLoaded stays false and the next load
        // still groups folders.
        if (count > 0) {
            data.moveToFirst();
            do {
                String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                // 生成对象加入到列表
                NamedCategory image = new NamedCategory(path, name, dateTime);
                images.add(image);
                //首次加载时按所在目录归类
                if (!fragment.imagesLoaded) {
                    // 获取该图片的父路径名
                    File parentFile = new File(path).getParentFile();
                    // Folder matching in contains and indexOf goes through NamedItem's equals, and
                    // the first image found in a directory becomes its folder's category entry;
                    // with loader 0's order, that is the newest image there.
                    NamedItem folder = new NamedItem();
                    folder.title = parentFile.getName();
                    folder.name = parentFile.getAbsolutePath();
                    folder.category = image;
                    // Example: two images in /a/b give one folder titled b with two children,
                    // because the second image is found through indexOf and appended to the
                    // existing record.
                    if (!fragment.folders.contains(folder)) {
                        // 如果不存在，加入到列表
                        List<NamedCategory> imageList = new ArrayList<>();
                        imageList.add(image);
                        folder.children = imageList;
                        fragment.folders.add(folder);

                    } else {
                        // 如果存在，加入到已存在的列表
                        NamedItem record = fragment.folders.get(
                                fragment.folders.indexOf(folder));
                        record.children.add(image);

                    }
                }
            } while (data.moveToNext());

            // 设置数据集
            fragment.imageAdapter.setImages(images);
            // 设置选中状态
            if (fragment.selectedPaths != null && fragment.selectedPaths.size() > 0) {
                fragment.imageAdapter.addSelectedPaths(fragment.selectedPaths);
            }
            // Folders are pushed to the folder adapter on every non-empty load, even when they
            // were not rebuilt.
            fragment.folderAdapter.setAlbums(fragment.folders);
            fragment.imagesLoaded = true;
        }
    }

}

/*
 * Holds the thumbnail and checkbox of one image grid cell and wires their clicks to the shared
 * selection in SharedState and to its ImageGridAdapter. The constructor stores the holder as the
 * view's tag, which the adapter reads back to recycle the cell. Each bind replaces both click
 * listeners so they act on the newly bound item. It reloads the thumbnail only when the path
 * tagged on the view has changed. Checkbox clicks add or remove the path in both selectedPaths and
 * pickedPaths, update the count label and notify the adapter's selection listener.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.NamedCategory;
import com.letv.bbs.R;
import com.letv.bbs.activity.PreviewActivity;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.ToastUtils;

import java.util.Locale;

class ImageViewHolder {
    final ImageGridAdapter adapter;
    ImageView image;
    ImageView checkBox;

    ImageViewHolder(final ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.bbs_images_item_image);
        checkBox = (ImageView) view.findViewById(R.id.bbs_images_item_button);
        view.setTag(this);
    }

    void bind(final NamedCategory item) {

        if (image != null) {

            // Without selection the click is handed on; otherwise it previews
            // this image, or all selected images if this one is selected
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!adapter.selectionEnabled) {
                        // previewLauncher is the adapter's context cast to the callback type.
                        adapter.previewLauncher.onImagePreview(item.path);
                    } else {
                        if (!SharedState.selectedPaths.contains(item.path)) {
                            Intent intent = new Intent(adapter.context, PreviewActivity.class);
                            intent.putExtra("path", item.path);
                            // An unselected image is previewed on its own, with the adapter's
                            // previewType as the mode.
                            intent.putExtra("image", adapter.previewType);
                            adapter.context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(adapter.context, PreviewActivity.class);

                            if (SharedState.selectedPaths != null && SharedState.selectedPaths.size() > 0) {
                                String s = null;
                                adapter.selectedPositions.clear();
                                for (int i = 0; i < SharedState.selectedPaths.size(); i++) {
                                    s = SharedState.selectedPaths.get(i);
                                    // The map is cleared first, so only the current selection
                                    // is stored by index.
                                    adapter.selectedPositions.put(i, s);
                                }
                                // previewPaths now refers to the adapter's own map, so the next
                                // preview's clear and refill also changes what SharedState holds.
                                SharedState.previewPaths = adapter.selectedPositions;
                                // After the loop, s is the last selected path and is sent as the
                                // starting path, with the mode "preview" instead of previewType.
                                intent.putExtra("path", s);
                                intent.putExtra("image", "preview");
                                adapter.context.startActivity(intent);
                            } else {
                                ToastUtils.showResource(adapter.context, R.string.preview_message);
                            }
                        }
                    }
                }
            });

            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // With no earlier images, the limit is maxCount itself. A negative
                    // existingCount matches neither branch, so the click does nothing.
                    if (SharedState.existingCount == 0 /* number of images already selected */) {

                        // Deselecting is always allowed, and the path leaves pickedPaths as well
                        // so both lists stay in step.
                        if (SharedState.selectedPaths.contains(item.path)) {
                            // remove item from list & update images count
                            SharedState.selectedPaths.remove(item.path);
                            SharedState.pickedPaths.remove(item.path);

                            if (adapter.countView != null) {
                                adapter.countView.setText((SharedState.existingCount + SharedState.selectedPaths.size()) + "/" + (adapter.useConfiguredLimit ? adapter.maxCount : 8));
                            }

                            checkBox.setSelected(false);
                            if (adapter.selectionListener != null)
                                adapter.selectionListener.onImageUnselected(item.path);

                        } else if (SharedState.selectedPaths.size() == adapter.maxCount) {
                            // show toast notification instead
                            ToastUtils.show(adapter.context, String.format(Locale.CHINA, "最多选取%d张图片", adapter.useConfiguredLimit ? adapter.maxCount : 8));
                        } else {
                            // Adding below the limit records the path in both lists before the
                            // label and checkbox change.
                            SharedState.selectedPaths.add(item.path);
                            SharedState.pickedPaths.add(item.path);
                            if (adapter.countView != null) {
                                adapter.countView.setText((SharedState.existingCount + SharedState.selectedPaths.size()) + "/" + (adapter.useConfiguredLimit ? adapter.maxCount : 8));
                            }
                            checkBox.setSelected(true);
                            if (adapter.selectionListener != null)
                                adapter.selectionListener.onImageSelected(item.path);
                        }
                    } else if (SharedState.existingCount > 0 /* number of images already selected */) {

                        // Adding is refused once selectedPaths reaches maxCount minus
                        // existingCount. For example, with maxCount 8 and 3 existing images, the
                        // sixth pick shows the toast and the label stays at 8/8.
                        if (SharedState.selectedPaths.contains(item.path)) {
                            SharedState.selectedPaths.remove(item.path);
                            SharedState.pickedPaths.remove(item.path);
                            if (adapter.countView != null) {
                                adapter.countView.setText((SharedState.existingCount + SharedState.selectedPaths.size()) + "/" + (adapter.useConfiguredLimit ? adapter.maxCount : 8));
                            }
                            checkBox.setSelected(false);
                            if (adapter.selectionListener != null)
                                adapter.selectionListener.onImageUnselected(item.path);

                        } else if (SharedState.selectedPaths.size() == adapter.maxCount - SharedState.existingCount) {
                            // show toast notification instead
                            ToastUtils.show(adapter.context, String.format(Locale.CHINA, "最多选取%d张图片", adapter.useConfiguredLimit ? adapter.maxCount : 8));
                        } else {
                            // add item to list & update images count
                            SharedState.selectedPaths.add(item.path);
                            SharedState.pickedPaths.add(item.path);
                            if (adapter.countView != null) {
                                adapter.countView.setText((SharedState.existingCount + SharedState.selectedPaths.size()) + "/" + (adapter.useConfiguredLimit ? adapter.maxCount : 8));
                            }
                            checkBox.setSelected(true);
                            if (adapter.selectionListener != null)
                                adapter.selectionListener.onImageSelected(item.path);
                        }
                    }
                }
            });

            // The path is tagged under R.id.item_tag so that rebinding the same item starts no new
            // load; a new or changed path triggers displayImage.
            String urlTag = (String) image.getTag(R.id.item_tag);

            if (urlTag == null || !TextUtils.equals(urlTag, item.path)) {
                BitmapHelper.displayImage(image, item.path);
                image.setTag(R.id.item_tag, item.path);
            }
        }

    }
}

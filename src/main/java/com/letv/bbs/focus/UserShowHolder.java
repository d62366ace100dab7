/*
 * Fills a user header with name, group title, optional signature, avatar and avatar frame, and
 * routes avatar taps to the listener the caller supplies. The username goes into two name views,
 * and name_style decides which one is visible. setAvatar and setName later overwrite the avatar
 * image and the main name view.
 */
package com.letv.bbs.focus;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.LemeLog;

public class UserShowHolder {
    private ImageView avatarView;
    private ImageView avatarFrameView;
    private TextView nameView;
    private TextView nameAltView;
    private TextView groupTitleView;
    private TextView signatureView;

    public UserShowHolder(View itemView) {
        avatarView = (ImageView) itemView.findViewById(R.id.iv_icon);
        avatarFrameView = (ImageView) itemView.findViewById(R.id.avatar_frame);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        nameAltView = (TextView) itemView.findViewById(R.id.tv_name_alt);
        groupTitleView = (TextView) itemView.findViewById(R.id.tv_group_title);
        signatureView = (TextView) itemView.findViewById(R.id.tv_signature);
    }

    public void bind(UserShowBean.UserShow userShow, View.OnClickListener listener, boolean hasSignature, int name_style) {
        // A null user returns early, leaving all views and the avatar listener unchanged.
        if (userShow == null) {
            return;
        }
        LemeLog.e(name_style);
        LemeLog.e(userShow.username);
        nameView.setText(userShow.username);
        nameAltView.setText(userShow.username);
        groupTitleView.setText(userShow.grouptitle);
        // When hasSignature is false the signature view is not touched; an empty sightml shows the
        // hint string.
        if (hasSignature) {
            if (TextUtils.isEmpty(userShow.sightml)) {
                signatureView.setText(R.string.hint_empty_signature);
            } else {
                signatureView.setText(userShow.sightml);
            }
        }
        // Only 1 selects the alternate name view; 0 or any other value shows nameView.
        if (name_style == 1) {
            nameAltView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
        } else {
            nameAltView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(userShow.avatar)) {
            BitmapHelper.displayWithTagCheck(avatarView.getContext(), userShow.avatar, avatarView);
        }
        if (!TextUtils.isEmpty(userShow.avatar_frame)) {
            BitmapHelper.displayWithTagCheck(avatarFrameView.getContext(), userShow.avatar_frame, avatarFrameView);
        }
        avatarView.setOnClickListener(listener);
    }

    public void setAvatar(Bitmap bitmap) {
        avatarView.setImageBitmap(bitmap);
    }

    /**
     * Updates only nameView, so with name_style 1 the visible nameAltView keeps the bound
     * username.
     */
    public void setName(String name) {
        nameView.setText(name);
    }
}

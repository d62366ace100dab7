/*
 * Maps a user's group id to a user type by finding it in the saved user-group JSON, then opens the
 * matching profile screen by class name with that type's extras. openUserProfile chains the two
 * and always opens tab 0.
 */
package com.letv.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.ConfigBean;
import com.letv.bbs.constants.IntentKeys;

import java.util.List;

/**
 * User types from the user groups of the server's config (saved as "user_group" at start), and
 * the page each type opens: 0 and 1 a person, 2 a Lepai shop, 3 an official account.
 */
public class ResourceUtils {

    private static final String TAG = "ResourceUtils";

    /**
     * The type of a user's group: its position in the config's user-group list; a group that is
     * not listed (or no list) is 0, a plain user.
     */
    public static int getUserType(Context context, String groupid) {
        // Read and parsed again on every call; nothing is cached.
        String json = PreferencesUtil.getInstance(context).getString("user_group", null);
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(groupid)) {
            return 0;
        }
        try {
            List<ConfigBean.Usergroup> groups = JsonUtils.fromJson(json,
                    new TypeToken<List<ConfigBean.Usergroup>>() { }.getType());
            for (int i = 0; groups != null && i < groups.size(); i++) {
                if (groupid.equals(groups.get(i).groupid)) {
                    // The index is the type, so list order matters: the group at index 2 gives
                    // type 2 and opens a shop page, while an index of 4 or more opens nothing in
                    // openUserPage.
                    return i;
                }
            }
        } catch (Exception e) {
            // Any parse failure is logged and treated as a plain user, type 0.
            LemeLog.printE(TAG, "user_group error", e);
        }
        return 0;
    }

    /**
     * Opens the page of a user of the given group.
     */
    public static void openUserProfile(Context context, String groupid, String uid) {
        openUserPage(context, getUserType(context, groupid), uid, 0);
    }

    /**
     * Opens the page of a user of the given type at the given tab; other types open nothing.
     */
    public static void openUserPage(Context context, int userType, String uid, int tab) {
        Intent intent = new Intent();
        switch (userType) {
            case 0:
            case 1:
                // Activities are named by string, so renaming one means changing this string too.
                intent.setClassName(context, "com.letv.bbs.activity.PersonalActivity");
                intent.putExtra("user_id", uid);
                // The person page takes the tab under IntentKeys.PAGE_TAB, while the shop and
                // official-account pages take it under "tab".
                intent.putExtra(IntentKeys.PAGE_TAB, tab);
                break;
            case 2:
                intent.setClassName(context, "com.letv.bbs.activity.LeparShopDetailActivity");
                intent.putExtra("shopId", uid);
                intent.putExtra("tab", tab);
                break;
            case 3:
                intent.setClassName(context, "com.letv.bbs.activity.OfficialAccountsDetailActivity");
                intent.putExtra("accountId", uid);
                intent.putExtra("tab", tab);
                break;
            default:
                // Unknown types return before anything is started.
                return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

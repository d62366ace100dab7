/*
 * Gates actions behind login using AccountHelper: checkLogin returns at once when logged in, and
 * otherwise starts LoginActivity with the class name of the screen to open afterwards, always
 * asking it to show its back button. bindLoginView ties a logged-out cover view to the same check.
 */
package com.letv.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;

/**
 * Lets a screen go on only when the user is logged in; otherwise it opens the login screen, which
 * goes on to the screen named by "qualifiedName" once the user has logged in.
 */
public class LoginChecker {

    private LoginChecker() {
    }

    public static boolean checkLogin(Context context) {
        // No target: the login screen is opened without a "qualifiedName" extra.
        return checkLogin(context, null);
    }

    /** True when logged in; else opens the login screen, which then opens target (when given). */
    public static boolean checkLogin(Context context, Class<?> target) {
        if (AccountHelper.getInstance(context).isLoggedIn()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (target != null) {
            // The fully qualified class name is sent, e.g.
            // "com.letv.bbs.activity.PersonalActivity".
            intent.putExtra("qualifiedName", target.getName());
        }
        intent.putExtra("isshowback", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Shows the cover (loginCover) while logged out, with a tap on its login view (loginViewId)
     * opening the login screen; hides it while logged in. Returns whether the user is logged in.
     */
    public static boolean bindLoginView(final Activity activity, View loginCover, int loginViewId) {
        boolean login = AccountHelper.getInstance(activity).isLoggedIn();
        // Visibility is set only here; the cover does not follow later login changes unless this
        // is called again.
        loginCover.setVisibility(login ? View.GONE : View.VISIBLE);
        View loginView = loginCover.findViewById(loginViewId);
        if (loginView != null) {
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click checks the login state again, so if the user has logged in
                    // meanwhile it opens nothing.
                    checkLogin(activity);
                }
            });
        }
        return login;
    }
}

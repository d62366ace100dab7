/*
 * Callback for a user load: onUserLoaded receives the parsed bean, which may be null.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.UserBean;

public interface UserInfoListener extends FailureListener {
    void onUserLoaded(UserBean user);
}

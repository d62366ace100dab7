/*
 * Declares one callback that performs a logout using an Android Context.
 */
package com.letv.loginsdk;

import android.content.Context;

public interface LogoutInterface {
    void logout(Context context);
}

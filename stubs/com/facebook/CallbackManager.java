// Stand-in for the Facebook SDK: there is no Facebook app here, so a log-in reports an error.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always reports the result as unhandled, unlike the SDK's manager, which
                    // forwards log-in results.
                    return false;
                }
            };
        }
    }
}

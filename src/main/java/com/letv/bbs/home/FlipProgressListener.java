/*
 * Swaps the sign-in counter text once per flip, at the midpoint, between the signed label and
 * signText.
 */
package com.letv.bbs.home;

import com.letv.bbs.R;
import com.letv.bbs.utils.FlipListener;

class FlipProgressListener implements FlipListener {

    final HomeFragment homeFragment;

    FlipProgressListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onProgress(float interpolatedTime) {
        if (!homeFragment.canRise) {
            return;
        }
        if (interpolatedTime > 0.5f) {
            homeFragment.clickCount++;
            // Odd clickCount shows the signed label and even restores the count; canRise stays
            // false until MSG_RISE_DONE re-arms it.
            if (homeFragment.clickCount % 2 == 1) {
                homeFragment.signNumberView.setText(homeFragment.getResources().getString(R.string.home_signed));
            } else {
                homeFragment.signNumberView.setText(homeFragment.signText);
            }
            homeFragment.canRise = false;
        }
    }
}

/*
 * Runs when the counter rise ends: it rewrites signText in abbreviated units, shows it and starts
 * the flip loop with playFlipAnimation.
 */
package com.letv.bbs.home;

import com.letv.bbs.R;
import com.letv.bbs.widget.RiseEndCallback;
import com.letv.bbs.widget.RiseNumberTextView;

class RiseEndListener implements RiseEndCallback {

    final HomeFragment homeFragment;
    final int target;
    final RiseNumberTextView numberView;

    RiseEndListener(HomeFragment fragment, int target, RiseNumberTextView textView) {
        homeFragment = fragment;
        this.target = target;
        this.numberView = textView;
    }

    @Override
    public void onFinish() {

        // Integer division drops the remainder: 3000 gives "3" with home_thousand, and 3500 gives
        // "3" with home_thousands.
        if (target < 10000 && target >= 1000) {
            if (target % 1000 == 0) {
                homeFragment.signText = target / 1000 + homeFragment.appContext.getResources().getString(R.string.home_thousand);
            } else {
                homeFragment.signText = target / 1000 + homeFragment.appContext.getResources().getString(R.string.home_thousands);
            }
        } else if (target >= 10000) {
            if (target % 10000 == 0) {
                homeFragment.signText = target / 10000 + homeFragment.appContext.getResources().getString(R.string.home_ten_thousand);
            } else {
                homeFragment.signText = target / 10000 + homeFragment.appContext.getResources().getString(R.string.home_ten_thousands);
            }
        }
        // Counts below 1000 keep the raw text that showSignCount stored in signText.
        numberView.setText(homeFragment.signText);
        homeFragment.playFlipAnimation(homeFragment.signNumberView);
    }
}

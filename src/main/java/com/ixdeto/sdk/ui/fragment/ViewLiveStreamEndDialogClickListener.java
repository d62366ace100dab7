/*
 * Handles the two buttons of the stream-end dialog. The left button copies playback diagnostics
 * from the preferences into a new map and hands it to a worker thread. That thread writes the map
 * to "LeBusinessLog" and renames the file to "LeBusinessLog_bak". Meanwhile, on the UI thread, the
 * left button clears the current id and copy text and restarts playback through mLiveView,
 * processSubLiveWhenSwitch and onResume. The right button only clears hasShowStreamEndDialog.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handler for the stream-end dialog. The left button files a diagnostic log and restarts
 * playback, and the right button only re-arms the dialog.
 */
class ViewLiveStreamEndDialogClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveStreamEndDialogClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        // Dispatch is by view id; a click from a view with any other id does nothing.
        if (view.getId() == R.id.streamenddialog_left_btn) {
            // Missing preference keys are stored as empty strings, so every key is always present
            // in the map.
            Map hashMap = new HashMap();
            // These keys, including the spelling "progremID", are both the preference names read
            // and the keys written to the log file, so changing one changes the file's contents.
            hashMap.put("progremID", PreferenceUtil.getString("progremID", "", this.fragment.getActivity()));
            // Only this entry comes from resources rather than preferences, so it is the same text
            // on every write.
            hashMap.put("advice", this.fragment.getActivity().getResources().getString(R.string.advice));
            hashMap.put("lastGetPlayUrlTime", PreferenceUtil.getString("lastGetPlayUrlTime", "", this.fragment.getActivity()));
            hashMap.put("lastPlayTime", PreferenceUtil.getString("lastPlayTime", "", this.fragment.getActivity()));
            hashMap.put("lastTotalPlayTime", PreferenceUtil.getString("lastTotalPlayTime", "", this.fragment.getActivity()));
            hashMap.put("pushStreamError", PreferenceUtil.getString("pushStreamError", "", this.fragment.getActivity()));
            hashMap.put("lastHttpDNSTime", PreferenceUtil.getString("lastHttpDNSTime", "", this.fragment.getActivity()));
            // The map is handed to the thread and is not touched again here.
            new Thread(new WriteLogTask(this, hashMap)).start();
            // Clearing the current id and copy text before onResume makes the reload start from an
            // empty state.
            this.fragment.currentId = "";
            this.fragment.copyWriter = "";
            // These calls run in order on the UI thread: drop the loading image, switch the player
            // to a new video, adjust the sub live view, then call onResume as a plain method, not
            // through the lifecycle. This branch leaves hasShowStreamEndDialog as it is; only the
            // right button clears it.
            this.fragment.mLiveView.clearLoadImage();
            this.fragment.mLiveView.changeNewVideo();
            this.fragment.processSubLiveWhenSwitch();
            this.fragment.onResume();
        } else if (view.getId() == R.id.streamenddialog_right_btn) {
            // Resetting this flag lets the stream-end dialog be shown again later.
            this.fragment.hasShowStreamEndDialog = false;
        }
    }

    /**
     * Runs on a worker thread so the file writes stay off the UI thread.
     */
    static class WriteLogTask implements Runnable {
        /**
         * The listener is held only to reach its fragment; the activity is looked up on the worker
         * thread when run() executes, not at click time.
         */
        final ViewLiveStreamEndDialogClickListener listener;
        final Map map;

        WriteLogTask(ViewLiveStreamEndDialogClickListener listener, Map map) {
            this.listener = listener;
            this.map = map;
        }

        /**
         * The write must come before the rename. Otherwise the rename would move an older
         * "LeBusinessLog" file, or none at all.
         */
        public void run() {
            HomeJsonFileUtil.getInstance().writePropertiesByFileName(this.listener.fragment.getActivity(), "LeBusinessLog", this.map);
            // HomeJsonFileUtil's rename deletes any existing "LeBusinessLog_bak" first, so only
            // the newest snapshot is kept, and after a successful rename no "LeBusinessLog"
            // remains until the next write.
            HomeJsonFileUtil.getInstance().renamePropertiesByFileName(this.listener.fragment.getActivity(), "LeBusinessLog", "LeBusinessLog_bak");
        }
    }
}

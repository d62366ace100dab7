/*
 * Static values shared across the live UI: the external-storage root folder taken from the
 * player's Constants, a single mutable FollowDialog reference that callers set and clear, and a
 * switch whose method always returns false.
 */
package com.ixdeto.sdk.ui.util;

import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.ui.window.FollowDialog;

/**
 * State and settings shared by the live UI.
 */
public class LiveConstants {

    /** The SDK's folder on external storage. */
    public static final String rootFolder = Constants.rootFolder;

    /** The one user-card dialog shown at a time. */
    public static FollowDialog followDialog;

    /** Live from a GoPro camera is not offered. */
    public static boolean isGoProOpen() {
        // Hard-coded false, so any branch guarded by this check never runs.
        return false;
    }
}

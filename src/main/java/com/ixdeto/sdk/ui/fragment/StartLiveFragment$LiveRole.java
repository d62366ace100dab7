package com.ixdeto.sdk.ui.fragment;

/**
 * 主播角色
 *
 */
public enum StartLiveFragment$LiveRole {
    /**
     * Two constants only; a switch over this enum must cover both roles.
     */
    LIVE_MASTER, LIVE_DEPUTY
}

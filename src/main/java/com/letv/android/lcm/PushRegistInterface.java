/*
 * Declares the push client's registration commands. The register overloads identify the app either
 * by app id and key, optionally with a send id, or by a list of send ids with an optional alias;
 * they return a String. The other commands return a boolean, except getAppState, which returns a
 * String. Any of them can fail with PushException.
 */
package com.letv.android.lcm;

import android.os.Bundle;

import java.util.List;

/**
 * Registration side of the push client: each call sends a command to the push service and blocks
 * for its reply; the on*Receive callbacks deliver those replies.
 */
public interface PushRegistInterface {

    String register(String appId, String appKey, String sendId) throws PushException;

    String register(String appId, String appKey) throws PushException;

    boolean unRegister(String appId, String appKey) throws PushException;

    String register(List<String> sendIds) throws PushException;

    String register(String appAlias, List<String> sendIds) throws PushException;

    boolean unRegister() throws PushException;

    boolean unRegister(String sendId) throws PushException;

    boolean bindUser(String userId) throws PushException;

    boolean unbindUser() throws PushException;

    boolean pause(String appId) throws PushException;

    boolean resume(String appId) throws PushException;

    String getAppState(String appId) throws PushException;

    /**
     * Each callback gets the reply's extras Bundle and an int result for the matching command.
     */
    void onRegistReceive(Bundle extras, int result);

    void onUnRegistReceive(Bundle extras, int result);

    void onBindReceive(Bundle extras, int result);

    void onPauseReceive(Bundle extras, int result);

    void onResumeReceive(Bundle extras, int result);

    void onGetAppStateReceive(Bundle extras, int result);
}

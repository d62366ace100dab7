/*
 * Declares topic subscription per app id: subscribe, unsubscribe and querySubscribe, each throwing
 * PushException, with one reply callback for each.
 */
package com.letv.android.lcm;

import android.os.Bundle;

/**
 * Topic subscription side of the push client; the on*Receive callbacks deliver the service's
 * replies.
 */
public interface SubscribeInterface {

    boolean subscribe(String appId, String topic) throws PushException;

    String querySubscribe(String appId) throws PushException;

    boolean unsubscribe(String appId, String topic) throws PushException;

    void onSubscribeReceive(Bundle extras, int result);

    void onUnSubscribeReceive(Bundle extras, int result);

    void onQuerySubscribeReceive(Bundle extras, int result);
}

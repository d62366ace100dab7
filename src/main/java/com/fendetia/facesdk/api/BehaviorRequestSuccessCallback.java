/*
 * Success callback with no arguments, handed to BehaviorRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

public interface BehaviorRequestSuccessCallback {
	public abstract void onSuccess();
}

/*
 * Listener with three notifications: mirror and flash toggled, each with the new boolean state,
 * and a view change carrying an int code and the view.
 */
package com.fendetia.facesdk.common;

import android.view.View;

/**
 * Listener of the login and registration forms: a form is submitted (0 login, 1 registration)
 * and its confirm button is enabled or disabled.
 */
public interface CameraCallback {
	public void onMirrorChanged(boolean mirrored);

	public void onFlashChanged(boolean lightened);

	public void onViewChanged(int changed, View view);
}

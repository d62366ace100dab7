/*
 * Single-method callback that receives one boolean, isCanShoot, per call.
 */
package com.fendetia.facesdk.view;

public abstract interface OnStateChangedListener {

	public abstract void onStateChanged(boolean isCanShoot);

}

/*
 * Two-method view contract: a loading toggle and a text message.
 */
package com.fendetia.facesdk.callback;

public interface AuthView {
	public void showLoading( boolean result );
	public void showMessage( String message );
}

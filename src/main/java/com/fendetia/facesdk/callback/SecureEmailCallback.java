/*
 * View contract for the secure-email screen. The presenter calls it to toggle the form layout,
 * show loading and toasts, and display the bound or sent address.
 */
package com.fendetia.facesdk.callback;

/**
 * The secure-email screen as its presenter drives it: loading state, the bound email, the input
 * form and the sent confirmation.
 */
public interface SecureEmailCallback {
	public void setSecureLayoutVisibility( int visibility );
	public void showBoundEmail( String email );
	public void setLoading( boolean loading );
	public void showToast( String toast );
	public void showEmailSent( String email );
	public void setEmailText( String email );
	public void showEmailInput();
}

/*
 * Listener interface whose seven methods each deliver one value or event; the abstract modifier is
 * implicit for interfaces and changes nothing.
 */
package com.fendetia.facesdk.callback;

public abstract interface StatusCallback { 
	public void onTitle( String title );
	public void onText( String message );
	public void onAccount( String account );
	public void onEmail( String account );
	public void onDone();
	public void onCode( int code );
	public void onFlag( boolean done );
}

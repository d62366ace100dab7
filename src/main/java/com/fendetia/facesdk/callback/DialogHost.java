package com.fendetia.facesdk.callback;

import com.fendetia.facesdk.view.LoadingView;

import java.io.File;

/**
 * Host callbacks. A failure carries a message plus an integer code.
 */
public interface DialogHost {
	public String showLoginView( );
	public File showRegistView();
	public LoadingView hideKeyboard();
	public void onFailure( String message, int c );
	public void onSuccess( String userName );
}

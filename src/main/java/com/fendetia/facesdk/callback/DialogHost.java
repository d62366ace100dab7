/*
 * Host contract for a dialog: reads and replaces the app token, and exposes the cache file,
 * loading view and coded messages.
 */
package com.fendetia.facesdk.callback;

import com.fendetia.facesdk.view.LoadingView;

import java.io.File;

public interface DialogHost {
	public String getAppToken( );
	public File getCacheFile();
	public LoadingView getLoadingView();
	public void showMessageWithCode( String message, int c );
	public void setAppToken( String appToken );
}

/*
 * Declares what a host screen must provide. Commands change what is displayed: text, dialogs,
 * tips, toasts, the login or registration view and the loading state. Getters hand back the views,
 * cache file, token, user name, count and type. Hooks cover going back, activity results, hiding
 * views and resetting. getCodeView and getRegistView share the PopRegistView return type.
 */
package com.fendetia.facesdk.callback;

import android.content.Intent;
import android.view.View;

import com.fendetia.facesdk.view.LoadingView;
import com.fendetia.facesdk.view.PopLoginView;
import com.fendetia.facesdk.view.PopRegistView;

import java.io.File;

public interface ActivityCallback {
	public void hideKeyboard();
	public void showRebundleGuide( String phone );
	public void setTitleRes( int resId );
	public void showMessageWithCode( String text, int textCode );
	public void finish();

	public void setAccount( String account );
	public void setPassword( String password );
	public void setEmail( String email );
	public void showDialog( String title, String text );
	public void showTip( int layoutResId );
	public void showLoginView();
	public void showRegistView();
	public LoadingView getLoadingView();
	public void dismissLoading();
	public void setLoading( boolean flag );
	public void showToast( String text );
	public boolean isRegistered();
	public void showErrorCode( int code );	
	public String getUserName();
	public PopLoginView getLoginView();
	public PopRegistView getRegistView();

	/**
	 * The view that holds the entered SMS code: the registration form.
	 */
	public PopRegistView getCodeView();
	public File getCacheFile();
	public String getToken();
	public void onBack();
	
	/**
	 * Only the request code and Intent are passed, not a result code.
	 */
	public void handleActivityResult( int requestCode, Intent intent ); 
	public void hideViews();
	public int getCount();
	public int getType();
	public View getContentView();
	public void reset();
}

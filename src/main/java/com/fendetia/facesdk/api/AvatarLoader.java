/*
 * Loads a bitmap for an ImageView from three sources in turn. It first checks an in-memory map of
 * soft references keyed by image URL, then a disk cache file named after the uid, and otherwise
 * starts a BitmapLoaderThread. A bitmap found right away is both returned and posted to an
 * ImageLoadHandler built with the callback and view. A null return means the load was passed to
 * the thread along with that handler.
 */
package com.fendetia.facesdk.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.fendetia.facesdk.common.SdkConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AvatarLoader {
	/**
	 * Maps an image URL to a SoftReference<Bitmap>; the garbage collector can clear the referent,
	 * so a lookup can yield null.
	 */
	HashMap bitmapCache = null;
	public AvatarLoader() {
		bitmapCache = new HashMap();
	}
	
	@SuppressLint("HandlerLeak")
	public Bitmap load(final Context context, String uid, final ImageView imageView, final String imageUrl, final BitmapLoadCallback callback) {			
	    Handler handler = new ImageLoadHandler( this, callback, imageView );
	    // in the cache.
		if(bitmapCache != null && bitmapCache.containsKey(imageUrl)) {
			Bitmap bitmap = ((SoftReference<Bitmap>) bitmapCache.get(imageUrl)).get();
			// When the key exists but its reference was cleared, the else branch is skipped, so
			// the disk cache is not checked and the image is fetched again.
			if( bitmap != null ) {
				handler.sendMessage(handler.obtainMessage(0, bitmap));
				return bitmap;
			}
		} else {
			// Disk cache files are named after the uid, e.g. uid 42 gives 42.JPEG.
			// SdkConstants.IMAGE_CACHE_DIR must end with a separator because paths are joined by
			// concatenation.
			String pathName = uid + ".JPEG";
			File cacheDir = new File( SdkConstants.IMAGE_CACHE_DIR );
			// listFiles returns null when the directory is missing or is not a directory, and that
			// case also falls through to the network thread.
			File[] files = cacheDir.listFiles();
			if( files != null ) {
				int i = 0;
				while( i < files.length ) {
					if( pathName.equals( files[ i ].getName() ) ) {
						break;
					}
					++ i ;
				}
				if( i < files.length ) {
					// The file is decoded separately for the handler message and for the return
					// value, so these are two distinct Bitmap objects.
					handler.sendMessage( handler.obtainMessage( 0, BitmapFactory.decodeFile( SdkConstants.IMAGE_CACHE_DIR + uid + ".JPEG") ) );
					return BitmapFactory.decodeFile( SdkConstants.IMAGE_CACHE_DIR + uid + ".JPEG");
				}
			}
		}
		new BitmapLoaderThread(this, imageUrl, context, handler, uid).start();
		return null;
	}
	
	/**
	 * Runs a GET on a new DefaultHttpClient for each call and returns the response body stream. It
	 * returns null if executing the request or reading the entity throws.
	 */
	protected InputStream openStream(String imageUrl, Context context) {
		InputStream inputStream = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet( imageUrl );
		try {
			HttpResponse response = httpClient.execute(request);
			inputStream = response.getEntity().getContent();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
}

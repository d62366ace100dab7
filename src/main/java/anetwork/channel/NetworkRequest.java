package anetwork.channel;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;

/**
 * basic http/https Request
 * 
 */
public interface NetworkRequest {

	/**
	 * Return the url of the <code>NetworkRequest</code>
	 */
	public URL getUrl();

	/**
	 * Set the uri which is deprecated
	 * 
	 * @param uri
	 */
	@Deprecated()
	public void setUri(URI uri);

	/**
	 * Return the uri which is deprecated
	 */
	@Deprecated()
	public URI getUri();

	/**
	 * set the id to mark the business
	 * 
	 * @param bizId
	 */
	public void setBizId(String bizId);

	/**
	 * Return the id to mark business
	 */
	public String getBizId();

	/**
	 * Set the timeout of http connect
	 * 
	 * @param connTimeout
	 */
	public void setConnectTimeout(int connTimeout);

	/**
	 * Return the timeout of http connect
	 */
	public int getConnectTimeout();

	/**
	 * Set the timeout of read data
	 * 
	 * @param readTimeout
	 */
	public void setReadTimeout(int readTimeout);

	/**
	 * @return Return the timeout of read data
	 */
	public int getReadTimeout();

	/**
	 * Set an new http header
	 * 
	 * @param name
	 *            http header key
	 * @param value
	 *            http header value
	 */
	public void addHeader(String name, String value);

	/**
	 * Set a list of params
	 * @param valuePairs
	 */
	public void setParams(List<NameValuePair> valuePairs);
	
	/**
	 * Return a list of params
	 */
	public List<NameValuePair> getParams();

	/**
	 * Set the http method of <code>NetworkRequest</code><br/>
	 * 
	 * @param method
	 *            http methods which defined by HTTP Protocol, include GET, PUT
	 *            POST, DELETE and so on
	 */
	public void setMethod(String method);

	/**
	 * Return the http method of the <code>NetworkRequest</code><br/>
	 */
	public String getMethod();

	/**
	 * Sets the request body as a BodyEntry.
	 */
	public void setBodyEntry(BodyEntry entry);

	public BodyEntry getBodyEntry();
	/**
	 * set referer
	 * @param referer
	 */
	public void setReferer(String referer);
	/**
	 * Return the referer of <code>NetworkRequest</code>
	 */
	public String getReferer();

	/**
	 * set to allow redirect or not<br/>
	 * 
	 * @param allowRedirect
	 */
	public void setAllowRedirect(boolean allowRedirect);

	/**
	 * Returns the flag set by setAllowRedirect; this is separate from isRedirectEnabled.
	 */
	public boolean isAllowRedirect();

	/**
	 * Set RedirectEnabled
	 * @param redirectEnabled 
	 */
	public void setRedirectEnabled(boolean redirectEnabled);

	/**
	 * Return the definition of RedirectEnabled
	 */
	public boolean isRedirectEnabled();

	/**
	 * Sets one listener; setListeners takes a whole list instead.
	 */
	public void setListener(RequestListener listener);

	public void setListeners(List<RequestListener> listeners);

	/**
	 * Returns the listeners given through setListener or setListeners.
	 */
	public List<RequestListener> getListeners();

	/**
	 * Returns, as an array, the listeners that match the given key.
	 */
	public RequestListener[] findListeners(String key);

	/**
	 * Removes the given listener.
	 */
	public void removeListener(RequestListener listener);

	/**
	 * Listener for the older interface; deprecated like setUri and getUri.
	 */
	@Deprecated
	public void setLegacyListener(LegacyListener stub);

	@Deprecated
	public LegacyListener getLegacyListener();

	/**
	 * set to compress the data of network<br/>
	 * 
	 * @param compress
	 */
	public void setCompressed(boolean compress);
	/**
	 * The definition of network data by compressed
	 * 
	 * @return return true if the data of this <code>NetworkRequest</code> is
	 *         compressed or false
	 */
	public boolean isCompressed();

	/**
	 * The retry times after error
	 * @param retryTimes
	 */
	public void setRetryTimes(int retryTimes);

	/**
	 * Set the time to retry after error
	 * @param retryInterval
	 */
	public void setRetryInterval(int retryInterval);

	/**
	 * Number of retries after an error, as given to setRetryTimes.
	 */
	public int getRetryTimes();

	/**
	 * Wait between retries, as given to setRetryInterval.
	 */
	public int getRetryInterval();
}

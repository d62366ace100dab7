package anetwork.channel;

/**
 * Key value pair
 *
 */
public interface NameValuePair {

	/**
	 * Key of one pair in a NetworkRequest parameter list.
	 */
	public String getName();

	public String getValue();
}

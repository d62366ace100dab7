package anetwork.channel;

/**
 * Network flag values.
 */
public class NetworkFlags {

	/**
	 * Flag value: 1
	 */
	public static final byte FLAG_1 = 1;
	/**
	 * Flag value: 2
	 */
	public static final byte FLAG_2 = 2;
	/**
	 * Flag value: 4
	 */
	public static final byte FLAG_4 = 4;
	/**
	 * Flag value: 8
	 */
	public static final byte FLAG_8 = 8;
	/**
	 * Flag value: 31
	 */
	public static final byte FLAG_ALL = 31;
}

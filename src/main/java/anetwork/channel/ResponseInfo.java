package anetwork.channel;

import anetwork.channel.statistics.Statistics;

import java.util.List;
import java.util.Map;

/**
 * To get basic information about the Response
 * 
 */
public interface ResponseInfo {

	/**
	 * 
	 * Return the StatusCode of the Response
	 * 
	 * @return the StatusCode of the Response.
	 */
	public int getStatusCode();

	/**
	 * Return the description of the Response
	 * 
	 * @return the description of the Response
	 */

	public String getDesc();

	/**
	 * Return the byte[] data of the Response.
	 * 
	 * @return the byte[] data of the Response.
	 */
	public byte[] getData();

	/**
	 * Return the Headers of the Response
	 * 
	 * @return return the Headers of the Response.
	 */
	public Map<String, List<String>> getHeaders();

	/**
	 * Return the Throwable of error
	 * 
	 * @return the Throwable of error
	 */
	public Throwable getThrowable();

	/**
	 * It will return the statistic of the Response.
	 * 
	 * @return Response statistics
	 */
	public Statistics getStatistics();

}

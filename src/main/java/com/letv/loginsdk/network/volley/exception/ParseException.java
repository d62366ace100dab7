/*
 * Thrown by doParse when the payload is null or the subclass parse fails.
 */
package com.letv.loginsdk.network.volley.exception;

public class ParseException extends Exception {
}

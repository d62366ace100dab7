/*
 * Thrown by doParse when the payload is missing and the error code is 304.
 */
package com.letv.loginsdk.network.volley.exception;

public class DataNoUpdateException extends Exception {
}

/*
 * Checked exception with no fields or message; callers tell cases apart by its type alone.
 */
package com.letv.loginsdk.network.volley.exception;

public class NetworkException extends Exception {
}

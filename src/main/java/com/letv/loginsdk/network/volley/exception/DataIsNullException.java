/*
 * Checked exception that LetvBaseParser.doParse throws when the text is null or empty.
 */
package com.letv.loginsdk.network.volley.exception;

public class DataIsNullException extends Exception {
}

/*
 * Checked exception that LetvBaseParser.doParse throws when the text is not a JSON object or its
 * payload can't be read.
 */
package com.letv.loginsdk.network.volley.exception;

public class DataIsErrException extends Exception {
}

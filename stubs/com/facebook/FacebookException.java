// Stand-in for the Facebook SDK: there is no Facebook app here, so a log-in reports an error.
package com.facebook;

public class FacebookException extends RuntimeException {
    /**
     * Only the message constructor exists here, unlike the SDK's class.
     */
    public FacebookException(String message) {
        super(message);
    }
}

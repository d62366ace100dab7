/*
 * Carries a token and a url from the activity to the code 1 case of ShowWebHandler.
 */
package com.letv.bbs.activity;

class ShowWebMessage {
    final ShowWebActivity activity;

    String token;
    String url;

    ShowWebMessage(ShowWebActivity showwebactivity) {
        activity = showwebactivity;
    }
}

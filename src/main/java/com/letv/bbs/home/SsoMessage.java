/*
 * Holds the SSO token and page URL that MyFragmentHandler loads with an SSOTK header.
 */
package com.letv.bbs.home;

class SsoMessage {
    final MyFragment fragment;

    SsoMessage(MyFragment fragment) {
        this.fragment = fragment;
    }

    String ssoTk;
    String url;
}

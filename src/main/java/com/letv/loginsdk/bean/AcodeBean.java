/*
 * Serializable bean carrying a single API URL string as a public field.
 */
package com.letv.loginsdk.bean;

public class AcodeBean implements LetvBaseBean {
    private static final long serialVersionUID = 1L;

    public String mApiUrl;
}

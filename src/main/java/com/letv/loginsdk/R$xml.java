/*
 * Holds the int resource id of the authenticator XML resource.
 */
package com.letv.loginsdk;

public final class R$xml {
	public static final int authenticator = 2131165184;
}

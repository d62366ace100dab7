/*
 * Declares a final class with no members in this package.
 */
package com.letv.bbs;

public final class AppConstants {

}

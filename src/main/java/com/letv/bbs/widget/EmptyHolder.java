/*
 * Empty package-private class with no fields or methods.
 */
package com.letv.bbs.widget;

class EmptyHolder {
}

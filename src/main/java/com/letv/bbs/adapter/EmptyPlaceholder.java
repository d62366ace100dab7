/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.letv.bbs.adapter;

class EmptyPlaceholder {
}

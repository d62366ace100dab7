/*
 * Declares a package-private class with no fields or methods.
 */
package com.letv.shared.widget;

class EmptyMarker
{
}

/*
 * An empty public class with no fields or methods.
 */
package com.fendetia.facesdk.callback;

public class Placeholder {
}

/*
 * Resolves resources by name at run time through getIdentifier in the host's package, so layouts,
 * strings and view ids can be found without compile-time R references.
 */
package com.fendetia.facesdk.common;

import android.content.Context;

/**
 * Looks resources up by name in the host application's package.
 */
public class ResourceUtil2 {

    public static int getResourceId(Context context, String type, String name) {
        // Returns 0 when no resource of that type and name exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, "layout", name);
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, "string", name);
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, "id", name);
    }
}

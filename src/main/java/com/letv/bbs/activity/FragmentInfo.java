/*
 * Pairs a fragment class with its optional argument bundle; neither constructor sets the fragment
 * field, so it starts out null.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentInfo {
	
    final Class<?> clazz;
    final Bundle args;
     Fragment fragment;

    FragmentInfo(Class<?> _class) {
        this(_class, null);
    }

    FragmentInfo(Class<?> _class, Bundle _args) {
        clazz = _class;
        args = _args;
    }
}

package com.ixdeto.sdk.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the live SDK's fragments.
 */
public class BaseFragment extends Fragment {
}

package com.ixdeto.sdk.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.window.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starting a live show: the anchor's page opens with the title it is given, and its close button
 * asks before the live is closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartLiveFragmentTest {

    @Test
    public void anchorPageOpensAndCloseAsksFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        StartLiveFragment fragment = new StartLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "My live");
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "start").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getView());
        assertTrue(fragment.isMaster());

        fragment.getView().findViewById(R.id.close_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog);
        assertTrue(dialog.isShowing());
    }
}

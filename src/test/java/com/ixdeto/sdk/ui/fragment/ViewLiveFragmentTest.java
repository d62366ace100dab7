package com.ixdeto.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.view.MRelativelayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import live.server.LiveCloudServer;

/**
 * Watching a live show: the viewer page opens on the program id it is given and shows its loading
 * animation while the player (whose native library is not here) starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewLiveFragmentTest {

    @Test
    public void opensTheLiveRoomOnTheProgramId() throws Exception {
        LiveCloudServer cloud = LiveCloudServer.startForApp();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            String id = String.valueOf(cloud.startProgram("2", "Anchor", "Live"));
            FragmentActivity activity = controller.get();
            FrameLayout root = new FrameLayout(activity);
            root.setId(View.generateViewId());
            activity.setContentView(root);
            ViewLiveFragment fragment = new ViewLiveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("programId", id);
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "live").commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            View view = fragment.getView();
            assertNotNull(view);
            assertTrue(view.findViewById(R.id.viewlive_ll) instanceof MRelativelayout);
            // The loading animation runs until the player shows the stream.
            assertTrue(((AnimationDrawable) view.findViewById(R.id.viewlive_loading_iv).getBackground()).isRunning());
            assertEquals(fragment, activity.getSupportFragmentManager().findFragmentByTag("live"));
            assertEquals(id, fragment.currentId);
        } finally {
            controller.pause().stop().destroy();
            cloud.stop();
        }
    }
}

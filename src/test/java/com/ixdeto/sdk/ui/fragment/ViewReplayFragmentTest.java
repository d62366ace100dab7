package com.ixdeto.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Watching a replay: the replay page opens with its danmaku layer; its button hides and shows the
 * danmu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewReplayFragmentTest {

    @Test
    public void replayOpensWithDanmakuThatTheButtonToggles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        ViewReplayFragment fragment = new ViewReplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programId", "2002");
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "replay").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.getView());
        assertNotNull(fragment.mDanmakuView);
        assertTrue(fragment.mDanmakuView.isPrepared());
        assertEquals(View.VISIBLE, fragment.mDanmakuView.getVisibility());

        fragment.getView().findViewById(R.id.replay_dan_iv).performClick();
        assertEquals(View.INVISIBLE, fragment.mDanmakuView.getVisibility());
        fragment.getView().findViewById(R.id.replay_dan_iv).performClick();
        assertEquals(View.VISIBLE, fragment.mDanmakuView.getVisibility());
    }
}

/*
 * Builds SendGraphExitDialog and the static TipDialog on Robolectric activities and clicks their
 * buttons. Every listener made by record appends its name to the shared clicks list, so the order
 * of names shows which listeners ran. The exit dialog is shown again between clicks, to check that
 * each button both dismisses it and runs its own listener. TipDialog's show is also checked to
 * leave nothing showing for an activity that is already destroyed.
 */
package com.letv.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The composer's leave dialog and the app-wide tip dialog: a button closes the dialog and runs its
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerExitDialogTest {
    /**
     * JUnit creates a new test instance per test, so this list only ever holds clicks from the
     * current test.
     */
    private final List<String> clicks = new ArrayList<String>();

    private View.OnClickListener record(final String name) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(name);
            }
        };
    }

    @Test
    public void exitDialogButtonsCloseItAndRunTheirListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendGraphExitDialog dialog = new SendGraphExitDialog(activity);
        dialog.setTip("Leave?");
        dialog.setConfirmListener(record("leave"));
        dialog.setCancelListener(record("stay"));

        dialog.show();
        // The tip set before show is the text tipView displays.
        assertEquals("Leave?", dialog.tipView.getText().toString());
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        // Cancel ran first and confirm second, each exactly once. An extra listener call would
        // change this list.
        assertEquals("[stay, leave]", clicks.toString());
    }

    @Test
    public void tipDialogIsSharedAndSkipsADestroyedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialog.show(activity, android.R.string.ok, record("login"), record("exit"));
        // Runs the main looper in case TipDialog posts its show there, before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(TipDialog.isShowing());
        TipDialog.dismiss();
        assertFalse(TipDialog.isShowing());

        // Calling setup and then destroy gives an activity that has already been destroyed;
        // TipDialog.show must leave nothing showing for it.
        Activity gone = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        TipDialog.show(gone, android.R.string.ok, record("login"), record("exit"));
        assertFalse(TipDialog.isShowing());
    }
}

/*
 * Drives the shared bottom-sheet widgets inside a Robolectric activity and checks that each
 * button, row tap and rebuild reaches the listener or view the caller supplied. Every test records
 * listener hits by name in the clicks list, shows the sheet, and drains the main looper so posted
 * work runs. It then clicks views through the widget's getters and compares the recorded order as
 * a string. JUnit builds a new instance for each test, so clicks always starts empty.
 */
package com.letv.shared.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.letv.shared.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The prompt, permission and callback-list bottom sheets: each button does what its listener
 * says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SheetDialogsTest {
    private Activity activity;
    /**
     * Filled by listeners from record in click order. Its toString form, such as "[confirm,
     * cancel]", is what the assertions compare.
     */
    private final List<String> clicks = new ArrayList<String>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so every dialog in these
        // tests is built on a running activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns a listener that appends its name to clicks, so one assertion checks both which
     * listeners ran and in what order.
     */
    private View.OnClickListener record(final String name) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(name);
            }
        };
    }

    @Test
    public void promptSheetShowsItsLinesAndRunsConfirmAndCancel() {
        // The three lines are expected to reach the message view joined by newlines, as
        // "head\npoint\nfoot".
        PromptDialog dialog = new PromptDialog(activity, "App", new String[]{"head", "point", "foot"});
        dialog.setConfirmListener(record("confirm"));
        dialog.setCancelClickListener(record("cancel"));
        // A one-element array because the anonymous listener can capture only final locals; the
        // listener sets the element and the test reads it.
        final boolean[] cancelled = {false};
        dialog.setDialogCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled[0] = true;
            }
        });
        // prepare is called before showDialog, which is the order this test exercises.
        dialog.prepare();
        dialog.showDialog();
        // Drains work the show posted to the main looper, so isShowing and the views are read
        // after it has run.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertEquals("App", dialog.getTitleView().getText().toString());
        assertEquals("head\npoint\nfoot", dialog.getMessageView().getText().toString());
        // The checkbox starts unchecked, and isChecked follows the CheckBox itself when it is set
        // directly through getCheckBox.
        assertFalse(dialog.isChecked());
        dialog.getCheckBox().setChecked(true);
        assertTrue(dialog.isChecked());
        dialog.getConfirmButton().performClick();
        dialog.getCancelButton().performClick();
        assertEquals("[confirm, cancel]", clicks.toString());

        // The cancel button above only ran its click listener. dialog.cancel() goes through the
        // DialogInterface cancel path, and once the looper drains, the OnCancelListener sets the
        // flag.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled[0]);
    }

    @Test
    public void permissionSheetRunsExitAndOpensTheAppSettingsOnAgree() throws Exception {
        // An empty permission list still gives a sheet with both buttons; the third argument is
        // the listener for the exit button.
        PermissionDialog dialog = new PermissionDialog(activity, new ArrayList<PermissionInfo>(), record("exit"));
        dialog.showDialog();
        ShadowLooper.idleMainLooper();

        // The confirm and cancel buttons carry these fixed labels, not labels passed in by the
        // caller.
        assertEquals("同意", dialog.getConfirmButton().getText().toString());
        assertEquals("退出", dialog.getCancelButton().getText().toString());
        // The cancel button runs only the exit listener, so clicks holds just "exit".
        dialog.getCancelButton().performClick();
        assertEquals("[exit]", clicks.toString());

        // Confirm must start the app-details settings screen for this package and close the
        // dialog. The intent is read from the application's shadow, which records started
        // activities.
        dialog.getConfirmButton().performClick();
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is a package URI built from the running package name, for example "package:"
        // followed by that name.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void callbackListCollectsTappedRowsUntilConfirm() {
        BottomSheet sheet = new BottomSheet(activity);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        // Each row is a map keyed "title", the one key named in the from-array passed to
        // setListWithCallback.
        for (String name : new String[]{"a", "b", "c"}) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("title", name);
            items.add(row);
        }
        final List<String> events = new ArrayList<String>();
        sheet.setListWithCallback(activity, items, new String[]{"title"}, false, BottomSheet.TYPE_LIST, false, false,
                new SheetCallback() {
                    @Override
                    public void onItemChecked(int position, boolean checked) {
                    }

                    @Override
                    public void onConfirm() {
                        events.add("confirm");
                    }

                    @Override
                    public void onCancel() {
                        events.add("cancel");
                    }
                }, new String[]{"Cancel", "OK"}, null);
        sheet.showSheet();
        ShadowLooper.idleMainLooper();

        ListView list = sheet.getListView();
        // Trace of the taps: row 0 is added, row 2 is added, then row 0 is tapped again and
        // removed. Tapping toggles membership, so only [2] is left pending.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 0, 0);
        assertEquals("[2]", sheet.pendingItems.toString());

        // Confirm and cancel go to the SheetCallback's onConfirm and onCancel, not to click
        // listeners, and are recorded in events in click order.
        sheet.getConfirmButton().performClick();
        sheet.getCancelButton().performClick();
        assertEquals("[confirm, cancel]", events.toString());
    }

    @Test
    public void listSheetKeepsItsHeaderWhenBuiltAgainAndRenamesALogoRow() {
        BottomSheet sheet = new BottomSheet(activity);
        View header = new View(activity);
        // The header is set before either list is built, so both setListItems calls below run with
        // it in place.
        sheet.setHeaderView(header);
        List<Map<String, Object>> plain = new ArrayList<Map<String, Object>>();
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("title", "a");
        plain.add(row);
        sheet.setListItems(activity, plain, new String[]{"title"}, null, false, BottomSheet.ITEM_WITH_ARROW, false,
                false, record("cancel"));
        List<Map<String, Object>> logos = new ArrayList<Map<String, Object>>();
        Map<String, Object> logoRow = new HashMap<String, Object>();
        logoRow.put("img", android.R.drawable.star_on);
        logoRow.put("txt", "Weibo");
        logos.add(logoRow);
        // The second build replaces the plain rows with an image-and-text row under the keys "img"
        // and "txt" and a different item style.
        sheet.setListItems(activity, logos, new String[]{"img", "txt"}, null, true, BottomSheet.ITEM_PLAIN, false,
                false, record("cancel"));
        sheet.showSheet();
        ShadowLooper.idleMainLooper();

        // After two builds the header's parent is still the sheet's custom layout.
        assertSame(sheet.getCustomLayout(), header.getParent());
        // updateItemText writes into the caller's own row map under "txt", so the change is
        // visible through logoRow.
        sheet.updateItemText(0, "WeChat");
        assertEquals("WeChat", logoRow.get("txt"));
    }

    @Test
    public void buttonAndProgressSheetsWorkWhenSetASecondTime() {
        BottomSheet sheet = new BottomSheet(activity);
        // The same sheet is given three buttons twice; the second round's listeners must be the
        // ones wired to the buttons.
        for (String round : new String[]{"first", "second"}) {
            sheet.setThreeButtons(new ArrayList<View.OnClickListener>(Arrays.asList(record(round + " top"),
                            record(round + " down"), record(round + " cancel"))),
                    new ArrayList<String>(Arrays.asList("Top", "Down", "Cancel")),
                    new ArrayList<Integer>(Arrays.asList(0xff000000, 0xff000000, 0xff000000)), "Title", "Message");
        }
        // The first button is looked up by its resource id under the sheet's root view.
        Button top = (Button) sheet.getRootView().findViewById(R.id.le_bottomsheet_btn_1);
        assertEquals("Top", top.getText().toString());
        top.performClick();
        // Only "second top" is recorded, so the first round's listener is not also attached to the
        // button.
        assertEquals("[second top]", clicks.toString());

        BottomSheet progress = new BottomSheet(activity);
        for (int i = 0; i < 2; i++) {
            progress.setDefaultContent(BottomSheet.TYPE_PROGRESS, record("stop"), null, null, new String[]{"Stop"},
                    "Loading", null, null, new int[]{0xff000000, 0xff000000}, false);
        }
        // After two progress-type calls, the progress bar's parent is the custom layout.
        assertSame(progress.getCustomLayout(), progress.getProgressBar().getParent());
    }
}

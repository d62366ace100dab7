/*
 * Helpers shared by the app's Robolectric tests. useThisApplication and signIn prepare app state.
 * waitFor is the central polling loop: it idles the main looper until a condition holds or ten
 * seconds pass. awaitText and awaitMatch build on waitFor with depth-first searches of visible
 * TextViews. nextStartedService and nextStartedActivity drain Robolectric's queues of started
 * intents up to the wanted class, while closeWindows and saveScreen act on the window system.
 */
package com.letv.bbs;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * What the app's tests share: each test's own Application for the app's singletons, a signed-in
 * account, and waiting on the main looper for the answers of the forum server stand-in.
 */
public final class AppTestSupport {
    /**
     * Private, since the class holds only static helpers and is never instantiated.
     */
    private AppTestSupport() {
    }

    /**
     * AccountHelper and PreferencesUtil keep the context of the first test's application; each test
     * sets them to one on its own (set, not cleared: late answers of an earlier test would otherwise
     * build them again on their application).
     */
    public static void useThisApplication() throws Exception {
        for (Class<?> type : new Class<?>[]{AccountHelper.class, PreferencesUtil.class}) {
            // Each class must have a static field named "instance" and a constructor taking a
            // Context; otherwise reflection throws and the test fails in its setup.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Constructor<?> create = type.getDeclaredConstructor(Context.class);
            create.setAccessible(true);
            // The target is null because the field is static; the new object is built on the
            // current test's Application.
            instance.set(null, create.newInstance(RuntimeEnvironment.getApplication()));
        }
    }

    /** Adds the signed-in account that AccountHelper reads, with a token the forum server accepts. */
    public static void signIn() {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("tester", AccountHelper.ACCOUNT_TYPE);
        // Added with a null password and null extras; the token is set as user data below.
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, AccountHelper.KEY_TOKEN, "test-token");
    }

    /**
     * Closes the windows that the test left open, so that each dies in the test that made it: its
     * dialogs are dismissed, the windows of its screens and popups removed. Answers still on their
     * way would otherwise lay them out in a later test, whose main looper and receiver registry
     * hold nothing of what their views posted and registered.
     */
    public static void closeWindows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are dismissed.
            if (dialog.isShowing()) dialog.dismiss();
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // true removes each view at once rather than on a later pass of the looper.
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline: background threads keep working while this thread sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling first lets a condition made true by already posted work pass on the first
            // round, without a sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The next started service of this class, skipping others: the push client that an earlier
     * test's app started keeps asking its push service from its own thread.
     */
    public static Intent nextStartedService(Application app, Class<?> service) {
        Intent i;
        // Each call pops one intent off the app's queue, so the empty loop drops intents of other
        // classes; the result is the wanted intent, or null once the queue is empty.
        while ((i = shadowOf(app).getNextStartedService()) != null
                && !service.getName().equals(i.getComponent().getClassName())) {
        }
        return i;
    }

    /** The next started activity of this class, skipping others (the main screen opens its notice popup). */
    public static Intent nextStartedActivity(Activity activity, Class<?> type) {
        Intent i;
        while ((i = shadowOf(activity).getNextStartedActivity()) != null
                && !type.getName().equals(i.getComponent().getClassName())) {
        }
        return i;
    }

    /** Waits until a shown TextView under root holds the text; null after ten seconds. */
    public static TextView awaitText(final View root, final String text) throws Exception {
        final TextView[] found = new TextView[1];
        // The lambda stores each search result in the array cell; after a timeout the cell holds
        // the last null.
        waitFor(() -> (found[0] = findText(root, text)) != null);
        return found[0];
    }

    /** Waits until a shown TextView under root holds a text that matches the pattern; null after ten seconds. */
    public static TextView awaitMatch(final View root, final String regex) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = findMatch(root, regex)) != null);
        return found[0];
    }

    private static TextView findMatch(View view, String regex) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text under an
        // INVISIBLE or GONE parent is never found.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // String.matches needs the regex to match the whole text, unlike findText's contains.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches(regex)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findMatch(((ViewGroup) view).getChildAt(i), regex);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first: the first match in child order is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Saves a picture of the view under target/screens/ (real pixels in the native graphics mode). */
    public static void saveScreen(View view, String name) throws IOException {
        // At least 1 by 1 pixels, since a view not yet laid out has size zero and createBitmap
        // rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which puts it under target/ when Maven
        // runs the tests.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

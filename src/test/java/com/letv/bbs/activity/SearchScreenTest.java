/*
 * Drives SearchActivity against the forum server. open() builds the page, focuses its field and
 * returns only once the soft keyboard shows. Tests then either type a word and send it from the
 * field, tap a hot word, or send an empty field. Outcomes are read from the result list, the
 * visibility of the result and history panels, and the Intent a tapped result starts.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.awaitMatch;
import static com.letv.bbs.AppTestSupport.awaitText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search against the forum server stand-in: hot words, a typed search and its results, a word with no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends ForumScreenTest {

    /**
     * Opens the page with its first field focused, as a device's window does, and waits as a user would for the
     * keyboard that the page shows 300 ms later from a timer thread (which may touch the field only while it has focus).
     */
    private static SearchActivity open() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchEdit.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning only once the keyboard is up means the delayed timer has already fired before
        // any test types into or taps the page.
        assertTrue(waitFor(() -> shadowOf(keyboard).isSoftInputVisible()));
        return activity;
    }

    @Test
    public void typedSearchListsMatchingThreadsAndOpensOne() throws Exception {
        SearchActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // The hot-word list must have loaded before a search is typed.
        assertNotNull(awaitText(root, "手机摄影"));

        activity.searchEdit.setText("升级");
        // onEditorAction with IME_ACTION_SEND runs the search as the keyboard's send key would.
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNotNull(awaitText(root, "升级后无法开机求助"));
        assertNotNull(awaitText(root, "共找到相关“升级”的内容1个"));
        // Result rows carry a time in yyyy-MM-dd HH:mm form. It is matched by pattern, so the
        // check does not depend on the actual timestamp.
        assertNotNull(awaitMatch(activity.resultList, "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        ListView list = activity.resultList.getRefreshableView();
        // Position 1 on the inner list is the first result, expected to be thread "104".
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("view_thread_tid"));
    }

    @Test
    public void hotWordWithoutMatchesShowsTheHistoryPanelAgain() throws Exception {
        SearchActivity activity = open();
        // Tapping the hot word copies it into the field and searches for it.
        awaitText(activity.getWindow().getDecorView(), "美食").performClick();
        assertEquals("美食", activity.searchEdit.getText().toString());
        // This word matches nothing, so the result panel must stay INVISIBLE while the history
        // panel and its clear-history label come back.
        assertTrue(waitFor(() -> activity.clearHistoryText.getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, activity.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
    }

    @Test
    public void emptySearchUsesTheHotWordShownAsHint() throws Exception {
        SearchActivity activity = open();
        assertTrue(waitFor(() -> activity.searchEdit.getHint() != null));
        // With the field empty, send must search for the hot word shown as the hint, as
        // activity.keyword shows.
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(activity.searchEdit.getHint().toString(), activity.keyword);
        assertTrue(waitFor(() -> activity.clearHistoryText.getVisibility() == View.VISIBLE));
    }
}

/*
 * Shared helpers for the study-screen tests, on top of TestSupport. They find views by visible
 * text or id, tap them the way a finger would, read list rows and the latest dialog, scroll lists
 * to their end and count substrings. Every search skips views that are not VISIBLE along with all
 * their children. That is how tests tell apart the same ids and texts repeated in hidden tabs.
 * Helpers that act on the screen finish with settle before the test reads the result.
 */
package com.braviro.wzjy.student.zzxx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.braviro.wzjy.student.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

abstract class ZzxxSupport extends TestSupport {

    /**
     * An explicit intent for the given screen, built on the test application context.
     */
    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps the shown text, as a finger would: the nearest clickable view holding it. */
    static void tap(View root, String text) {
        // Fails with the missing text in the message when nothing visible shows it. The climb
        // stops at the first ancestor with a click listener, or at the top view when none has one.
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string exactly. A view that is not VISIBLE hides its whole subtree.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The shown view with the id (hidden tabs hold views with the same ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = shown(((ViewGroup) view).getChildAt(i), id);
                if (hit != null) {
                    return (T) hit;
                }
            }
        }
        return null;
    }

    /** Each row of a list as the user would see it on scrolling to it. */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, (ViewGroup) list))));
        }
        return out;
    }

    static void tapRow(AdapterView<?> list, int position) {
        // The position doubles as the row id passed to the item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, (ViewGroup) list), position, position);
        settle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialogRoot() {
        // Relies on a dialog having been shown; dialogText is the variant that tolerates none.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog exists or the latest one was dismissed, so tests can assert a
        // dialog closed.
        return d == null || !d.isShowing() ? "" : String.join("\n", texts(d.getWindow().getDecorView()));
    }

    /** Scrolls a list to its end, which asks a load-more list for its next page. */
    static void scrollToEnd(RecyclerView rv) {
        // scrollToPosition only takes effect on layout, so the list is measured and laid out at a
        // fixed 1080x1920 before settling. That lets the load-more check see the last item.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        settle();
    }

    static int count(String text, String part) {
        // The part is matched literally, and the -1 limit keeps trailing empty pieces so a match
        // at the very end still counts. For example, "a人已报名b人已报名" splits into three pieces, which
        // gives 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}

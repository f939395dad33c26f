/*
 * Finds and works the views a user of the catalogue sees, preferring a showing dialog over the
 * activity beneath it. Lookups walk the visible view tree by exact text. Taps climb to the nearest
 * clickable ancestor, or to a view with the given id in the same row. Every wait goes through
 * AppHost.until so the looper keeps running, and scrollToEndByPrice and drag pause with
 * AppHost.idle between gestures so the app can load pages and relayout.
 */
package com.lorralix.modiseh;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a user of the catalogue screens sees and touches: the open dialog, else the current activity. */
public class CatalogueScreen {

    public static Dialog dialog() {
        // Only the most recent dialog is considered. Once it is dismissed, an older dialog that is
        // still showing is not searched for, and the activity is used.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static View root() {
        Dialog d = dialog();
        // Throws NullPointerException when no dialog shows and no activity is open.
        return d != null ? d.getWindow().getDecorView() : AppHost.current().getWindow().getDecorView();
    }

    public static List<String> texts() {
        return AppHost.texts(root());
    }

    public static boolean shows(String text) {
        // Matches a whole TextView text exactly, so leading spaces matter.
        return texts().contains(text);
    }

    public static void waitFor(String text) {
        AppHost.until("\"" + text + "\" on screen", 30_000, () -> shows(text));
    }

    static void collect(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Uses exact equality, so a text that only contains the wanted one does not match.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** Taps the text where it reacts: the first visible one with itself or a parent listening for clicks. */
    public static void tap(String text) {
        List<View> found = new ArrayList<>();
        collect(root(), text, found);
        // Matches are tried in tree order, each climbing from the view itself. The climb stops at
        // the view root, whose parent is not a View, and only one click is made.
        for (View v : found)
            for (Object p = v; p instanceof View; p = ((View) p).getParent())
                if (((View) p).hasOnClickListeners()) {
                    ((View) p).performClick();
                    return;
                }
        // Reached when no match has an ancestor with a click listener; the message lists what was
        // visible.
        throw new AssertionError("nothing to tap with \"" + text + "\" in " + texts());
    }

    /** Taps the view with the given id (a card's image, a checkbox) in the row that shows the text. */
    public static void tapInRow(String text, int id) {
        List<View> found = new ArrayList<>();
        collect(root(), text, found);
        for (View v : found)
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
                View target = ((View) p).findViewById(id);
                if (target != null) {
                    target.performClick();
                    return;
                }
            }
        throw new AssertionError("no row with \"" + text + "\" in " + texts());
    }

    public static void click(int id) {
        View v = root().findViewById(id);
        // Falls back to the activity when a dialog is on top but the id sits behind it. An id
        // found in neither still throws NullPointerException.
        if (v == null) v = AppHost.current().findViewById(id);
        v.performClick();
    }

    /** The title of the card at a list position, as shown. */
    public static String titleAt(RecyclerView list, int position) {
        // Only laid-out rows are found, so a position scrolled out of view gives null.
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : ((TextView) row.findViewById(R.id.TV_title)).getText().toString();
    }

    /**
     * The card titles from the top of the list down, as the user scrolls to its end, checked to
     * come in by ascending price with none twice.
     */
    public static List<String> scrollToEndByPrice(RecyclerView list) {
        list.scrollToPosition(0);
        java.util.TreeMap<Integer, String> shown = new java.util.TreeMap<>();
        // Titles are keyed by position, so a row seen again overwrites rather than adds. The loop
        // ends after ten scrolls in a row that reveal no new position, and any new position
        // restarts the count.
        for (int still = 0; still < 10; still++) {
            int before = shown.size();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                String title = titleAt(list, i);
                if (title != null) shown.put(i, title);
            }
            list.scrollBy(0, 400);
            AppHost.idle(200);
            if (shown.size() > before) still = 0;
        }
        List<String> titles = new ArrayList<>(shown.values());
        List<Long> prices = new ArrayList<>();
        // Prices are looked up in the server's catalog by title, so every shown title must exist
        // there or get throws. Titles priced 100, 300, 200 would not match their sorted copy, and
        // the assertion would fail.
        for (String title : titles)
            prices.add(AppHost.server.catalog.products.values().stream().filter(p -> p.title.equals(title)).findFirst().get().price);
        List<Long> sorted = new ArrayList<>(prices);
        java.util.Collections.sort(sorted);
        org.junit.Assert.assertEquals("by price: " + titles, sorted, prices);
        // A title shown at two positions counts once in the set, so the sizes would differ.
        org.junit.Assert.assertEquals("none twice: " + titles, titles.size(), new java.util.HashSet<>(titles).size());
        return titles;
    }

    /** A finger pressed on the view, moved by dy pixels, and lifted. */
    public static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // All events share down time t and use x 10 and y 200 in the view's coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        AppHost.idle(50);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        AppHost.idle(50);
        // a second step, once the handle has its new size
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200 + dy + Math.signum(dy), 0));
        AppHost.idle(50);
        // The up event is at the last move's place, so no further motion is added.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 200 + dy + Math.signum(dy), 0));
        AppHost.idle(50);
    }
}

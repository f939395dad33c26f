/*
 * Static helpers that show or hide the on-screen keyboard, either through the system
 * InputMethodManager or through the window's soft-input mode. The Activity variants swallow every
 * exception, while the Context variants let errors propagate.
 */
package app.font;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Changes the window's soft-input mode instead of dismissing the keyboard directly, so it
     * governs how the keyboard behaves when the window next gains focus.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );
        } catch (Exception exc) {

        }

    }

    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            if (imm != null) {
                // If nothing has focus, view is null and the resulting exception is caught below,
                // leaving the keyboard as it was.
                View view = activity.getCurrentFocus();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception exc) {

        }

    }

    /**
     * toggleSoftInput flips visibility, so calling this while the keyboard is shown hides it.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideSoftKeyboard(Context context, EditText view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

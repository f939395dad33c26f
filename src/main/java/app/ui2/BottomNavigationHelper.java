/*
 * Adjusts the labels of a BottomNavigationView through static helpers. Two methods take the view's
 * first child as its BottomNavigationMenuView and set label visibility, either once on the menu
 * view followed by a rebuild or item by item. removeTextLabel finds one item by id, removes its
 * child ViewGroups and moves the icon down with padding. The position constants fix the index of
 * each menu item.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationHelper {
    //Bottom Navigation Menu
    public static int ProfileMenuItemPosition =0;
    public static int BasketMenuItemPosition =1;
    public static int SearchMenuItemPosition =2;
    public static int CategoriesMenuItemPosition =3;
    public static int HomeMenuItemPosition =4;

    public static void removeNavigationShiftMode(BottomNavigationView view) {
        // The cast only works when the menu view is child 0; any other child type throws
        // ClassCastException here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);

        menuView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED); //all items have labels

        //Rebuild the menu to make the change visible.
        menuView.buildMenuView();
    }

    public static void removeShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);

        try {

            for (int i = 0; i < menuView.getChildCount(); i++) {

                // The catch below only logs, so a failure partway leaves the earlier items already
                // changed.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                item.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED); //no item has a label

                // Sets the checked state again from the item's menu data after the label mode
                // changes.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {
            Log.e("ERROR NO SUCH FIELD","Unable to get shift mode field");
        }
    }

    @SuppressLint("RestrictedApi")
    public static void removeTextLabel(final BottomNavigationView view, final int itemId) {
        final View iconView = view.findViewById(itemId);
        if (iconView == null) {
            return;
        }

        if (iconView instanceof MenuView.ItemView) {
            final ViewGroup item = ((ViewGroup) iconView);

            int viewHeight = 0;
            for (int i = 0; i < item.getChildCount(); i++) {

                final View child = item.getChildAt(i);
                if (child instanceof ViewGroup) {
                    // viewHeight ends up as the height of the last ViewGroup child that was
                    // removed.
                    viewHeight = child.getHeight();
                    item.removeViewAt(i);

                }
            }

            // The new top padding averages the old top padding and the removed height. For
            // example, a top of 8 and a height of 24 give (8+24)/2 = 16.
            item.setPadding(iconView.getPaddingLeft(),
                    (item.getPaddingTop()+viewHeight)/2,
                    iconView.getPaddingRight(),
                    iconView.getPaddingBottom());

        }
    }
}

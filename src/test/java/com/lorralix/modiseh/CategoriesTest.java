/*
 * Checks the categories tab after a fresh start. Opening one group of the sub-tree closes the
 * other, a leaf opens its product list with a count of two, and a grid leaf opens its own page.
 * reset tears down all activities after each test.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.shows;
import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The categories tab, its sub-tree screen, and the pages its leaves open. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @After
    public void tearDown() {
        // Closes every activity so the next test's startMain begins clean.
        AppHost.reset();
    }

    @Test
    public void subTreeOpensOneGroupAtATimeAndALeafOpensItsList() {
        Activity main = AppHost.startMain();
        main.findViewById(R.id.action_catetories).performClick();
        waitFor("آرایشی و بهداشتی");

        tap("زنانه");
        waitFor("کفش زنانه");
        tap("پوشاک زنانه");
        waitFor("   مانتو");
        tap("کفش زنانه");
        waitFor("   کتانی زنانه");
        // Gives the first group time to close before its child is checked as gone.
        AppHost.idle(300);
        assertFalse("the other group closes", shows("   مانتو"));

        tap("   کتانی زنانه");
        waitFor("۲ محصول");
        waitFor("کتانی روزمره زنانه");
    }

    @Test
    public void aGridLeafOpensItsFlexiPage() {
        Activity main = AppHost.startMain();
        main.findViewById(R.id.action_catetories).performClick();
        waitFor("حراج");
        tap("حراج");
        waitFor("حراج زنانه");
    }
}

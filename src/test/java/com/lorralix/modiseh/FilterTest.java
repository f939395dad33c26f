/*
 * Works the filter screen of the women's product list and checks both the count shown and the
 * filter object the app saved in FileStorage. openWomenFilter brings every test to the same point:
 * the nine-product list with the filter screen open. A choice is made in its dialog, Btn_confirm
 * returns to the filter screen, and Btn_filter applies it. After that the list shows the narrowed
 * count and the stored SearchFilter holds the query.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.click;
import static com.lorralix.modiseh.CatalogueScreen.dialog;
import static com.lorralix.modiseh.CatalogueScreen.drag;
import static com.lorralix.modiseh.CatalogueScreen.shows;
import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.tapInRow;
import static com.lorralix.modiseh.CatalogueScreen.texts;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;

import app.data.SearchFilter;
import app.font.FileStorage;
import app.util.NumberFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The filter screen of a product list, kept in FileStorage's filter files. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /**
     * Ends with the filter screen open over the list activity that current() returned, which the
     * tests keep as main.
     */
    static Activity openWomenFilter() {
        AppHost.startMain();
        tap("زنانه");
        waitFor("۹ محصول");
        Activity main = AppHost.current();
        main.findViewById(R.id.layout_filter).performClick();
        waitFor("برند");
        return main;
    }

    static SearchFilter mainFilter(Activity main) {
        // A new FileStorage on each call, so the test reads what the app has saved at that moment.
        return new FileStorage(main).getMainFilterObject();
    }

    @Test
    public void aFacetChoiceIsKeptUntilClearAll() {
        Activity main = openWomenFilter();
        tap("برند");
        waitFor("تندیس");
        // the dialog's search box narrows the brands as the user types
        ((SearchView) dialog().findViewById(R.id.search_view)).setQuery("آو", false);
        AppHost.until("only the matching brand", 10_000, () -> !shows("تندیس") && shows("آوا"));
        // Ticks the checkbox in the matching brand's row rather than tapping the label.
        tapInRow("آوا", R.id.checkbox);
        click(R.id.Btn_confirm);
        // The number of chosen brands shown beside the facet.
        waitFor("۱");
        click(R.id.Btn_filter);
        waitFor("۳ محصول");
        // The first stored query is the brand one, named Brand, holding the single chosen value.
        assertEquals("Brand", mainFilter(main).getQueries().get(0).getName());
        assertEquals(List.of("آوا"), mainFilter(main).getQueries().get(0).getValues());

        // the filter screen opens again with the choice marked
        main.findViewById(R.id.layout_filter).performClick();
        waitFor("برند");
        // texts() in the message shows the whole screen when the mark is missing.
        assertTrue(texts().toString(), texts().contains("۱"));
        click(R.id.icon_clear_all);
        AppHost.idle(300);
        assertFalse(shows("۱"));
        // Clearing on the filter screen already empties the stored queries, before the filter is
        // applied.
        assertTrue(mainFilter(main).getQueries().isEmpty());
        click(R.id.Btn_filter);
        waitFor("۹ محصول");
    }

    @Test
    public void theInStockSwitchTurnsOnAndOff() {
        Activity main = openWomenFilter();
        // On the filter screen the first R.id.checkbox found is the in-stock switch; turning it on
        // leaves eight of the nine products.
        click(R.id.checkbox);
        click(R.id.Btn_filter);
        waitFor("۸ محصول");

        main.findViewById(R.id.layout_filter).performClick();
        waitFor("برند");
        CheckBox inStock = main.findViewById(R.id.checkbox);
        // The switch reads as on when the filter screen opens again.
        assertTrue(inStock.isChecked());
        inStock.performClick();
        click(R.id.Btn_filter);
        waitFor("۹ محصول");
        // Turning the switch off leaves no query at all, not an empty one.
        assertTrue(mainFilter(main).getQueries().isEmpty());
    }

    @Test
    public void aPriceRangeNarrowsTheList() {
        Activity main = openWomenFilter();
        tap(main.getString(R.string.price));
        AppHost.idle(500);
        // the top (highest price) handle down, the bottom one up
        drag(dialog().findViewById(R.id.rel_filter_min), 100);
        drag(dialog().findViewById(R.id.rel_filter_max), -50);
        click(R.id.Btn_confirm);
        AppHost.idle(300);
        click(R.id.Btn_filter);
        // Waits for any product count other than nine, because the exact count depends on how far
        // the handles moved.
        AppHost.until("a shorter list", 20_000, () -> !shows("۹ محصول") && texts().stream().anyMatch(t -> t.endsWith(" محصول")));

        SearchFilter filter = mainFilter(main);
        // Both ends moved inside the full range, whose top is 3,900,000.
        assertTrue(filter.getMinprice() > 0 && filter.getMaxprice() < 3_900_000);
        // The expected count comes from the server catalog with inclusive bounds. It is written in
        // Persian digits the way the list shows it, so 4 appears as the Persian digit four
        // followed by the word.
        long inRange = AppHost.server.catalog.inCategory("women").stream()
                .filter(p -> p.price >= filter.getMinprice() && p.price <= filter.getMaxprice()).count();
        assertTrue(inRange > 0 && inRange < 9);
        waitFor(NumberFormatter.numberEn2Fa(String.valueOf(inRange)) + " محصول");
    }
}

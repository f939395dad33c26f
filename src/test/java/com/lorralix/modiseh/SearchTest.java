/*
 * Checks the search tab's suggestions and result list against AppHost.server, whose recorded
 * request paths show whether a suggestion call went out. openSearch starts the main screen and
 * opens the tab. Each test then types into the SearchView and waits for texts with
 * CatalogueScreen's helpers.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.shows;
import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.titleAt;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search tab's suggestions and the full result list with paging and sort. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    static SearchView openSearch() {
        Activity main = AppHost.startMain();
        main.findViewById(R.id.action_search).performClick();
        // Waiting for the box's hint ensures the search fragment is shown before its SearchView is
        // looked up.
        waitFor("نام کالا را جستجو کنید");
        return main.findViewById(R.id.search_view);
    }

    static long suggestionCalls() {
        // Only suggestion requests are counted, so the home page's and other calls made during
        // start-up don't change the result.
        return AppHost.server.requests.stream().filter(r -> r.contains("/productlist/searchsuggestions/")).count();
    }

    @Test
    public void suggestionsOpenTheProductAndSeeAllPagesAndSortsTheResults() {
        SearchView box = openSearch();
        box.setQuery("زنانه", false);
        waitFor("کتانی رانینگ زنانه");
        box.clearFocus();
        tap("کتانی رانینگ زنانه");
        waitFor("کد محصول:1006");
        AppHost.current().onBackPressed();
        waitFor("مشاهده همه");

        tap("مشاهده همه");
        // The header counts ten results, but the first page holds only eight; scrolling loads the
        // other two.
        waitFor("۱۰ محصول");
        RecyclerView list = AppHost.current().findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        AppHost.until("page 2", 20_000, () -> {
            // Every poll scrolls another 400 px to trigger the next page load, until the adapter
            // holds all ten.
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() == 10;
        });

        AppHost.current().findViewById(R.id.layout_sort).performClick();
        AppHost.idle(300);
        tap("ارزان ترین");
        AppHost.until("cheapest first", 20_000, () -> "تونیک نخی گلدار".equals(titleAt(list, 0)));
        // After the sort, scrolling to the end still collects all ten prices.
        assertEquals(10, CatalogueScreen.scrollToEndByPrice(list).size());
    }

    @Test
    public void oneLetterAsksNothingAndNoMatchShowsNotFound() {
        SearchView box = openSearch();
        assertFalse(shows("موردی یافت نشد"));
        box.setQuery("ک", false);
        // The 2.5 s idle outlasts any typing delay, and a one-letter query must still send no
        // request.
        AppHost.idle(2500);
        assertEquals(0, suggestionCalls());

        box.setQuery("zzzz", false);
        waitFor("موردی یافت نشد");
        // The four-letter query sends exactly one suggestion call, and its empty answer shows the
        // not-found text without a see-all link.
        assertEquals(1, suggestionCalls());
        assertFalse(shows("مشاهده همه"));
    }
}

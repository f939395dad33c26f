/*
 * Checks the women's product list opened from the home tile. Paging is by scroll, with the server
 * giving eight items a page. The sort dialog's choice is stored in the main filter and requeries
 * the list in that order. Request counts come from AppHost.server.requests, matched against exact
 * strings such as the POST path for page 3.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.texts;
import static com.lorralix.modiseh.CatalogueScreen.titleAt;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.font.FileStorage;
import app.model.SortOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A category's product list from a home block, its paging and its sort dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Home, the women tile: 9 products, 8 a page. */
    static RecyclerView openWomen() {
        AppHost.startMain();
        tap("زنانه");
        waitFor("۹ محصول");
        return AppHost.current().findViewById(R.id.recyclerView);
    }

    static int calls(String request) {
        // Counts exact matches, so the method, path and page number must all agree.
        return Collections.frequency(AppHost.server.requests, request);
    }

    static boolean scrolled(RecyclerView list) {
        // Always returns true, so it can lead a condition: each check scrolls 400 px first.
        list.scrollBy(0, 400);
        return true;
    }

    @Test
    public void scrollingPagesInUntilTheLastPage() {
        RecyclerView list = openWomen();
        assertEquals(8, list.getAdapter().getItemCount());

        // the user keeps scrolling down
        AppHost.until("page 2", 20_000, () -> scrolled(list) && list.getAdapter().getItemCount() == 9);
        // Page 3 is empty; the wait ends once its request is seen.
        AppHost.until("the empty page 3", 20_000, () -> scrolled(list) && calls("POST /api/v1.5/productlist/list/women/3") == 1);
        // Ten more small up-and-down scrolls give the list chances to ask again.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, -50);
            scrolled(list);
            AppHost.idle(200);
        }

        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(1, calls("POST /api/v1.5/productlist/list/women/2"));
        // After an empty page the list stops asking, so page 3 stays at one call and page 4 is
        // never requested.
        assertEquals("no request after the empty page", 1, calls("POST /api/v1.5/productlist/list/women/3"));
        assertEquals(0, calls("POST /api/v1.5/productlist/list/women/4"));
    }

    @Test
    public void aSortChoiceRequeriesTheListInThatOrder() {
        RecyclerView list = openWomen();
        Activity main = AppHost.current();
        // The default order puts this product first.
        assertEquals("most popular first", "کتانی رانینگ زنانه", titleAt(list, 0));

        main.findViewById(R.id.layout_sort).performClick();
        AppHost.idle(300);
        // These are the sort dialog's texts alone, since the dialog is root.
        assertEquals(java.util.List.of("پربازدیدترین", "جدیدترین", "ارزان ترین", "گران ترین"), texts());
        tap("ارزان ترین");
        AppHost.until("cheapest first", 20_000, () -> "تونیک نخی گلدار".equals(titleAt(list, 0)));
        // the card that showed the discounted first product now shows one without an offer
        assertFalse(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.fontIcon_Offer).isShown());
        // The cheapest choice is saved as field SalePrice with ascending order.
        SortOption stored = new FileStorage(main).getMainFilterObject().getSortOption();
        assertEquals("SalePrice", stored.getField());
        assertTrue(stored.getAscending());
        // the later pages come sorted too
        assertEquals(9, CatalogueScreen.scrollToEndByPrice(list).size());

        main.findViewById(R.id.layout_sort).performClick();
        AppHost.idle(300);
        tap("گران ترین");
        AppHost.until("dearest first", 20_000, () -> "پیراهن مجلسی بلند".equals(titleAt(list, 0)));
        assertFalse(new FileStorage(main).getMainFilterObject().getSortOption().getAscending());
        // The count stays nine after the list is sorted again.
        waitFor("۹ محصول");
    }
}

/*
 * Follows links from the home tiles and the categories. The links lead to a product page, to
 * another site passed to another app as a view intent, to a search page, and to a page the server
 * cannot resolve. Intents for other apps are read from AppHost.otherIntents, which step fills as
 * the app starts them.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Site links in home tiles and categories, resolved through the server to in-app pages. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinkTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void linksOpenAProductSearchResultsOrTheBrowser() {
        Activity main = AppHost.startMain();
        // the home tile that links to https://www.shop.example/product/1013
        tap("کتانی رانینگ مردانه");
        waitFor("کد محصول:1013");
        // Goes back from the product page to the home screen.
        main.onBackPressed();
        waitFor("مجله");

        // a link to another site goes to the browser, and the app stays on its page
        tap("مجله");
        // Waits for the first intent that step did not start itself.
        AppHost.until("the browser", 20_000, () -> !AppHost.otherIntents.isEmpty());
        Intent browser = AppHost.otherIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/magazine", browser.getDataString());
        // The home screen is still shown after the link is handed off.
        waitFor("پرفروش‌ترین‌ها - مشاهده همه");

        // the category row that links to the site's search page
        main.findViewById(R.id.action_catetories).performClick();
        waitFor("همه کتانی‌ها");
        tap("همه کتانی‌ها");
        waitFor("۵ محصول");
    }

    @Test
    public void anUnknownSitePageShowsNotFound() {
        Activity main = AppHost.startMain();
        // The server's category link is changed before the tab is opened, so the categories the
        // app then loads carry it.
        AppHost.server.catalog.categories.get("sneakers-search").link = "ExternalLink:https://www.shop.example/no-such-page";
        main.findViewById(R.id.action_catetories).performClick();
        waitFor("همه کتانی‌ها");
        tap("همه کتانی‌ها");
        waitFor(main.getString(R.string.page_not_found));
        // Tapping the not-found message leads back to the categories.
        tap(main.getString(R.string.page_not_found));
        waitFor("همه کتانی‌ها");
    }
}

/*
 * Robolectric tests of the logged-in user's order history and wish list. Data is put straight into
 * AppHost.server, either through placeOrder or by editing the user's live wish list. The test then
 * opens the screen and checks the rows read back by the AccountSteps helpers rows and list, along
 * with the server state after each tap.
 */
package app.account2;

import static app.account2.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.ProductDetailsFragment;
import shopstub.ShopServer;

/** Order history, order details, the wish list and the heart on the product page: against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersWishListTest {

    /**
     * Runs after every test so the orders and wish list added here are gone before the next test.
     */
    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** No orders shows the empty text; orders the server holds are listed newest first and open their details. */
    @Test
    public void orderHistoryListsServerOrdersAndOpensDetails() {
        MainActivity main = loggedIn();
        tap(main, R.id.layout_orders);
        waitShown(main, OrderListFragment.class);
        // A user with no orders sees only the empty-orders text.
        AppHost.until("empty orders", 30_000, () -> AppHost.screen().contains(string(R.string.empty_orders)));
        main.findViewById(R.id.btn_back).performClick();
        waitShown(main, HomeFragment.class);

        // Both orders are created on the server after the empty list was shown, so reopening the
        // screen loads them. The second one is the newest and must come first.
        placeOrder(EMAIL, "1005", 1, "delivered");
        ShopServer.Order latest = placeOrder(EMAIL, "1002", 2, "pending");
        tap(main, R.id.layout_orders);
        waitShown(main, OrderListFragment.class);
        List<List<String>> rows = rows(main);
        assertEquals(2, rows.size());
        // The list row shows the total in Persian digits without grouping, while the details
        // screen at the end shows the same total with separators.
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of(latest.number, "در حال پردازش", "۴۱۱۰۰۰۰ ریال")));
        assertTrue(rows.get(1).toString(), rows.get(1).contains("تحویل شده"));

        // TV_details on the first row opens the details of the newest order.
        list(main).getChildAt(0).findViewById(R.id.TV_details).performClick();
        waitShown(main, OrderDetailsFragment.class);
        AppHost.until("order lines", 30_000, () -> list(main).getChildCount() == 2);
        String screen = AppHost.screen();
        // The title is the order_details string, two spaces, then the order number.
        assertTrue(screen, screen.contains(string(R.string.order_details) + "  " + latest.number));
        assertTrue(screen, screen.contains("سارا احمدی"));
        assertTrue(screen, screen.contains("پرداخت در محل"));
        assertTrue(screen, screen.contains("۴,۱۱۰,۰۰۰ ریال"));
        assertTrue(screen, screen.contains("مانتو جین کوتاه"));
        assertTrue(screen, screen.contains("جمع: ۲"));
    }

    /** The product page's heart adds and removes; the wish list's heart removes, down to the empty list. */
    @Test
    public void heartOnProductPageAndWishListChangeServersWishList() {
        MainActivity main = loggedIn();
        // The user's wish list as the server holds it. Changes made by the app show up here
        // directly, and adding 1005 seeds the list before the screen opens.
        List<String> wishList = AppHost.server.users.get(EMAIL).wishList;
        wishList.add("1005");
        tap(main, R.id.layout_wishlist);
        waitShown(main, WishListFragment.class);
        assertTrue(rows(main).get(0).contains("تونیک نخی گلدار"));

        // Tapping a row's image opens that product's page.
        list(main).getChildAt(0).findViewById(R.id.imageView).performClick();
        ProductDetailsFragment product = waitShown(main, ProductDetailsFragment.class);
        TextView heart = product.getView().findViewById(R.id.fi_like);
        AppHost.until("product page", 30_000, () -> AppHost.screen().contains("کد محصول:1005"));
        heart.performClick();
        // The test treats the heart becoming enabled again as the sign that the server call has
        // finished.
        AppHost.until("added", 30_000, heart::isEnabled);
        // The heart's text is an icon glyph, and the two glyph strings tell the two states apart.
        assertEquals(string(R.string.icon_like), heart.getText().toString());
        heart.performClick();
        AppHost.until("removed", 30_000, heart::isEnabled);
        assertEquals(string(R.string.icon_like_bold), heart.getText().toString());
        assertEquals(List.of(), wishList);
        heart.performClick();
        AppHost.until("added again", 30_000, heart::isEnabled);
        assertEquals(List.of("1005"), wishList);

        // Going back reopens the wish list, which shows 1005 again after it was re-added.
        main.onBackPressed();
        waitShown(main, WishListFragment.class);
        // The row's own heart removes the item, and the screen falls back to its empty text.
        list(main).getChildAt(0).findViewById(R.id.fontIcon_like).performClick();
        AppHost.until("empty wish list", 30_000, () -> AppHost.screen().contains(string(R.string.wishlist_empty)));
        assertEquals(List.of(), wishList);
    }
}

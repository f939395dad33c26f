/*
 * Drives MainActivity through the Shopper helpers against the stub shop server held by AppHost,
 * and checks the basket from both sides: what the screens show and what the server stored. Each
 * test starts a fresh activity with AppHost.startMain, and tearDown resets AppHost so baskets,
 * stock changes and request logs do not carry into the next test. Prices are checked as printed on
 * screen, in Persian digits with a Rial suffix, and quantities as the server counts them.
 */
package basket;

import static basket.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui.ProductDetailsFragment;

/** The basket: add from the product page, the basket tab, quantities, promotion codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BasketTest {

    /**
     * Titles are matched exactly against card and row text. In the server checks the coat is
     * product 1001 with size variants such as 1001-M, the perfume is 1018 and the cream is 1021,
     * whose variant id is empty.
     */
    static final String COAT = "مانتو کتان بلند", PERFUME = "عطر زنانه گل یاس", CREAM = "کرم مرطوب کننده صورت";

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the next test starts from fresh server
        // state.
        AppHost.reset();
    }

    /**
     * Switching back to the home tab is needed before openFromHome, which looks for cards inside
     * the fragment container.
     */
    static void home(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_home);
    }

    static String total(MainActivity main) {
        // Valid only while the basket tab is the shown fragment; otherwise the cast fails.
        return ((Frg_Basket_Summary) shown(main)).tv_price.getText().toString();
    }

    /**
     * Searches the whole activity, so the first view with that id wins.
     */
    static String label(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void addToBasketNeedsASizeAndCountsTheBadgeUp() {
        MainActivity main = AppHost.startMain();
        openFromHome(main, COAT);

        // Without a size the add is refused on the client: a toast asks for a size, and the
        // server's request log has no addProduct call.
        addToBasket(main);
        assertEquals(main.getString(R.string.choose_size), ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.server.requests.contains("POST /api/v1.5/basket/addProduct"));

        chooseSize(main, "M");
        addToBasket(main);
        // Both the tab badge and the product page's own badge must read one, in Persian digits.
        AppHost.until("badge 1", 20_000, () -> tabBadge(main).equals("۱") && label(main, R.id.badge_txt).equals("۱"));
        addToBasket(main);
        AppHost.until("badge 2", 20_000, () -> tabBadge(main).equals("۲") && label(main, R.id.badge_txt).equals("۲"));
        // The second add raises the quantity of the same variant line to 2 instead of adding a
        // second line.
        assertEquals(2, quantity("1001", "1001-M"));
        assertEquals(1, serverBasket().lines.size());
    }

    @Test
    public void basketTabShowsLinesTotalsStockProblemsAndOpensAProduct() {
        MainActivity main = AppHost.startMain();
        basketTab(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_item).getVisibility());
        assertTrue(AppHost.screen().contains(main.getString(R.string.basket_empty)));
        assertEquals(View.GONE, main.findViewById(R.id.layout_nonorder_messages).getVisibility());

        home(main);
        openFromHome(main, PERFUME);
        addToBasket(main);
        addToBasket(main);
        main.onBackPressed();
        openFromHome(main, CREAM);
        addToBasket(main);
        // The perfume's stock drops to 1 after two were added, so the next basket load reports a
        // shortage for it.
        AppHost.server.catalog.products.get("1018").stock = 1;

        basketTab(main);
        assertEquals("۲", ((TextView) line(main, PERFUME).findViewById(R.id.tv_num_of_product)).getText().toString());
        assertEquals("۱", ((TextView) line(main, CREAM).findViewById(R.id.tv_num_of_product)).getText().toString());
        // Two perfumes and one cream come to 3,880,000. Removing the cream below leaves 3,500,000,
        // so one perfume costs 1,750,000 and one cream 380,000.
        assertEquals("۳,۸۸۰,۰۰۰ ریال", total(main));
        // The badge is the sum of the quantities, not the number of lines.
        assertEquals("۳", tabBadge(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nonorder_messages).getVisibility());
        // The shortage message names only the perfume, because the cream still has stock.
        assertEquals("موجودی «" + PERFUME + "» کافی نیست", label(main, R.id.TV_orderErrors).trim());
        main.findViewById(R.id.icon_hide_noneOrderMessages).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_nonorder_messages).getVisibility());

        tapLine(main, CREAM, R.id.fontIcon_remove_item);
        assertEquals("۳,۵۰۰,۰۰۰ ریال", total(main));
        // An empty variant id matches the cream's line; after its removal the sum over no lines is
        // 0.
        assertEquals(0, quantity("1021", ""));

        // Tapping a line's image opens that product's page, checked by id and title once its item
        // has loaded.
        line(main, PERFUME).findViewById(R.id.imageView).performClick();
        AppHost.until("the perfume page", 30_000, () -> shown(main) instanceof ProductDetailsFragment
                && ((ProductDetailsFragment) shown(main)).item != null);
        assertEquals("1018", ((ProductDetailsFragment) shown(main)).item.getProductModel().getProduct().getId());
        assertEquals(PERFUME, label(main, R.id.TV_title));
    }

    @Test
    public void plusMinusToZeroAndClearWithConfirmation() {
        MainActivity main = AppHost.startMain();
        openFromHome(main, CREAM);
        addToBasket(main);
        main.onBackPressed();
        openFromHome(main, PERFUME);
        addToBasket(main);
        basketTab(main);
        // With no stock changes, the messages panel stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_nonorder_messages).getVisibility());

        tapLine(main, CREAM, R.id.fonticon_plus);
        assertEquals(2, quantity("1021", ""));
        // Two creams plus one perfume: 2 × 380,000 + 1,750,000 = 2,510,000.
        assertEquals("۲,۵۱۰,۰۰۰ ریال", total(main));
        tapLine(main, CREAM, R.id.fonticon_mines);
        assertEquals(1, quantity("1021", ""));
        // Down to zero removes the line.
        tapLine(main, CREAM, R.id.fonticon_mines);
        assertEquals(0, quantity("1021", ""));
        // The removed line is gone from the list, and the badge drops to the perfume's single
        // unit.
        assertNull(text(main.findViewById(R.id.recyclerView), CREAM));
        assertEquals("۱", tabBadge(main));

        main.findViewById(R.id.icon_clear_all).performClick();
        AppHost.until("the confirmation", 10_000, () -> dialog() != null);
        // Answering no leaves the basket unchanged. The fixed idle gives any clear request time to
        // reach the server before the quantity check.
        tap(dialog().getWindow().getDecorView(), main.getString(R.string.no));
        AppHost.idle(500);
        assertEquals(1, quantity("1018", ""));

        main.findViewById(R.id.icon_clear_all).performClick();
        AppHost.until("the confirmation", 10_000, () -> dialog() != null);
        tap(dialog().getWindow().getDecorView(), main.getString(R.string.yes));
        // Answering yes empties the server basket, shows the empty view and sets the badge to
        // zero.
        AppHost.until("the empty basket", 30_000, () -> main.findViewById(R.id.layout_no_item).getVisibility() == View.VISIBLE);
        assertTrue(serverBasket().lines.isEmpty());
        assertEquals("۰", tabBadge(main));
    }

    @Test
    public void promotionCodeAppliedRejectedAndRemoved() {
        MainActivity main = AppHost.startMain();
        openFromHome(main, PERFUME);
        addToBasket(main);
        basketTab(main);

        main.findViewById(R.id.tv_code).performClick();
        AppHost.until("the code dialog", 10_000, () -> dialog() != null);
        EditText code = dialog().findViewById(R.id.et_code);
        // The server refuses this code; the toast carries its message and the basket keeps no
        // code.
        code.setText("NOPE");
        dialog().findViewById(R.id.btn_submit).performClick();
        AppHost.until("the server's refusal", 20_000, () -> "کد تخفیف معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(serverBasket().promotionCode);

        code.setText("OFF10");
        dialog().findViewById(R.id.btn_submit).performClick();
        // The dialog closing marks the code as accepted; 10 percent of the 1,750,000 perfume is
        // the 175,000 shown.
        AppHost.until("the discount", 20_000, () -> dialog() == null);
        assertEquals("تخفیف ۱۰ درصدی", label(main, R.id.TV_discount_title));
        assertEquals("۱۷۵,۰۰۰ - ریال", label(main, R.id.TV_discount));
        assertEquals("کد تخفیف «تخفیف ۱۰ درصدی» روی سبد خرید اعمال شده است", ShadowToast.getTextOfLatestToast());
        assertEquals("OFF10", serverBasket().promotionCode);

        // Tapping the discount title reopens the dialog filled with the current code, and its
        // button now offers removal.
        main.findViewById(R.id.TV_discount_title).performClick();
        AppHost.until("the code dialog", 10_000, () -> dialog() != null);
        assertEquals("OFF10", ((EditText) dialog().findViewById(R.id.et_code)).getText().toString());
        assertEquals(main.getString(R.string.delete_code), ((TextView) dialog().findViewById(R.id.btn_submit)).getText().toString());
        dialog().findViewById(R.id.btn_submit).performClick();
        AppHost.until("the code removed", 20_000, () -> dialog() == null);
        // Removing the code brings back the enter-code link and hides the discount amount.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_code).getVisibility());
        assertFalse(main.findViewById(R.id.TV_discount).getVisibility() == View.VISIBLE);
        assertNull(serverBasket().promotionCode);
    }
}

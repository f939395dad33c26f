/*
 * Robolectric tests of checkout: logging in from the basket, choosing or adding an address,
 * choosing shipping and payment, and the order result. They check screen labels and the orders,
 * baskets and addresses in AppHost's ShopServer. The tall screen qualifier matters because row()
 * only searches rows the RecyclerView has laid out. Each step waits on a flag of the next fragment
 * (statesLoaded, canConfirm, paymentEnabled) before tapping, since those screens fill from server
 * replies.
 */
package basket;

import static basket.Shopper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import app.ui.HomeFragment;
import basket.address.AddAddressFragment;
import basket.address.AddressSelectionFragment;
import basket.address.PaymentFragment;
import basket.address.PaymentSuccessFragment;
import basket.address.ShippingMethodFragment;
import shopstub.ShopServer;

/** Checkout: login first, address, new address, shipping method, payment, the order result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CheckoutTest {

    /**
     * Product title that the tests open from the home page and put in the basket.
     */
    static final String CREAM = "کرم مرطوب کننده صورت";

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** The list row whose title holds the given text. */
    static View row(MainActivity main, String part) {
        // Only children currently attached to the shown fragment's list are searched. The first
        // title that contains the text wins, rows without a TV_title are skipped, and the failure
        // lists every text in the list.
        RecyclerView list = shown(main).getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.TV_title);
            if (title != null && title.getText().toString().contains(part)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + part + " in " + AppHost.texts(list));
    }

    static void choose(MainActivity main, String part) {
        // Short idle so the click's handling finishes before the caller asserts or confirms.
        row(main, part).findViewById(R.id.checkbox).performClick();
        AppHost.idle(200);
    }

    static String label(MainActivity main, int id) {
        return ((TextView) shown(main).getView().findViewById(id)).getText().toString();
    }

    /** A cream in the basket, checkout asks for the login, then back in the basket the order is submitted again. */
    static void checkoutAfterLogin(MainActivity main) {
        // The first submit, made while logged out, leads to login. The second opens address
        // selection, and the wait lasts until its states have loaded.
        basketTab(main);
        main.findViewById(R.id.btn_submit_order).performClick();
        login(main);
        waitForBasket(main);
        main.findViewById(R.id.btn_submit_order).performClick();
        AppHost.until("the addresses", 30_000, () -> shown(main) instanceof AddressSelectionFragment
                && ((AddressSelectionFragment) shown(main)).statesLoaded);
    }

    static void confirm(MainActivity main) {
        shown(main).getView().findViewById(R.id.Btn_confirm).performClick();
    }

    static void toShipping(MainActivity main) {
        // Waits for canConfirm so confirm() is not tapped before the shipping methods arrive.
        AppHost.until("the shipping methods", 30_000, () -> shown(main) instanceof ShippingMethodFragment
                && ((ShippingMethodFragment) shown(main)).canConfirm);
    }

    static void toPayment(MainActivity main) {
        // Likewise waits until the payment methods are enabled.
        AppHost.until("the payment methods", 30_000, () -> shown(main) instanceof PaymentFragment
                && ((PaymentFragment) shown(main)).paymentEnabled);
    }

    @Test
    public void wholePurchaseLoginFirstSavedAddressCourierCashOnDelivery() {
        MainActivity main = AppHost.startMain();
        // A second saved address with no second line, added to the server user before login.
        ShopServer.Address work = new ShopServer.Address();
        work.id = "AW1";
        work.name = "سارا احمدی";
        work.address = "خیابان آزادی، پلاک ۵";
        work.state = "Tehran";
        work.city = "تهران";
        work.address2 = null; // a saved address with no second line
        AppHost.server.users.get("test@shop.example").addresses.add(work);

        openFromHome(main, CREAM);
        addToBasket(main);
        basketTab(main);
        // The plus icon on the cream's line raises its quantity.
        tapLine(main, CREAM, R.id.fonticon_plus);
        main.findViewById(R.id.tv_code).performClick();
        // The discount-code dialog opens asynchronously. Its closing, awaited below, marks the
        // code as applied.
        AppHost.until("the code dialog", 10_000, () -> dialog() != null);
        ((EditText) dialog().findViewById(R.id.et_code)).setText("OFF10");
        dialog().findViewById(R.id.btn_submit).performClick();
        AppHost.until("the discount", 20_000, () -> dialog() == null);

        checkoutAfterLogin(main);
        // Another saved address comes preselected, so choosing the new one has to move the check.
        assertTrue(((RadioButton) row(main, "ولیعصر").findViewById(R.id.checkbox)).isChecked());
        choose(main, "آزادی");
        assertTrue(((RadioButton) row(main, "آزادی").findViewById(R.id.checkbox)).isChecked());
        confirm(main);

        toShipping(main);
        assertTrue(label(main, R.id.tv_address).contains("آزادی"));
        // A null second line must not show up as the text "null".
        assertFalse(label(main, R.id.tv_address).contains("null"));
        // Prices are shown with Persian digits, thousands commas and the currency word.
        assertEquals("۱۵۰,۰۰۰ ریال", ((TextView) row(main, "پست پیشتاز").findViewById(R.id.TV_price)).getText().toString());
        choose(main, "پیک موتوری");
        confirm(main);

        toPayment(main);
        assertEquals("۲۵۰,۰۰۰ ریال", label(main, R.id.TV_delivery_price));
        assertEquals("۷۶,۰۰۰ ریال", label(main, R.id.TV_discount));
        // The final price label must match order.total, 934_000, checked below.
        assertEquals("۹۳۴,۰۰۰ ریال", label(main, R.id.tv_final_price));
        choose(main, "پرداخت در محل");
        shown(main).getView().findViewById(R.id.layout_date).performClick();
        // Six delivery times must be listed. The third row is taken, and it is recorded as the
        // date two days ahead plus the slot "_9-13".
        AppHost.until("the delivery times", 10_000, () -> dialog() != null
                && ((RecyclerView) dialog().findViewById(R.id.recyclerView)).getChildCount() == 6);
        ((RecyclerView) dialog().findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        confirm(main);

        AppHost.until("the order result", 30_000, () -> shown(main) instanceof PaymentSuccessFragment
                && ((PaymentSuccessFragment) shown(main)).mainLayout.getVisibility() == View.VISIBLE);
        ShopServer.Order order = AppHost.server.orders.get(0);
        assertEquals("از خرید شما متشکریم", label(main, R.id.TV_thanks));
        assertTrue(label(main, R.id.TV_order_submited).contains(shopstub.Catalog.fa(order.number)));
        assertEquals(main.getString(R.string.succes_payment), ((TextView) main.findViewById(R.id.toolbar_text)).getText().toString());
        // After the order the basket badge shows zero and the server basket is empty.
        assertEquals("۰", tabBadge(main));
        assertEquals(1, AppHost.server.orders.size());
        assertEquals("AW1", order.address.id);
        assertEquals("courier", order.shippingMethodId);
        assertEquals("cod", order.paymentMethodId);
        assertEquals(LocalDate.now().plusDays(2) + "_9-13", order.deliveryOption);
        assertEquals(934_000, order.total);
        assertTrue(AppHost.server.users.get("test@shop.example").basket.lines.isEmpty());

        // Back from the result goes to the main home page.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The home fragment must carry the main home tag and be resumed; another HomeFragment does
        // not count.
        AppHost.until("the home page", 20_000, () -> shown(main) instanceof HomeFragment
                && HomeFragment.MAIN_FRAGMENTHOME_TAG.equals(shown(main).getTag()) && shown(main).isResumed());
    }

    @Test
    public void newAddressNeedsNameAndAddressAndTakesStateAndCity() {
        MainActivity main = AppHost.startMain();
        openFromHome(main, CREAM);
        addToBasket(main);
        checkoutAfterLogin(main);
        // The add-address entry is found by its text, not by an id.
        Shopper.tap(shown(main).getView(), main.getString(R.string.add_new_address));
        AppHost.until("the address form", 20_000, () -> shown(main) instanceof AddAddressFragment);
        View form = shown(main).getView();

        // An empty form is refused on the name first. With the name filled, it is refused on the
        // address line, and nothing is saved.
        confirm(main);
        assertEquals(main.getString(R.string.enter_username), String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_name)).getError()));
        ((EditText) form.findViewById(R.id.input_name)).setText("علی رضایی");
        confirm(main);
        assertEquals(main.getString(R.string.enter_addrees), String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_first_address)).getError()));
        assertTrue(AppHost.server.users.get("test@shop.example").addresses.isEmpty());

        form.findViewById(R.id.TV_state).performClick();
        AppHost.until("the states", 10_000, () -> dialog() != null && text(dialog().getWindow().getDecorView(), "اصفهان") != null);
        tap(dialog().getWindow().getDecorView(), "اصفهان");
        // Picking a state fills the city with that state's first city without a second choice.
        AppHost.until("the first city of Isfahan", 20_000, () -> label(main, R.id.TV_City).equals("اصفهان"));
        form.findViewById(R.id.TV_City).performClick();
        AppHost.until("the cities", 10_000, () -> dialog() != null && text(dialog().getWindow().getDecorView(), "کاشان") != null);
        tap(dialog().getWindow().getDecorView(), "کاشان");
        ((EditText) form.findViewById(R.id.input_first_address)).setText("خیابان چهارباغ");
        confirm(main);

        toShipping(main);
        assertEquals("علی رضایی", label(main, R.id.tv_name));
        // The address label joins state, city and address line with " _ ".
        assertTrue(label(main, R.id.tv_address).startsWith("اصفهان _ کاشان _ خیابان چهارباغ"));
        // The courier serves Tehran only.
        assertNotNull(text(shown(main).getView(), "پست پیشتاز"));
        // With an Isfahan address only the post method is offered; the courier is not listed.
        assertNull(text(shown(main).getView(), "پیک موتوری"));
        ShopServer.Address saved = AppHost.server.users.get("test@shop.example").addresses.get(0);
        // The server stores the state's code while the screen shows its Persian name. The new
        // address also becomes the basket's shipping address.
        assertEquals("Isfahan", saved.state);
        assertEquals("کاشان", saved.city);
        assertEquals(saved.id, AppHost.server.users.get("test@shop.example").basket.shippingAddressId);
    }

    @Test
    public void onlinePaymentOpensTheBankPageAndAFailedPaymentShowsTheErrorView() {
        MainActivity main = AppHost.startMain();
        openFromHome(main, CREAM);
        addToBasket(main);
        checkoutAfterLogin(main);
        // Confirms the preselected address and then the preselected shipping method.
        confirm(main);
        toShipping(main);
        confirm(main);
        toPayment(main);

        // Online payment is the server's preselected method.
        confirm(main);
        // Opening the bank page is an outside intent that AppHost records instead of starting.
        AppHost.until("the bank page", 30_000, () -> !AppHost.otherIntents.isEmpty());
        Intent bank = AppHost.otherIntents.get(0);
        ShopServer.Transaction payment = AppHost.server.transactions.values().iterator().next();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // The bank URL holds the transaction id. No order exists until the payment finishes.
        assertEquals("https://shop.example/checkout/mobilebankredirection/" + payment.id + "/1", bank.getDataString());
        assertTrue(AppHost.server.orders.isEmpty());

        // The stock of product 1021 is set to zero before the cash-on-delivery attempt, and the
        // test expects that attempt to fail.
        AppHost.server.catalog.products.get("1021").stock = 0;
        choose(main, "پرداخت در محل");
        confirm(main);
        AppHost.until("the failed payment", 30_000, () -> shown(main) instanceof PaymentSuccessFragment);
        AppHost.idle(300);
        // A failed order shows the offline layout, hides the main layout and titles the toolbar as
        // failed, with no order stored.
        assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.offline_layout).getVisibility());
        assertEquals(View.GONE, ((PaymentSuccessFragment) shown(main)).mainLayout.getVisibility());
        assertEquals(main.getString(R.string.failed_payment), ((TextView) main.findViewById(R.id.toolbar_text)).getText().toString());
        assertTrue(AppHost.server.orders.isEmpty());
    }
}

/*
 * Test helpers that drive MainActivity the way a user would and read back what it shows. Every
 * helper looks at the fragment in R.id.fragment_container, so calls must follow the app's own
 * navigation: loggedIn goes through openProfileTab, logIn and waitShown before anything else.
 * Waits use AppHost.until with a 30 second limit, and taps are followed by a short AppHost.idle so
 * posted work runs. placeOrder writes straight into the stub ShopServer's data without going
 * through the app.
 */
package app.account2;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import shopstub.Catalog;
import shopstub.ShopServer;

/** What a user does on the account screens, for the account tests: taps, typing, reading the screen. */
class AccountSteps {

    /**
     * The login that loggedIn uses. The stub server must hold a user with this email, or
     * placeOrder fails on users.get.
     */
    static final String EMAIL = "test@shop.example", PASSWORD = "secret123";

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitShown(MainActivity main, Class<T> screen) {
        // isResumed makes the wait last until the screen has finished starting, not just until it
        // is in the container.
        AppHost.until(screen.getSimpleName(), 30_000, () -> screen.isInstance(shown(main)) && shown(main).isResumed());
        return (T) shown(main);
    }

    static View view(MainActivity main, int id) {
        // Searches only the shown fragment's view, so ids in the activity toolbar or in a dialog
        // are not found here.
        return shown(main).getView().findViewById(id);
    }

    static void type(MainActivity main, int id, String text) {
        ((EditText) view(main, id)).setText(text);
    }

    static void tap(MainActivity main, int id) {
        view(main, id).performClick();
        // The 100 ms idle lets click handlers and posted work run before the next step.
        AppHost.idle(100);
    }

    static String error(MainActivity main, int layoutId) {
        CharSequence error = ((TextInputLayout) view(main, layoutId)).getError();
        // Null when the field shows no error, otherwise the error text.
        return error == null ? null : error.toString();
    }

    static String string(int id) {
        // Reads resources from the test application, so expected texts match the strings the app
        // shows.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits for a toast with this text (the app shows its messages and the server's as toasts). */
    static void waitToast(String text) {
        AppHost.until("toast " + text, 30_000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static MainActivity openProfileTab() {
        MainActivity main = AppHost.startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        return main;
    }

    static void logIn(MainActivity main, String email, String password) {
        // Waits for LoginFragment first, so the fields exist before anything is typed into them.
        waitShown(main, LoginFragment.class);
        type(main, R.id.input_name, email);
        type(main, R.id.input_pass, password);
        tap(main, R.id.btn_lonig);
    }

    /** From the start, through the profile tab and the login screen, to the loaded profile. */
    static MainActivity loggedIn() {
        MainActivity main = openProfileTab();
        logIn(main, EMAIL, PASSWORD);
        HomeFragment profile = waitShown(main, HomeFragment.class);
        // Being shown is not enough: the wait goes on until the fragment's statesLoaded flag is
        // set.
        AppHost.until("profile loaded", 30_000, () -> profile.statesLoaded);
        return main;
    }

    /** Rows of the screen's list once it holds some, each as its visible texts (scrolled to, one by one). */
    static List<List<String>> rows(MainActivity main) {
        // A list counts as ready once it has one child view. An empty list makes this wait run out
        // its 30 seconds.
        AppHost.until("list rows", 30_000, () -> list(main).getChildCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        // The loop uses the adapter's item count, not the child count, because off-screen rows
        // have no child view until they are scrolled to.
        for (int i = 0; i < list(main).getAdapter().getItemCount(); i++) {
            // A final copy of i for the lambdas.
            int position = i;
            list(main).scrollToPosition(position);
            AppHost.until("row " + position, 30_000, () -> list(main).findViewHolderForAdapterPosition(position) != null);
            rows.add(AppHost.texts(list(main).findViewHolderForAdapterPosition(position).itemView));
        }
        // Scrolls back to the top afterwards, with a short idle for the layout pass.
        list(main).scrollToPosition(0);
        AppHost.idle(100);
        return rows;
    }

    /** Taps the row with this text in the picker dialog that is showing. */
    static void pick(String text) {
        AppHost.until("picker row " + text, 30_000, () -> row(text) != null);
        row(text).performClick();
        AppHost.idle(100);
    }

    static View row(String text) {
        // Only rows laid out in the latest dialog are searched, so a text further down the picker
        // is not found until it is on screen.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppHost.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        return null;
    }

    static RecyclerView list(MainActivity main) {
        return (RecyclerView) view(main, R.id.recyclerView);
    }

    /** An order the server holds for the user, as checkout would leave it (one line, post, cash on delivery). */
    static ShopServer.Order placeOrder(String email, String productId, int quantity, String status) {
        ShopServer server = AppHost.server;
        ShopServer.User user = server.users.get(email);
        Catalog.Product product = server.catalog.products.get(productId);
        ShopServer.OrderLine line = new ShopServer.OrderLine();
        line.productId = product.id;
        // An empty variant id stands for a product bought without a variant.
        line.variantId = "";
        line.title = product.title;
        line.price = product.price;
        line.listPrice = product.listPrice;
        line.quantity = quantity;
        ShopServer.Order order = new ShopServer.Order();
        // The counter is raised first, so ids run SO1, SO2 and so on, and the number is the id
        // without "SO": SO7 gives "7".
        order.id = "SO" + (++server.counter);
        order.number = order.id.substring(2);
        order.userId = user.id;
        order.paymentMethodId = "cod";
        order.shippingMethodId = "post";
        order.date = LocalDate.now();
        // The user's profile serves as the shipping address.
        order.address = user.profile;
        order.status = status;
        order.committed = true;
        order.lines.add(line);
        // Amounts are whole units: two items at 300000 give a subtotal of 600000 and, with the
        // fixed 150000 shipping, a total of 750000.
        order.subtotal = product.price * quantity;
        order.shippingCost = 150_000;
        order.total = order.subtotal + order.shippingCost;
        server.orders.add(order);
        return order;
    }
}

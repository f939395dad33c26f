/*
 * Static helpers that act like a shopper: they find views by the text they show, click them, and
 * poll with AppHost.until while screens load from the stub server. The shown fragment is always
 * the one in fragment_container, and dialogs come from Robolectric's latest dialog. Server state
 * is read back through serverBasket and quantity so tests can compare screen and server.
 */
package basket;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;

import org.robolectric.shadows.ShadowDialog;

import app.account2.LoginFragment;
import app.ui.ProductDetailsFragment;
import app.ui2.BottomNavigationHelper;
import shopstub.ShopServer;

/** What a shopper does and sees on the basket and checkout screens, for the basket and checkout tests. */
public class Shopper {

    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static Dialog dialog() {
        // Only the latest dialog counts, and a dismissed one reads as null, which lets callers
        // wait for a dialog to close.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The first visible view under root whose text is the given one, else null. */
    public static TextView text(View root, String text) {
        // A hidden view hides its whole subtree, so text on inactive screens is never matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matching is exact on the full text and depth first, so the first match in child order
        // wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the text, or the nearest parent that listens for clicks. */
    public static void tap(View root, String text) {
        // Walks up the parent chain from the matched text until a view has a click listener, since
        // the listener may sit on a container rather than on the label.
        for (View v = text(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        // Both a missing text and one with no clickable ancestor end here, with the texts found
        // under root.
        throw new AssertionError("nothing to tap with \"" + text + "\" in " + AppHost.texts(root));
    }

    /** Opens a product from its card on the home page, scrolling the product rows until it shows. */
    public static ProductDetailsFragment openFromHome(MainActivity main, String title) {
        // Each poll either finds the title and clicks the cover of the nearest ancestor holding
        // IV_Cover, or scrolls every horizontal row one step and tries again.
        AppHost.until(title + " on the home page", 30_000, () -> {
            View card = text(main.findViewById(R.id.fragment_container), title);
            // The instanceof test also ends the walk at null when the title is not found.
            for (View v = card; v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.findViewById(R.id.IV_Cover) != null) {
                    v.findViewById(R.id.IV_Cover).performClick();
                    return true;
                }
            scrollRows(main.findViewById(R.id.fragment_container));
            return false;
        });
        // Waits until the product page has its item loaded, not just until it is shown.
        AppHost.until("the page of " + title, 30_000, () -> shown(main) instanceof ProductDetailsFragment
                && ((ProductDetailsFragment) shown(main)).item != null);
        return (ProductDetailsFragment) shown(main);
    }

    /**
     * Shared across all calls and tests, so each scroll advances: for a 3-item row, calls 0, 1 and
     * 2 show positions 0, 1 and 2, and the fourth call wraps to 0.
     */
    static int shift;

    /** Brings the next card of each product row into view (cards off screen are not laid out). */
    static void scrollRows(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) ((RecyclerView) v).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL)
            ((RecyclerView) v).scrollToPosition(shift++ % Math.max(1, ((RecyclerView) v).getAdapter().getItemCount()));
        // Recurses into all children, so rows nested in vertical lists are reached too.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollRows(((ViewGroup) v).getChildAt(i));
    }

    public static void chooseSize(MainActivity main, String size) {
        main.findViewById(R.id.Btn_select_color).performClick();
        AppHost.until("the size dialog", 10_000, () -> dialog() != null);
        // The sizes may fill in after the dialog opens, hence the second wait on the size text
        // itself.
        AppHost.until("the sizes", 10_000, () -> text(dialog().getWindow().getDecorView(), size) != null);
        tap(dialog().getWindow().getDecorView(), size);
        // Waiting for the dialog to close keeps the next click off the dialog.
        AppHost.until("the size chosen", 10_000, () -> dialog() == null);
    }

    /** Taps "add to basket" and waits for the server's answer. */
    public static void addToBasket(MainActivity main) {
        main.findViewById(R.id.Btn_add_to_basket).performClick();
        // Waits until the add button is enabled; if it was never disabled, the wait ends at once.
        AppHost.until("the add answer", 20_000, () -> main.findViewById(R.id.Btn_add_to_basket).isEnabled());
    }

    /** The newest badge on the basket tab of the bottom navigation ("" without one). */
    public static String tabBadge(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Takes the menu view as the navigation's first child and the basket item at
        // BasketMenuItemPosition.
        ViewGroup item = (ViewGroup) ((ViewGroup) nav.getChildAt(0)).getChildAt(BottomNavigationHelper.BasketMenuItemPosition);
        String badge = "";
        for (int i = 0; i < item.getChildCount(); i++) {
            TextView t = item.getChildAt(i).findViewById(R.id.TV_notif_badge);
            // Later children overwrite earlier ones, so the last badge found is returned.
            if (t != null) badge = t.getText().toString();
        }
        return badge;
    }

    /** The basket tab, once its load has come back. */
    public static Frg_Basket_Summary basketTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_basket);
        return waitForBasket(main);
    }

    public static Frg_Basket_Summary waitForBasket(MainActivity main) {
        // The tab counts as loaded once the basket fragment is shown and its progress overlay is
        // hidden.
        AppHost.until("the basket", 30_000, () -> shown(main) instanceof Frg_Basket_Summary && idle(main));
        return (Frg_Basket_Summary) shown(main);
    }

    /** No basket request is running (its overlay is hidden). */
    public static boolean idle(MainActivity main) {
        View overlay = main.findViewById(R.id.layout_progressBar);
        // A missing overlay counts as busy, not idle.
        return overlay != null && overlay.getVisibility() != View.VISIBLE;
    }

    /** The basket row showing the given product title. */
    public static View line(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), title) != null) return list.getChildAt(i);
        throw new AssertionError("no line " + title + " in " + AppHost.texts(list));
    }

    /** Taps a control of the basket row and waits for the basket to reload. */
    public static void tapLine(MainActivity main, String title, int id) {
        line(main, title).findViewById(id).performClick();
        // One step lets the click start its request first, so the idle check does not pass before
        // the overlay appears.
        AppHost.step();
        AppHost.until("the basket reload", 30_000, () -> idle(main));
    }

    public static void login(MainActivity main) {
        AppHost.until("the login screen", 20_000, () -> shown(main) instanceof LoginFragment);
        AppHost.logIn(main);
        // Leaving the login screen marks the answer; callers then wait for the next screen
        // themselves.
        AppHost.until("the login answer", 30_000, () -> !(shown(main) instanceof LoginFragment));
    }

    /** The basket the server keeps for the app's session (anonymous or the user's): the one holding lines. */
    public static ShopServer.Basket serverBasket() {
        // A logged-in session uses the user's basket. The first basket with lines is taken; when
        // none has lines, a new empty basket comes back, so quantity gives 0.
        return AppHost.server.sessions.values().stream().map(s -> s.user != null ? s.user.basket : s.basket)
                .filter(b -> !b.lines.isEmpty()).findFirst().orElse(new ShopServer.Basket());
    }

    public static int quantity(String productId, String variantId) {
        // Only exact product and variant matches are summed, so an empty variant id matches only
        // lines whose variant id is empty too.
        return serverBasket().lines.stream().filter(l -> l.productId.equals(productId) && l.variantId.equals(variantId))
                .mapToInt(l -> l.quantity).sum();
    }
}

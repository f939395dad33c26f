/*
 * Robolectric tests that drive MainActivity through login, registration, logout and password
 * reset, then check field errors, toasts, the fragment shown, stored preferences, stored server
 * headers, the push client's user id and the state of the ShopServer held in AppHost. Each test
 * starts its own activity through AppHost.startMain or openProfileTab. The AccountSteps helpers
 * type, tap, read errors and wait for fragments and toasts. Server replies arrive asynchronously,
 * so the tests poll with timeouts through AppHost.until rather than asserting right after a tap.
 */
package app.account2;

import static app.account2.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.HeaderServer;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.lorredex.push.AdpPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import app.font.FileStorage;
import app.util.NumberFormatter;
import shopstub.ShopServer;

/** Log in, register, forgotten password, profile, log out: from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones too, so whatever AppHost holds from one test does not
        // carry into the next.
        AppHost.reset();
    }

    /**
     * Joins the keys of the stored server headers with commas. After logout this is "" (the whole
     * list is cleared); after login it must include ShopServer.AUTH_COOKIE.
     */
    static String headerNames(MainActivity main) {
        return new FileStorage(main).getServerHeadersObject().getHeaderServerList().stream()
                .map(HeaderServer::getKey).collect(Collectors.joining(","));
    }

    /**
     * Log in and the profile, from the voice-order button (the profile tab and the basket are the other callers): each input check stops
     * the login before it is sent; the server's refusal is shown; success stores the session and opens the profile.
     */
    @Test
    public void loginChecksInputThenStoresSessionAndShowsProfile() {
        MainActivity main = AppHost.startMain();
        // The voice-order button, tapped while logged out, shows the not-logged-in toast and then
        // opens the login screen.
        main.findViewById(R.id.btn_easy_request).performClick();
        waitToast(string(R.string.not_logined));
        waitShown(main, LoginFragment.class);
        // Empty e-mail: the first check fails before anything is sent.
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_email), error(main, R.id.input_layout_name));
        // "test@shop" has no dot after the @ and is still refused as an invalid e-mail, so the
        // check is stricter than just requiring an @.
        type(main, R.id.input_name, "test@shop");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_valid_email), error(main, R.id.input_layout_name));
        type(main, R.id.input_name, EMAIL);
        // "secret" has six letters and is refused. The expected message goes through numberEn2Fa
        // because the error text shows its digits in Persian form.
        type(main, R.id.input_pass, "secret");
        tap(main, R.id.btn_lonig);
        assertNull(error(main, R.id.input_layout_name));
        assertEquals(NumberFormatter.numberEn2Fa(string(R.string.enter_password)), error(main, R.id.input_layout_pass));
        // No login request reached the server, so all three checks run in the app before sending.
        assertFalse(AppHost.server.requests.contains("POST /api/v1.5/profile/login"));

        // "secret124" passes the local check, so this failure is the server's refusal: the toast
        // is shown and the login screen stays.
        type(main, R.id.input_pass, "secret124");
        tap(main, R.id.btn_lonig);
        waitToast("نام کاربری یا رمز عبور اشتباه است");
        assertTrue(shown(main) instanceof LoginFragment);

        type(main, R.id.input_pass, PASSWORD);
        tap(main, R.id.btn_lonig);
        waitShown(main, HomeFragment.class);
        // The profile loads after the switch to HomeFragment, so its name is polled for up to 30
        // seconds.
        AppHost.until("profile name", 30_000, () -> AppHost.screen().contains("سارا احمدی"));
        assertTrue(AppHost.screen(), AppHost.screen().contains("حساب ۵۰ مدیسو"));
        SharedPreference prefs = new SharedPreference();
        assertTrue(prefs.isUserAuthentication(main));
        assertEquals("C1001", prefs.getUserId(main));
        assertEquals(EMAIL, prefs.getUserEmail(main));
        // A successful login stores the auth cookie among the headers and tells the push client
        // the user id.
        assertTrue(headerNames(main), headerNames(main).contains(ShopServer.AUTH_COOKIE));
        assertEquals("C1001", AdpPushClient.get().getUserId());
        // the return row only says that returns are not possible yet
        tap(main, R.id.layout_return_product);
        waitToast(string(R.string.return_product_not_available));
    }

    /** Log in from the basket: the anonymous basket's line is still there after logging in, now the user's. */
    @Test
    public void loginFromBasketGoesBackToBasket() {
        MainActivity main = AppHost.startMain();
        // The first stored header's value is the anonymous session key. A line added straight into
        // that session's server basket shows up in the app once the basket loads.
        String anonymous = new FileStorage(main).getServerHeadersObject().getHeaderServerList().get(0).getValue();
        ShopServer.Line line = new ShopServer.Line();
        line.id = "L1";
        line.productId = "1005";
        line.variantId = "";
        line.quantity = 2;
        AppHost.server.sessions.get(anonymous).basket.lines.add(line);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_basket);
        waitShown(main, Frg_Basket_Summary.class);
        AppHost.until("basket line", 30_000, () -> AppHost.screen().contains("تونیک نخی گلدار"));
        tap(main, R.id.btn_submit_order);
        // Submitting the order while logged out opens the login screen. Logging in from there
        // returns to the basket.
        logIn(main, EMAIL, PASSWORD);
        // isResumed is also required so the wait does not pass while the basket fragment is still
        // being brought back.
        AppHost.until("basket again", 30_000, () -> shown(main) instanceof Frg_Basket_Summary && shown(main).isResumed());
        AppHost.until("basket line", 30_000, () -> AppHost.screen().contains("تونیک نخی گلدار"));
        // After login the server user's basket holds exactly the anonymous line, so the basket was
        // carried over rather than emptied or duplicated.
        assertEquals(1, AppHost.server.users.get(EMAIL).basket.lines.size());
        assertEquals("1005", AppHost.server.users.get(EMAIL).basket.lines.get(0).productId);
    }

    /** Register (each field checked), log out with confirmation, log in again with the new account. */
    @Test
    public void registeredUserLogsOutAndLogsInAgain() {
        MainActivity main = openProfileTab();
        waitShown(main, LoginFragment.class);
        tap(main, R.id.btn_register);
        waitShown(main, RegisterFragment.class);
        // The register form's submit button reuses the id btn_lonig.
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_username), error(main, R.id.input_layout_name));
        type(main, R.id.input_name, "علی رضایی");
        // Seven digits are refused as a phone number. The eleven-digit "09125550000" below passes.
        type(main, R.id.input_cellNumber, "0912555");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_valid_phone), error(main, R.id.input_layout_cellNumber));
        type(main, R.id.input_cellNumber, "09125550000");
        type(main, R.id.input_email, "ali@");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_valid_email), error(main, R.id.input_layout_email));
        type(main, R.id.input_email, EMAIL);
        // Six letters are refused and the seven-letter "abcdefg" passes, so the minimum is seven.
        type(main, R.id.input_password, "abcdef");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_password), error(main, R.id.input_layout_password));
        type(main, R.id.input_password, "abcdefg");
        // The confirmation differs only in the case of its last letter and is still a mismatch, so
        // the comparison is case-sensitive.
        type(main, R.id.input_pasa_confirm, "abcdefG");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.password_not_match), error(main, R.id.input_layout_pasa_confirm));
        // a seven-letter password that matches clears the mismatch; the taken e-mail is the server's refusal
        type(main, R.id.input_pasa_confirm, "abcdefg");
        tap(main, R.id.btn_lonig);
        // EMAIL belongs to an existing account. The form passes every local check and the server
        // refuses it.
        waitToast("این ایمیل قبلا ثبت شده است");
        assertNull(error(main, R.id.input_layout_pasa_confirm));

        type(main, R.id.input_email, "ali@shop.example");
        tap(main, R.id.btn_lonig);
        waitShown(main, HomeFragment.class);
        AppHost.until("profile name", 30_000, () -> AppHost.screen().contains("علی رضایی"));
        ShopServer.User user = AppHost.server.users.get("ali@shop.example");
        assertEquals("09125550000", user.profile.phone);
        assertEquals(user.id, new SharedPreference().getUserId(main));

        // The profile's clear-all icon asks for confirmation before logging out. Its btn_submit
        // confirms.
        main.findViewById(R.id.icon_clear_all).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains(string(R.string.exit_confirmation)));
        confirm.findViewById(R.id.btn_submit).performClick();
        waitShown(main, LoginFragment.class);
        // Logout clears the stored login, the user id and every stored header.
        assertFalse(new SharedPreference().isUserAuthentication(main));
        assertNull(new SharedPreference().getUserId(main));
        assertEquals("", headerNames(main));
        // The server side is closed too: no remaining session points at this user.
        assertTrue(AppHost.server.sessions.values().stream().noneMatch(s -> s.user == user));

        logIn(main, "ali@shop.example", "abcdefg");
        waitShown(main, HomeFragment.class);
        AppHost.until("profile name", 30_000, () -> AppHost.screen().contains("علی رضایی"));
        // Logging in again sets the push client's user id to the new account.
        assertEquals(user.id, AdpPushClient.get().getUserId());
    }

    /** The e-mail is checked, an unknown one is the server's refusal, a known one gets the confirmation dialog. */
    @Test
    public void forgottenPasswordShowsTheServersAnswer() {
        MainActivity main = openProfileTab();
        waitShown(main, LoginFragment.class);
        tap(main, R.id.btn_forgetpassword);
        waitShown(main, ForgotPasswordFragment.class);
        // An empty e-mail is refused before any request.
        tap(main, R.id.btn_submit);
        assertEquals(string(R.string.enter_email), error(main, R.id.input_layout_email));
        type(main, R.id.input_email, "nobody@shop.example");
        tap(main, R.id.btn_submit);
        waitToast("کاربری با این ایمیل یافت نشد");
        // The latest dialog is kept so the wait below can tell a newly shown confirmation from an
        // older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        type(main, R.id.input_email, EMAIL);
        tap(main, R.id.btn_submit);
        AppHost.until("confirmation", 30_000, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(string(R.string.forgottPassword)));
        // Only one reset is recorded; the unknown e-mail added none.
        assertEquals(1, AppHost.server.passwordResets.size());
        dialog.findViewById(R.id.btn_submit).performClick();
        waitShown(main, LoginFragment.class);

        // Back before the server answers: the late answer finds the screen closed and leaves the login as it is.
        tap(main, R.id.btn_forgetpassword);
        waitShown(main, ForgotPasswordFragment.class);
        type(main, R.id.input_email, EMAIL);
        // Submit and back run while this thread holds the monitor of AppHost.server, so any server
        // work that synchronizes on that object waits until the login screen is back.
        synchronized (AppHost.server) {
            tap(main, R.id.btn_submit);
            main.findViewById(R.id.btn_back).performClick();
            waitShown(main, LoginFragment.class);
        }
        // The second reset still reaches the server, which shows that the request was sent before
        // the screen closed.
        AppHost.until("the second reset", 30_000, () -> AppHost.server.passwordResets.size() == 2);
        // Gives the late answer time to be delivered before checking that it left the login screen
        // in place.
        AppHost.idle(1500);
        assertTrue(shown(main) instanceof LoginFragment);
    }
}

/*
 * Robolectric tests of the profile edits made after login: the profile form, the password change
 * and the store credit history. Each test opens a screen from the profile tab, submits it, then
 * compares the server's user record, or the preferences for data kept on the phone. The credit
 * test adds events to the server's list before opening the screen, so the list shows them, and
 * recomputes which Persian month counts as the previous one.
 */
package app.account2;

import static app.account2.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorredex.push.AdpPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import app.welcome.GenderSelectionFragment;
import shopstub.ShopServer;

/** Edit profile, change password, store credit history: from the profile tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Runs after every test and clears the edited profile, password and credit events.
     */
    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** The address is required; the picked state and city and the new name reach the server, the gender stays on the phone. */
    @Test
    public void editProfileSavesPickedStateAndCityAndKeepsGenderOnThePhone() {
        MainActivity main = loggedIn();
        tap(main, R.id.layout_edit_profile);
        waitShown(main, EditProfileFragment.class);
        // The address field is cleared on purpose, so the required-address check stops the save.
        type(main, R.id.input_first_address, "");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_addrees), error(main, R.id.input_layout_first_address));

        type(main, R.id.input_name, "سارا محمدی");
        type(main, R.id.input_first_address, "خیابان چهارباغ، پلاک ۵");
        // The state and city pickers open lists, and pick chooses an entry by its text.
        tap(main, R.id.TV_state);
        pick("اصفهان");
        // Choosing a state first fills in its first city, shown as state and city joined by " | ".
        AppHost.until("first city of the state", 30_000, () -> AppHost.screen().contains("اصفهان | اصفهان"));
        tap(main, R.id.TV_City);
        pick("کاشان");
        tap(main, R.id.male_radio_button);
        tap(main, R.id.btn_lonig);
        waitToast("اطلاعات حساب کاربری ذخیره شد");
        waitShown(main, HomeFragment.class);
        AppHost.until("new name on the profile", 30_000, () -> AppHost.screen().contains("سارا محمدی"));
        ShopServer.Address profile = AppHost.server.users.get(EMAIL).profile;
        assertEquals("سارا محمدی", profile.name);
        // The server gets the state as "Isfahan" rather than the Persian label that was picked,
        // while the city is stored exactly as picked.
        assertEquals("Isfahan", profile.state);
        assertEquals("کاشان", profile.city);
        assertEquals("خیابان چهارباغ، پلاک ۵", profile.address);
        // The gender is kept only in the preferences, and the server record has no field for it.
        assertEquals(GenderSelectionFragment.maleGender, new SharedPreference().getUserGender(main));

        // Saved again untouched once the stored state's cities are back: the stored city stays.
        HomeFragment home = waitShown(main, HomeFragment.class);
        // Both waits make sure the form is filled from loaded data, so the untouched save really
        // sends the stored city.
        AppHost.until("profile loaded", 30_000, () -> home.statesLoaded);
        tap(main, R.id.layout_edit_profile);
        EditProfileFragment again = waitShown(main, EditProfileFragment.class);
        AppHost.until("cities of the stored state", 30_000, () -> !again.cities.isEmpty());
        tap(main, R.id.btn_lonig);
        waitShown(main, HomeFragment.class);
        assertEquals("کاشان", AppHost.server.users.get(EMAIL).profile.city);
    }

    /** Each field checked in turn, a wrong current password is the server's refusal, then the new one is saved. */
    @Test
    public void changePasswordChecksFieldsThenSavesOnServer() {
        MainActivity main = loggedIn();
        tap(main, R.id.layout_change_password);
        waitShown(main, ChangePasswordFragment.class);
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_password_current), error(main, R.id.input_layout_password_current));
        // A wrong current password that passes the phone's checks. "short" then fails the
        // new-password length check.
        type(main, R.id.input_password_current, "secret120");
        type(main, R.id.input_password, "short");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.enter_password), error(main, R.id.input_layout_password));
        type(main, R.id.input_password, "newsecret1");
        type(main, R.id.input_pasa_confirm, "newsecret2");
        tap(main, R.id.btn_lonig);
        assertEquals(string(R.string.password_not_match), error(main, R.id.input_layout_pasa_confirm));
        type(main, R.id.input_pasa_confirm, "newsecret1");
        tap(main, R.id.btn_lonig);
        // The server refuses the change, and the stored password stays the original one.
        waitToast("رمز عبور فعلی اشتباه است");
        assertEquals(PASSWORD, AppHost.server.users.get(EMAIL).password);

        type(main, R.id.input_password_current, PASSWORD);
        tap(main, R.id.btn_lonig);
        waitToast("رمز عبور با موفقیت تغییر کرد");
        waitShown(main, HomeFragment.class);
        assertEquals("newsecret1", AppHost.server.users.get(EMAIL).password);
    }

    /**
     * Newest first, each row with the balance after it: the total, then the total less the newer rows; the sum of the
     * previous Persian month goes to the push service.
     */
    @Test
    public void storeCreditHistoryShowsRunningTotal() {
        MainActivity main = loggedIn();
        ShopServer.User user = AppHost.server.users.get(EMAIL);
        // Thirty days back may or may not fall in the previous Persian month, so the expected push
        // value is worked out below.
        LocalDate monthAgo = LocalDate.now().minusDays(30);
        // The event is inserted at the front because it is the oldest. The seed user already holds
        // a sign-up gift of 50. With 30 + 50 + 41 − 20 = 101, the newest row shows 101. Each older
        // row adds back the newer change: 101 + 20 = 121, then 121 − 41 = 80, then 80 − 50 = 30.
        user.credit.add(0, credit(monthAgo, "Purchase", 30, "سفارش 1000"));
        user.credit.add(credit(LocalDate.now(), "Purchase", 41, "سفارش 1001"));
        user.credit.add(credit(LocalDate.now(), "Purchase", -20, "استفاده در سفارش 1002"));
        tap(main, R.id.layout_modiso_details);
        waitShown(main, ModisoDetailsFragment.class);
        List<List<String>> rows = rows(main);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of("خرید", "کاهش ۲۰", "جمع: ۱۰۱")));
        assertTrue(rows.get(1).toString(), rows.get(1).containsAll(List.of("خرید", "افزایش ۴۱", "جمع: ۱۲۱")));
        assertTrue(rows.get(2).toString(), rows.get(2).containsAll(List.of("هدیه ثبت نام", "افزایش ۵۰", "جمع: ۸۰")));
        assertTrue(rows.get(3).toString(), rows.get(3).containsAll(List.of("خرید", "افزایش ۳۰", "جمع: ۳۰")));
        // Persian year and month (yyyy/MM) of today and of the older event; the first month's previous one is the last of the year before
        String now = ShopServer.jalali(LocalDate.now()), then = ShopServer.jalali(monthAgo);
        // jalali returns text that starts with yyyy/MM, so positions 0–4 hold the year and 5–7 the
        // month. One is subtracted to get the previous month.
        int year = Integer.parseInt(now.substring(0, 4)), month = Integer.parseInt(now.substring(5, 7)) - 1;
        // Month 1 wraps around, for example 1403/01 becomes 1402/12.
        if (month == 0) {
            month = 12;
            year--;
        }
        boolean previousMonth = year == Integer.parseInt(then.substring(0, 4)) && month == Integer.parseInt(then.substring(5, 7));
        // Only the 30 event can fall in the previous month, because the other two are dated today.
        // The pushed sum is therefore 30 or 0.
        assertEquals(previousMonth ? 30 : 0, AdpPushClient.get().userAttributes.get("LastMonthModiso"));
    }

    /**
     * Builds one credit event from the given fields, so the test can add it to a user's list.
     */
    static ShopServer.CreditEvent credit(LocalDate date, String type, int value, String details) {
        ShopServer.CreditEvent event = new ShopServer.CreditEvent();
        event.date = date;
        event.type = type;
        event.value = value;
        event.details = details;
        return event;
    }
}

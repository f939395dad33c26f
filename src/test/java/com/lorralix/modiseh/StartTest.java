/*
 * Drives the app's start-up and main screen under Robolectric against the shop server in
 * AppHost.server, which records every request path and can be set to report newer or required
 * versions. Tests launch the splash through AppHost, use toMain to skip a new install's welcome
 * pages, then read screen texts and the fragment in R.id.fragment_container. Some tests hold the
 * server's lock while pausing the activity, so its answer arrives while paused and the effect on
 * resume can be checked. AppHost.reset after each test clears activities and recorded intents.
 */
package com.lorralix.modiseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorralix.modiseh.view.activity.SplashActivity;
import com.lorralix.modiseh.view.activity.WellcomeActivity;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import app.account2.LoginFragment;
import app.categories.CategoriesFragment;
import app.font.FileStorage;
import app.search.SearchFragment;
import app.ui.ExternalLinkFragment;
import app.ui.HomeFragment;
import app.ui.ProductDetailsFragment;
import app.ui.ProductListFragment;
import app.viewholders.ProductSquareHolder;
import shopstub.ShopServer;

/** Start-up (splash, version check, welcome), the main screen and its home page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void launchShowsTheServersHomePageAndTheBasketCount() {
        MainActivity main = AppHost.startMain();
        AppHost.until("the product sets", 20_000, () -> AppHost.screen().contains("پیراهن کتان زنانه"));
        String screen = AppHost.screen();
        for (String block : new String[]{"دسته‌بندی‌ها", "زنانه", "جدیدترین محصولات", "پیشنهاد ما", "پرفروش‌ترین‌ها", "عطر و ادکلن"})
            assertTrue(block + " in " + screen, screen.contains(block));
        // A null latest dialog means the version check raised no prompt at all.
        assertNull("no update prompt for a current version", ShadowDialog.getLatestDialog());
        assertEquals(HomeFragment.MAIN_FRAGMENTHOME_TAG, fragment().getTag());
        assertEquals(View.GONE, main.findViewById(R.id.TV_notif_badge).getVisibility());

        // Two pieces reach this device's basket on the server; the next start counts them on the badge.
        for (ShopServer.Session s : new HashSet<>(AppHost.server.sessions.values())) {
            ShopServer.Line line = new ShopServer.Line();
            line.id = "L-test";
            line.productId = "1018";
            line.variantId = "";
            line.quantity = 2;
            s.basket.lines.add(line);
        }
        // The basket count is read at start, so the app is reset and launched again instead of
        // waiting for a refresh.
        AppHost.reset();
        AppHost.launch();
        main = AppHost.waitFor(MainActivity.class, 60_000);
        TextView badge = main.findViewById(R.id.TV_notif_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The line's quantity 2 appears on the badge in Persian digits.
        assertEquals("۲", badge.getText().toString());
    }

    @Test
    public void optionalUpdateWaitsForTheUserAndLaterGoesOn() {
        // A server reset makes this a new install, and latestVersion 22 with no minimum makes the
        // update optional.
        AppHost.server().reset();
        AppHost.server.latestVersion = 22;
        Activity splash;
        org.robolectric.android.controller.ActivityController<?> controller;
        // Paused before the version answer, and again before the home page's (the stand-in answers once
        // the test lets go of it): each is taken up on resume.
        synchronized (AppHost.server) {
            splash = AppHost.launch();
            controller = AppHost.started.get(AppHost.started.size() - 1);
            // The pause happens inside the lock, so the server cannot answer before the splash is
            // paused.
            controller.pause();
        }
        AppHost.until("the version answer", 20_000, () -> requested("controlversion"));
        AppHost.idle(1000);
        // Even with the answer in, no prompt appears while the splash is paused.
        assertNull(ShadowDialog.getLatestDialog());
        controller.resume();
        // Resuming takes up the held answer and shows the prompt.
        Dialog dialog = awaitDialog();
        assertEquals(AppHost.server.updateMessage, text(dialog, R.id.tv_title));
        // For an optional update, btn_ignore carries the update label and btn_submit the later
        // label.
        assertEquals(splash.getString(R.string.update), text(dialog, R.id.btn_ignore));
        assertEquals(splash.getString(R.string.later), text(dialog, R.id.btn_submit));
        AppHost.idle(1500);
        // The home page is not requested while the prompt waits for a choice.
        assertFalse("home waits for the answer", requested("flexipage"));
        assertTrue(splash == AppHost.current());

        synchronized (AppHost.server) {
            // Tapping later under the lock, then pausing, means the home page answer also arrives
            // while paused.
            dialog.findViewById(R.id.btn_submit).performClick();
            controller.pause();
        }
        AppHost.until("the home page answer", 20_000, () -> requested("flexipage"));
        AppHost.idle(1000);
        controller.resume();
        toMain();
        AppHost.until("the home page", 20_000, () -> AppHost.screen().contains("جدیدترین محصولات"));
        // Choosing later sends no intent to the store.
        assertTrue(AppHost.otherIntents.isEmpty());
    }

    @Test
    public void forcedUpdateOnlyOpensTheStore() {
        AppHost.server().reset();
        AppHost.server.latestVersion = 22;
        // A minimum equal to the latest version makes the update required.
        AppHost.server.minimumVersion = 22;
        Activity splash = AppHost.launch();
        Dialog dialog = awaitDialog();
        // The required prompt cannot be cancelled and hides its second button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_ignore).getVisibility());
        assertEquals(splash.getString(R.string.confiirm), text(dialog, R.id.btn_submit));

        dialog.findViewById(R.id.btn_submit).performClick();
        AppHost.idle(500);
        // The single button hands out the store link and finishes the splash.
        assertTrue(splash.isFinishing());
        assertEquals(1, AppHost.otherIntents.size());
        assertEquals(Intent.ACTION_VIEW, AppHost.otherIntents.get(0).getAction());
        assertEquals(Uri.parse(splash.getString(R.string.cafebazzar_link)), AppHost.otherIntents.get(0).getData());
        AppHost.idle(1500);
        // No activity remains and the home page was never requested.
        assertNull(AppHost.current());
        assertFalse(requested("flexipage"));
    }

    @Test
    public void offlineStartOffersRetry() {
        AppHost.server().reset();
        // With the server stopped, the start-up requests fail and the splash shows its retry view.
        AppHost.server.stop();
        String retry = RuntimeEnvironment.getApplication().getString(R.string.retry);
        try {
            AppHost.launch();
            AppHost.until("the offline view", 30_000, () -> AppHost.screen().contains(retry));
        } finally {
            // In finally, so later tests get a server even when the wait fails; it also runs
            // before retry is tapped, so the retry succeeds.
            AppHost.server = ShopServer.start();
        }
        click(retry);
        toMain();
        AppHost.until("the home page", 20_000, () -> AppHost.screen().contains("جدیدترین محصولات"));
    }

    @Test
    public void firstStartShowsWelcomeAndKeepsTheChosenGender() {
        AppHost.server().reset();
        AppHost.launch();
        // After the reset, the new install shows its welcome pages first.
        WellcomeActivity welcome = AppHost.waitFor(WellcomeActivity.class, 60_000);
        ViewPager pager = welcome.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The gender buttons are on the last of the four pages, index 3.
        pager.setCurrentItem(3);
        AppHost.idle(300);
        welcome.findViewById(R.id.btn_female).performClick();
        MainActivity main = AppHost.waitFor(MainActivity.class, 20_000);
        AppHost.until("the home page", 20_000, () -> AppHost.screen().contains("دسته‌بندی‌ها"));
        // The chosen button is kept in preferences as Female.
        assertEquals("Female", new SharedPreference().getUserGender(main));

        // The next start goes straight to the main screen.
        AppHost.reset();
        AppHost.launch();
        // The wait ends once the splash is gone; the welcome pages must not come back on the
        // second start.
        AppHost.until("the next screen", 60_000, () -> !(AppHost.current() instanceof SplashActivity));
        assertTrue(AppHost.current() instanceof MainActivity);
    }

    @Test
    public void siteLinkIsForwardedThroughTheSplashWithItsExtras() {
        AppHost.server().reset();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/offers"));
        // The link goes through IntentForwardingActivity, which must start the splash with the
        // same action, data and extras.
        link.setClass(RuntimeEnvironment.getApplication(), IntentForwardingActivity.class);
        link.putExtra("data", "{\"Type\":\"FlexiPage\",\"Id\":\"offers\"}");
        AppHost.start(link);
        SplashActivity splash = AppHost.waitFor(SplashActivity.class, 10_000);
        assertEquals(Intent.ACTION_VIEW, splash.getIntent().getAction());
        assertEquals(link.getData(), splash.getIntent().getData());

        // toMain covers the welcome pages of the reset server's new install.
        toMain();
        // The extra went on as push data, which opens its page over the home page.
        AppHost.until("the offers page", 20_000, () -> AppHost.screen().contains("حراج فصل"));
        // The offers page, opened on top of home, received offers as its id argument.
        assertEquals("offers", fragment().getArguments().getString("id"));
    }

    @Test
    public void homeBlocksOpenTheirPages() {
        AppHost.startMain();
        AppHost.until("the product sets", 20_000, () -> AppHost.screen().contains("پیراهن کتان زنانه"));

        // slider: first slide links to the women's product list
        SliderView slider = AppHost.current().findViewById(R.id.slider);
        // The first slide is selected without animation, and the idle lays it out before it is
        // clicked.
        slider.pager.setCurrentItem(0, false);
        AppHost.idle(200);
        slider.pager.getChildAt(0).performClick();
        opened(ProductListFragment.class, "women");
        backHome();

        // banner tile: a product list
        click("مردانه");
        opened(ProductListFragment.class, "men");
        backHome();

        // image accordion: first item, a product list
        section("پیشنهاد ما").findViewHolderForAdapterPosition(0).itemView.performClick();
        opened(ProductListFragment.class, "men-shoes");
        backHome();

        // product set: a product's page
        ProductSquareHolder card = (ProductSquareHolder) section("جدیدترین محصولات").findViewHolderForAdapterPosition(0);
        String title = card.TV_title.getText().toString();
        card.IV_Cover.performClick();
        shows(ProductDetailsFragment.class);
        // The card's title must match the catalog product whose id the opened page received.
        assertEquals(title, AppHost.server.catalog.products.get(fragment().getArguments().getString("id")).title);
        backHome();

        // a block's title: its "see all" link
        click("جدیدترین محصولات");
        opened(ProductListFragment.class, "women");
        backHome();

        // image tile: another flexi page, with its own blocks from the server
        click("حراج");
        AppHost.until("the offers page", 20_000, () -> AppHost.screen().contains("حراج فصل"));
        HomeFragment offers = (HomeFragment) fragment();
        assertEquals("offers", offers.getArguments().getString("id"));
        // pulled down, it fetches the page again
        AppHost.server.catalog.pages.get("offers").addProperty("title", "حراج تابستان");
        offers.swipeContainer.setRefreshing(true);
        // onRefresh is called directly with the spinner already on, as a pull would leave it; the
        // answer must turn it off.
        offers.onRefresh();
        AppHost.until("the page fetched again", 10_000, () -> AppHost.screen().contains("حراج تابستان"));
        assertFalse(offers.swipeContainer.isRefreshing());
        backHome();

        // image tile: an external link, resolved by the server and handed to the browser
        click("مجله");
        // The server resolves this tile to an outside address, which is handed out as an intent
        // instead of opened in-app.
        AppHost.until("the browser", 20_000, () -> !AppHost.otherIntents.isEmpty());
        assertEquals(Uri.parse("https://www.example.org/magazine"), AppHost.otherIntents.get(0).getData());
    }

    @Test
    public void bottomNavigationSwitchesTabsAndBackTwiceExits() {
        MainActivity main = AppHost.startMain();
        tab(R.id.action_catetories, CategoriesFragment.class);
        tab(R.id.action_search, SearchFragment.class);
        tab(R.id.action_basket, Frg_Basket_Summary.class);
        tab(R.id.action_profile, LoginFragment.class); // nobody logged in
        tab(R.id.action_home, HomeFragment.class);
        tab(R.id.action_catetories, CategoriesFragment.class);
        main.onBackPressed(); // a tab goes back to the home page
        AppHost.until("home", 10_000, () -> HomeFragment.MAIN_FRAGMENTHOME_TAG.equals(fragment().getTag()));

        // The first back on home only shows a toast asking for a second press.
        main.onBackPressed();
        assertEquals(main.getString(R.string.click_again), ShadowToast.getTextOfLatestToast());
        // Idling the main looper 2.1 s lets the double-press window lapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed(); // too late: asks again
        assertFalse(main.isFinishing());
        // Pressed again straight away, back finishes the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginIsCheckedAgainOnResumeAndOnTheTimer() {
        MainActivity main = AppHost.startMain();
        SharedPreference prefs = new SharedPreference();
        AppHost.idle(1000);
        // Nobody is logged in after a plain start.
        assertFalse(prefs.isUserAuthentication(main));

        // The session logs in elsewhere (e.g. on the site): the next resume sees it.
        for (ShopServer.Session s : new HashSet<>(AppHost.server.sessions.values()))
            s.user = AppHost.server.users.get("test@shop.example");
        // pause().resume() on the latest controller makes the main screen check the login against
        // the server again.
        AppHost.started.get(AppHost.started.size() - 1).pause().resume();
        AppHost.until("logged in", 10_000, () -> prefs.isUserAuthentication(main));

        // A new main screen caches the user's profile.
        AppHost.reset();
        AppHost.launch();
        MainActivity next = AppHost.waitFor(MainActivity.class, 60_000);
        // The new main screen fetches the profile and caches it in FileStorage.
        AppHost.until("the cached profile", 10_000, () -> FileStorage.getUserProfileObject(next) != null
                && FileStorage.getUserProfileObject(next).getUser() != null);
        assertEquals("test@shop.example", FileStorage.getUserProfileObject(next).getUser().getEmail());

        // The session ends on the server: the timer's next check (every 150 s) notices.
        for (ShopServer.Session s : new HashSet<>(AppHost.server.sessions.values()))
            s.user = null;
        AppHost.idle(1000);
        // Still logged in, since nothing checks again before the timer fires.
        assertTrue(prefs.isUserAuthentication(next));
        // Advancing the looper 151 s passes one 150 s period, so the timed check runs and sees the
        // ended session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(151));
        AppHost.until("logged out", 10_000, () -> !prefs.isUserAuthentication(next));
    }

    @Test
    public void memoryTrimEmptiesTheImageCache() {
        Glide.tearDown(); // the one Glide of the test run was built over an earlier test's files
        MainActivity main = AppHost.startMain();
        File cache = new File(main.getCacheDir(), "image_manager_disk_cache"); // Glide's default folder
        AppHost.until("images on disk", 20_000, () -> AppHost.screen().contains("پیراهن کتان زنانه") && files(cache).length > 0);
        AppHost.idle(2000);
        // The names are captured after the extra idle, so only files already written must
        // disappear after the trim.
        String[] cached = files(cache);
        main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // (images still on their way may be written afterwards)
        AppHost.until("the image cache emptied", 10_000, () -> Arrays.stream(cached).noneMatch(n -> new File(cache, n).exists()));
    }

    // ------------------------------------------------------------------ helpers

    /** The cached images, the cache's journal left out. */
    static String[] files(File dir) {
        // list returns null while the folder doesn't exist yet, which counts as no files.
        String[] names = dir.list();
        return names == null ? new String[0] : Arrays.stream(names).filter(n -> !n.startsWith("journal")).toArray(String[]::new);
    }

    static Fragment fragment() {
        // Casts without checking, so the current activity must be a fragment activity when this is
        // called.
        return ((FragmentActivity) AppHost.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static boolean requested(String part) {
        // The request list is locked while streamed because the server keeps recording requests as
        // the test runs.
        synchronized (AppHost.server.requests) {
            return AppHost.server.requests.stream().anyMatch(r -> r.contains(part));
        }
    }

    /** The welcome pages of a new install, skipped, then the main screen. */
    static MainActivity toMain() {
        AppHost.until("the welcome or the main screen", 60_000,
                () -> AppHost.current() instanceof WellcomeActivity || AppHost.current() instanceof MainActivity);
        // A new install shows the welcome pages; a later start goes straight to the main screen.
        if (AppHost.current() instanceof WellcomeActivity) {
            Activity welcome = AppHost.current();
            ViewPager pager = welcome.findViewById(R.id.pager);
            // count - 1 selects the last page, where btn_ignore skips to the main screen.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            AppHost.idle(300);
            welcome.findViewById(R.id.btn_ignore).performClick();
        }
        return AppHost.waitFor(MainActivity.class, 60_000);
    }

    static Dialog awaitDialog() {
        // isShowing is checked too, so an earlier prompt that is already dismissed doesn't count.
        AppHost.until("the update prompt", 30_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void tab(int id, Class<? extends Fragment> expected) {
        AppHost.current().findViewById(id).performClick();
        shows(expected);
    }

    static void opened(Class<? extends Fragment> expected, String id) {
        shows(expected);
        assertEquals(id, fragment().getArguments().getString("id"));
    }

    static void shows(Class<? extends Fragment> expected) {
        try {
            // On timeout the error names the fragment actually shown and the screen's texts.
            AppHost.until(expected.getSimpleName(), 10_000, () -> expected.isInstance(fragment()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + fragment() + ": " + AppHost.screen());
        }
    }

    static void backHome() {
        AppHost.current().onBackPressed();
        // Home is recognised by its tag, because flexi pages are HomeFragments too but carry other
        // tags.
        AppHost.until("home", 10_000, () -> HomeFragment.MAIN_FRAGMENTHOME_TAG.equals(fragment().getTag()));
        AppHost.idle(300);
    }

    /** The first visible text view holding the text. */
    static View find(View v, String text) {
        // A hidden view hides its whole subtree. The search is depth-first, so the first match in
        // child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void click(String text) {
        View v = find(AppHost.current().getWindow().getDecorView(), text);
        assertNotNull(text + " in " + AppHost.screen(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The horizontal list under a home block's title. */
    static RecyclerView section(String title) {
        // The title's parent is the block header, and the header's parent contains the block's
        // list, found by its id.
        View header = (View) find(AppHost.current().getWindow().getDecorView(), title).getParent();
        return ((View) header.getParent()).findViewById(R.id.recyclerView);
    }
}

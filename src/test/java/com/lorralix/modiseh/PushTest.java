/*
 * Drives the app under Robolectric through its push paths. A real MQTT broker process is started
 * once for the whole class. Each test starts the main screen through AppHost and logs in when the
 * message goes to a per-user channel. It then publishes JSON messages with the Paho client and
 * follows what they produce: the notification, the inbox, an in-app dialog or the page the router
 * opens. publish first waits until the push client is connected with its subscription settled, and
 * notification polls the shadow NotificationManager, so the order is always log in, publish, then
 * look for the notification.
 */
package com.lorralix.modiseh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.Text;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorralix.modiseh.view.activity.SplashActivity;
import com.lorralix.modiseh.view.activity.WellcomeActivity;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.lorredex.push.AdpPushClient;
import com.lorredex.push.service.ChabokNotificationOpenedReceiver;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import app.ui.InboxFragment;
import app.ui.ProductDetailsFragment;
import app.ui.ProductListFragment;
import push.service.PushPrefs;

/** Push messages through the local MQTT broker, the inbox, in-app messages, install referrer and push-client tracking. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Shared by every test of the class: started once in startBroker and destroyed in stopBroker,
     * so all tests publish through the same broker process.
     */
    static Process broker;

    @BeforeClass
    public static void startBroker() throws Exception {
        broker = AppHost.startBroker();
    }

    @AfterClass
    public static void stopBroker() {
        // Null when startBroker threw, so destroy is skipped instead of raising a second exception
        // on top of the first.
        if (broker != null) broker.destroy();
    }

    @After
    public void tearDown() {
        // Clears AppHost's shared state (activities, recorded intents, stored preferences) between
        // tests, while the broker keeps running for the next one.
        AppHost.reset();
    }

    @Test
    public void pushReachesANotificationWhoseTapOpensItsProductPage() throws Exception {
        MainActivity main = AppHost.startMain();
        // Logging in comes first because publish to user C1001's channel only reaches a client
        // subscribed as that user.
        logIn(main);
        // The login is tracked on the push client with the user's id.
        assertTrue(AdpPushClient.get().trackedEvents.toString(),
                AdpPushClient.get().trackedEvents.toString().contains("{\"event\":\"login\",\"data\":{\"UserId\":\"C1001\"}}"));

        // The data string is the JSON the app routes on: Type ProductDetails with Id 1001 must end
        // on the page of product 1001.
        publish("C1001", "پیشنهاد ویژه", "مانتو کتان بلند با تخفیف", "{\"Type\":\"ProductDetails\",\"Id\":\"1001\"}");
        Notification notification = notification("پیشنهاد ویژه");
        // The message body is placed in the notification's big text, which is checked before the
        // tap.
        assertEquals("مانتو کتان بلند با تخفیف", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // open hands the notification's saved intent straight to the push SDK's opened receiver
        // instead of firing the PendingIntent.
        open(notification);
        // The app's handler starts the splash with the message it parsed, title included.
        AppHost.until("the splash with the message", 10_000, () -> AppHost.started.stream().anyMatch(c -> c.get() instanceof SplashActivity
                && String.valueOf(c.getIntent().getStringExtra("data")).contains("\"Title\":\"پیشنهاد ویژه\"")));
        // The long timeout covers the splash running its start-up requests before the main screen
        // opens the pushed product page.
        AppHost.until("the product page of the push", 60_000, () -> fragment() instanceof ProductDetailsFragment
                && AppHost.screen().contains("کد محصول:1001"));
    }

    @Test
    public void urlPushOpensItsAddressAndStoresNothing() throws Exception {
        MainActivity main = AppHost.startMain();
        logIn(main);
        // Sent on the public channel with Inbox false, so the message is routed but never stored;
        // the zero badge below confirms it.
        publish("public", "خبر", "مجله مد", "{\"Type\":\"Url\",\"Id\":\"https://www.example.org/magazine\",\"Inbox\":false}");
        Notification notification = notification("خبر");
        // Here the content intent itself is sent. A Url type then produces a view intent for the
        // address, which AppHost records in otherIntents instead of starting it.
        notification.contentIntent.send();
        AppHost.idle(300);
        // The last recorded outside intent is taken, because earlier steps may already have
        // recorded others.
        Intent view = AppHost.otherIntents.get(AppHost.otherIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.org/magazine", view.getDataString());
        assertEquals(0, new SharedPreference().getInboxBadge(main));
    }

    @Test
    public void inboxShowsLiveMessagesCopiesTheCodeAndOpensAMessage() throws Exception {
        MainActivity main = AppHost.startMain();
        logIn(main);
        // Three inbox messages are published, and each is awaited as a notification before the
        // next, so all three are stored. They are a valid code, a code whose expiration date lies
        // before the first one's, and a product-list message.
        publish("C1001", "کد تخفیف", "ده درصد تخفیف", "{\"Type\":\"DiscountCode\",\"Id\":\"\",\"Inbox\":true,"
                + "\"DiscountCode\":\"OFF10\",\"ExpirationDate\":\"1500/01/01  00:00:00\"}");
        notification("کد تخفیف");
        publish("C1001", "کد قدیمی", "تمام شده", "{\"Type\":\"DiscountCode\",\"Id\":\"\",\"Inbox\":true,"
                + "\"DiscountCode\":\"OLD5\",\"ExpirationDate\":\"1390/01/01 00:00:00\"}");
        notification("کد قدیمی");
        publish("C1001", "حراج زنانه", "لباس زنانه", "{\"Type\":\"ProductListPage\",\"Id\":\"women\",\"Inbox\":true}");
        notification("حراج زنانه");

        main.findViewById(R.id.action_home).performClick();
        // The badge counts all three stored messages, the expired one included, and shows the
        // count in Persian digits. It is only compared once it is visible.
        AppHost.until("the inbox badge on the home page", 20_000, () -> main.findViewById(R.id.badge_inbox).isShown()
                && "۳".contentEquals(((android.widget.TextView) main.findViewById(R.id.badge_inbox)).getText()));
        main.findViewById(R.id.tv_inbox).performClick();
        // Waiting for the last-published title ensures the list has bound its rows before the
        // screen text is read.
        AppHost.until("the inbox", 20_000, () -> fragment() instanceof InboxFragment && AppHost.screen().contains("حراج زنانه"));
        String screen = AppHost.screen();
        assertTrue(screen, screen.contains("کد تخفیف") && screen.contains("OFF10"));
        // The expired code is stored and counted on the badge, but it is left out of the list.
        assertFalse("an expired code is not shown: " + screen, screen.contains("کد قدیمی"));
        // Opening the inbox resets the stored badge count to zero.
        assertEquals(0, new SharedPreference().getInboxBadge(main));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // row searches only the laid-out children, so the wanted row must be on screen.
        View codeRow = row(list, "کد تخفیف");
        // Tapping the code area copies the code and shows a toast instead of routing the message.
        codeRow.findViewById(R.id.discount_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals("OFF10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.discount_code_copied), ShadowToast.getTextOfLatestToast());

        // Tapping the rest of a row routes its data like a push: ProductListPage with Id women
        // opens that product list.
        row(list, "حراج زنانه").performClick();
        AppHost.until("the product list of the message", 30_000, () -> fragment() instanceof ProductListFragment
                && AppHost.screen().contains("مانتو کتان بلند"));
    }

    @Test
    public void inAppMessagesShowTheirDialogOrBannerAndRouteTheirButtons() throws Exception {
        MainActivity main = AppHost.startMain();
        // An in-app message carries the router JSON as its body text. For a MODAL message the app
        // shows a dialog whose button routes that JSON.
        FirebaseInAppMessaging.getInstance().display(new InAppMessage(MessageType.MODAL, new Text("حراج زنانه", "#000000"),
                new Text("{\"Type\":\"ProductListPage\",\"Id\":\"women\",\"Inbox\":true}", "#000000"), "#ffffff", null,
                new Action(new Button(new Text("ببینید", "#ffffff"), "#d32f2f")), null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // texts lists the decor view's texts in view order, and the title comes first.
        assertEquals("حراج زنانه", AppHost.texts(dialog.getWindow().getDecorView()).get(0));
        // A message for the inbox is stored and counted on the toolbar badge.
        assertEquals("۱", ((android.widget.TextView) main.findViewById(R.id.badge_inbox)).getText().toString());
        dialog.findViewById(R.id.btn_submit).performClick();
        AppHost.until("the product list of the modal", 30_000, () -> fragment() instanceof ProductListFragment
                && AppHost.screen().contains("مانتو کتان بلند"));
        // The tap that routed the message also dismissed its dialog.
        assertFalse(dialog.isShowing());

        // A card's second button opens the secondary target.
        FirebaseInAppMessaging.getInstance().display(new CardMessage(new Text("سبد خرید", "#000000"),
                new Text("{\"Type\":\"ProductListPage\",\"Id\":\"women\",\"SecondaryType\":\"Basket\",\"SecondaryId\":\"\"}", "#000000"),
                "#ffffff", null, new Action(new Button(new Text("لیست", "#ffffff"), "#d32f2f")),
                new Action(new Button(new Text("سبد", "#000000"), "#ffffff")), null));
        // A card maps its primary button to btn_submit and its secondary button to btn_ignore. The
        // secondary routes SecondaryType Basket with its empty SecondaryId.
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("سبد", ((android.widget.TextView) card.findViewById(R.id.btn_ignore)).getText().toString());
        card.findViewById(R.id.btn_ignore).performClick();
        AppHost.until("the basket of the card", 30_000, () -> fragment() instanceof Frg_Basket_Summary);

        // A banner with no action and an empty JSON body only shows its title. The idle lets it
        // lay out before the screen is read.
        FirebaseInAppMessaging.getInstance().display(new InAppMessage(MessageType.BANNER, new Text("ارسال رایگان", "#ffffff"),
                new Text("{}", "#ffffff"), "#388e3c", null, null, null));
        AppHost.idle(100);
        assertTrue(AppHost.screen(), AppHost.screen().contains("ارسال رایگان"));
    }

    @Test
    public void routerOpensFlexiPageExternalLinkInboxAndStoreReview() {
        MainActivity main = AppHost.startMain();
        // Each tapInAppButton shows a modal and taps its button; the waits that follow cover
        // routes that take longer than its short idle.
        tapInAppButton("{\"Type\":\"FlexiPage\",\"Id\":\"offers\"}");
        // A FlexiPage route opens a HomeFragment flagged as opened from push and filled with the
        // offers page's own blocks.
        AppHost.until("the flexi page", 30_000, () -> fragment() instanceof app.ui.HomeFragment
                && ((app.ui.HomeFragment) fragment()).isFromPush() && AppHost.screen().contains("حراج"));
        // An ExternalLink to the shop's own site is resolved to product 1013's page inside the app
        // instead of going to the browser.
        tapInAppButton("{\"Type\":\"ExternalLink\",\"Id\":\"https://www.shop.example/product/1013\"}");
        AppHost.until("the page of the link", 30_000, () -> AppHost.screen().contains("کد محصول:1013"));
        // A DiscountCode route with an empty id opens the inbox.
        tapInAppButton("{\"Type\":\"DiscountCode\",\"Id\":\"\"}");
        AppHost.until("the inbox", 30_000, () -> fragment() instanceof InboxFragment);
        // AppReview hands out a view intent for the store link. It is read without waiting because
        // tapInAppButton's idle has already run the route.
        tapInAppButton("{\"Type\":\"AppReview\",\"Id\":\"\"}");
        Intent review = AppHost.otherIntents.get(AppHost.otherIntents.size() - 1);
        assertEquals(main.getString(R.string.cafebazzar_link), review.getDataString());
    }

    /**
     * Only the body, which carries the route, varies; the title and button are fixed. The 200 ms
     * idle lets the route start before the caller checks.
     */
    static void tapInAppButton(String body) {
        FirebaseInAppMessaging.getInstance().display(new InAppMessage(MessageType.MODAL, new Text("پیام", "#000000"),
                new Text(body, "#000000"), "#ffffff", null, new Action(new Button(new Text("باز کن", "#ffffff"), "#d32f2f")), null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        AppHost.idle(200);
    }

    @Test
    public void installReferrerReachesThePushClient() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the referrer broadcast explicit, so it reaches the app's own receiver.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=cafebazaar"));
        // Broadcasts are delivered on the main looper, so it is idled before the push client's
        // referrer is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=cafebazaar", AdpPushClient.get().referrer);
    }

    /** An app whose earlier version stored the user's id before it had a push client. */
    public static class StoredUserApp extends MyApplication {
        /**
         * Runs when Robolectric creates the application, before any activity exists.
         */
        @Override
        public void onCreate() {
            // The id is stored before super.onCreate, so the application's own start-up already
            // finds a user, as after an upgrade.
            new SharedPreference().setUserId(this, "C1001");
            super.onCreate();
        }
    }

    @Test
    @Config(application = StoredUserApp.class)
    public void storedUserIsLoggedInToPushAtStart() throws Exception {
        // With StoredUserApp configured, C1001 exists from the first line of start-up, and no
        // login happens on screen.
        AppHost.startMain();
        Application app = RuntimeEnvironment.getApplication();
        // The stored id alone logs the push client in at start.
        assertEquals("C1001", AdpPushClient.get().getUserId());
        assertFalse(new SharedPreference().IsFirstTimeLaunch(app));
        // No installation id at start: a new install, so the welcome pages came first.
        assertTrue(AppHost.started.stream().anyMatch(c -> c.get() instanceof WellcomeActivity));
        // The application sets a store attribute and a default tracker on the push client during
        // start-up.
        assertEquals("CafeBazaar", AdpPushClient.get().userAttributes.get("Store"));
        assertEquals("CAFEBAZAAR_TRACKER_ID", AdpPushClient.defaultTracker);

        // The public channel reaches the client without any login on screen.
        publish("public", "خوش آمدید", "به فروشگاه", "{\"Type\":\"FlexiPage\",\"Id\":\"offers\",\"Inbox\":false}");
        assertNotNull(notification("خوش آمدید"));
    }

    // --- helpers ---

    static void logIn(MainActivity main) {
        // The profile tab shows the login form that AppHost.logIn fills in.
        main.findViewById(R.id.action_profile).performClick();
        AppHost.logIn(main);
        // The push client logs in only after the app's login completes, so this waits on its user
        // id and not on the screen.
        AppHost.until("the push client's login", 20_000, () -> "C1001".equals(AdpPushClient.get().getUserId()));
    }

    /** Publishes a push to the user's (or the public) channel once the client listens on it. */
    static void publish(String user, String title, String body, String data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The message is published with QoS 1 and not retained, so a client that subscribes later
        // would never get it. This waits for the connection and for the subscription to stop being
        // dirty.
        AppHost.until("the push channels", 30_000, () -> AdpPushClient.get().serviceManager().isConnected()
                && !PushPrefs.isSubscriptionDirty(app));
        // The push.broker system property can point the publish at a different broker.
        String broker = System.getProperty("push.broker", "tcp://localhost:1883");
        // A nanoTime client id keeps each publish's connection distinct, and memory persistence
        // writes nothing to disk.
        MqttClient client = new MqttClient(broker, "push-test-" + System.nanoTime(), new MemoryPersistence());
        client.connect();
        // The message id also comes from nanoTime, so two publishes never share one. The routing
        // JSON travels as a string under data.data, beside the notification's title and body.
        JSONObject message = new JSONObject().put("id", "m" + System.nanoTime()).put("body", body)
                .put("notification", new JSONObject().put("title", title).put("body", body))
                .put("data", new JSONObject().put("data", data));
        // The topic is app/<package>/user/<user>/default, where user is an id such as C1001 or the
        // word public.
        client.publish("app/" + app.getPackageName() + "/user/" + user + "/default",
                message.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        // MqttClient.publish blocks until QoS 1 delivery completes, so disconnecting right after
        // it does not drop the message.
        client.disconnect();
        client.close();
    }

    static Notification notification(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // A one-element array lets the polling lambda hand out its match, since a lambda cannot
        // assign a local variable.
        Notification[] found = new Notification[1];
        AppHost.until("the notification " + title, 30_000, () -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // Every posted notification is scanned each poll, and the last one listed with
                // that title wins.
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) found[0] = n;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A tap on the notification, as the system delivers it to the push SDK's receiver. */
    static void open(Notification notification) {
        // getSavedIntent is the intent the PendingIntent wraps, delivered here as if the system
        // had broadcast the tap.
        new ChabokNotificationOpenedReceiver().onReceive(RuntimeEnvironment.getApplication(),
                shadowOf(notification.contentIntent).getSavedIntent());
    }

    static Fragment fragment() {
        // Null while another activity, such as the splash, is current, so callers' waits keep
        // polling instead of failing.
        Activity current = AppHost.current();
        return current instanceof MainActivity
                ? ((MainActivity) current).getSupportFragmentManager().findFragmentById(R.id.fragment_container) : null;
    }

    /**
     * A row scrolled out of view counts as missing; the error then lists the texts of the whole
     * list.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(list));
    }
}

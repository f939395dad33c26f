/*
 * Drives the app under Robolectric the way a device and its user would. It keeps a ShopServer
 * created on first use, a main looper advanced in 20 ms slices with 10 ms real sleeps between
 * them, and a list of activity controllers that grows as the app asks for screens. Every wait
 * (idle, until, waitFor) goes through step, which starts any activity intents the app queued after
 * each slice, so a screen opened by a click appears at the next step. The static lists started and
 * otherIntents are shared by every test in the JVM and must be emptied with reset after each test.
 */
package com.lorralix.modiseh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorralix.modiseh.view.activity.WellcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/**
 * Plays the Android host's part for the start class and the tests: starts the stand-in server,
 * runs the main looper (with its clock moving as real time passes, so the app's timers fire),
 * starts each activity of this app that the app asks for, and reads what the screen shows.
 */
public class AppHost {

    /**
     * Created once per JVM by server() and kept across tests. Tests read its catalog and requests
     * directly, so server() or startMain must run before they touch it.
     */
    public static ShopServer server;
    /**
     * Every controller built by start, oldest first. current scans it from the end, and reset
     * destroys the activities and empties it.
     */
    public static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Intents that name another package or no component, in the order step found them. Tests read
     * element 0 as the first link the app handed to another app.
     */
    public static final List<Intent> otherIntents = new ArrayList<>();

    public static ShopServer server() {
        // Setting the system property host.log sends Robolectric's log to standard output. This
        // runs on every call, not only the first.
        if (Boolean.getBoolean("host.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server == null) server = ShopServer.start();
        return server;
    }

    /** Runs the main looper for about the given real time. */
    public static void idle(long millis) {
        // The do-while makes at least one step even for zero or negative millis, so idle(0) still
        // drains the looper once. Since each step sleeps 10 ms and the loop checks real time,
        // idle(300) makes roughly 20 to 30 steps.
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void until(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before the first step, so a condition that already holds
        // returns without running the looper. The timeout is checked only between steps, so a
        // condition that turns true on the last step still wins.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            step();
        }
    }

    public static void step() {
        // idleFor moves the looper's clock by 20 ms and runs whatever falls due, so app timers and
        // delayed posts fire in step with real time. The real sleep below gives background threads
        // time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Placed after the looper slice because that slice is where click handlers run and call
        // startActivity.
        startRequestedActivities();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it; the step still counts.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The program's start as a user meets it: a fresh server state, the launcher activity, the
     * welcome pages of a new install skipped at their last page, then the main screen.
     */
    public static MainActivity startMain() {
        // The server is reset before launch so the app's first requests see fresh data.
        server().reset();
        launch();
        // A fresh install may show the welcome pages first, so either screen ends this wait.
        until("the welcome or the main screen", 60_000,
                () -> current() instanceof WellcomeActivity || current() instanceof MainActivity);
        if (current() instanceof WellcomeActivity) {
            Activity welcome = current();
            System.out.println("welcome: " + screen());
            ViewPager pager = welcome.findViewById(R.id.pager);
            // Jumps to the last page, whose index is the count minus one, before the skip button
            // is pressed.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            // Lets the page change settle before the click.
            idle(300);
            welcome.findViewById(R.id.btn_ignore).performClick();
        }
        // The skip click asks for MainActivity through an intent, which step then starts.
        return waitFor(MainActivity.class, 60_000);
    }

    /** On the login screen (once it shows): the seed user's e-mail and password typed, and login tapped. */
    public static void logIn(Activity main) {
        // The fields are looked up in the given activity, so the caller must pass the activity
        // that holds the login form. The method only taps; callers wait for the result themselves.
        until("the login form", 20_000, () -> main.findViewById(R.id.input_name) != null);
        ((android.widget.EditText) main.findViewById(R.id.input_name)).setText("test@shop.example");
        ((android.widget.EditText) main.findViewById(R.id.input_pass)).setText("secret123");
        main.findViewById(R.id.btn_lonig).performClick();
    }

    /** Starts the launcher activity, as the home screen does. */
    public static Activity launch() {
        // Asks the package manager for the manifest's launcher intent, so the run follows
        // whichever activity is the entry point.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The class comes from the intent's explicit component, so an intent without a
            // component throws NullPointerException here. startRequestedActivities only passes
            // intents that name this package.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup drives create, start, postCreate, resume and visible, so the returned activity
            // is already laid out. It reads the intent through getIntent.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Added before returning, so current sees the new activity at once.
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Intents the app started: this app's activities are started, others are kept for reading. */
    public static void startRequestedActivities() {
        Intent next;
        // Drains the shadow application's queue of started intents. Each intent is taken once, so
        // none is started twice.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            // Only explicit intents naming this package are built here; implicit ones, such as a
            // browser view, go to otherIntents.
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else {
                otherIntents.add(next);
            }
        }
    }

    /** The newest started activity that is still open. */
    public static Activity current() {
        // Walks from the end so a screen opened on top wins, and when it finishes the one below
        // becomes current again. Returns null when nothing was started or everything is closed.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T waitFor(Class<T> cls, long timeoutMillis) {
        // No step runs between the wait and this second current() call, so the cast sees the
        // instance that satisfied the condition.
        until(cls.getSimpleName(), timeoutMillis, () -> cls.isInstance(current()));
        return (T) current();
    }

    /** Texts of the visible views under the given one, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static String screen() {
        Activity a = current();
        // Texts are joined with " | ", so a title and a button become "Title | OK". The result is
        // an empty string when no activity is open.
        return a == null ? "" : String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    static void collect(View v, List<String> out) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a GONE or INVISIBLE
        // parent is left out. TextViews with empty text add nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * The push stand-in's MQTT broker (-Dpush.broker): Debian's mosquitto is started on its port when
     * nothing listens there yet. Returns that process for the caller to stop, or null when one was running.
     */
    public static Process startBroker() throws java.io.IOException, InterruptedException {
        // Only the host and port of the URI are used; the default is port 1883 on localhost.
        java.net.URI broker = java.net.URI.create(System.getProperty("push.broker", "tcp://localhost:1883"));
        // A broker already listening is reused, and null tells the caller there is nothing of its
        // own to stop.
        if (listening(broker)) return null;
        // /usr/sbin is not on every user's PATH.
        String exe = new java.io.File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        // The output is discarded, so the child never blocks on a full pipe.
        Process process = new ProcessBuilder(exe, "-p", String.valueOf(broker.getPort()))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 100 times at 100 ms, about ten seconds plus connect timeouts. The check
        // after the loop makes the final decision.
        for (int i = 0; i < 100 && !listening(broker); i++) Thread.sleep(100);
        if (!listening(broker)) throw new IllegalStateException("mosquitto did not start on " + broker);
        return process;
    }

    static boolean listening(java.net.URI broker) {
        try (java.net.Socket socket = new java.net.Socket()) {
            // Any connection within 500 ms counts as listening. A refusal, a timeout or an unknown
            // host all return false.
            socket.connect(new java.net.InetSocketAddress(broker.getHost(), broker.getPort()), 500);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Closes every started activity, so the next test starts clean. */
    public static void reset() {
        // Controllers close in start order. One whose activity the app already finished may throw
        // on these lifecycle calls, and that is ignored so the rest still close.
        for (ActivityController<? extends Activity> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Both lists are cleared after the loop, so current returns null and the next test sees no
        // old intents. The server is not reset here; startMain does that.
        started.clear();
        otherIntents.clear();
    }
}

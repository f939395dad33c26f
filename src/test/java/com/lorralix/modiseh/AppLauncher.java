/*
 * Runs the app as a program rather than a test suite. main hands this class to JUnitCore so the
 * Robolectric runner sets up the Android environment. The single test starts the broker, brings
 * the app to its main screen through AppHost, lets it run for a while, then prints the view tree
 * and saves a PNG of it. The exit code is 0 only when the run succeeded.
 */
package com.lorralix.modiseh;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): starts the shop's stand-in server and the push broker, launches the app's launcher
 * activity under Robolectric, starts each screen the app asks for, and prints what the main
 * screen shows. Not a test (its name does not end in Test); it runs itself through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real drawing, for the screenshot
public class AppLauncher {

    public static void main(String[] args) {
        // Failures are printed with full stack traces before the summary. System.exit ends the JVM
        // with the status and runs the shutdown hook that stops the broker.
        Result r = new JUnitCore().run(AppLauncher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "launch OK" : "launch FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The push client's broker, for as long as the program runs (the JVM ends with it).
        Process broker = AppHost.startBroker();
        // Only a broker this run started is stopped; one found already listening is left alone.
        if (broker != null) Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        Activity main = AppHost.startMain();
        // launcher.seconds defaults to 5, so the app runs on for about 5000 ms of real time before
        // its screen is read.
        AppHost.idle(Long.getLong("launcher.seconds", 5) * 1000);
        System.out.println("screen of " + main.getClass().getSimpleName() + ":");
        dump(main.getWindow().getDecorView(), "  ");
        screenshot(main, "screen-main.png");
    }

    /** Draws the activity's window into a PNG in the build directory (beside test-classes). */
    static void screenshot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        // The bitmap is sized from the decor view's laid-out width and height; createBitmap throws
        // if either is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        // The last classpath entry ending in test-classes wins, and its parent is the build
        // directory. Without such an entry the file goes to target under the working directory.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
            if (entry.endsWith("test-classes")) dir = new File(entry).getParentFile();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("screenshot: " + file);
        } catch (IOException e) {
            System.out.println("no screenshot: " + e);
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // A view with an id shows it as #name.
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        // TextView text is quoted even when empty, unlike AppHost.collect.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static String name(View v) {
        try {
            // An id with no resource entry throws, and the fallback prints it in hex, so an id of
            // 255 prints as 0xff.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(v.getId());
        }
    }
}

/*
 * Opens the info menu from the home toolbar label. It checks that the rules item opens a page with
 * its text and toolbar title, and that support hands the chat link to another app as a view intent
 * read from AppHost.otherIntents.
 */
package com.lorralix.modiseh;

import static com.lorralix.modiseh.CatalogueScreen.tap;
import static com.lorralix.modiseh.CatalogueScreen.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info menu behind the home toolbar label, its pages and the support chat. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void menuItemsOpenTheirTextAndSupportOpensTheChat() {
        Activity main = AppHost.startMain();
        // The label acts as the menu button.
        main.findViewById(R.id.tv_label).performClick();
        waitFor("قوانین و مقررات");

        tap("قوانین و مقررات");
        waitFor(main.getString(R.string.rules));
        // The toolbar title repeats the tapped menu item.
        assertEquals("قوانین و مقررات", ((TextView) main.findViewById(R.id.toolbar_text)).getText().toString());
        main.onBackPressed();
        waitFor("پشتیبانی");

        tap("پشتیبانی");
        // The chat opens outside the app, so no activity is started and only the intent is
        // recorded.
        AppHost.until("the chat", 10_000, () -> !AppHost.otherIntents.isEmpty());
        Intent chat = AppHost.otherIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://chat.example/c/CHAT_ID", chat.getDataString());
    }
}

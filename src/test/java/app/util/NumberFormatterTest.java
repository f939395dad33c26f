/*
 * Checks the NumberFormatter text helpers: digit conversion between Latin and Persian, price
 * grouping, email and phone checks, string lookup by resource name, and Base64 that fits in a URL
 * path. Robolectric supplies the application context for the resource lookup.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The text rules every screen relies on: digits, prices, the form checks and the URL-safe Base64. */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatterTest {

    @Test
    public void digitsAndPrices() {
        // Only the digits change; the letters and the space pass through unchanged.
        assertEquals("کد ۱۲۳۴۵۶۷۸۹۰", NumberFormatter.numberEn2Fa("کد 1234567890"));
        assertEquals("09121234567", NumberFormatter.numberFa2En("۰۹۱۲۱۲۳۴۵۶۷"));
        assertEquals("1,250,000", NumberFormatter.convertToPriceFormat(1250000));
        // Zero gets no separator and still prints as "0".
        assertEquals("0", NumberFormatter.convertToPriceFormat(0));
    }

    @Test
    public void formChecks() {
        assertTrue(NumberFormatter.isValidEmail("test@shop.example"));
        assertFalse(NumberFormatter.isValidEmail("test@"));
        assertFalse(NumberFormatter.isValidEmail(""));
        assertTrue(NumberFormatter.isValidPhoneNumber("09121234567"));
        // Ten digits without the leading zero fail, and so does a letter in place of the last
        // digit.
        assertFalse(NumberFormatter.isValidPhoneNumber("9121234567"));
        assertFalse(NumberFormatter.isValidPhoneNumber("0912123456a"));
    }

    @Test
    public void stringResourceByNameFallsBackToTheName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(com.lorralix.modiseh.R.string.app_name), NumberFormatter.getStringResourceByName("app_name", context));
        // An unknown name returns the name itself.
        assertEquals("no_such_text", NumberFormatter.getStringResourceByName("no_such_text", context));
    }

    @Test
    public void base64FitsInOnePathSegment() throws Exception {
        String keyword = "کتانی مردانه??>>";
        String encoded = new NumberFormatter().getBase64String(keyword);
        // A '/', a '+' or a line break would split or break a single path segment. The round trip
        // through the URL decoder shows the text was UTF-8 encoded with the URL-safe alphabet.
        assertFalse(encoded.contains("/") || encoded.contains("+") || encoded.contains("\n"));
        assertEquals(keyword, new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8));
    }
}

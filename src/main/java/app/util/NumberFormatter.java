/*
 * Static helpers that keep no state. The digit converters work character by character through
 * PERSIAN_DIGITS, and any character other than those ten digits passes through unchanged. So
 * numberFa2En(numberEn2Fa(s)) gives back s when s has no Persian digits. Arabic-Indic digits are
 * other code points and are not converted.
 */
package app.util;

import android.content.Context;
import android.util.Base64;
import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Number and text helpers shared by the screens: Persian digits for display, English digits for
 * the server, prices with thousands separators, the input checks of the account forms, and the
 * Base64 form that the server expects for text carried in a URL path or a header.
 */
public class NumberFormatter {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";

    // An Iranian mobile number as typed: 11 digits starting with 09.
    private static final Pattern PHONE = Pattern.compile("09[0-9]{9}");

    public static String numberEn2Fa(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // c - '0' is both the digit's value and its index in PERSIAN_DIGITS, so "12" becomes
            // the Persian one followed by the Persian two.
            out.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        }
        return out.toString();
    }

    public static String numberFa2En(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int digit = PERSIAN_DIGITS.indexOf(c);
            // indexOf gives the digit's value, or -1 for any other character, which is then copied
            // as it is.
            out.append(digit >= 0 ? (char) ('0' + digit) : c);
        }
        return out.toString();
    }

    // Whole units with a comma every three digits: 1250000 gives "1,250,000".
    public static String convertToPriceFormat(double price) {
        // DecimalFormat rounds half-even by default, so 1250.5 gives "1,250" and 1251.5 gives
        // "1,252". The separator follows the default locale.
        return new DecimalFormat("#,###").format(price);
    }

    public static boolean isValidEmail(String email) {
        // Null is invalid. Otherwise the platform's EMAIL_ADDRESS pattern must match the whole
        // text.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        // matches() needs the whole string to fit, so spaces, a +98 prefix or Persian digits fail
        // unless numberFa2En is applied first.
        return phone != null && PHONE.matcher(phone).matches();
    }

    // The text of the string resource with the given name, or the name itself when there is none.
    public static String getStringResourceByName(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no string with that name exists.
        return id == 0 ? name : context.getString(id);
    }

    // URL-safe and on one line, so the result can stand in a path segment or a header.
    public String getBase64String(String text) throws UnsupportedEncodingException {
        // URL_SAFE writes - and _ in place of + and /, and the = padding stays. Java always
        // supports UTF-8, so the declared exception is not thrown in practice.
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}

// Stand-in for Saman Zamani's PersianDateFormat: writes and reads Jalali dates by pattern.
package saman.zamani.persiandate;

import java.text.ParseException;

public class PersianDateFormat {
    public String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    /** Letters as in PHP's date(): Y year, y two-digit year, m month, d day, H hour, i minute, s second; anything else is copied. */
    public String format(PersianDate date) {
        int[] jalali = date.jalali();
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': out.append(jalali[0]); break;
                case 'y': out.append(twoDigits(jalali[0] % 100)); break;
                case 'm': out.append(twoDigits(jalali[1])); break;
                case 'd': out.append(twoDigits(jalali[2])); break;
                case 'H': out.append(twoDigits(date.getHour())); break;
                case 'i': out.append(twoDigits(date.getMinute())); break;
                case 's': out.append(twoDigits(date.getSecond())); break;
                // Letters the library also fills in, such as l for the weekday name, j for the day
                // without a leading zero, F for the month name and a for the half of the day, are
                // copied here as they stand.
                default: out.append(c);
            }
        }
        return out.toString();
    }

    public static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Reads a Jalali date written in a SimpleDateFormat-style pattern: yyyy, MM, dd, HH, mm, ss and literal characters. */
    public PersianDate parse(String text, String pattern) throws ParseException {
        int[] fields = {0, 1, 1, 0, 0, 0};
        int position = 0;
        for (int i = 0; i < pattern.length(); ) {
            char letter = pattern.charAt(i);
            int run = 1;
            while (i + run < pattern.length() && pattern.charAt(i + run) == letter) run++;
            int field = "yMdHms".indexOf(letter);
            if (field < 0) {
                for (int k = 0; k < run; k++, position++) {
                    if (position >= text.length() || text.charAt(position) != letter) throw new ParseException(text, position);
                }
            } else {
                int start = position;
                while (position < text.length() && Character.isDigit(text.charAt(position))) position++;
                if (position == start) throw new ParseException(text, position);
                fields[field] = Integer.parseInt(text.substring(start, position));
            }
            i += run;
        }
        if (position != text.length()) throw new ParseException(text, position);
        if (fields[1] < 1 || fields[1] > 12 || fields[2] < 1 || fields[2] > PersianDate.monthLength(fields[0], fields[1])
                || fields[3] > 23 || fields[4] > 59 || fields[5] > 59) {
            throw new ParseException(text, 0);
        }
        return PersianDate.fromJalali(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
    }
}

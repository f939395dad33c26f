// Stand-in for Saman Zamani's PersianDate: a moment in time read as a Jalali (Solar Hijri) date in the device's time zone.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PersianDate {
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /** 1 Farvardin 1400 fell on 21 March 2021; conversions count days from there. */
    public static final int BASE_YEAR = 1400;
    public static final long BASE_DAY = gregorianDay(2021, 3, 21);

    /** The only state, so Gson stores and restores a date as this one number. */
    public long timeInMillis;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    /** The moment of a Jalali date and time in the device's time zone. */
    public static PersianDate fromJalali(int year, int month, int day, int hour, int minute, int second) {
        GregorianCalendar date = utc();
        date.setTimeInMillis((BASE_DAY + daysFromBase(year, month, day)) * DAY_MILLIS);
        GregorianCalendar local = new GregorianCalendar();
        local.clear();
        local.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), hour, minute, second);
        return new PersianDate(local.getTimeInMillis());
    }

    public Long getTime() {
        return timeInMillis;
    }

    public boolean before(PersianDate other) {
        return timeInMillis < other.timeInMillis;
    }

    public int getShYear() {
        return jalali()[0];
    }

    public int getShMonth() {
        return jalali()[1];
    }

    public int getShDay() {
        return jalali()[2];
    }

    public int getHour() {
        return local().get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return local().get(Calendar.MINUTE);
    }

    public int getSecond() {
        return local().get(Calendar.SECOND);
    }

    public GregorianCalendar local() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /** {year, month, day} of the Jalali calendar. */
    public int[] jalali() {
        GregorianCalendar calendar = local();
        long days = gregorianDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)) - BASE_DAY;
        int year = BASE_YEAR;
        while (days < 0) days += yearLength(--year);
        while (days >= yearLength(year)) days -= yearLength(year++);
        int month = 1;
        while (days >= monthLength(year, month)) days -= monthLength(year, month++);
        return new int[]{year, month, (int) days + 1};
    }

    /** The 33-year arithmetic rule: 8 leap years in every 33, matching the solar calendar for these centuries. */
    public static boolean isLeap(int year) {
        return (25 * year + 11) % 33 < 8;
    }

    public static int yearLength(int year) {
        return isLeap(year) ? 366 : 365;
    }

    /** Six months of 31 days, five of 30, and Esfand with 29, or 30 in a leap year. */
    public static int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : isLeap(year) ? 30 : 29;
    }

    public static long daysFromBase(int year, int month, int day) {
        long days = day - 1;
        for (int y = BASE_YEAR; y < year; y++) days += yearLength(y);
        for (int y = year; y < BASE_YEAR; y++) days -= yearLength(y);
        for (int m = 1; m < month; m++) days += monthLength(year, m);
        return days;
    }

    /** Days since 1 January 1970 of a Gregorian date. */
    public static long gregorianDay(int year, int month, int day) {
        GregorianCalendar calendar = utc();
        calendar.set(year, month - 1, day);
        // UTC midnight is a whole number of days from the epoch.
        return calendar.getTimeInMillis() / DAY_MILLIS;
    }

    public static GregorianCalendar utc() {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}

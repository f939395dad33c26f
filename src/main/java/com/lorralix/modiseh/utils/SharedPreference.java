/*
 * Wraps Android SharedPreferences for app-wide flags and user values spread over three files:
 * PREFS_NAME for login, gender, promotion code, first-launch, new-install, badge and location,
 * INBOXBADGEPREF for the inbox badge, and VOICE_PREF_NAME for the voice file counter. Each method
 * opens its file anew through the given Context and saves with apply(), which updates memory at
 * once and writes to disk in the background, so a get right after a set sees the new value.
 * Clearing one file leaves the other two untouched.
 */
package com.lorralix.modiseh.utils;

import app.welcome.GenderSelectionFragment;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class SharedPreference {

    public static final String PREFS_NAME = "Modiseh_Pref";
    /**
     * File name for the inbox badge, kept apart from PREFS_NAME so clearSharedPreference does not
     * reset it.
     */
    public static final String INBOXBADGEPREF = "INBOXBADGEPREF";

    public static final String IsNewInstall = "New_Install";
    public static final String FIRST_LAUNCH = "First_Launch";
    public static final String UserId = "UserId";
    public static final String Authentication = "Authentication";
    public static final String UserEmail = "UserEmail";
    /**
     * Used as the key in both the main file and the inbox file; because the files differ, the two
     * counts never overwrite each other.
     */
    public static final String BadgeNumber = "BadgeNumber";
    public static final String INBOXBADGE = "INBOXBADGE";
    public static final String VOICE_PREF_NAME = "VOICE_PREF_NAME";
    public static final String VOICEFILENAME = "VOICEFILENAME";
    public static final String USERLARLONG = "USERLARLONG";
    public static final String GenderType = "Gender";
    public static final String PromotionCode = "PromotionCode";

    public void setIsFirstTimeLaunch(Context activity, boolean isFirstTime) {
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(FIRST_LAUNCH, isFirstTime);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install or a cleared main file reads as first launch until
     * setIsFirstTimeLaunch is called with false.
     */
    public boolean IsFirstTimeLaunch(Context activity) {
        SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return settings.getBoolean(FIRST_LAUNCH, true);
    }

    public void setPromotionCode(Context activity, String IsPromotionCode) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PromotionCode, IsPromotionCode);
        editor.apply();
    }

    public String getPromotionCode(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getString(PromotionCode, null);
    }

    public void setUserGender(Context activity, String gender) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(GenderType, gender);
        editor.apply();
    }

    public String getUserGender(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // With nothing stored, returns GenderSelectionFragment.UnknownGender rather than null.
        return sp.getString(GenderType, GenderSelectionFragment.UnknownGender);
    }

    public void setIsNewInstall(Context activity, boolean isNewInstall) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IsNewInstall, isNewInstall);
        editor.apply();
    }

    public boolean isNewInstall(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Unlike the first-launch flag this defaults to false, so it reads true only after
        // setIsNewInstall is called with true.
        return sp.getBoolean(IsNewInstall, false);
    }

    public void setUserId(Context activity, String userid) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UserId, userid);
        editor.apply();
    }

    public String getUserId(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getString(UserId, null);
    }

    public void setUserEmail(Context activity, String email) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(UserEmail, email);
        editor.apply();
    }

    public String getUserEmail(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getString(UserEmail, null);
    }

    public void setUserAuthentication(Context activity, boolean isAuthentication) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(Authentication, isAuthentication);
        editor.apply();
    }

    public boolean isUserAuthentication(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Defaults to false, so after clearSharedPreference the user reads as not authenticated.
        return sp.getBoolean(Authentication, false);
    }


    public void setBadgeNumber(Context activity, int badgeNumber) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(BadgeNumber, badgeNumber);
        editor.apply();
    }

    public int getBadgeNumber(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getInt(BadgeNumber, 0);
    }

    /**
     * Removes only the main badge count, after which getBadgeNumber returns 0; the inbox badge
     * under the same key in INBOXBADGEPREF is kept.
     */
    public void removeValue(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(BadgeNumber);
        editor.apply();
    }

    /**
     * Wipes every key in the main file, including user id, email, login flag, gender and promotion
     * code, and makes the first-launch flag read true again; the inbox and voice files are not
     * touched.
     */
    public void clearSharedPreference(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();

    }

    /**
     * Resets the voice counter, so the next getVoiceFileName returns 1.
     */
    public void clearVoiceSharedPreference(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(VOICE_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();

    }

    //---------------------INBOX BADGE SET --------------------------

    public void setInboxbadge(Context activity, int inboxbadge) {
        SharedPreferences sp = activity.getSharedPreferences(INBOXBADGEPREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(BadgeNumber, inboxbadge);
        editor.apply();
    }

    public int getInboxBadge(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(INBOXBADGEPREF, MODE_PRIVATE);
        return sp.getInt(BadgeNumber, 0);
    }

    public void setVoiceFileName(Context activity, int VoiceFileName) {
        SharedPreferences sp = activity.getSharedPreferences(VOICE_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(VOICEFILENAME, VoiceFileName);
        editor.apply();

    }

    /**
     * Returns the stored number plus one without saving it: nothing stored gives 1 and a stored 4
     * gives 5, so the caller must call setVoiceFileName to move the counter forward. A stored
     * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public int getVoiceFileName(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(VOICE_PREF_NAME, MODE_PRIVATE);
        return sp.getInt(VOICEFILENAME, 0) + 1;

    }

    //---------------------SET USER LAT LONG --------------------------


    public void setUserLastLatLong(Context activity, String LatLong) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USERLARLONG, LatLong);
        editor.apply();
    }

    /**
     * Returns the string exactly as setUserLastLatLong stored it, or null if none; any splitting
     * into latitude and longitude is left to the caller.
     */
    public String getUserLastLatLong(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sp.getString(USERLARLONG, null);
    }

}

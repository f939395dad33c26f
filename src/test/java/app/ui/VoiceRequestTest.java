/*
 * Robolectric tests of the voice request opened from the floating button. The user records a
 * voice, places a map point, sends the request, and finds it in the list tab. Robolectric's media
 * player, recorder, location and permission prompt are driven by hand. The helpers openRecorder,
 * record and answerPermission share that setup: record writes VOICE to the recorder's output file
 * and registers a 5000 ms duration, and the sent upload is later compared against those bytes. The
 * second test covers a refused microphone, a missing location and a server that no longer knows
 * the session, none of which may send or list anything.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lorralix.modiseh.AppHost;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.activity.MainActivity;
import com.lorredex.push.AdpPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.account2.HomeFragment;
import app.account2.LoginFragment;
import app.data.VoiceList;
import app.font.AppFileStorage;
import shopstub.ShopServer;

/** The voice request with a map point from the floating button, and the list of sent requests. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRequestTest {

    /**
     * Written into the recorded file as its contents, so the upload can be compared byte for byte.
     */
    static final byte[] VOICE = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};

    @Before
    public void setUp() {
        // Robolectric's player runs a seek on a new player (the screen seeks to 0 before any file is set)
        // as if prepared and then fails for want of media info; a real player ignores it. An empty
        // media info on each new player stands for that; setDataSource replaces it.
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        // Location is granted up front. Only the microphone goes through the prompt that
        // answerPermission answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void loggedInUserRecordsPlacesPointSendsAndFindsItInTheList() throws Exception {
        MainActivity main = AppHost.startMain();
        // A fixed GPS fix. The upload's lat and lng must match it, which proves the my-location
        // button moved the point.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7575);
        here.setLongitude(51.41);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // Opening the profile tab while logged out shows the login form that login needs.
        login(main);

        VoiceRequestFragment recorder = openRecorder(main);
        String dialogText = AppHost.texts(dialog(main).getDialog().getWindow().getDecorView()).toString();
        assertTrue(dialogText, dialogText.contains(main.getString(R.string.voice_request_list)) && dialogText.contains(main.getString(R.string.new_voice_request)));
        // Before the my-location tap the camera sits on the screen's default point, not on the
        // fix.
        assertEquals(35.702245151, recorder.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(View.VISIBLE, recorder.mapFragment.myLocationButton.getVisibility());
        recorder.mapFragment.myLocationButton.performClick();
        AppHost.idle(200);
        recorder.rootView.findViewById(R.id.btn_submit_address).performClick();
        assertEquals(main.getString(R.string.location_saved), ShadowToast.getTextOfLatestToast());

        // Recording happens after the point is saved, so the submit that follows has both.
        File voice = record(main, recorder);
        recorder.playButton.performClick();
        AppHost.idle(300);
        assertTrue(recorder.mediaPlayer.isPlaying());
        // The seek bar's maximum equals the 5000 ms duration that record registered for the file.
        assertEquals(5000, recorder.seekBar.getMax());
        // Calls the listener as the user would by dragging, with fromUser set to true.
        shadowOf(recorder.seekBar).getOnSeekBarChangeListener().onProgressChanged(recorder.seekBar, 3000, true);
        AppHost.idle(100);
        assertTrue(recorder.mediaPlayer.getCurrentPosition() >= 3000);

        recorder.submitButton.performClick();
        AppHost.until("the confirmation", 20_000, () -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.request_sent)));
        assertEquals(1, AppHost.server.voiceUploads.size());
        ShopServer.VoiceUpload upload = AppHost.server.voiceUploads.get(0);
        // The fields are user id, request index, latitude and longitude. The index is "1" because
        // this is the user's first request.
        assertEquals(Arrays.asList("C1001", "1", "35.7575", "51.41"), Arrays.asList(upload.userId, upload.index, upload.lat, upload.lng));
        assertTrue(Arrays.equals(VOICE, upload.data));
        // The file is kept after sending, and the list tab plays it from the same path.
        assertTrue(voice.exists());
        assertTrue(AdpPushClient.get().trackedEvents.toString().contains("\"voice_request\""));
        // After the confirmation, the voice dialog closes by itself.
        AppHost.until("the voice dialog closed", 5000, () -> dialog(main) == null);

        // The sent request is in the list tab and plays.
        main.findViewById(R.id.btn_easy_request).performClick();
        AppHost.until("the voice dialog", 10_000, () -> dialog(main) != null && dialog(main).viewPager != null);
        VoiceRequestDialog voiceDialog = dialog(main);
        ((TabLayout) voiceDialog.rootView.findViewById(R.id.tab_layout)).getTabAt(0).select();
        VoiceListFragment list = (VoiceListFragment) voiceDialog.fragments.get(0);
        // The row exists only once the list has loaded and the RecyclerView has laid it out.
        AppHost.until("the list row", 10_000, () -> list.recyclerView != null && list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertTrue(AppHost.texts(row).get(0).startsWith(main.getString(R.string.request_date)));
        row.findViewById(R.id.img_play).performClick();
        AppHost.idle(200);
        assertTrue(list.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(voice.getAbsolutePath()), shadowOf(list.mediaPlayer).getDataSource());
    }

    @Test
    public void loggedOutButtonLeadsToLoginAndIncompleteOrRejectedRequestsAreNotSent() throws Exception {
        MainActivity main = AppHost.startMain();
        main.findViewById(R.id.btn_easy_request).performClick();
        AppHost.until("login", 10_000, () -> shown(main) instanceof LoginFragment);
        // The login form was opened with isFromVoice set, so it knows it came from the voice
        // button.
        assertTrue(shown(main).getArguments().getBoolean("isFromVoice"));
        assertEquals(main.getString(R.string.not_logined), ShadowToast.getTextOfLatestToast());
        assertTrue(AdpPushClient.get().trackedEvents.toString().contains("\"open_VR\""));
        login(main);

        VoiceRequestFragment recorder = openRecorder(main);
        // The microphone permission refused: nothing records.
        recorder.recordButton.performClick();
        // The refusal shows a toast and leaves the recorder unset.
        answerPermission(main, Manifest.permission.RECORD_AUDIO, false);
        assertEquals(main.getString(R.string.no_audio_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(null, recorder.recorder);

        File voice = record(main, recorder);
        recorder.submitButton.performClick();
        // Submitting before any point is saved is stopped on the phone with a toast.
        assertEquals(main.getString(R.string.select_yout_location), ShadowToast.getTextOfLatestToast());

        // The session ended on the server: the request is refused and nothing is listed.
        recorder.rootView.findViewById(R.id.btn_submit_address).performClick();
        // The point is saved first. Then every server session is dropped, so the server refuses
        // the upload.
        AppHost.server.sessions.clear();
        recorder.submitButton.performClick();
        // The submit button turns enabled again once the request has ended.
        AppHost.until("the refusal", 20_000, () -> recorder.submitButton.isEnabled());
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.server.voiceUploads.isEmpty());
        VoiceList stored = new AppFileStorage(main).getVoiceListObject();
        // The voice list may never have been stored, so either null or an empty list counts as
        // nothing listed.
        assertTrue(stored == null || stored.getVoices().isEmpty());

        // Deleting removes the recorded file and brings back the record controls.
        recorder.rootView.findViewById(R.id.btn_delete_voice).performClick();
        assertFalse(voice.exists());
        assertEquals(View.VISIBLE, recorder.recordLayout.getVisibility());
        assertEquals(View.INVISIBLE, recorder.submitLayout.getVisibility());
    }

    /**
     * The fragment currently in the activity's main container, or null if there is none.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Returns the first VoiceRequestDialog among the activity's fragments, or null once it has
     * closed.
     */
    static VoiceRequestDialog dialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof VoiceRequestDialog) return (VoiceRequestDialog) f;
        return null;
    }

    /** On the login screen: the seed user logs in and the profile shows. */
    static void login(MainActivity main) {
        // Waits until the login form shows, lets AppHost log in the seed user, then waits for the
        // profile.
        AppHost.until("login", 10_000, () -> shown(main) instanceof LoginFragment);
        AppHost.logIn(main);
        AppHost.until("profile", 20_000, () -> shown(main) instanceof HomeFragment);
    }

    /** The floating button opens the dialog on its recorder tab, with the map ready. */
    static VoiceRequestFragment openRecorder(MainActivity main) {
        main.findViewById(R.id.btn_easy_request).performClick();
        // The dialog has to exist, have its pager, and be on page 1, which is the recorder tab.
        AppHost.until("the voice dialog", 10_000, () -> dialog(main) != null && dialog(main).viewPager != null
                && dialog(main).viewPager.getCurrentItem() == 1);
        VoiceRequestFragment recorder = (VoiceRequestFragment) dialog(main).fragments.get(1);
        // The map arrives later than the fragment, and the tests read its camera.
        AppHost.until("the map", 10_000, () -> recorder.googleMap != null);
        return recorder;
    }

    /** The user allows or refuses the permission the screen asked for last, in the system's prompt. */
    static void answerPermission(MainActivity main, String permission, boolean allow) {
        // Idling first lets the permission request reach AppHost.otherIntents.
        AppHost.idle(100);
        Intent prompt = null;
        for (Intent intent : AppHost.otherIntents)
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) prompt = intent;
        AppHost.otherIntents.remove(prompt);
        // If no prompt was sent, prompt is still null here and the test fails on it.
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(permission), Arrays.asList(names));
        // The permission is granted before the result is delivered, so a check by the screen
        // agrees with the answer.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        AppHost.idle(100);
    }

    /**
     * Records a voice: taps record (allowing the microphone when asked), then stops. Robolectric's
     * recorder writes nothing, so the test writes the bytes a microphone would have given to the file
     * the screen named, and tells the player how long they play.
     */
    static File record(MainActivity main, VoiceRequestFragment recorder) throws Exception {
        recorder.recordButton.performClick();
        // A null recorder after the tap means the screen asked for the microphone first. Granting
        // it lets recording start.
        if (recorder.recorder == null) answerPermission(main, Manifest.permission.RECORD_AUDIO, true);
        assertEquals(main.getString(R.string.recording), ShadowToast.getTextOfLatestToast());
        // The output path that the screen gave the recorder. The test writes VOICE there itself.
        File file = new File(shadowOf(recorder.recorder).getOutputPath());
        Files.write(file.toPath(), VOICE);
        // Without this the player would know no duration for the file, so the seek bar maximum and
        // the seek would not work.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The second tap stops recording and shows the submit controls.
        recorder.recordButton.performClick();
        assertEquals(main.getString(R.string.voice_recorded), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, recorder.submitLayout.getVisibility());
        return file;
    }
}

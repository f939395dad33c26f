/*
 * Lets the user record a voice note from the microphone, choose a location by centring a map under
 * a fixed marker, play the recording back, and upload both in one request. A record-button tap
 * goes through checkRecordPermission. That leads to prepareRecorder, which takes the output file
 * name from a number stored in preferences, and then to startRecording. A second tap calls
 * stopRecording and swaps the record panel for the playback and submit panels. Playback prepares
 * the MediaPlayer on first use, and progressUpdater polls its position into the seek bar. The
 * fields recordState, isRecording, isPlayerReady, isSaved and voiceFileName are shared by the
 * click handlers, the lifecycle methods and the upload callback. onPause releases the player and
 * recorder and deletes the recording unless an upload has succeeded.
 */
package app.ui;

import app.font.FileStorage;
import app.font.GpsHelper;
import app.font.RecordingState;
import app.font.EventType;
import app.font.AppFileStorage;

import app.model2.UserProfile;

import com.koushikdutta.ion.Response;

import app.ui2.MessageHelper;
import app.ui2.ConfirmationDialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;

import saman.zamani.persiandate.PersianDateFormat;
import saman.zamani.persiandate.PersianDate;

import androidx.core.content.PermissionChecker;
import androidx.core.app.ActivityCompat;
import app.util.NumberFormatter;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import shop.api.ShopApi;
import app.data.VoiceItem;
import app.model.ApiResponse;

/**
 * Acts as the map-ready, my-location-button, location-change and confirmation-dialog listener, so
 * the success dialog shown after upload calls back into this fragment.
 */
public class VoiceRequestFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, LocationSource.OnLocationChangedListener, ConfirmationDialog.DialogItemListener {

    public VoiceSentListener voiceSentListener;
    public View rootView;
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    public ImageView recordButton, playButton, markerIcon;
    public CardView playLayout, recordLayout;
    public SeekBar seekBar;
    public Button submitButton;
    public LinearLayout submitLayout, addressLayout;
    /**
     * Stays null until the submit-address button copies the camera target here, and submitVoice
     * refuses to upload while it is null.
     */
    public LatLng selectedLocation = null;
    public ProgressBar progressBar;
    public Chronometer recordTimer;
    public TextView recordText;
    public MediaRecorder recorder;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the name of a RecordingState value compared with equals; only NOTSTARTED and RECORDING
     * are ever assigned here, so the record button toggles between starting and stopping.
     */
    public String recordState,
            voiceFileName;
    /**
     * isRecording is true only between a successful startRecording and stopRecording. isSaved
     * becomes true after a successful upload, which stops onPause from deleting the file.
     */
    public boolean isRecording = false, isSaved = false;
    /**
     * Request code for the location permission; the audio permission uses the literal 1 in
     * checkRecordPermission and onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_Location = 2;
    /**
     * Created on the thread that constructs the fragment; progressUpdater reposts itself on it to
     * drive the seek bar.
     */
    public Handler handler = new Handler();
    public Runnable progressUpdater;
    /**
     * True once the current mediaPlayer has a data source and has been prepared. onResume and the
     * delete button reset it so the next play tap prepares the player again.
     */
    public boolean isPlayerReady = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_send__voice, container, false);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map is nested in this fragment's layout, so it is found through the child fragment
        // manager; onMapReady arrives later and uses views set up by initViews.
        if (mapFragment != null) mapFragment.getMapAsync(this);
        // Starting in NOTSTARTED makes the first record-button tap go to the permission check
        // rather than to stopRecording.
        recordState = RecordingState.NOTSTARTED.toString();
        // May end in enableMyLocation, which only touches googleMap if the map is already ready,
        // so running before onMapReady is harmless.
        checkLocationPermission();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        mapFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(Location location) {
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        LatLng latLng = cameraPosition.target;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapFragment.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Show the center marker and move the camera to the last saved location
        googleMap = map;
        googleMap.setOnMyLocationButtonClickListener(this);
        markerIcon.setVisibility(View.VISIBLE);
        // The my-location layer is enabled here only when fine location is already granted;
        // otherwise enableMyLocation turns it on after the permission result.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        }

        SharedPreference sharedPreference = new SharedPreference();
        // The saved value is the Gson JSON of a LatLng written by the submit-address button, so
        // the camera reopens where the user last confirmed, at zoom 15.
        String latLngString = sharedPreference.getUserLastLatLong(getActivity());
        if (latLngString != null) {
            Gson gson = new Gson();
            LatLng latLng = gson.fromJson(latLngString, LatLng.class);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            // With no saved location, the camera falls back to a fixed coordinate at the wider
            // zoom of 12.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(35.702245151, 51.4158577), 12));
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        enableMyLocation();
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        LatLng latLng = cameraPosition.target;
        // Returning false lets the map run its default action of moving the camera to the user's
        // position after GPS has been requested.
        return false;
    }

    @Override
    public void onPause() {
        mapFragment.onPause();
        // Pausing abandons any recording session, so the record button starts from NOTSTARTED when
        // the user returns.
        recordState = RecordingState.NOTSTARTED.toString();
        if (recordTimer != null) recordTimer.stop();
        // Stops the 50 ms seek-bar polling before the player is released, so the runnable does not
        // keep running against a dead player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (recorder != null) {
            // stopRecording also resets the timer and state and shows the recorded toast.
            stopRecording();
        }
        try {
            // An upload that has not succeeded leaves no file behind; failures in the lookup or
            // the delete are swallowed so super.onPause is still reached.
            if (!isSaved) {
                File audioFile = FileStorage.getAudioFile(getActivity(), voiceFileName);
                audioFile.delete();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Dispatches on the request code passed to requestPermissions: 2 for location, 1 for
        // audio.
        switch (requestCode) {
            case MY_PERMISSIONS_Location: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableMyLocation();
                }
                return;
            }
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A fresh player is created first so the seek bar resets, then the recorder is
                    // configured and started, just as in the already-granted path of
                    // checkRecordPermission.
                    prepareMediaPlayer();
                    prepareRecorder();
                    startRecording();
                } else
                    MessageHelper.showToastMessage(rootView, getResources().getString(R.string.no_audio_permission));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the screen to record mode, and clearing isPlayerReady forces the next play tap
        // to set the source and prepare again.
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
        playLayout.setVisibility(View.INVISIBLE);
        recordLayout.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        isPlayerReady = false;
        mapFragment.onResume();
    }

    @Override
    public void setConfirmationDialogView(TextView textView, Button btnIgnor, Button btnSubmit) {
        btnIgnor.setVisibility(View.GONE);
        btnSubmit.setText(getResources().getString(R.string.confiirm));
        textView.setText(getResources().getString(R.string.request_sent));
    }

    @Override
    public void onCancelTouch() {
    }

    @Override
    public void onIgnorButtonClick() {
        // do nothing
    }

    @Override
    public void onSumbitButtonClick() {
        // do nothing
    }

    /**
     * The listener is called only after a successful upload has been recorded in the local voice
     * list.
     */
    public void setVoiceCompletionHandler(VoiceSentListener voiceSentListener) {
        this.voiceSentListener = voiceSentListener;
    }

    /**
     * Asks GpsHelper to turn GPS on; the layer and button are enabled only when GPS reports
     * enabled and the map already exists, otherwise onMapReady enables them itself when permission
     * is held.
     */
    public final void enableMyLocation() {
        final GpsHelper gpsHelper = new GpsHelper(getActivity());
        gpsHelper.turnGPSOn(new GpsHelper.OnGpsListener() {
            public void gpsStatus(boolean isGPSEnable) {
                // GPS was turned on
                if (isGPSEnable) {
                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(true);
                        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * When permission is missing, both branches send the same request with code 2 and the result
     * continues in onRequestPermissionsResult; when permission is held, it goes straight to
     * enableMyLocation.
     */
    public final void checkLocationPermission() {
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_Location);
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_Location);
            }
        } else {
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
            }
        }
    }

    /**
     * Requires rootView to be inflated; it looks up the views, sizes the address panel, creates
     * the first player and wires every click handler.
     */
    public final void initViews() {
        playButton = rootView.findViewById(R.id.play);
        recordText = rootView.findViewById(R.id.txt_record);
        submitLayout = rootView.findViewById(R.id.layout_submit);
        addressLayout = rootView.findViewById(R.id.layout_address);
        ViewGroup.LayoutParams layoutParams = addressLayout.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sizes the address panel to half the screen height less 150 px; for example, a 1920 px
        // tall display gives 960 − 150 = 810 px.
        layoutParams.height = (displayMetrics.heightPixels / 2) - 150;
        addressLayout.setLayoutParams(layoutParams);

        submitLayout.setVisibility(View.INVISIBLE);
        Button deleteButton = rootView.findViewById(R.id.btn_delete_voice);
        recordButton = rootView.findViewById(R.id.record);
        submitButton = rootView.findViewById(R.id.btn_submit);
        progressBar = rootView.findViewById(R.id.progressBar);
        markerIcon = rootView.findViewById(R.id.icon_marker);
        recordTimer = rootView.findViewById(R.id.chronometer);
        recordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer chronometer) {
                // Each tick rewrites the chronometer's own text through
                // NumberFormatter.numberEn2Fa, so the conversion is reapplied every second.
                chronometer.setText(NumberFormatter.numberEn2Fa(chronometer.getText().toString()));
            }
        });
        seekBar = rootView.findViewById(R.id.seekbar);
        // SRC_IN tints both the progress track and the thumb with the red colour resource while
        // keeping their shapes.
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
        playLayout = rootView.findViewById(R.id.layout_play);
        recordLayout = rootView.findViewById(R.id.layout_record);
        Button submitAddressButton = rootView.findViewById(R.id.btn_submit_address);
        // A player must exist before any recording, because the play button and the seek-bar
        // listener both use mediaPlayer.
        prepareMediaPlayer();

        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops and releases the current player before deleting the file it may be
                // reading; the boolean result of the delete is not checked.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                File audioFile = FileStorage.getAudioFile(getActivity(), voiceFileName);
                boolean deleteResult = audioFile.delete();
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
                playLayout.setVisibility(View.GONE);
                recordButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_recoord));
                submitLayout.setVisibility(View.INVISIBLE);
                recordState = RecordingState.NOTSTARTED.toString();
                playLayout.setVisibility(View.INVISIBLE);
                recordLayout.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                // A released MediaPlayer cannot be reused, so a new one replaces it and
                // isPlayerReady is cleared to force a fresh prepare.
                prepareMediaPlayer();
                isPlayerReady = false;
                recordText.setVisibility(View.VISIBLE);
                MessageHelper.showToastMessage(rootView, getResources().getString(R.string.voice_deleted));

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                submitVoice();
            }
        });

        recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In RECORDING a tap stops and switches to the playback panel with submit visible.
                // Because stopRecording sets NOTSTARTED, the tap after that records again into a
                // file named from preferences.
                if (recordState.equals(RecordingState.RECORDING.toString())) {
                    stopRecording();
                    submitLayout.setVisibility(View.VISIBLE);
                    playLayout.setVisibility(View.VISIBLE);
                    recordLayout.setVisibility(View.INVISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                } else if (recordState.equals(RecordingState.NOTSTARTED.toString())) {
                    checkRecordPermission();
                }
            }
        });

        submitAddressButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The chosen location is whatever lies under the centre marker. It is saved as
                    // JSON for onMapReady to restore, and any exception, for instance before the
                    // map is ready, is swallowed with no toast.
                    selectedLocation = googleMap.getCameraPosition().target;
                    SharedPreference sharedPreference = new SharedPreference();
                    sharedPreference.setUserLastLatLong(getActivity(), (new Gson()).toJson(selectedLocation));
                    MessageHelper.showToastMessage(rootView, getResources().getString(R.string.location_saved));
                } catch (Exception e) {
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the programmatic setProgress calls from
                // progressUpdater report fromUser as false and are ignored.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    // Three states are handled: playing pauses, prepared but paused resumes, and
                    // not yet prepared loads the current voice file.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
                    } else {
                        if (isPlayerReady) {
                            playButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
                            mediaPlayer.start();
                        } else {
                            try {
                                File audioFile = FileStorage.getAudioFile(getActivity(), voiceFileName);
                                String locationPath = audioFile.getAbsolutePath();
                                // prepare runs synchronously, and the seek-bar maximum becomes the
                                // duration in milliseconds so progress maps directly to seekTo
                                // positions. Any failure is swallowed, leaving isPlayerReady
                                // false.
                                mediaPlayer.setDataSource(locationPath);
                                mediaPlayer.prepare();
                                seekBar.setMax(mediaPlayer.getDuration());
                                mediaPlayer.start();
                                playButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
                                // A zero delay starts polling at once; from then on the runnable
                                // reschedules itself every 50 ms.
                                handler.postDelayed(progressUpdater, 0);
                                isPlayerReady = true;
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Creates a new player and a new progressUpdater. The runnable reads the mediaPlayer field
     * each time it runs, so it follows whichever player is current.
     */
    public final void prepareMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.seekTo(0);
        seekBar.setProgress(0);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // On completion the player is rewound to 0 and the icon reset, so the next tap
                // resumes from the start through the isPlayerReady branch.
                mp.seekTo(0);
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
            }
        });
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                // postDelayed sits inside the try, so once getCurrentPosition throws, for example
                // on a released player, the polling loop ends instead of rescheduling.
                try {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);
                    handler.postDelayed(this, 50);
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * Requires prepareRecorder to have created and configured recorder; prepare has to run before
     * start under the MediaRecorder state machine.
     */
    public final void startRecording() {
        try {
            // prepare must come before start. If either fails, the recorder is released and the
            // UI stays as it was.
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException | IOException e) {
            recorder.release();
            recorder = null;
            return;
        }
        recordButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
        playLayout.setVisibility(View.INVISIBLE);
        recordLayout.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        recordState = RecordingState.RECORDING.toString();
        recordTimer.setVisibility(View.VISIBLE);
        recordText.setVisibility(View.INVISIBLE);
        // Setting the base to the current elapsed time makes the chronometer count from zero for
        // this recording.
        recordTimer.setBase(SystemClock.elapsedRealtime());
        recordTimer.setText(NumberFormatter.numberEn2Fa(recordTimer.getText().toString()));
        recordTimer.start();
        recordText.setVisibility(View.GONE);
        isRecording = true;
        MessageHelper.showToastMessage(rootView, getResources().getString(R.string.recording));
    }

    /**
     * Resets the icon and state whether or not a recorder exists, so it is safe from both the
     * record button and onPause.
     */
    public final void stopRecording() {
        recordButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_recoord));
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // such as a stop right after start; the unusable output file is then deleted.
                recorder.stop();
            } catch (RuntimeException e) {
                FileStorage.getAudioFile(getActivity(), voiceFileName).delete();
            }
            recorder.release();
        }
        recordTimer.setVisibility(View.INVISIBLE);
        recorder = null;
        isRecording = false;
        // The state returns to NOTSTARTED and the recorded toast is shown even when the file was
        // deleted above; submitVoice catches the missing file later.
        recordState = RecordingState.NOTSTARTED.toString();
        MessageHelper.showToastMessage(rootView, getResources().getString(R.string.voice_recorded));
    }

    public final void prepareRecorder() {
        recorder = new MediaRecorder();
        // The calls follow MediaRecorder's required order of source, then output format, then
        // encoder, then output file, before prepare in startRecording.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        SharedPreference sharedPreference = new SharedPreference();
        // The file name is a number kept in preferences; submitVoice later parses it with
        // Integer.valueOf and writes it back after success, so it must stay numeric text.
        voiceFileName = String.valueOf(sharedPreference.getVoiceFileName(getActivity()));
        recorder.setOutputFile(FileStorage.getAudioFile(getActivity(), voiceFileName).getAbsolutePath());
    }

    public final void submitVoice() {
        // The checks run in order: recording in progress, no confirmed location, then no file on
        // disk; each shows a toast and returns before any network work.
        if (isRecording) {
            Toast.makeText(getActivity(), getResources().getString(R.string.voice_is_recording), Toast.LENGTH_LONG).show();
            return;
        } else if (selectedLocation == null) {
            MessageHelper.showToastMessage(rootView, getResources().getString(R.string.select_yout_location), Toast.LENGTH_LONG);
            return;
        }
        File audioFile = FileStorage.getAudioFile(getActivity(), voiceFileName);
        if (!audioFile.exists()) {
            MessageHelper.showToastMessage(rootView,getResources().getString(R.string.no_voice_file_recorded));
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        String address ="";
        String userID="";
        UserProfile userProfile = FileStorage.getUserProfileObject(getActivity());
        // Address and user id come from the stored profile, with the address passed through
        // getBase64String; any failure leaves both as empty strings and the upload still goes
        // ahead.
        try {
            NumberFormatter numberFormatter = new NumberFormatter();
            address = numberFormatter.getBase64String(userProfile.getUser().getAddress().getName());
            userID = userProfile.getUser().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String lat = "", lng = "";
        if (selectedLocation != null) {
            lat = String.valueOf(selectedLocation.latitude);
            lng = String.valueOf(selectedLocation.longitude);
        }

        // Buttons stay disabled for the length of the request, and the callback enables them again
        // only while the fragment is still attached.
        submitButton.setEnabled(false);
        recordButton.setEnabled(false);
        playButton.setEnabled(false);

        ShopApi api = ShopApi.getInstance(getActivity());
        api.sendVoiceRequest(audioFile, Integer.valueOf(voiceFileName), address,userID,
                lat, lng, "", new FutureCallback<Response<ApiResponse<String>>>() {

                    @Override
                    public void onCompleted(Exception e, Response<ApiResponse<String>> result) {
                        try {
                            // If the fragment was detached before the response arrived, nothing is
                            // touched, which avoids calls that need an attached activity.
                            if (!(getActivity() == null || !isAdded())) {
                                progressBar.setVisibility(View.GONE);
                                submitButton.setEnabled(true);
                                recordButton.setEnabled(true);
                                playButton.setEnabled(true);
                                // A null result or a failed response shows the no-internet toast
                                // and keeps the file, but isSaved stays false, so onPause will
                                // still delete it.
                                if (result == null || !ApiResponse.isResponseOk(e, result.getResult())) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                ConfirmationDialog dialog = new ConfirmationDialog(getActivity(), true);
                                dialog.setDialogItemListener(VoiceRequestFragment.this);
                                dialog.showDialog();
                                // Marking the voice as saved keeps onPause from deleting the
                                // uploaded file that is now listed in the local voice list.
                                isSaved = true;
                                trackVoiceRequest();
                                SharedPreference sharedPreference = new SharedPreference();
                                sharedPreference.setVoiceFileName(getActivity(), Integer.parseInt(voiceFileName));
                                VoiceItem voiceItem = new VoiceItem();
                                voiceItem.setTitle((voiceFileName));
                                voiceItem.setDate(getPersianDate());
                                PersianDate persianCalendar = new PersianDate();
                                int hour = persianCalendar.getHour();
                                int minute = persianCalendar.getMinute();
                                voiceItem.setTime(NumberFormatter.numberEn2Fa(minute + " : " + hour));
                                // The stored entry points at the same file that was uploaded, so
                                // the local list can play it later.
                                voiceItem.setFilePath(FileStorage.getAudioFile(getActivity(),voiceFileName).getAbsolutePath());
                                AppFileStorage appFileStorage = new AppFileStorage(getActivity());
                                appFileStorage.addVoiceToVoiceListJson(voiceItem);
                                if(voiceSentListener != null) voiceSentListener.onVoiceSent();
                            }
                        } catch (Exception e1) {
                        }
                    }
                });
    }

    /**
     * Formats today's Persian calendar date with the pattern "Y/m/d ", trailing space included.
     */
    public String getPersianDate() {
        PersianDate persianCalendar = new PersianDate();
        PersianDateFormat persianDateFormat = new PersianDateFormat("Y/m/d ");
        String s = persianDateFormat.format(persianCalendar);
        return s;
    }

    /**
     * Sends a tracking event for the voice request; exceptions are printed rather than thrown so
     * the upload success path continues.
     */
    public final void trackVoiceRequest() {
        try {
            AdpPushClient.get().track(EventType.EVENT_VIOCE_REQUEST.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Without the audio permission it requests code 1 and continues in onRequestPermissionsResult.
     * With it, the recorder is prepared and started first and a fresh player is created
     * afterwards.
     */
    public final void checkRecordPermission() {
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }

        } else if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            prepareRecorder();
            startRecording();
            prepareMediaPlayer();
        }
    }

    /**
     * Shows the same confirmation dialog with this fragment as listener, so
     * setConfirmationDialogView fills in the request-sent text.
     */
    public final void showLocationDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog(getActivity(), true);
        dialog.setDialogItemListener(this);
        dialog.showDialog();
    }

    /**
     * Lets the host learn that an upload finished and the voice was added to the local list.
     */
    public interface VoiceSentListener{
        void onVoiceSent();
    };
}

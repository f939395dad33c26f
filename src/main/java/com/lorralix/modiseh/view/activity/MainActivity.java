/*
 * Hosts one fragment container that a bottom navigation bar fills with the home, basket,
 * categories, search and profile or login screens, each loaded through FragmentLoader. onCreate
 * sets up the status bar and the in-app message display, starts a profile fetch, wires tab
 * selection and reselection, adds the basket badge, shows home, then routes any push payload from
 * the launching intent. Between onResume and onPause a handler re-checks authentication on a fixed
 * delay. In-app messages are saved to the inbox when flagged, then shown as a snackbar for banners
 * or as a dialog whose buttons pass the message body to PushRouter. Back presses from top-level
 * screens return to home, and two quick presses on the main home screen exit.
 */
package com.lorralix.modiseh.view.activity;

import app.font.FileStorage;
import app.font.FragmentLoader;

import com.bumptech.glide.Glide;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import app.account2.LoginFragment;

import app.ui.holder.HomeSectionHolder;

import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;

import com.koushikdutta.ion.Ion;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import app.ui.ProductDetailsFragment;
import app.ui.HomeFragment;
import app.ui.VoiceRequestDialog;

import app.ui2.ConfirmationDialog;
import app.ui2.BottomNavigationHelper;
import app.ui2.MessageHelper;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.model.MessageType;

import app.font.AppFileStorage;
import app.font.EventType;
import app.search.SearchFragment;
import app.categories.CategoriesFragment;
import push.PushMessage2;
import push.PushRouter;
import shop.api.ShopApi;
import app.model.ApiResponse;
import com.google.gson.Gson;
import saman.zamani.persiandate.PersianDate;
import app.util.NumberFormatter;
import app.font.ImageRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MainActivity extends AppCompatActivity implements ConfirmationDialog.DialogItemListener, FirebaseInAppMessagingDisplay {
    /**
     * Delay in milliseconds both before the first authentication refresh and between later ones:
     * 150000 ms is 2.5 minutes.
     */
    public int updateIntervalMs = 150000;
    /**
     * Set by the first back press on the main home screen and cleared 2000 ms later; a second
     * press while it is still true finishes the activity.
     */
    public boolean exitPending = false;
    /**
     * Holds the self-reposting refresh task so onPause can remove it from updateHandler; it stays
     * null until startUpdatingTask first runs.
     */
    public Runnable updateRunnable;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * activity, and the periodic refresh runs there.
     */
    public Handler updateHandler = new Handler();
    /**
     * Read by setConfirmationDialogView through the keys "title" and "msg"; onCancelTouch and
     * onSumbitButtonClick reset it to null.
     */
    public Bundle confirmationData;

    /**
     * Static, so they are shared by every instance: isVisible is true only between onResume and
     * onPause, and appIsInBackground is false from onResume until onDestroy.
     */
    public static boolean isVisible = false;
    public static boolean appIsInBackground = true;
    public static int counter = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTransparentStatusBar();
        setupInAppMessaging();

        // Runs asynchronously; the activity keeps building without waiting for the profile to
        // arrive.
        fetchUserProfile();

        BottomNavigationView basketBottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);

        // The voice request is tracked on every click, whatever the login state; signed-in users
        // get the dialog, and others get the login screen with the voice flag, which also shows a
        // not-logged-in toast.
        findViewById(R.id.btn_easy_request).setOnClickListener(v -> {
            trackVoiceRequest();
            if (new SharedPreference().isUserAuthentication(MainActivity.this)) {
                VoiceRequestDialog dialog = new VoiceRequestDialog();
                dialog.show(getSupportFragmentManager(), null);
            } else {
                showLoginFragment(true);
            }
        });

        BottomNavigationHelper.removeShiftMode(basketBottomNavigationView);

        // Set before any listener is attached, so no selection callback fires here; the home
        // screen is loaded explicitly at the end of onCreate.
        basketBottomNavigationView.setSelectedItemId(R.id.action_home);

        ViewGroup navigationMenuView = (BottomNavigationMenuView) basketBottomNavigationView.getChildAt(0);
        // Reads each tab icon's layout params and assigns them back unchanged; setLayoutParams
        // makes the icon view request a new layout pass.
        for (int i = 0; i < navigationMenuView.getChildCount(); i++) {
            View iconview = navigationMenuView.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams layoutParams = iconview.getLayoutParams();
            iconview.setLayoutParams(layoutParams);
        }
        // Returns true for every item, so the tapped tab is always drawn selected, including the
        // profile tab when it opens the login screen.
        basketBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_home:
                    showHomeFragment();
                    break;
                case R.id.action_basket:
                    showBasketFragment();
                    break;
                case R.id.action_catetories:
                    showCategoriesFragment();
                    break;
                case R.id.action_search:
                    showSearchFragment();
                    break;
                case R.id.action_profile:
                    // The stored authentication flag picks the screen, and it is kept current by
                    // refreshAuthStatus.
                    if (new SharedPreference().isUserAuthentication(MainActivity.this))
                        showProfileFragment();
                    else
                        showLoginFragment(false);
                    break;
            }

            return true;
        });

        // Reselecting a tab reloads its screen unless the container already shows that screen's
        // type; for home, reloading is skipped only when the shown HomeFragment reports it is on
        // its first page through the static isFirstPage.
        basketBottomNavigationView.setOnNavigationItemReselectedListener(item -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            switch (item.getItemId()) {
                case R.id.action_home:
                    if (fragment instanceof HomeFragment && HomeFragment.isFirstPage)
                        return;
                    showHomeFragment();
                    break;
                case R.id.action_basket:
                    if (fragment instanceof Frg_Basket_Summary)
                        return;
                    showBasketFragment();
                    break;
                case R.id.action_catetories:
                    if (fragment instanceof CategoriesFragment)
                        return;
                    showCategoriesFragment();
                    break;
                case R.id.action_search:
                    if (fragment instanceof SearchFragment)
                        return;
                    showSearchFragment();
                    break;
                case R.id.action_profile:
                    fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // Either the profile screen or the login screen counts as the profile tab
                    // already showing.
                    if (fragment instanceof app.account2.HomeFragment || fragment instanceof LoginFragment)
                        return;
                    if (new SharedPreference().isUserAuthentication(MainActivity.this))
                        showProfileFragment();
                    else
                        showLoginFragment(false);

                    break;
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarName = findViewById(R.id.toolbar_text);
        toolbarName.setText(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // The action bar title is cleared so that only the custom toolbar_text view shows the app
        // name.
        getSupportActionBar().setTitle(null);

        ViewGroup bottomNavigationMenuView =
                (BottomNavigationMenuView) basketBottomNavigationView.getChildAt(0);

        // The badge layout is inflated without attaching and then added inside the basket tab's
        // item view, found at BottomNavigationHelper.BasketMenuItemPosition.
        BottomNavigationItemView countTextviewTab = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(BottomNavigationHelper.BasketMenuItemPosition);
        View mCartBadgeView = LayoutInflater.from(MainActivity.this)
                .inflate(R.layout.badge_layout, bottomNavigationMenuView, false);

        TextView messageTV_notif = mCartBadgeView.findViewById(R.id.TV_notif_badge);
        // The badge becomes visible only for a stored count above zero, but its text is set in
        // every case, so a count of 0 is written into a view left in its layout's default
        // visibility.
        if (new SharedPreference().getBadgeNumber(this) > 0)
            messageTV_notif.setVisibility(View.VISIBLE);
        messageTV_notif.setText(NumberFormatter.numberEn2Fa((String.valueOf(new SharedPreference().getBadgeNumber(MainActivity.this)))));
        countTextviewTab.addView(mCartBadgeView);
        // Home is loaded before push routing, so any screen that handlePushData opens is placed
        // over home.
        showHomeFragment();
        handlePushData();
    }

    @Override
    public void onCancelTouch() {
        // Cancel and submit both drop the stored dialog data; the ignore callback keeps it.
        confirmationData = null;
    }

    @Override
    public void onIgnorButtonClick() {

    }

    @Override
    public void onSumbitButtonClick() {
        confirmationData = null;
    }

    @Override
    public void setConfirmationDialogView(TextView titleTv, Button submitButton, Button ignorButton) {
        try {
            submitButton.setVisibility(View.GONE);
            ignorButton.setText(R.string.confiirm);
            titleTv.setText(confirmationData.getString("title") + "\n" + confirmationData.getString("msg"));

        } catch (Exception e) {

        }
    }

    /**
     * The first run waits updateIntervalMs, and each run refreshes then reposts the same runnable,
     * so with the 150000 ms delay a resume at 0 s refreshes at 0 s from onResume, then at 150 s,
     * 300 s and so on until onPause removes it.
     */
    public void startUpdatingTask() {
        updateHandler.postDelayed(updateRunnable = () -> {
            refreshAuthStatus();
            updateHandler.postDelayed(updateRunnable, updateIntervalMs);
        }, updateIntervalMs);
    }

    public final void showSearchFragment() {
        FragmentLoader navigator = new FragmentLoader(MainActivity.this, getSupportFragmentManager());
        // A new instance is built on every call, so the search screen starts fresh each time it is
        // shown.
        navigator.loadFragment(new SearchFragment(), true);
    }

    public final void showBasketFragment() {
        FragmentLoader navigator = new FragmentLoader(MainActivity.this, getSupportFragmentManager());
        navigator.loadFragment(new Frg_Basket_Summary(), true);
    }

    public final void showProfileFragment() {
        // The profile screen is found by its canonical class name as the tag; an existing instance
        // is refreshed through updateProfileData and reused, otherwise a new one is made.
        app.account2.HomeFragment profileFragment = (app.account2.HomeFragment) getSupportFragmentManager().findFragmentByTag(app.account2.HomeFragment.class.getCanonicalName());
        if (profileFragment == null)
            profileFragment = new app.account2.HomeFragment();
        else
            profileFragment.updateProfileData();
        FragmentLoader navigator = new FragmentLoader(MainActivity.this, getSupportFragmentManager());
        navigator.loadFragment(profileFragment, true);
    }

    public final void showHomeFragment() {
        try {
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.MAIN_FRAGMENTHOME_TAG);
            // Returns early when the home fragment under MAIN_FRAGMENTHOME_TAG is already added,
            // so repeated calls do not load it twice.
            if (homeFragment == null)
                homeFragment = new HomeFragment();
            else if (homeFragment.isAdded())
                return;

            Bundle data = new Bundle();
            // The intent's "data" extra is passed on unchanged and may be null; isFirstPage marks
            // this as the main home page.
            data.putString("data", getIntent().getStringExtra("data"));
            data.putBoolean("isFirstPage", true);
            FragmentLoader navigator = new FragmentLoader(MainActivity.this, getSupportFragmentManager());
            navigator.loadHomeFistHomeFragment(homeFragment, false, data);
        } catch (Exception e) {
        }
    }

    public final void showCategoriesFragment() {
        // A categories screen found by tag is reused as it stands, with no refresh.
        CategoriesFragment categoriesFragment = (CategoriesFragment) getSupportFragmentManager().findFragmentByTag(CategoriesFragment.class.getCanonicalName());
        if (categoriesFragment == null)
            categoriesFragment = new CategoriesFragment();
        FragmentLoader navigator = new FragmentLoader(MainActivity.this, getSupportFragmentManager());
        navigator.loadFragment(categoriesFragment, true);
    }

    public final void showLoginFragment(boolean isFromVoice) {
        FragmentLoader navigator = new FragmentLoader(MainActivity.this, getSupportFragmentManager());
        // Only the voice-request path shows the toast and adds isFromVoice to the arguments; the
        // tab path loads a plain login screen.
        if (isFromVoice) {
            MessageHelper.showToastMessage(getApplication(), getResources().getString(R.string.not_logined));
            Bundle data = new Bundle();
            data.putBoolean("isFromVoice", true);
            navigator.loadFragment(new LoginFragment(), true, data);
        } else
            navigator.loadFragment(new LoginFragment(), true);
    }

    public final void refreshAuthStatus() {
        // Only a successful response overwrites the stored login flag; on an error or null
        // response the previous value stays, and exceptions while reading the result are ignored.
        ShopApi.getInstance(this).getUserAuthentication((errorType, response) -> {
            if (response != null && ApiResponse.isResponseOk(errorType, response.getResult())) {
                try {
                    new SharedPreference().setUserAuthentication(MainActivity.this,response.getResult().getResult().isLogin());
                } catch (Exception ignored) {
                }
            }
        });
    }

    public final void fetchUserProfile() {
        // Writes the profile object to file storage only when the response is OK; failures leave
        // any earlier stored profile in place.
        ShopApi.getInstance(this).getProfile((errorType, response) -> {

            try {
                if (response != null && ApiResponse.isResponseOk(errorType, response.getResult())) {
                    FileStorage.writeUserProfileObject(MainActivity.this, response.getResult().getResult());
                }
            } catch (Exception ignored) {

            }
        });
    }

    public final void handlePushData() {
        try {
            // Runs only when the launching intent carries a non-null "pushData" string; a
            // PushRouter is built from it and no reference to it is kept.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("pushData") != null) {
                String data = getIntent().getExtras().getString("pushData");
                new PushRouter(MainActivity.this, getSupportFragmentManager(), data);
            }
        } catch (Exception e) {

        }
    }

    // Pops back stack entries except profile and category screens
    public void clearBackStack() {
        try {
            // Any exception while popping is swallowed, leaving the back stack as far as it got.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    if (!(fragmentManager.getFragments().get(i) instanceof app.account2.HomeFragment)
                            && !(fragmentManager.getFragments().get(i) instanceof CategoriesFragment)) {
                        fragmentManager.popBackStack();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super discards the saved fragment state, so a recreated
        // activity restores no fragments and onCreate rebuilds the screens itself.
        outState.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        appIsInBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        appIsInBackground = false;
        // Refreshes immediately on resume, then again on every updateIntervalMs tick started by
        // startUpdatingTask.
        refreshAuthStatus();
        startUpdatingTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        // The static homeItemsPerProductSet is set to null on every pause.
        HomeSectionHolder.homeItemsPerProductSet = null;
        // Stops the periodic refresh; without this each resume would add another reposting chain
        // on updateHandler.
        if (updateHandler != null && updateRunnable != null)
            updateHandler.removeCallbacks(updateRunnable);
    }

    @Override
    public void onBackPressed() {
        // Profile, login, search, categories, a basket screen not tagged
        // ProductDetailsFragment.BASKET_TAG, and a pushed home page not under the main tag all go
        // back to the main home; the main home itself needs two presses to exit; any other screen
        // uses the default back behaviour.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof app.account2.HomeFragment || fragment instanceof LoginFragment
                || (fragment instanceof Frg_Basket_Summary && !fragment.getTag().equals(ProductDetailsFragment.BASKET_TAG))
                || fragment instanceof SearchFragment || fragment instanceof CategoriesFragment
                || (fragment instanceof HomeFragment && !fragment.getTag().equals(HomeFragment.MAIN_FRAGMENTHOME_TAG) && ((HomeFragment) fragment).isFromPush()))
            showHomeFragment();
        else if (fragment instanceof HomeFragment && fragment.getTag().equals(HomeFragment.MAIN_FRAGMENTHOME_TAG)) {
            // For example, a first press shows click_again and arms the flag, a second press 1.5 s
            // later finishes the activity, and a press 2.5 s later only arms the flag again.
            if (exitPending) {
                finish();
                return;
            }
            exitPending = true;
            MessageHelper.showToastMessage(getWindow().getDecorView().getRootView(), getString(R.string.click_again), Toast.LENGTH_SHORT);
            new Handler().postDelayed(() -> exitPending = false, 2000L);
        } else
            super.onBackPressed();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Memory is cleared synchronously, while the disk cache is cleared on a new thread.
        try {
            //will clear current memory
            Glide.get(MainActivity.this).clearMemory();
            // At any trim level the disk cache is cleared as well as memory; onLowMemory clears
            // only memory.
            // Glide clears its disk cache only off the main thread (on it, it throws).
            new Thread(() -> Glide.get(MainActivity.this).clearDiskCache()).start();
        } catch (Exception e) {

        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // handle low memory conditions
        try {
            //will clear current memory
            Glide.get(MainActivity.this).clearMemory();
        } catch (Exception e) {

        }
    }

    public final void setTransparentStatusBar() {
        // Only API levels 21 and 22 get the system-bar background flag and a black status bar;
        // every other level keeps the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    public final void setupInAppMessaging() {
        // The lambda, not this activity's empty displayMessage, is registered as the display
        // component, so every message is logged, offered to the inbox, and then shown as a
        // snackbar for BANNER or as a dialog for any other type.
        FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = (inAppMessage, callbacks) -> {
            Log.i("succes", inAppMessage.getData().toString());
            saveInboxMessage(inAppMessage);
            if (inAppMessage.getMessageType().equals(MessageType.BANNER))
                MessageHelper.showSnackBarMain(findViewById(R.id.mainLayout), (inAppMessage.getTitle() != null) ? inAppMessage.getTitle().getText() : null, inAppMessage.getBackgroundHexColor(), inAppMessage.getTitle().getHexColor());
            else {
                showInAppMessage(inAppMessage);
            }
        };
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(firebaseInAppMessagingDisplay);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks) {


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the display component again on every start, in addition to the registration in
        // onCreate.
        setupInAppMessaging();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the Ion requests grouped under this activity whenever it stops.
        Ion.getDefault(MainActivity.this).cancelAll(MainActivity.this);
    }

    public final void showInAppMessage(InAppMessage inAppMessage) {
        // The dialog's window background is set to null so the dialog layout's own background is
        // what shows.
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.dialog_inappmessage);
        {
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(null);
        }

        TextView title = dialog.findViewById(R.id.tv_title);
        Button submit = dialog.findViewById(R.id.btn_submit);
        Button ignor = dialog.findViewById(R.id.btn_ignore);
        ImageView coverImage = dialog.findViewById(R.id.IV_Cover);
        LinearLayout.LayoutParams adsLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics displayMetric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetric);
        // The cover is sized to five sixths of the screen width with half that height: a 1080 px
        // wide screen gives 900 by 450 px, and the same size is used to override the Glide load.
        adsLayoutParam.width = displayMetric.widthPixels * 5 / 6;
        adsLayoutParam.height = adsLayoutParam.width / 2;
        coverImage.setLayoutParams(adsLayoutParam);

        // Colors and texts come from the message only when a primary action with a button exists;
        // otherwise the dialog keeps its layout defaults.
        if (inAppMessage.getAction() != null && inAppMessage.getAction().getButton() != null) {
            submit.setTextColor(Color.parseColor(inAppMessage.getAction().getButton().getText().getHexColor()));
            submit.setText(inAppMessage.getAction().getButton().getText().getText());
            submit.setBackgroundColor(Color.parseColor(inAppMessage.getAction().getButton().getButtonHexColor()));
            title.setText(inAppMessage.getTitle().getText());
            title.setTextColor(Color.parseColor(inAppMessage.getTitle().getHexColor()));
            title.setBackgroundColor(Color.parseColor(inAppMessage.getBackgroundHexColor()));
            // Card messages show the ignore button, hide the cover, and take their secondary
            // button's text and color when one exists.
            if (inAppMessage.getMessageType().equals(MessageType.CARD)) {
                ignor.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                CardMessage cardMessage = (CardMessage) inAppMessage;
                if (cardMessage.getSecondaryAction() != null && cardMessage.getSecondaryAction().getButton() != null) {
                    ignor.setTextColor(Color.parseColor(cardMessage.getSecondaryAction().getButton().getText().getHexColor()));
                    ignor.setText(cardMessage.getSecondaryAction().getButton().getText().getText());
                }
            }
        }

        // Only MODAL messages with image data load the cover image, and they relabel the ignore
        // button as close.
        if (inAppMessage.getImageData() != null && inAppMessage.getMessageType().equals(MessageType.MODAL)) {
            Glide.with(getApplicationContext())
                    .setDefaultRequestOptions(new ImageRequestOptions()
                            .placeholder(R.drawable.placeholder_imagetiles)
                            .override(adsLayoutParam.width, adsLayoutParam.height)
                            .error(R.drawable.placeholder_imagetiles)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(inAppMessage.getImageData().getImageUrl()).into(coverImage);
            ignor.setText(getString(R.string.close));
            ignor.setVisibility(View.VISIBLE);

        }
        // Submit dismisses the dialog first, then routes the message body text through PushRouter;
        // a routing failure leaves the dialog closed with nothing opened.
        submit.setOnClickListener(view -> {
            dialog.dismiss();
            try {
                new PushRouter(getApplicationContext(), getSupportFragmentManager(), inAppMessage.getBody().getText());
            } catch (Exception e) {
            }
        });
        // Ignore always dismisses, but it routes only for CARD messages, passing an extra true
        // argument to PushRouter.
        ignor.setOnClickListener(view -> {
            dialog.dismiss();
            try {
                if (inAppMessage.getMessageType().equals(MessageType.CARD))
                    new PushRouter(getApplicationContext(), getSupportFragmentManager(), inAppMessage.getBody().getText(), true);
            } catch (Exception e) {
            }
        });
        dialog.show();
    }

    public final void saveInboxMessage(InAppMessage inAppMessage) {
        // The body text is parsed with Gson as a PushMessage2; a missing body leaves it null, and
        // a body that is not valid JSON throws and is ignored by the catch, so nothing is saved.
        try {
            AppFileStorage appFileStorage = new AppFileStorage(getApplicationContext());
            PushMessage2 pushMessage = null;
            if (inAppMessage.getBody() != null)
                pushMessage = new Gson().fromJson(inAppMessage.getBody().getText(), PushMessage2.class);

            // Only messages whose inbox flag is true are stored, stamped with the message title
            // and the current PersianDate; the inbox badge count then grows by one, from 3 to 4
            // for example, and the badge view is shown with the new count.
            if (pushMessage != null && pushMessage.getInbox()) {
                pushMessage.setTitle(inAppMessage.getTitle().getText());
                pushMessage.setPushDate(new PersianDate());
                appFileStorage.addMessageToInbox(pushMessage);
                SharedPreference sharedPreference = new SharedPreference();
                sharedPreference.setInboxbadge(getApplicationContext(), sharedPreference.getInboxBadge(getApplicationContext()) + 1);
                TextView inbox = findViewById(R.id.badge_inbox);
                inbox.setVisibility(View.VISIBLE);
                inbox.setText(NumberFormatter.numberEn2Fa((String.valueOf(new SharedPreference().getInboxBadge(MainActivity.this)))));
            }
        } catch (Exception e) {
        }
    }

    public final void trackVoiceRequest() {
        // A failure to track the voice-request event is printed and never stops the dialog or
        // login flow that follows the click.
        try {
            AdpPushClient.get().track(EventType.EVENT_OPEN_VIOCE_REQUEST.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

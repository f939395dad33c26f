/*
 * Shows a looping GIF while it requests the basket, the login state and the app version, then
 * opens the welcome or main screen. Navigation needs two conditions: a timer sets delayElapsed
 * after splashDelayMs, and a successful home-data response fills pageContent. navigate() is called
 * from both paths and only moves on once both hold. A version response marking the app as behind
 * shows an update dialog instead of loading home data. Failures replace the loader with a
 * NetworkErrorView whose retry either finishes or re-runs checkVersion. The resumed flag defers
 * home results and the update dialog that arrive while paused, and onResume replays them.
 */
package com.lorralix.modiseh.view.activity;

import app.model.ApiResponse;
import app.model.PageContentModel;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui2.ConfirmationDialog;
import app.ui2.NetworkErrorView;
import app.ui2.StoreType;

import dto.VersionRequest;

import com.google.gson.Gson;

import app.checkout.model.BasketSummary;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.font.CustomerField;
import app.font.FileStorage;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.ServerHeaders;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;
import com.lorralix.modiseh.utils.SharedPreference;

import shop.api.ShopApi;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener, ConfirmationDialog.DialogItemListener, NetworkErrorView.OnRetryClickListener {

    public ImageView imageLoader;
    public RelativeLayout offlineLayout;
    /**
     * Milliseconds before delayElapsed is set; the timer using it is scheduled once in onCreate.
     */
    public int splashDelayMs = 5300;
    /**
     * Written only on the UI thread by the timer task; it is one of the two conditions navigate()
     * checks.
     */
    public boolean delayElapsed = false;
    /**
     * True between onResume and onPause; the home-data callback and showUpdateDialog check it so
     * they never touch the UI while paused.
     */
    public boolean resumed;
    /**
     * A non-null value means the home data loaded, which is navigate()'s second condition; it is
     * serialized with Gson into the "data" extra.
     */
    public PageContentModel pageContent;
    /**
     * Notice text from an up-to-date version response; it is forwarded to the next screen only
     * when non-empty.
     */
    public String noticeMessage = null;
    /**
     * Set by showUpdateDialog; it chooses the dialog's button layout and what the submit and
     * outside-touch handlers do.
     */
    public boolean forceUpdate;
    public String updateMessage = "";
    /**
     * Records which error view is showing, for onRetryBtnClick; both showOfflineView and
     * showNetworkError set it before the view can be clicked.
     */
    public String currentViewType;
    public Timer timer;
    /**
     * Set when a home response is dropped during a pause; onResume clears it and requests home
     * data again.
     */
    public boolean homeLoadPending;
    /**
     * Set when the update dialog is requested during a pause; onResume clears it and shows the
     * dialog with the stored forceUpdate.
     */
    public boolean updateDialogPending;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initViews();
        configureStatusBar();
        setDeviceAttributes();

        // A launcher MAIN intent that does not land at the task root means the app's task is
        // already running, so the splash closes instead of starting over on top of it.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Writes an empty default ServerHeaders only when none is stored, before any of the
        // requests below runs.
        if (new FileStorage(SplashActivity.this).getServerHeadersObject() == null)
            new FileStorage(SplashActivity.this).writeHeaderObject(new ServerHeaders());

        // check user authentication and chack basket products counts
        checkAuthentication();
        loadBasket();

        // Starts the main chain: version check, then home data, then navigate(); the basket and
        // authentication requests above run alongside it and do not gate navigation.
        checkVersion(false);
        timer = new Timer();
        // TimerTask runs on a background thread, so the flag and navigate() are posted to the UI
        // thread; if home data arrived earlier, this call is the one that navigates.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    delayElapsed = true;
                    navigate();
                });
            }
        }, splashDelayMs);

        RequestOptions requestOptions = new RequestOptions();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Skips the memory cache and keeps only the decoded resource in the disk cache for the
        // loader GIF.
        requestOptions = requestOptions.skipMemoryCache(true).override(width / 2, width / 6 + 30).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).asGif().load(R.raw.loading_splash).apply(requestOptions).into(imageLoader);
    }

    public final void showOfflineView() {
        // Marks the offline type so a retry re-runs checkVersion(true), which shows the loader
        // again.
        currentViewType = NetworkErrorView.TypeOffline;
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        imageLoader.setVisibility(View.GONE);
    }

    public final void setDeviceAttributes() {
        // Tags the push client user with the device model name; any failure is ignored so the
        // splash continues.
        try {
            HashMap<String, Object> userAttributes = new HashMap<>();
            userAttributes.put(CustomerField.DeviceModel.toString(), getDeviceName());
            AdpPushClient.get().setUserAttributes(userAttributes);

        } catch (Exception ignored) {
        }
    }

    public final void configureStatusBar() {
        // Only on API 21 and 22 is the status bar painted black; the system-bar flag is needed for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * initialize screen objects
     */
    public final void initViews() {

        offlineLayout = findViewById(R.id.offline_layout);
        imageLoader = findViewById(R.id.image_loader);
    }

    /**
     * check basket product and products number
     */
    public final void loadBasket(){
        ShopApi.getInstance(SplashActivity.this).getBasketDetails(( e ,response) -> {
            { try {
                // Sums quantities over all product lines for the badge, e.g. lines of 2 and 3 give
                // 5; any exception is swallowed, so a basket failure never blocks the splash.
                if(response != null && ApiResponse.isResponseOk(e, response.getResult())){
                    // try save server header
                    new FileStorage(SplashActivity.this).updateHeader(response.getHeaders());
                    int productCount = 0;
                    for (ProductLine item: response.getResult().getResult().getProductLines()) {
                        productCount +=item.getQuantity();
                    }
                    new SharedPreference().setBadgeNumber(SplashActivity.this, productCount);
                    pushBasketValue(response.getResult().getResult());
                }

            } catch (Exception ignored) { } }
        });
    }

    /**
     * push basket value to push client
     */
    public final void pushBasketValue(BasketSummary basketSummary) {
        try {
            // Reports 0 when the summary is null.
            Integer basketValue = 0;
            if( basketSummary != null)
                basketValue = basketSummary.getSubTotal();


            HashMap<String, Object> userAttributes = new HashMap<>();

            userAttributes.put(CustomerField.CurrentBasketValue.toString(), basketValue);
            AdpPushClient.get().setUserAttributes(userAttributes);

        } catch (Exception ignored) {
        }
    }
    /**
     * check user authentication
     */
    public final void checkAuthentication() {
        ShopApi.getInstance(SplashActivity.this).getUserAuthentication((e, response) -> {
            // Stores the login flag only on an OK response; on failure the stored value stays as
            // it was.
            if (response != null && ApiResponse.isResponseOk(e, response.getResult())) { try {
            new SharedPreference().setUserAuthentication(SplashActivity.this, response.getResult().getResult().isLogin());
            }catch (Exception ignored) {    }
            }
        });
    }

    /**
     * check app version from server
     */
    public final void checkVersion(boolean isFromLoader) {

        // On a retry, the loader is brought back and the error layout hidden before the new
        // request.
        if(isFromLoader) {
            imageLoader.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);

        }

        VersionRequest request = new VersionRequest();
        request.setCurrentVersion(String.valueOf(21));

        ShopApi.getInstance(SplashActivity.this).checkVersion(new Gson().toJson(request),(e, response) -> {

            // An OK, up-to-date response loads home data; OK but behind shows a forced or optional
            // update dialog; a system error shows the server description or a fallback string;
            // anything else shows the offline view.
            if (response != null && ApiResponse.isResponseOk(e, response.getResult())) {
                if (!response.getResult().getResult().getIsBehind()) {
                    noticeMessage = response.getResult().getResult().getNoticeMessage();
                    loadHomeData(isFromLoader);
                } else {

                    updateMessage = response.getResult().getResult().getUpdateMessage();
                    if (response.getResult().getResult().getForceUpdate())
                        showUpdateDialog(true);
                    else
                        showUpdateDialog(false);
                }
            } else if(response != null && ApiResponse.hasSystemError(e, response.getHeaders())) {
                showNetworkError(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
            } else {
                showOfflineView();
            }
        });
    }

    /**
     * load home page data and move on when it is ready
     */
    public final void loadHomeData(boolean isFromLoader){

        if(isFromLoader) { imageLoader.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
        }
        ShopApi.getInstance(SplashActivity.this).getHomeData("68520105-5903-4D6D-9B72-666AF48435AD",(e, response) -> {
            // Results that arrive while the activity is not resumed are dropped without changing
            // the view, and the request runs again on resume.
            if(!resumed) {
                homeLoadPending = true;
                return;
            }

            { try{
                // An error with no response and any exception thrown while handling the result
                // both end on the offline view.
                if(e != null && response == null){
                    showOfflineView();
                }  else if(response != null && ApiResponse.isResponseOk(e, response.getResult())){
                        pageContent = response.getResult().getResult();
                        new FileStorage(SplashActivity.this).updateHeader(response.getHeaders());
                        // Navigates only if the timer has already fired; otherwise the timer's
                        // later call does it with the pageContent stored here.
                        navigate();
                    } else if (response != null && ApiResponse.hasSystemError(e, response.getHeaders())) {
                    showNetworkError(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
                } else
                    showOfflineView();
            } catch ( Exception ex) {
                showOfflineView();
            }
        }
        });
    }

    /**
     * move to next activity
     */
    public final void navigate(){

        Intent intent;
        // Example: home data at 2 s and the timer at 5.3 s navigates from the timer; home data at
        // 7 s navigates from this callback; if home data never loads, nothing happens.
        if(delayElapsed && pageContent != null){
            // A new install goes to the welcome pager first; otherwise it goes straight to the
            // main screen.
            if(new SharedPreference().isNewInstall(getApplicationContext()))
                intent = new Intent(SplashActivity.this, WellcomeActivity.class);
            else
                intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("data", new Gson().toJson(pageContent));
            if(noticeMessage != null && noticeMessage.length() > 0)
                intent.putExtra("noticeMessage", noticeMessage);

            // A VIEW intent whose data URI contains the shop host clears the existing task, so the
            // destination starts as the only activity.
            if(getIntent() != null && getIntent().getData() != null && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW) && getIntent().getData().toString().contains("www.shop.example"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // add push message data
            if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("data") != null)
                intent.putExtra("pushData", getIntent().getExtras().getString("data"));
            startActivity(intent);
            // Finishing removes the splash from the back stack.
            finish();
        }
    }

    /**
     * call when user touch retry button
     */
    @Override
    public void onRetryBtnClick() {

        // A network-error view closes the activity; the offline view retries the version check
        // with the loader shown.
        if(currentViewType.equals(NetworkErrorView.TypeNetWorkError))
            finish();
        else
            checkVersion(true);
    }

    /**
     * show update dialog
     */
    public final void showUpdateDialog(boolean force){

        // Stored before the pause check so the onResume replay uses the same mode.
        forceUpdate = force;
        // The dialog is not shown while the activity is paused; it is shown on resume.
        if(!this.resumed) {
            updateDialogPending = true;
            return;
        }

        ConfirmationDialog confirmationDialog = new ConfirmationDialog(SplashActivity.this, !force);
        confirmationDialog.setDialogItemListener(this);
        confirmationDialog.showDialog();
    }

    /**
     * fill confirmation dialog views
     */
    @Override
    public void setConfirmationDialogView(TextView submit, Button cancel, Button ignor) {
        // Forced mode hides cancel and labels the ignore button confirm; optional mode shows
        // cancel as update and ignore as later.
        submit.setText(updateMessage);
        if (forceUpdate) {
            cancel.setVisibility(View.GONE);
            ignor.setText(getString(R.string.confiirm));
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(R.string.update);
            ignor.setText(R.string.later);
        }
    }

    /**
     * action after touch outside of the dialog
     */
    @Override
    public void onCancelTouch() {
        // Touching outside continues to home data only for optional updates; in forced mode
        // nothing happens.
        if (!forceUpdate) {
            loadHomeData(false);
        }
    }

    /**
     * action after touch submit button
     */
    @Override
    public void onSumbitButtonClick() {

        // In forced mode, submit opens the store and finishes; in optional mode it continues to
        // load home data.
        if (forceUpdate) {
            openStoreLink();
        } else {
            loadHomeData(false);
        }

    }

    /**
     * action after touch ignor button
     */
    @Override
    public void onIgnorButtonClick() {
        // Opens the store link in both forced and optional modes.
        openStoreLink();
    }

    /**
     * open  store link base on store
     */
    public final void openStoreLink() {

        // The link starts as the cafebazzar_link string and is replaced only when the fixed store
        // name equals another StoreType's name.
        String link = getString(R.string.cafebazzar_link);
        if ("CafeBazaar".equals(StoreType.GooglePlay.toString()))
            link = getString(R.string.playstore_link);
        else if ("CafeBazaar".equals(StoreType.Myket.toString()))
            link = getString(R.string.myket_link);
        else if ("CafeBazaar".equals(StoreType.Charkhooneh.toString()))
            link = getString(R.string.charkhooneh_link);

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Finishing after the store intent leaves no splash behind when the user returns.
        finish();
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer, e.g. "acme" with model "acme x1" gives "Acme x1", and
        // with model "Z9" gives "Acme Z9".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public final String capitalize(String str) {
        // Null or empty input gives ""; only the first character is ever changed.
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred work is replayed here; a pending home load sends a fresh request rather than
        // reusing the dropped response.
        resumed = true;
        if (homeLoadPending) {
            homeLoadPending = false;
            loadHomeData(false);
        }
        if (updateDialogPending) {
            updateDialogPending = false;
            showUpdateDialog(forceUpdate);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Cleared so that callbacks arriving during the pause set the pending flags instead of
            // updating the UI.
            this.resumed = false;
        } catch (Exception ex) {

        }
    }

    /**
     * show network error view
     * @param message error message
     */
    public final void showNetworkError(String message) {
        imageLoader.setVisibility(View.GONE);
        // The network-error type makes the retry button finish the activity.
        currentViewType = NetworkErrorView.TypeNetWorkError;
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getSupportFragmentManager());
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView(message);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }
}

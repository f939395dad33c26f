/*
 * Shows the outcome of a checkout. The fragment reads a PaymentResponse from the JSON in its
 * "data" argument. If that response is marked unsuccessful it goes straight to the error layout;
 * otherwise finalizeOrder2 asks ShopApi to finalize the order by transaction id, and
 * showPaymentResult fills in the success or failure screen from the returned CheckoutResult. The
 * screen switches between a spinner, the main layout and an offline/error layout, and
 * connectionState records which error view was shown last so the retry button knows whether to
 * repeat the request or return to the basket summary. The back key's target depends on
 * paymentSuccessful, which is only set once finalization returns a result.
 */
package basket.address;

import app.font.EventType;

import app.font.FragmentLoader;

import app.model.ApiResponse;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import app.ui.HomeFragment;

import shop.api.ShopApi;

import app.ui2.BottomNavigationHelper;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import app.checkout.model.CheckoutResult;
import app.checkout.model.PaymentResponse;

import com.google.gson.Gson;

import app.util.NumberFormatter;

import com.koushikdutta.async.future.FutureCallback;

import com.koushikdutta.ion.Response;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokEvent;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PaymentSuccessFragment extends Fragment
        implements View.OnClickListener, NetworkErrorView.OnRetryClickListener,
                    NetworkErrorView.OfflineUiUpdateListener {

    public TextView      backButton;
    public View          rootView;
    public LinearLayout  mainLayout;
    public TextView      profileView;
    public TextView      thanksView;
    public TextView      supportPhoneView;
    public TextView      emailView;
    public TextView      orderIdView;
    /**
     * Set only in showPaymentResult from the checkout status; it stays false until finalization
     * returns a result, and the back-key handler reads it to decide where to go.
     */
    public boolean       paymentSuccessful;
    public TextView      statusIcon;
    public TextView      clearAllIcon;
    public TextView      toolbarText;
    /**
     * Parsed from the "data" argument in onCreateView; null when the fragment has no arguments.
     */
    public PaymentResponse       paymentResult;
    public ProgressBar   progressBar;
    /**
     * Holds NetworkErrorView.TypeOffline or TypeNetWorkError, whichever error view was shown last;
     * null until one is shown.
     */
    public String        connectionState;
    public BottomNavigationView bottomNavigation;
    public RelativeLayout offlineLayout;

    /**
     * param1 is stored under "data" as the JSON of a PaymentResponse, which onCreateView parses
     * and the back handler forwards to a new HomeFragment. param2 is stored under "Price", which
     * the analytics methods parse with Long.valueOf.
     */
    public static PaymentSuccessFragment newInstance(String param1, String param2) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        Bundle args = new Bundle();
        args.putString("data", param1);
        args.putString("Price", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public final void finalizeOrder2() {

        showLoading();

        // The transaction id comes from the parsed payment response, so this must run after
        // onCreateView has set paymentResult.
        ShopApi.getInstance(getActivity()).finalizeOrder(paymentResult.getTransactionId() ,new FutureCallback<Response<ApiResponse<CheckoutResult>>>() {
            @Override
            public void onCompleted(Exception e, Response<ApiResponse<CheckoutResult>> mainResp) {

                // The request may finish after the fragment has left its activity, when views and
                // resources can no longer be used, so the result is then dropped.
                if (getActivity() != null && isAdded()) {
                    progressBar.setVisibility(View.GONE);

                    // A failure with no response at all counts as offline. If none of the four
                    // branches matches, only the spinner is hidden and the main layout stays
                    // hidden.
                    if (e != null && mainResp == null) {
                        showOfflineView();
                    }
                    else if (mainResp != null && ApiResponse.isResponseOk(e, mainResp.getResult())) {
                        showPaymentResult(mainResp.getResult().getResult());
                    } else if (mainResp != null && mainResp.getHeaders() != null && ApiResponse.hasSystemError(e, mainResp.getHeaders())) {
                        showSystemErrorLayout(getString(R.string.retry_basket));
                    } else if (mainResp != null && ApiResponse.hasError(e, mainResp.getResult())) {
                        // Only the first error message from the response is shown.
                        MessageHelper.showToastMessage(rootView, mainResp.getResult().getErrors().get(0));
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frg_succes_payment, container, false);

        if (getArguments() != null) {
            // The "data" JSON is mapped onto PaymentResponse; its success flag decides below
            // whether finalization is attempted at all.
            paymentResult = new Gson().fromJson(getArguments().getString("data", null), PaymentResponse.class);
        }

        // customToolbar reads paymentResult, so it runs after the argument is parsed. initView
        // must run before showSystemErrorLayout or finalizeOrder2, because both use the views it
        // looks up.
        customToolbar();
        initView(rootView);

        // A failed payment shows the error layout, otherwise the order gets finalized
        if (paymentResult != null && !paymentResult.getIsSuccess())
            showSystemErrorLayout(getString(R.string.retry_basket));
        else
            finalizeOrder2();

        return rootView;
    }

    @Override
    public void onRetryBtnClick() {
        // An offline failure repeats the finalize request; a system error instead loads the basket
        // summary.
        if (connectionState.equals(NetworkErrorView.TypeOffline)) {
            finalizeOrder2();

        }
        else new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new Frg_Basket_Summary(), true);

    }

    @Override
    public void UpdateUi(TextView txtTitle, TextView txtDescription, Button btnOfflineRetry) {
        // Only showSystemErrorLayout registers this fragment as an OfflineUiUpdateListener, so
        // only the system error view calls back here; the callback just relabels that view's retry
        // button.
        btnOfflineRetry.setText(getString(R.string.retry));

    }

    public final void showMainLayout() {


        progressBar.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);

    }
    public final void showOfflineView(){

        // Recorded first so that a retry click repeats finalizeOrder2.
        connectionState = NetworkErrorView.TypeOffline;

        progressBar.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);

        // A new NetworkErrorView is built over offlineLayout on each call and shown with an empty
        // message.
        NetworkErrorView noInternetView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        noInternetView.setOnClickListener(this);
        noInternetView.showView("");
    }
    public final void showSystemErrorLayout(String message) {

        // Marks the state so that a retry click goes back to the basket summary instead of
        // repeating the request.
        connectionState = NetworkErrorView.TypeNetWorkError;




        NetworkErrorView systemApiErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        systemApiErrorView.setFragmentManager(getFragmentManager());
        systemApiErrorView.setOnClickListener(this);
        systemApiErrorView.setOfflineUiUpdateListener(this);
        systemApiErrorView.showView(message);

        mainLayout.setVisibility(View.GONE);
        // The toolbar title switches to the failed-payment text for every system error, including
        // a failed finalize request.
        toolbarText.setText(getString(R.string.failed_payment));



    }
    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        offlineLayout.setVisibility(View.GONE);
    }
    public final void customToolbar() {

            // The toolbar lives in the hosting activity, so these views are looked up there rather
            // than in rootView, and getActivity() must be non-null. This method runs from both
            // onCreateView and onActivityCreated.
            backButton  = (TextView) getActivity().findViewById(R.id.btn_back);
            backButton.setVisibility(View.GONE);
            clearAllIcon  = (TextView) getActivity().findViewById(R.id.icon_clear_all);
            toolbarText  = (TextView) getActivity().findViewById(R.id.toolbar_text);
            if (!paymentResult.getIsSuccess())
                toolbarText.setText(getString(R.string.failed_payment));
            clearAllIcon.setVisibility(View.GONE);

    }
    public final void initView(View view) {



        mainLayout        = (LinearLayout) view.findViewById(R.id.mainLayout);
        profileView       = (TextView) view.findViewById(R.id.TV_profile_page);
        thanksView        = (TextView) view.findViewById(R.id.TV_thanks);
        supportPhoneView  = (TextView) view.findViewById(R.id.TV_service_phonenumber);
        emailView         = (TextView) view.findViewById(R.id.TV_email);
        orderIdView       = (TextView) view.findViewById(R.id.TV_order_submited);
        progressBar       = (ProgressBar) view.findViewById(R.id.progressBar);

        // The main content stays hidden until showMainLayout runs on a finalize result.
        mainLayout.setVisibility(View.GONE);
        supportPhoneView.setOnClickListener(this);
        // The bottom navigation also belongs to the activity layout; updateBadge and
        // onActivityCreated both rely on this reference.
        bottomNavigation            = (BottomNavigationView) getActivity().findViewById(R.id.bottom_navigation);
        offlineLayout               = (RelativeLayout) view.findViewById(R.id.offline_layout);
        statusIcon                  = (TextView) view.findViewById(R.id.FI_Status);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key listener can only be installed once onCreateView has inflated rootView.
        onBacePressed();
            customToolbar();
            // Keeps the basket tab highlighted while this screen is shown.
            bottomNavigation.getMenu().getItem(BottomNavigationHelper.BasketMenuItemPosition).setChecked(true);
    }
    public final void onBacePressed() {

        // The root view must be focusable and hold focus, or its OnKeyListener never receives the
        // back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {

            // Only the release of BACK is handled and consumed. The press and all other keys
            // return false and go on to normal handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {

                // When paymentSuccessful is false but the payment response was successful, for
                // example while finalization is still running or after it failed, the key is
                // consumed without any navigation.
                if(getFragmentManager() != null) {

                    // After a successful checkout, back goes home. An existing main home fragment is
                    // reused; otherwise a new HomeFragment gets the same "data" and
                    // isFirstPage=true.
                    if (paymentSuccessful) {

                        HomeFragment homeFragment = (HomeFragment) getFragmentManager().findFragmentByTag(HomeFragment.MAIN_FRAGMENTHOME_TAG);
                        if (homeFragment != null) {
                            new FragmentLoader(getActivity(), getFragmentManager()).loadMainFragment();
                        } else {
                            homeFragment = new HomeFragment();
                            Bundle args = new Bundle();
                            // The fragment's arguments must be present here; the PaymentResponse
                            // JSON is passed on unchanged.
                            args.putString("data", getArguments().getString("data"));
                            args.putBoolean("isFirstPage", true);

                            new FragmentLoader(getActivity(), getFragmentManager()).loadHomeFistHomeFragment(homeFragment, false, args);
                        }
                    } else if (!paymentResult.getIsSuccess())
                        new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new Frg_Basket_Summary(), true);
                }


                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The switch acts only on the support phone id; clicks on other views do nothing here.
        switch (v.getId()){

            case R.id.TV_service_phonenumber:
                call_action();
                break;
        }
    }
    public void call_action() {
        try {


            // ACTION_VIEW with a tel: URI opens a dialer with the number filled in rather than
            // placing the call.
            Intent dialIntent = new Intent(Intent.ACTION_VIEW);
            dialIntent.setData(Uri.parse("tel:" + "02100000000"));
            // Any exception from startActivity, such as no app handling the intent, is caught and
            // ignored, so the tap simply does nothing.
            startActivity(dialIntent);

        }catch (Exception e){



        }
    }
    public final void updateBadge(int cartCount){

        // The count is stored first, because the visibility check below reads it back from
        // SharedPreference.
        new SharedPreference().setBadgeNumber(getActivity(), cartCount);

        // Attach the badge to the basket item of the bottom navigation
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigation.getChildAt(0);

        // The basket item's view is a child of the menu view, which is itself the first child of
        // the BottomNavigationView.
        BottomNavigationItemView v = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(BottomNavigationHelper.BasketMenuItemPosition);

        // Each call inflates a fresh badge view and adds it to the item view.
        View badge = LayoutInflater.from(getActivity()).inflate(R.layout.badge_layout, bottomNavigationMenuView, false);

        TextView notifications = (TextView) badge.findViewById(R.id.TV_notif_badge);

        // A stored count of zero still shows a badge: after a successful order, updateBadge(0)
        // stores 0, passes this check and displays numberEn2Fa("0").
        if (new SharedPreference().getBadgeNumber(getActivity()) >= 0) {
            notifications.setText(NumberFormatter.numberEn2Fa(String.valueOf(cartCount)));
            badge.setVisibility(View.VISIBLE);

            notifications.setVisibility(View.VISIBLE);

            v.addView(badge);

        }


    }

    public final void showPaymentResult(CheckoutResult checkoutResult){

        // The main layout is shown for both outcomes; only its contents differ.
        showMainLayout();

        // This is an exact, case-sensitive match, so a status of "success" or any other value
        // takes the failure branch.
        paymentSuccessful = checkoutResult.getStatus().equals("Success");

        if (paymentSuccessful) {

            // Clears the stored basket count; updateBadge then stores 0 again and draws it.
            new SharedPreference().setBadgeNumber(getActivity(), 0);

            updateBadge(0);

            statusIcon.setText(getString(R.string.icon_tik));
            statusIcon.setBackgroundResource(R.drawable.bg_circle_green);

            thanksView.setText(checkoutResult.getCheckoutSuccessThanks());
            orderIdView.setText(checkoutResult.getOrderIdMessage());
            emailView.setText(checkoutResult.getCheckoutSuccessSubtext());

            supportPhoneView.setText(NumberFormatter.numberEn2Fa(getString(R.string.support_team_number)));

            profileView.setVisibility(View.VISIBLE);

            toolbarText.setText(getString(R.string.succes_payment));

            // Sends the analytics for the successful order, using the "Price" argument.
            logCashOnDeliveryEvent(paymentSuccessful);


        } else {

            // The failure screen fills the same three text fields from the checkout result, but
            // uses an orange close icon and hides the profile link.
            thanksView.setText(checkoutResult.getCheckoutSuccessThanks());
            orderIdView.setText(checkoutResult.getOrderIdMessage());
            emailView.setText(checkoutResult.getCheckoutSuccessSubtext());

            toolbarText.setText(getString(R.string.failed_payment));

            statusIcon.setText(getString(R.string.icon_close));
            statusIcon.setBackgroundResource(R.drawable.bg_circle_orange);

            profileView.setVisibility(View.GONE);

            supportPhoneView.setText(NumberFormatter.numberEn2Fa(getString(R.string.support_team_number)));
            logFailedPaymentEvent(paymentSuccessful);
        }

    }
    public final void logCashOnDeliveryEvent(boolean paymentResult) {

        // All logging is skipped once the fragment is detached from its activity.
        if (getActivity() != null) {

            Bundle bundle = new Bundle();
            bundle.putString("UserId", new SharedPreference().getUserId(getActivity()));
            if(getArguments() != null) {
                // Price must be a base-ten integer string, or Long.valueOf throws
                // NumberFormatException; the long is widened to double for the bundle, so "250000"
                // is logged as 250000.0.
                bundle.putDouble("Price", Long.valueOf(getArguments().getString("Price")));
            }
            FirebaseAnalytics.getInstance(getActivity()).logEvent("payment_cash_on_delivery", bundle);


            if (getActivity() != null) {

                // A second event, in Firebase's standard purchase format, carries the same price
                // with the currency fixed to IRR.
                bundle = new Bundle();
                bundle.putString("UserId", new SharedPreference().getUserId(getActivity()));

                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "IRR");
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, Long.valueOf(getArguments().getString("Price")));
                FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
            }

            // The push client receives the same price in its own purchase event.
            ChabokEvent chabok = new ChabokEvent(Long.valueOf(getArguments().getString("Price")), "Rial");
            // Failures from the push client are swallowed so they cannot interrupt the result
            // screen.
            try {

                AdpPushClient.get().trackPurchase(EventType.EVENT_PURCHASE_ON_DELIVERY.toString(), chabok);

            }catch (Exception e){

            }
        }
    }

    /**
     * Here "Price" is parsed as a long, so a value such as "3000000000", which exceeds
     * Integer.MAX_VALUE, is accepted.
     */
    public final void logFailedPaymentEvent(boolean paymentResult) {

        // Logs only the failure event; no purchase event or push tracking is sent here.
        if (getActivity() != null) {

            Bundle bundle = new Bundle();
            bundle.putString("UserId", new SharedPreference().getUserId(getActivity()));
            if(getArguments() != null) {
                bundle.putDouble("Price", Long.valueOf(getArguments().getString("Price")));
            }
            FirebaseAnalytics.getInstance(getActivity()).logEvent("failed_payment_cash_on_delivery", bundle);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // clearAllIcon is null if customToolbar never ran; otherwise the activity's clear-all icon
        // is kept hidden after this fragment leaves.
        if (clearAllIcon != null)
            clearAllIcon.setVisibility(View.GONE);
    }
}

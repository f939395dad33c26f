/*
 * Drives the login screen. It checks the email and password fields, sends the form as JSON through
 * ShopApi, and on success stores the user's session data and reports the login to analytics and
 * the push client. It then moves on to the basket summary or the home screen. onCreateView binds
 * the views through initViews, onActivityCreated reads the arguments and shows the toolbar and
 * bottom navigation, and onDestroyView hides the navigation again. After a plain login the basket
 * is fetched and its total quantity is drawn as a badge on the bottom navigation, or handed to a
 * static listener if the fragment is gone.
 */
package app.account2;

import app.font.EventType;
import app.font.FileStorage;
import app.font.FragmentLoader;
import app.font.KeyboardUtils;

import app.account.LoginForm;

import app.checkout.model.BasketSummary;

import app.ui2.CustomFontSpan;
import app.ui2.BottomNavigationHelper;
import app.ui2.MessageHelper;

import shop.api.ShopApi;

import app.util.NumberFormatter;

import com.google.gson.Gson;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import static app.model.ApiResponse.hasError;
import static app.model.ApiResponse.isResponseOk;

/**
 * One onClick method handles every click in this fragment, and it chooses the action by the view's
 * id.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance shares the last handler passed to setUpdateBadgeHandler. It is
     * read only when the basket callback arrives after this fragment is no longer added.
     */
    public static BadgeUpdateListener badgeUpdateHandler ;
    public TextView backButton;
    /**
     * Assigned in attemptLogin, not in initViews. refreshBadgeCount uses it and is reached only
     * from the login callback, so by then it is set.
     */
    public ShopApi userRepository;
    public Button loginButton;
    public EditText emailInput,passwordInput ;
    public View rootView;
    public TextInputLayout emailLayout, passwordLayout;
     public ProgressBar progressBar;
    public BottomNavigationView bottomNavigation;
    /**
     * Set to true only in onActivityCreated, from the "IsFromBasketSummary" argument. It picks the
     * screen shown after login and is passed on to the register screen.
     */
    public boolean fromBasketSummary = false;



    public LoginFragment() {
        // Required empty public constructor
    }




    /**
     * The form is filled from the fields before validation. The method returns at the first failed
     * check, so an email error stops the password check and only one error shows at a time.
     */
    public final void attemptLogin() {
        userRepository = ShopApi.getInstance(getActivity());
        LoginForm loginForm = new LoginForm();
        loginForm.setUserName(emailInput.getText().toString());
        loginForm.setPassword(passwordInput.getText().toString());

        String email = emailInput.getText().toString();
        // The empty case is tested before the format case so each gets its own message.
        if (email.length() == 0) {
            emailLayout.setErrorEnabled(true);
            SpannableString err = new SpannableString(getResources().getString(R.string.enter_email));
            err.setSpan(new CustomFontSpan(getActivity()), 0, err.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailLayout.setError(err);
            emailLayout.setErrorTextAppearance(R.style.error_appearance);

            return;
        } else if (!NumberFormatter.isValidEmail(email)) {
            emailLayout.setErrorEnabled(true);
            SpannableString err = new SpannableString(getResources().getString(R.string.enter_valid_email));
            err.setSpan(new CustomFontSpan(getActivity()), 0, err.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailLayout.setError(err);
            emailLayout.setErrorTextAppearance(R.style.error_appearance);

            return;
        } else {
            if (NumberFormatter.isValidEmail(email)) {
                emailLayout.setErrorEnabled(false);
            }
        }

        // Passwords need at least 7 characters: a 6-character entry shows the error, a 7-character
        // one passes. The login button is disabled only after both checks pass, and the callback
        // enables it again.
        if (passwordInput.getText().toString().length() < 7) {
            passwordLayout.setErrorEnabled(true);
            // Unlike the email messages, this text goes through NumberFormatter.numberEn2Fa before
            // it is styled.
            SpannableString err = new SpannableString(NumberFormatter.numberEn2Fa(getResources()
                    .getString(R.string.enter_password)));
            err.setSpan(new CustomFontSpan(getActivity()), 0, err.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            passwordLayout.setError(err);
            passwordLayout.setErrorTextAppearance(R.style.error_appearance);

            return;
        } else if (passwordInput.getText().toString().length() >= 7) {
            passwordLayout.setErrorEnabled(false);
            loginButton.setEnabled(false);
        }
        progressBar.setVisibility(View.VISIBLE);
        // Everything in the callback depends on the fragment still being added with an activity.
        // If the user has left, the button and spinner are not reset and no session data is
        // stored.
        userRepository.loginUser(new Gson().toJson(loginForm), (error, response) -> {
            if (isAdded() && getActivity() != null) {
                loginButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);

                // An error with no response at all is shown as a connectivity message.
                if (error != null && response == null) {
                    MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                } else if (response != null && isResponseOk(error, response.getResult())) {
                    new SharedPreference().setUserId(getActivity(), response.getResult().getResult());
                    new SharedPreference().setUserAuthentication(getActivity(), true);
                    FileStorage fileStorage = new FileStorage(getContext());

                    fileStorage.updateHeader(response.getHeaders());
                    new SharedPreference().setUserEmail(getActivity(), emailInput.getText().toString());
                    AdpPushClient.get().login(response.getResult().getResult());
                    trackLogin(response.getResult().getResult());
                    MessageHelper.showToastMessage(rootView, response.getResult().getDescription());
                    KeyboardUtils.hideSoftKeyboard(getActivity());
                    if (getFragmentManager() != null) {
                        // The "isFromVoice" argument wins over fromBasketSummary. Only the plain
                        // path refreshes the basket badge.
                        if (getArguments() != null && getArguments().getBoolean("isFromVoice", false)){
                            openNextFragment(true);
                        }else if (fromBasketSummary)
                            openBasketSummary();
                        else {
                            refreshBadgeCount();
                            openNextFragment(false);
                        }
                    }
                } else if (response != null && hasError(error, response.getResult())) {
                    // Only the first error in the list is shown.
                    MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));

                }
            }
        });

    }

    /**
     * Called from onCreateView right after inflation. The bottom navigation belongs to the
     * activity layout, so it is found through getActivity() rather than rootView.
     */
    public final void initViews() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        ImageView titleImage = rootView.findViewById(R.id.IV_Logo);
        progressBar=rootView.findViewById(R.id.progressBar) ;
        // Tints the indeterminate spinner gray with SRC_IN, so only the drawable's shape keeps its
        // color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, android.graphics.PorterDuff.Mode.SRC_IN);
        Button forgetPass = rootView.findViewById(R.id.btn_forgetpassword);
        emailInput = rootView.findViewById(R.id.input_name);
        passwordInput = rootView.findViewById(R.id.input_pass);
        loginButton = rootView.findViewById(R.id.btn_lonig);
        Button registerButton = rootView.findViewById(R.id.btn_register);
        RelativeLayout mainLayout = rootView.findViewById(R.id.layout_main);
        emailLayout = rootView.findViewById(R.id.input_layout_name);
        passwordLayout = rootView.findViewById(R.id.input_layout_pass);
        // The font is read from assets each time the view is created and set only on the password
        // field.
        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "fonts/IRAN-Sans.ttf");
        passwordInput.setTypeface(font);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        registerButton.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPass.setOnClickListener(this);
    }

    /**
     * The Firebase event is logged only while an activity exists. The push client event is sent
     * either way, since it needs no context.
     */
    public final void trackLogin(String userId) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("UserId", userId);
            FirebaseAnalytics.getInstance(getActivity())
                    .logEvent("login", bundle);
        }

        // If building the JSON fails, the stack trace is printed and the push event is not sent.
        // The Firebase event above is not affected.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", userId);
            AdpPushClient.get().track(EventType.EVENT_LOGIN.toString(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only after a successful login that started from the basket summary. No badge refresh
     * happens on this path.
     */
    public final void openBasketSummary() {
        FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
        navigator.loadFragment(new Frg_Basket_Summary(), false);
    }

    /**
     * The toolbar views belong to the activity, so the guard avoids looking them up after detach.
     * The back button gets the listener but is hidden, and the clear-cart icon is hidden too.
     */
    public final void customToolbar() {
        if (isAdded() && getActivity() != null) {
            backButton = getActivity().findViewById(R.id.btn_back);
            backButton.setOnClickListener(this);

            TextView clearCart = getActivity().findViewById(R.id.icon_clear_all);
            TextView tool_text = getActivity().findViewById(R.id.toolbar_text);
            tool_text.setText(getResources().getString(R.string.login));
            tool_text.setVisibility(View.VISIBLE);
            backButton.setText(getString(R.string.icon_arrow_left));
            backButton.setVisibility(View.GONE);
            clearCart.setVisibility(View.GONE);

        }
    }

    /**
     * Runs after onCreateView, so bottomNavigation is already bound. The first menu item is marked
     * checked while this screen shows.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.getMenu().getItem(0).setChecked(true);
        if (getArguments() != null && getArguments().getBoolean("IsFromBasketSummary", false)) {
            fromBasketSummary = true;
        }
    }

    @Override
    public void onClick(View view) {
        // The ids here match the listeners set in initViews and customToolbar. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                break;
            case R.id.btn_forgetpassword:
                FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
                navigator.loadFragment(new ForgotPasswordFragment(), true);
                break;
            case R.id.btn_register:
                // The basket flag is passed on so the register screen gets the same
                // "IsFromBasketSummary" argument this fragment received.
                if (fromBasketSummary) {
                    Bundle bn = new Bundle();
                    bn.putBoolean("IsFromBasketSummary", true);
                    FragmentLoader navigator2 = new FragmentLoader(getActivity(), getFragmentManager());
                    navigator2.loadFragment(new RegisterFragment(), true, bn);
                } else {
                    FragmentLoader navigator2 = new FragmentLoader(getActivity(), getFragmentManager());
                    navigator2.loadFragment(new RegisterFragment(), true);
                }
                break;
            // A tap on the background closes the soft keyboard.
            case R.id.layout_main:
                KeyboardUtils.hideSoftKeyboard(getActivity());
                break;
            case R.id.btn_lonig:
                attemptLogin();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_frg__login, container, false);
        initViews();

        return rootView;
    }

    /**
     * Undoes the visibility set in onActivityCreated, so the navigation is hidden once this view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the shared toolbar back button once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(backButton!=null){
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the static field, so the handler applies to every instance, not just this one.
     */
    public void setUpdateBadgeHandler(BadgeUpdateListener handler) {
        badgeUpdateHandler = handler;
    }

    /**
     * Saves the count first, then inflates a new badge view and adds it to the basket item at
     * BottomNavigationHelper.BasketMenuItemPosition. Each call adds another view.
     */
    public final void updateBadge(int count) {
        // The count is saved before the check. The check then reads the stored number back, so a
        // negative count is still saved but adds no badge.
        new SharedPreference().setBadgeNumber(getActivity(), count);
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // Child 0 of the navigation view is its menu view. The basket item is picked by
        // BottomNavigationHelper.BasketMenuItemPosition.
        BottomNavigationItemView bottomNavigationItemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(BottomNavigationHelper.BasketMenuItemPosition);
        View badge = LayoutInflater.from(getActivity()).inflate(R.layout.badge_layout, bottomNavigationMenuView, false);
        TextView notificationBadge = badge.findViewById(R.id.TV_notif_badge);
        if (new SharedPreference().getBadgeNumber(getActivity()) >= 0) {

            // The count is shown through NumberFormatter.numberEn2Fa rather than as a raw integer.
            notificationBadge.setText(NumberFormatter.numberEn2Fa(String.valueOf(count)));
            badge.setVisibility(View.VISIBLE);
            notificationBadge.setVisibility(View.VISIBLE);
            bottomNavigationItemView.addView(badge);

        }

    }

    /**
     * Sums the quantity of every product line. For lines with quantities 2 and 3, the badge shows
     * 5. An empty basket gives 0, which still passes the check in updateBadge.
     */
    public final void refreshBadgeCount(){
        userRepository.getBasketDetails((error, response) -> {
            if (response != null && isResponseOk(error, response.getResult())){
                if (getActivity() != null && isAdded()){
                    int count = 0;
                    for (ProductLine p : response.getResult().getResult().getProductLines())
                        count += p.getQuantity();

                    updateBadge(count);
                }else {
                    if (badgeUpdateHandler != null)
                        badgeUpdateHandler.onBadgeUpdate(response.getResult().getResult());
                }
            }
        });
    }

    /**
     * The false path loads HomeFragment with no arguments. The true path loads only one
     * carrying "fromVoice".
     */
    public final void openNextFragment(boolean fromBottomNavigation) {
        // The argument key is "fromVoice", which differs from the "isFromVoice" key this fragment
        // reads. Both paths pass false as the second argument to loadFragment.
        if (fromBottomNavigation){
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromVoice", true);

            FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
            navigator.loadFragment(new HomeFragment(), false, bundle);
            return;
        }

        FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
        navigator.loadFragment(new HomeFragment(), false);
    }

    /**
     * Implemented outside this fragment to receive the fetched basket when this fragment can no
     * longer draw the badge itself.
     */
    public interface BadgeUpdateListener{
        void onBadgeUpdate(BasketSummary basketSummary);
    }
}

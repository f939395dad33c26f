/*
 * Runs a registration form: validates name, phone, email, password and confirmation in that fixed
 * order, then sends a Gson-serialized CustomerAccount through ShopApi.registerUser. On success it
 * saves response headers and user identity, logs the user into the push client, records a sign-up
 * event, and navigates based on the fragment arguments. Form views are bound in onCreateView
 * through bindViews, while the toolbar and bottom navigation belong to the host activity and are
 * set up in onActivityCreated. Because the back button is shared with the activity, it is shown in
 * customToolbar and hidden again in onDetach.
 */
package app.account2;

import app.font.KeyboardUtils;
import app.font.EventType;
import app.font.FileStorage;
import app.font.FragmentLoader;

import app.account.CustomerAccount;

import app.ui2.CustomFontSpan;
import app.ui2.MessageHelper;

import app.util.NumberFormatter;

import app.model.ApiResponse;

import shop.api.ShopApi;

import com.google.gson.Gson;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment implements View.OnClickListener {

    /**
     * Toolbar back view owned by the activity, assigned in customToolbar; onDetach dereferences
     * it, so it relies on onActivityCreated having run first.
     */
    public TextView backButton;
    public Button registerButton;
    public ProgressBar progressBar;

    //Input views
    public EditText cellNumberInput, emailInput, nameInput, confirmPasswordInput, passwordInput;
    public TextInputLayout nameLayout, phoneLayout, emailLayout, passwordLayout, confirmPasswordLayout;
    /**
     * Looked up on the activity rather than rootView, since the bottom navigation lives outside
     * this fragment's layout.
     */
    public BottomNavigationView bottomNavigation;
    public LinearLayout mainLayout;
    public View rootView;

    public RegisterFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        // Marks the first bottom-navigation item as selected while this screen is open.
        bottomNavigation.getMenu().getItem(0).setChecked(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        backButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_register,
                container, false);

        // bindViews reads from rootView, so it must run after the inflate above.
        bindViews();
        return rootView;
    }

    /**
     * Binds form widgets from rootView and wires clicks; it also calls getActivity() for the
     * bottom navigation, so it needs the fragment to be attached.
     */
    public final void bindViews() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        mainLayout = rootView.findViewById(R.id.layout_main);

        //Input views
        cellNumberInput = rootView.findViewById(R.id.input_cellNumber);
        emailInput = rootView.findViewById(R.id.input_email);
        nameInput = rootView.findViewById(R.id.input_name);
        confirmPasswordInput = rootView.findViewById(R.id.input_pasa_confirm);
        passwordInput = rootView.findViewById(R.id.input_password);

        //Layouts views
        nameLayout = rootView.findViewById(R.id.input_layout_name);
        phoneLayout = rootView.findViewById(R.id.input_layout_cellNumber);
        emailLayout = rootView.findViewById(R.id.input_layout_email);
        passwordLayout = rootView.findViewById(R.id.input_layout_password);
        confirmPasswordLayout = rootView.findViewById(R.id.input_layout_pasa_confirm);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner with green_dark using SRC_IN, so only the drawable's
        // shape keeps its pixels and takes the tint colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.green_dark), PorterDuff.Mode.SRC_IN);
        registerButton = rootView.findViewById(R.id.btn_lonig);
        registerButton.setOnClickListener(this);
        // A click on the background layout reaches onClick, which hides the soft keyboard.
        mainLayout.setOnClickListener(this);
    }

    /**
     * Reconfigures shared activity toolbar views: shows the back button, hides the clear-all icon
     * and sets the title to create_accont.
     */
    public final void customToolbar() {
        backButton = getActivity().findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        TextView cleaListtBtn = getActivity().findViewById(R.id.icon_clear_all);
        TextView textView = getActivity().findViewById(R.id.toolbar_text);
        textView.setText(getResources().getString(R.string.create_accont));
        backButton.setVisibility(View.VISIBLE);
        cleaListtBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_back:
                // Pops the activity's back stack only while the fragment is still attached and has
                // a fragment manager.
                if (getActivity() != null && getFragmentManager() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;

            case R.id.btn_lonig:
                // Hides the keyboard before validation and submission.
                KeyboardUtils.hideKeyboard(getActivity());
                submitRegistration();
                break;

            case R.id.layout_main:
                KeyboardUtils.hideSoftKeyboard(getActivity());

                break;
        }
    }

    /**
     * Each check that fails shows a font-styled error on its TextInputLayout and returns, so only
     * the first invalid field is flagged per tap; fields that passed have their errors cleared.
     * Example: name "Ali" with an empty phone clears the name error, shows enter_phonenumber and
     * never reaches the email check.
     */
    public final void submitRegistration() {
        CustomerAccount customerAccount = new CustomerAccount();
        String name, phone, password, confirmPassword, email;
        name = nameInput.getText().toString();
        phone = cellNumberInput.getText().toString();
        password = passwordInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();
        email = emailInput.getText().toString();

        if (name.length() == 0) {
            nameLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_username));
            // Applies CustomFontSpan over the whole message, from 0 to its length, so the error
            // text uses the custom font.
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameLayout.setError(error);
            nameLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (name.length() > 0) {
            nameLayout.setErrorEnabled(false);
        }
        if (phone.length() == 0) {
            phoneLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_phonenumber));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneLayout.setError(error);
            phoneLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (!NumberFormatter.isValidPhoneNumber(phone)) {
            phoneLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_valid_phone));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneLayout.setError(error);
            phoneLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (NumberFormatter.isValidPhoneNumber(phone))
            phoneLayout.setErrorEnabled(false);
        if (email.length() == 0) {
            emailLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_email));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailLayout.setError(error);
            emailLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (!NumberFormatter.isValidEmail(email)) {
            emailLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_valid_email));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailLayout.setError(error);
            emailLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (NumberFormatter.isValidEmail(email))
            emailLayout.setErrorEnabled(false);

        // Passwords shorter than 7 characters are rejected: "abcdef" (6) fails and "abcdefg" (7)
        // passes. Empty passwords land here too, showing the enter_password message.
        if (password.length() < 7) {
            passwordLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_password));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            passwordLayout.setError(error);
            passwordLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (password.length() >= 7) {
            passwordLayout.setErrorEnabled(false);
        }

        if (confirmPassword.length() == 0) {
            confirmPasswordLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.enter_password_again));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmPasswordLayout.setError(error);
            confirmPasswordLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (!confirmPassword.equals(password)) {
            confirmPasswordLayout.setErrorEnabled(true);
            SpannableString error = new SpannableString(getResources().getString(R.string.password_not_match));
            error.setSpan(new CustomFontSpan(getActivity()), 0, error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmPasswordLayout.setError(error);
            confirmPasswordLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        else if (confirmPassword.equals(password) && password.length() >= 7)
            confirmPasswordLayout.setErrorEnabled(false);

        // The email is stored as the login user name; the phone and name go into the account's
        // address.
        customerAccount.getLoginData().setPassword(password);
        customerAccount.getLoginData().setUserName(email);
        customerAccount.getLoginData().setConfirmPassword(confirmPassword);
        // The validated raw phone text is passed through numberFa2En before it is sent.
        customerAccount.getAddress().setPhoneNo(NumberFormatter.numberFa2En(phone));
        customerAccount.getAddress().setName(name);
        // Shows progress and disables the button so a second tap cannot submit again while the
        // request is pending; the callback re-enables it.
        progressBar.setVisibility(View.VISIBLE);
        registerButton.setEnabled(false);

        ShopApi loginService = ShopApi.getInstance(getActivity());
        String json = new Gson().toJson(customerAccount);
        loginService.registerUser(json, (error, response) -> {

            // The callback can arrive after the fragment was removed; returning early avoids calls
            // to getResources or getActivity on a detached fragment.
            if (!isAdded() || getActivity() == null)
                return;

            progressBar.setVisibility(View.INVISIBLE);
            registerButton.setEnabled(true);
            // An error with no response at all is reported as a connectivity problem through the
            // no_internet toast.
            if (error != null && response == null) {
                MessageHelper.showToastMessage(rootView, getResources().getString(R.string.no_internet));
            } else if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                KeyboardUtils.hideSoftKeyboard(getActivity());
                new FileStorage(getContext()).updateHeader(response.getHeaders());
                new SharedPreference().setUserEmail(getActivity(), emailInput.getText().toString());
                new SharedPreference().setUserId(getActivity(), response.getResult().getResult());
                new SharedPreference().setUserAuthentication(getActivity(), true);
                AdpPushClient.get().login(response.getResult().getResult());
                trackRegistration(response.getResult().getResult());
                MessageHelper.showToastMessage(rootView, response.getResult().getDescription());
                // isFromVoice is checked before IsFromBasketSummary, so if both are set the voice
                // path wins; without arguments or flags openNextScreen(false) runs.
                if (getArguments() != null && getArguments().getBoolean("isFromVoice", false))
                    openNextScreen(true);
                else if (getArguments() != null && getArguments().getBoolean("IsFromBasketSummary", false))
                    openBasketSummary();
                else
                    openNextScreen(false);
            } else if (response != null && ApiResponse.hasError(error, response.getResult())) {
                MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));
            }
        });

    }

    /**
     * Logs a Firebase SIGN_UP event only when an activity is attached, but always attempts the
     * push-client register event; a JSONException from building the map is printed and that push
     * event is skipped.
     */
    public final void trackRegistration(String userId) {
        if (getActivity() != null) {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("UserId", userId);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
        }

        JSONObject eventMap = new JSONObject();

        try {
            eventMap.put("UserId", userId);
            AdpPushClient.get().track(EventType.EVENT_REGISTER_USER.toString(), eventMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts exactly one flag in the bundle, fromVoice or fromRegister, and loads HomeFragment with
     * it.
     */
    public final void openNextScreen(boolean formVoice) {

        Bundle bundle = new Bundle();
        if (formVoice)
            bundle.putBoolean("fromVoice", true);

        else
            bundle.putBoolean("fromRegister", true);

        HomeFragment profileFragment = new HomeFragment();
        FragmentLoader navigation = new FragmentLoader(getActivity(), getFragmentManager());
        navigation.loadFragment(profileFragment, false, bundle);
    }

    /**
     * Loads the basket summary screen with no arguments.
     */
    public final void openBasketSummary() {
        Frg_Basket_Summary frgBasketSummary = new Frg_Basket_Summary();
        FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
        fragmentNavigator.loadFragment(frgBasketSummary, false);
    }


}

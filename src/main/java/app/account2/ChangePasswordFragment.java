/*
 * Runs the change-password screen. It reads the current, new and confirmation password fields and
 * checks them locally, then sends the form as JSON through ShopApi along with the stored user
 * email. onCreateView inflates the layout and calls initViews, which must run first because every
 * other method reads the view fields it fills. onActivityCreated then adjusts the activity's
 * toolbar and bottom navigation. onClick sends the submit button to submitPasswordChange and
 * background taps to hiding the keyboard. On success the response headers are saved through
 * FileStorage and the fragment pops itself off the back stack.
 */
package app.account2;

import app.account.PasswordChangeForm;

import app.font.FileStorage;
import app.font.KeyboardUtils;

import app.model.ApiResponse;

import app.ui2.CustomFontSpan;
import app.ui2.MessageHelper;

import com.google.gson.Gson;

import shop.api.ShopApi;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The public view fields stay null until onCreateView has run initViews, so nothing may touch them
 * before then.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {


    public BottomNavigationView bottomNavigation;

    public ProgressBar progressBar;

    public RelativeLayout mainLayout;


    public TextInputLayout newPasswordLayout;

    public TextInputLayout currentPasswordLayout;
    public TextInputLayout confirmPasswordLayout;


    public Button submitButton;

    public View rootView;

    public EditText confirmPasswordInput;

    public EditText currentPasswordInput;
    public EditText newPasswordInput;


    /**
     * Needs rootView set and the fragment attached: the bottom navigation is looked up in the
     * hosting activity, not in rootView. It also registers this fragment as the click listener for
     * the background layout and the submit button, and onClick tells them apart by view id.
     */
    public final void initViews() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        progressBar = rootView.findViewById(R.id.progressBar);
        int colorIn = Color.GRAY;
        // SRC_IN keeps the spinner drawable's shape and alpha but replaces its colour with gray.
        progressBar.getIndeterminateDrawable().setColorFilter(colorIn, PorterDuff.Mode.SRC_IN);


        mainLayout = rootView.findViewById(R.id.layout_main);
        confirmPasswordInput = rootView.findViewById(R.id.input_pasa_confirm);
        currentPasswordInput = rootView.findViewById(R.id.input_password_current);
        newPasswordInput = rootView.findViewById(R.id.input_password);
        currentPasswordLayout = rootView.findViewById(R.id.input_layout_password_current);
        newPasswordLayout = rootView.findViewById(R.id.input_layout_password);
        confirmPasswordLayout = rootView.findViewById(R.id.input_layout_pasa_confirm);
        submitButton = rootView.findViewById(R.id.btn_lonig);
        mainLayout.setOnClickListener(ChangePasswordFragment.this);
        submitButton.setOnClickListener(ChangePasswordFragment.this);



    }


    /**
     * Checks the current, new and confirmation fields in that order and stops at the first
     * failure, marking only that field. For example, a 6-character current password such as
     * "abc123" shows the current-password error and returns, so no request is sent.
     */
    public final void submitPasswordChange() {

        String password = newPasswordInput.getText().toString();
        String passwordAgain = confirmPasswordInput.getText().toString();
        String currentPassword = currentPasswordInput.getText().toString();

        // The form is filled before validation but only serialized once every check has passed.
        PasswordChangeForm changePasswordTm = new PasswordChangeForm();
        changePasswordTm.setCurrentPassword(currentPassword);

        changePasswordTm.setNewPassword(password);
        changePasswordTm.setNewPasswordConfirm(passwordAgain);


        // Passwords need at least 7 characters
        if (currentPassword.length() < 7) {
            currentPasswordLayout.setErrorEnabled(true);
            // The span covers the whole message, from 0 to its length, so the custom font applies
            // to all of the error text.
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.enter_password_current));
            spannableString.setSpan(new CustomFontSpan(getActivity()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            currentPasswordLayout.setError(spannableString);
            currentPasswordLayout.setErrorTextAppearance(R.style.error_appearance);

            return;

        } else if (currentPassword.length() >= 7) {
            currentPasswordLayout.setErrorEnabled(false);
        }


        // A length of exactly 7, such as "abcdefg", passes this check and clears the error.
        if (password.length() < 7) {
            newPasswordLayout.setErrorEnabled(true);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.enter_password));
            spannableString.setSpan(new CustomFontSpan(getActivity()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            newPasswordLayout.setError(spannableString);
            newPasswordLayout.setErrorTextAppearance(R.style.error_appearance);

            return;

        } else if (password.length() >= 7) {
            newPasswordLayout.setErrorEnabled(false);
        }


        // An empty confirmation gets its own "enter again" message and is never reported as a
        // mismatch.
        if (passwordAgain.length() == 0) {
            confirmPasswordLayout.setErrorEnabled(true);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.enter_password_again));
            spannableString.setSpan(new CustomFontSpan(getActivity()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmPasswordLayout.setError(spannableString);
            confirmPasswordLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        } else if (!passwordAgain.equals(password)) {
            confirmPasswordLayout.setErrorEnabled(true);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.password_not_match));
            spannableString.setSpan(new CustomFontSpan(getActivity()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            confirmPasswordLayout.setError(spannableString);
            confirmPasswordLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        } else if (passwordAgain.equals(password) && password.length() >= 7) {
            confirmPasswordLayout.setErrorEnabled(false);

        }


        // Disabling the button and showing the spinner block a second submit while the request is
        // pending; the callback restores both.
        submitButton.setEnabled(false);

        progressBar.setVisibility(View.VISIBLE);

        ShopApi.getInstance(getContext()).changePassword(new Gson().toJson(changePasswordTm),
                new SharedPreference().getUserEmail(getContext()), (throwable, response) -> {

                    // The callback can arrive after the fragment has been detached, when getString
                    // or the activity would no longer be usable, so the result is then ignored.
                    if (isAdded() && getActivity() != null) {

                        submitButton.setEnabled(true);
                        progressBar.setVisibility(View.INVISIBLE);

                        // An error with no response at all is shown as a connectivity failure.
                        if (throwable != null && response == null) {

                            MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                        } else if (response != null && ApiResponse.isResponseOk(throwable, response.getResult())) {

                            MessageHelper.showToastMessage(rootView, response.getResult().getDescription());
                            FileStorage fileStorage = new FileStorage(getContext());
                            // The returned headers are stored before leaving the screen.
                            fileStorage.updateHeader(response.getHeaders());

                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Any other outcome shows the first error string from the result, but
                            // only when ApiResponse.hasError reports one; otherwise no message
                            // appears.
                            if (ApiResponse.hasError(throwable, response.getResult())) {
                                MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));
                            }
                        }
                    }
                });


    }


    /**
     * Works on views owned by the activity, so the activity layout must contain these ids. It
     * shows the back control, hides clear-all and sets the title.
     */
    public final void customToolbar() {
        TextView cancelButton = getActivity().findViewById(R.id.btn_back);
        TextView clearAllBtn = getActivity().findViewById(R.id.icon_clear_all);

        TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_text);

        toolbarTitle.setText(getResources().getString(R.string.change_password));
        cancelButton.setVisibility(View.VISIBLE);
        clearAllBtn.setVisibility(View.GONE);

    }


    /**
     * This runs after onCreateView, so initViews has already set bottomNavigation; the first menu
     * item is marked as checked.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation.getMenu().getItem(0).setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                // getFragmentManager can return null once the fragment is detached, hence the
                // guard before popping.
                if (getFragmentManager() != null)
                    getFragmentManager().popBackStack();

                break;
            case R.id.btn_lonig:
                submitPasswordChange();

                break;

            case R.id.layout_main:

                KeyboardUtils.hideKeyboard(getActivity());
                break;


        }
    }


    /**
     * Inflates with attachToRoot false because the fragment manager adds the view to the container
     * itself. rootView must be assigned before initViews, which reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_change_password, container, false);
        initViews();

        return rootView;
    }
}

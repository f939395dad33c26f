/*
 * Lets the user request a password reset by email. onCreateView binds the views, and
 * onActivityCreated then sets up the activity's toolbar and highlights the profile tab. On submit
 * the email is checked locally, then ShopApi.forgotPassword is called with the progress bar shown
 * and the button disabled. A successful response opens a one-button ConfirmationDialog with this
 * fragment as its listener, and its done button pops the back stack. A missing response shows a
 * no-internet toast, and a server error shows the first returned message as a toast.
 */
package app.account2;

import app.font.KeyboardUtils;

import app.util.NumberFormatter;

import shop.api.ShopApi;

import app.model.ApiResponse;

import app.ui2.BottomNavigationHelper;
import app.ui2.MessageHelper;
import app.ui2.ConfirmationDialog;
import app.ui2.CustomFontSpan;

import android.os.Bundle;
import android.text.Spannable;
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

import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ConfirmationDialog.DialogItemListener so the dialog opened after a successful request
 * calls back into this fragment to build its buttons and handle their clicks.
 */
public class ForgotPasswordFragment extends Fragment implements View.OnClickListener, ConfirmationDialog.DialogItemListener {
    public BottomNavigationView bottomNavigation;
    public View rootView;
    public Button submitButton;
    public ProgressBar progressBar;
    public EditText emailInput;
    public TextInputLayout emailInputLayout;

    public ForgotPasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment__forgetpassword, container, false);
        // Must run before the view is returned, because onClick reads the fields that bindViews
        // fills.
        bindViews();
        return rootView;
    }

    @Override
    public void setConfirmationDialogView(TextView titleTxtView, Button cancelBtn, Button doneBtn) {
        titleTxtView.setText(R.string.forgottPassword);
        // The dialog is used as a notice: only the done button stays visible.
        cancelBtn.setVisibility(View.GONE);
        doneBtn.setBackgroundColor(getResources().getColor(R.color.white));
        doneBtn.setText(R.string.understand);
        doneBtn.setTextColor(getResources().getColor(R.color.green_ligth));
    }


    @Override
    public void onIgnorButtonClick() {
    }


    @Override
    public void onSumbitButtonClick() {
        // Done in the confirmation dialog returns to the previous screen. The activity check skips
        // the pop if the fragment has already lost its host.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onCancelTouch() {

    }

    public final void bindViews() {
        LinearLayout mainLayout = rootView.findViewById(R.id.layout_main);
        progressBar = rootView.findViewById(R.id.progressBar);
        submitButton = rootView.findViewById(R.id.btn_submit);
        emailInput = rootView.findViewById(R.id.input_email);
        emailInputLayout = rootView.findViewById(R.id.input_layout_email);
        // The bottom navigation belongs to the activity's layout, not to rootView, so it is looked
        // up through getActivity().
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        // Tapping the background layout goes to the layout_main case in onClick, which hides the
        // soft keyboard.
        mainLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    public final void customToolbar() {
        TextView clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        TextView backButton = getActivity().findViewById(R.id.btn_back);
        clearAllIcon.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        // The toolbar back button lives in the activity but reports to this fragment's onClick,
        // where the btn_back case pops the back stack.
        backButton.setOnClickListener(this);
        TextView toopToolbarText = getActivity().findViewById(R.id.toolbar_text);
        toopToolbarText.setText(getResources().getString(R.string.forgott_password));
        toopToolbarText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it reads toolbar views from the activity.
        customToolbar();
        // Marks the profile tab as selected while this screen is shown.
        bottomNavigation.getMenu()
                .getItem(BottomNavigationHelper.ProfileMenuItemPosition).setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                break;
            case R.id.layout_main:
                KeyboardUtils.hideSoftKeyboard(getActivity());
                break;
            case R.id.btn_submit:
                String email = emailInput.getText().toString();
                // The empty check comes first, so blank input shows the enter-email message rather
                // than the invalid-email one.
                if (email.length() == 0) {
                    emailInputLayout.setErrorEnabled(true);
                    String message = getResources().getString(R.string.enter_email);
                    SpannableString spannableMessage = new SpannableString(message);
                    // The span covers the whole message, from 0 to its length, so the custom font
                    // applies to every character of the error text.
                    spannableMessage.setSpan(new CustomFontSpan(getActivity()), 0, spannableMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    emailInputLayout.setError(spannableMessage);
                    emailInputLayout.setErrorTextAppearance(R.style.error_appearance);
                } else if (!NumberFormatter.isValidEmail(email)) {
                    emailInputLayout.setErrorEnabled(true);
                    String message = getResources().getString(R.string.enter_valid_email);
                    SpannableString spannableMessage = new SpannableString(message);
                    spannableMessage.setSpan(new CustomFontSpan(getActivity()), 0, spannableMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    emailInputLayout.setError(spannableMessage);
                    emailInputLayout.setErrorTextAppearance(R.style.error_appearance);
                } else {
                    // The button stays disabled until the callback runs, which blocks duplicate
                    // reset requests while one is in flight.
                    progressBar.setVisibility(View.VISIBLE);
                    submitButton.setEnabled(false);
                    ShopApi api = ShopApi.getInstance(getActivity());
                    api.forgotPassword(email, (err, res) -> {
                        // The progress bar and button are restored before the attachment check, so
                        // they are reset even when the rest of the answer is dropped.
                        progressBar.setVisibility(View.INVISIBLE);
                        submitButton.setEnabled(true);
                        // An answer that arrives after the screen has closed is dropped.
                        if (getActivity() == null || !isAdded()) return;
                        // An error with no response at all is reported as missing connectivity.
                        if (err != null && res == null) {
                            MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                        } else if (err == null && res != null && ApiResponse.isResponseOk(err, res.getResult())) {
                            ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivity(),
                                    false);
                            // The dialog reports back to this fragment, whose onSumbitButtonClick
                            // closes the screen.
                            confirmDialog.setDialogItemListener(ForgotPasswordFragment.this);
                            confirmDialog.showDialog();

                        } else if (err == null && res != null && ApiResponse.hasError(err, res.getResult())) {
                            // Only the first entry of the server's error list is shown.
                            MessageHelper.showToastMessage(rootView, res.getResult().getErrors().get(0));

                        } else if (res != null && ApiResponse.hasSystemError(err, res.getHeaders())) {
                        }
                    });
                    // The keyboard is hidden as soon as the request is sent, without waiting for
                    // the reply.
                    KeyboardUtils.hideSoftKeyboard(getActivity());
                }

        }
    }

}

/*
 * Welcome step where the user picks female, male or no gender before the app moves on to
 * MainActivity. onCreateView inflates the layout, wires the three buttons to this fragment's
 * onClick and reads the optional "data" and "pushData" arguments. A click shows the progress bar
 * and gives the pressed button a red rounded background. It also sends the choice to the push
 * client as a user attribute and stores it in SharedPreference. navigateToMain then disables the
 * buttons, records that the install is no longer new, starts MainActivity with both argument
 * strings as extras and finishes the hosting activity.
 */
package app.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.activity.MainActivity;

import java.util.HashMap;

import app.font.CustomerField;

public class GenderSelectionFragment extends Fragment implements View.OnClickListener {
    public Button femaleButton;
    public Button maleButton;
    public Button ignoreButton;
    public ProgressBar progressBar;

    /**
     * Optional strings passed unchanged to MainActivity; they are null when the fragment has no
     * arguments.
     */
    public String data;
    public String pushData;

    /**
     * One value per button, both sent to the push client and stored locally as the user's gender.
     */
    public static String femaleGender = "Female";
    public static String maleGender = "Male";
    public static String UnknownGender = "Unkown";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frg__welcome__gender, container, false);

        initView(view);
        // Arguments are read after initView; without them both fields stay null and are forwarded
        // as null extras.
        if (getArguments() != null) {
            data = getArguments().getString("data");
            pushData = getArguments().getString("pushData");
        }
        return view;
    }

    public final void initView(View view) {
        femaleButton = view.findViewById(R.id.btn_female);
        maleButton = view.findViewById(R.id.btn_male);
        ignoreButton = view.findViewById(R.id.btn_ignore);
        progressBar = view.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner gray; SRC_IN keeps the drawable's shape and replaces its
        // color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);

        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        femaleButton.setOnClickListener(this);
        ignoreButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shown before any work is done; navigateToMain hides it again once MainActivity has been
        // started.
        progressBar.setVisibility(View.VISIBLE);
        SharedPreference preference = new SharedPreference();

        // Each case does the same steps of highlighting, sending the attribute, storing it locally
        // and navigating; only the order of the first three differs.
        switch (v.getId()) {
            case R.id.btn_female:
                femaleButton.setBackground(getResources().getDrawable(R.drawable.bg_rect_rounded_red));
                sendGenderAttribute(femaleGender);
                preference.setUserGender(getActivity(), femaleGender);

                navigateToMain();
                break;

            case R.id.btn_male:
                maleButton.setBackground(getResources().getDrawable(R.drawable.bg_rect_rounded_red));
                preference.setUserGender(getActivity(), maleGender);
                sendGenderAttribute(maleGender);

                navigateToMain();

                break;

            case R.id.btn_ignore:
                sendGenderAttribute(UnknownGender);
                preference.setUserGender(getActivity(), UnknownGender);

                ignoreButton.setBackground(getResources().getDrawable(R.drawable.bg_rect_rounded_red));

                navigateToMain();
                break;
        }
    }

    /**
     * Sends a one-entry map keyed by the string form of CustomerField.Gender.
     */
    public final void sendGenderAttribute(String gender) {
        HashMap<String, Object> userAttributes = new HashMap<>();
        userAttributes.put(CustomerField.Gender.toString(), gender);
        AdpPushClient.get().setUserAttributes(userAttributes);
    }

    public final void navigateToMain() {
        // When the fragment has no activity, no step in this method runs.
        if (getActivity() != null) {
            // Disabling first blocks further clicks while leaving the screen.
            disableButtons();
            // Stores that the install is no longer new before the welcome flow is left.
            new SharedPreference().setIsNewInstall(getActivity(), false);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("pushData", pushData);
            startActivity(intent);
            progressBar.setVisibility(View.GONE);
            // Finishing the host activity takes the welcome screens off the back stack, so Back
            // from MainActivity does not return here.
            getActivity().finish();
        }
    }

    public final void disableButtons() {
        femaleButton.setEnabled(false);
        ignoreButton.setEnabled(false);
        maleButton.setEnabled(false);
    }

}

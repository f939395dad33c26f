/*
 * Lets the user edit their profile: name, phones, email, addresses, postal code, state, city and
 * gender. onCreateView reads a user and a state list as JSON from the arguments, and initViews
 * fills the form and picks a starting state and city. Picking a state in a dialog reloads cities
 * from ShopApi; picking a city only changes the selection. saveProfile checks the fields in order
 * and stops at the first failure, writes the values into the shared user object and posts it as
 * JSON. On success it pops the back stack, stores the gender locally and as a push attribute, and
 * notifies the listener.
 */
package app.account2;

import app.model.ApiResponse;

import app.model2.StateRecord;
import app.model2.StateCode;

import app.util.NumberFormatter;

import app.ui.holder.NameItemHolder;

import app.ui2.CustomFontSpan;

import app.ui2.MessageHelper;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.serverresults.profile.User;
import com.lorralix.modiseh.utils.SharedPreference;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.api.ShopApi;

import app.font.CustomerField;

import app.welcome.GenderSelectionFragment;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import app.ui.holder.NameBinder;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class EditProfileFragment extends Fragment implements View.OnClickListener, NameItemHolder.NameClickListener, NameBinder.NameClickListener {

    /**
     * Deserialized from the "states" argument; it feeds the state dialog and maps a saved state id
     * to its display name.
     */
    public List<StateRecord> states;
    /**
     * initViews replaces the null with a new record, onClick(StateRecord, View) swaps in the
     * tapped record, and saveProfile writes its id only when non-null.
     */
    public StateRecord selectedState = null;
    /**
     * Like selectedState, but loadCities may also overwrite this object's fields in place or
     * replace it with a built Tehran entry.
     */
    public StateCode selectedCity = null;
    /**
     * Reset to an empty list at the start of each loadCities call, so until a response arrives a
     * tap on the city label starts another load.
     */
    public List<StateCode> cities;
    public EditText cellNumber, email, phoneNumber, firstAddress, nameInput, secondAddress, postalCode;
    public TextInputLayout firstAddressLayout, nameLayout, phoneLayout, emailLayout;
    public TextView backButton, cityText, stateText;
    public Button submitButton;
    /**
     * Set through setOnSubmitListener and called only after a successful save; may stay null.
     */
    public ProfileEditListener listener;
    public ProgressBar progressBar;
    public User user;
    public View rootView;
    /**
     * A new dialog is built on every show, and the pick handlers dismiss whichever instance was
     * built last.
     */
    public Dialog statesDialog, citiesDialog;
    public BottomNavigationView bottomNavigation;
    /**
     * Overwritten from SharedPreference in initViews and by the radio group; it is only persisted
     * when a save succeeds.
     */
    public String gender = GenderSelectionFragment.UnknownGender;


    /**
     * The checks run in this order: name empty, cell number empty, cell number format, email
     * empty, email format, first address empty. Each failure turns on its layout's error, shows a
     * styled message and returns. The second address, postal code and the other phone number are
     * not checked.
     */
    public final void saveProfile() {
        // addUser is the same object as user, not a copy, so these edits remain on the fragment's
        // user even when the request fails.
        User addUser = user;
        String fullName = nameInput.getText().toString();
        String phoneNo = cellNumber.getText().toString();
        String address = firstAddress.getText().toString();
        String address2 = secondAddress.getText().toString();
        String email2 = email.getText().toString();
        String zipCode = postalCode.getText().toString();
        String faxNo = phoneNumber.getText().toString();
        if (fullName.length() == 0) {
            nameLayout.setErrorEnabled(true);

            // The CustomFontSpan covers the message from 0 to its length, so the custom font is
            // applied to every character of the error text.
            CharSequence errorMessage = new SpannableString(getResources().getString(R.string.enter_username));
            ((SpannableString) errorMessage).setSpan(new CustomFontSpan(getActivity()), 0, errorMessage.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            nameLayout.setError(errorMessage);

            nameLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        // An enabled error stays visible until it is turned off, so each passed check clears the
        // error that an earlier attempt may have left.
        if (fullName.length() > 0) nameLayout.setErrorEnabled(false);
        if (phoneNo.length() == 0) {
            phoneLayout.setErrorEnabled(true);

            CharSequence errorMessage = new SpannableString(getResources().getString(R.string.enter_phonenumber));
            ((SpannableString) errorMessage).setSpan(new CustomFontSpan(getActivity()), 0, errorMessage.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneLayout.setError(errorMessage);

            phoneLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        if (!NumberFormatter.isValidPhoneNumber(phoneNo)) {
            phoneLayout.setErrorEnabled(true);

            CharSequence errorMessage = new SpannableString(getResources().getString(R.string.enter_valid_phone));
            ((SpannableString) errorMessage).setSpan(new CustomFontSpan(getActivity()), 0, errorMessage.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneLayout.setError(errorMessage);

            phoneLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        if (NumberFormatter.isValidPhoneNumber(phoneNo)) phoneLayout.setErrorEnabled(false);
        if (email2.length() == 0) {
            emailLayout.setErrorEnabled(true);

            CharSequence errorMessage = new SpannableString(getResources().getString(R.string.enter_email));
            ((SpannableString) errorMessage).setSpan(new CustomFontSpan(getActivity()), 0, errorMessage.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            emailLayout.setError(errorMessage);

            emailLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        if (!NumberFormatter.isValidEmail(email2)) {
            emailLayout.setErrorEnabled(true);

            CharSequence errorMessage = new SpannableString(getResources().getString(R.string.enter_valid_email));
            ((SpannableString) errorMessage).setSpan(new CustomFontSpan(getActivity()), 0, errorMessage.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            emailLayout.setError(errorMessage);

            emailLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        if (NumberFormatter.isValidEmail(email2)) {
            emailLayout.setErrorEnabled(false);
        }
        if (address.length() == 0) {
            firstAddressLayout.setErrorEnabled(true);

            CharSequence errorMessage = new SpannableString(getResources().getString(R.string.enter_addrees));
            ((SpannableString) errorMessage).setSpan(new CustomFontSpan(getActivity()), 0, errorMessage.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            firstAddressLayout.setError(errorMessage);

            firstAddressLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        }
        // fullName is already known to be non-empty here, so the first-address error is always
        // cleared once this point is reached.
        if (fullName.length() > 0) firstAddressLayout.setErrorEnabled(false);

        addUser.getAddress().setName(fullName);
        // Only the three numeric fields go through NumberFormatter.numberFa2En; the name, both
        // addresses and the email are stored as typed.
        addUser.getAddress().setPhoneNo(NumberFormatter.numberFa2En(phoneNo));
        addUser.getAddress().setFaxNo(NumberFormatter.numberFa2En(faxNo));
        addUser.getAddress().setZipCode(NumberFormatter.numberFa2En(zipCode));
        addUser.getAddress().setAddress(address);
        addUser.getAddress().setAddress2(address2);
        addUser.setEmail(email2);
        // State and city are written only when a selection exists; otherwise the address keeps
        // whatever values it already had.
        if (selectedState != null)
            addUser.getAddress().setState(selectedState.getStateId());
        if (selectedCity != null)
            addUser.getAddress().setCity(selectedCity.getCode());
        // The button stays disabled while the request runs, so a second tap cannot start a
        // parallel update; the callback enables it again.
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
        ShopApi repo = ShopApi.getInstance(getActivity());
        repo.updateProfile(new Gson().toJson(addUser), (error, result) -> {
            // The callback can arrive after the fragment is detached, when getActivity() is null
            // and the views must not be touched.
            if (getActivity() == null || !isAdded()) return;
            progressBar.setVisibility(View.INVISIBLE);
            submitButton.setEnabled(true);
            // An error with no result is reported as a connectivity failure rather than as a
            // server message.
            if (error != null && result == null) {
                MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
            } else if (ApiResponse.isResponseOk(error, result)) {
                getActivity().getSupportFragmentManager().popBackStack();
                MessageHelper.showToastMessage(rootView, (result.getDescription()));
                new SharedPreference().setUserGender(getActivity(),gender);
                setPushGender(gender);
                if (listener != null)
                    listener.onProfileEditSuccess();
            } else if (ApiResponse.hasError(error, result))
                MessageHelper.showToastMessage(rootView, (result.getErrors().get(0)));
        });
    }


    /**
     * changeText updates the city label and lets the response overwrite selectedCity.
     * openDialogAfter opens the city dialog, but only in the non-Tehran branch.
     */
    public final void loadCities(String state, boolean changeText, boolean openDialogAfter) {
        cities = new ArrayList<>();
        ShopApi repo = ShopApi.getInstance(getActivity());
        repo.getCitiesByStateId(state, (error, result) -> {
            if (getActivity() == null || !isAdded()) return;
            if (error != null && result == null) {
                MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
            } else if (ApiResponse.isResponseOk(error, result.getResult())) {
                cityText.setEnabled(true);
                cities = result.getResult().getResult();

                // The state id "Tehran" gets a single built city whose code and name are both the
                // tehran string resource, whatever list came back. The city dialog is never opened
                // from this branch.
                if (state.equals("Tehran")) {
                    if (changeText)
                        cityText.setText(getString(R.string.tehran));
                    StateCode city = new StateCode();
                    city.setStateId(state);
                    city.setCode(getString(R.string.tehran));
                    city.setName(getString(R.string.tehran));
                    selectedCity = city;

                } else if (cities != null && !cities.isEmpty()) {
                    // Preselects the first city of the returned list.
                    if (changeText)
                        cityText.setText(cities.get(0).getName());
                    // When called from initViews, changeText is false, so a saved city survives
                    // unless selectedCity still has no name. After a new state is picked,
                    // changeText is true and the first returned city replaces the selection. That
                    // city's name is used as the code as well.
                    if (changeText || selectedCity.getName() == null) {
                        selectedCity.setName(cities.get(0).getName());
                        selectedCity.setStateId(cities.get(0).getStateId());
                        selectedCity.setCode(cities.get(0).getName());
                    }
                    if (openDialogAfter)
                        showCitiesDialog();
                }
            }
        });
    }

    /**
     * The toolbar views belong to the activity layout, not rootView, so they are found through
     * getActivity(). The back button is shown and the clear-all icon hidden.
     */
    public final void customToolbar() {
        backButton = getActivity().findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        TextView delete = getActivity().findViewById(R.id.icon_clear_all);
        TextView title = getActivity().findViewById(R.id.toolbar_text);
        title.setText(getResources().getString(R.string.personal_info));
        backButton.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
    }

    /**
     * bottomNavigation was assigned by initViews during onCreateView, which runs before this
     * callback, so it is set here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Back pops the back stack, the state and city labels open pickers, and btn_lonig triggers
     * saveProfile.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (getActivity() != null && getFragmentManager() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case R.id.TV_state:
                showStatesDialog();
                break;
            case R.id.TV_City:
                // A city list that is null or empty starts a load that opens the dialog when it
                // finishes. For example, with the default id "Tehran", loadCities takes its Tehran
                // branch, which sets the city but shows no dialog.
                if (cities == null || cities.size() == 0)
                    loadCities(selectedState.getStateId(), true, true);
                else
                    showCitiesDialog();
                break;
            case R.id.btn_lonig:
                saveProfile();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be inflated before initViews, which finds every form field on it.
        rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // initViews dereferences user and, when a saved state exists, iterates states, so the
        // "user" and "states" arguments must be supplied.
        if (getArguments() != null) {
            user = new Gson().fromJson(getArguments().getString("user"), User.class);
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds StateRecord
            // elements instead of generic maps.
            Type statelist_type = new TypeToken<List<StateRecord>>() {
            }.getType();
            states = new Gson().fromJson(getArguments().getString("states"), statelist_type);
        }
        initViews();
        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the activity's back button that customToolbar made visible, so other screens don't
        // inherit it.
        backButton.setVisibility(View.GONE);
    }


    public void setOnSubmitListener(ProfileEditListener listener) {
        this.listener = listener;
    }

    /**
     * Each StateCode in cities becomes a NameBinder row whose taps call onClick(StateCode, View)
     * on this fragment. When cities is null, an empty list is shown.
     */
    public void showCitiesDialog() {
        if (getActivity() != null) {
            citiesDialog = new Dialog(getActivity());
            citiesDialog.setCancelable(true);
            citiesDialog.requestWindowFeature(1);
            citiesDialog.setContentView(R.layout.dialog_layout_size);
            RecyclerView rv = (RecyclerView) citiesDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            final HomeAdapter homeAdapter = new HomeAdapter(getContext());
            rv.setAdapter(homeAdapter);
            rv.setLayoutManager(linearLayoutManager);
            List<HomeItem> homeItems = new ArrayList<>();
            if (cities != null)
                for (StateCode State : cities) {
                    NameBinder binder = new NameBinder();
                    binder.setItems(State);
                    binder.setItemClickListener(this);
                    homeItems.add(binder);
                }
            homeAdapter.setItems(homeItems);
            citiesDialog.show();
        }
    }

    /**
     * This mirrors showCitiesDialog, but uses NameItemHolder rows over states, whose taps reach
     * onClick(StateRecord, View).
     */
    public void showStatesDialog() {
        if (getActivity() != null) {
            statesDialog = new Dialog(getActivity());
            statesDialog.setCancelable(true);
            statesDialog.requestWindowFeature(1);
            statesDialog.setContentView(R.layout.dialog_layout_size);
            RecyclerView rv = (RecyclerView) statesDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            final HomeAdapter homeAdapter = new HomeAdapter(getContext());
            rv.setAdapter(homeAdapter);
            rv.setLayoutManager(linearLayoutManager);
            List<HomeItem> homeItems = new ArrayList<>();
            if (states != null)
                for (StateRecord State : states) {
                    NameItemHolder nameItemHolder = new NameItemHolder();
                    nameItemHolder.setItems(State);
                    nameItemHolder.setItemClickListener(this);
                    homeItems.add(nameItemHolder);
                }
            homeAdapter.setItems(homeItems);
            statesDialog.show();
        }
    }

    /**
     * Reloading with changeText true makes the first returned city (or the built Tehran city) the
     * new selection without opening the city dialog.
     */
    @Override
    public void onClick(StateRecord State, View view) {
        stateText.setText(State.getName());
        selectedState = State;
        loadCities(State.getStateId(), true, false);
        statesDialog.dismiss();
    }

    /**
     * The selection becomes the tapped list element itself, so a later loadCities with changeText
     * true writes into that element.
     */
    @Override
    public void onClick(StateCode State, View view) {
        cityText.setText(State.getName());
        selectedCity = State;
        citiesDialog.dismiss();
    }

    /**
     * Requires user and user.getAddress() to be non-null. Besides finding the views, it restores
     * the saved address, state, city and gender and wires the click and radio listeners.
     */
    public final void initViews() {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        cityText = rootView.findViewById(R.id.TV_City);
        RadioGroup genderRadioGroup = rootView.findViewById(R.id.gender_radio_group);
        postalCode = rootView.findViewById(R.id.et_postal_code);
        phoneNumber = rootView.findViewById(R.id.et_phone_number);
        stateText = rootView.findViewById(R.id.TV_state);
        LinearLayout cityLayout = rootView.findViewById(R.id.layout_city);
        LinearLayout stateLayout = rootView.findViewById(R.id.input_state);
        cellNumber = rootView.findViewById(R.id.input_cellNumber);
        email = rootView.findViewById(R.id.input_email);
        nameInput = rootView.findViewById(R.id.input_name);
        firstAddress = rootView.findViewById(R.id.input_first_address);
        firstAddressLayout = rootView.findViewById(R.id.input_layout_first_address);
        nameLayout = rootView.findViewById(R.id.input_layout_name);
        phoneLayout = rootView.findViewById(R.id.input_layout_cellNumber);
        emailLayout = rootView.findViewById(R.id.input_layout_email);
        secondAddress = rootView.findViewById(R.id.input_second_address);
        TextInputLayout secondAddressLayout = rootView.findViewById(R.id.input_layout_second_address);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.green_dark), PorterDuff.Mode.SRC_IN);
        submitButton = rootView.findViewById(R.id.btn_lonig);
        submitButton.setOnClickListener(this);
        stateText.setOnClickListener(this);
        cityText.setOnClickListener(this);

        nameInput.setText(user.getAddress().getName());
        cellNumber.setText(user.getAddress().getPhoneNo());
        email.setText(user.getEmail());
        firstAddress.setText(user.getAddress().getAddress());
        secondAddress.setText(user.getAddress().getAddress2());
        postalCode.setText(user.getAddress().getZipCode());
        phoneNumber.setText(user.getAddress().getFaxNo());
        // New, empty selection objects give loadCities and saveProfile a non-null target before
        // any pick is made.
        selectedCity = new StateCode();
        selectedState = new StateRecord();
        gender = new SharedPreference().getUserGender(getActivity());

        // The saved state id is matched against states to show its name; if no entry matches, the
        // label keeps its layout text while the id is still used.
        if (user.getAddress().getState() != null && user.getAddress().getState().length() > 0) {
            selectedState.setStateId(user.getAddress().getState());
            for (StateRecord st : states) {
                if (st.getStateId().equals(user.getAddress().getState())) {
                    stateText.setText(st.getName());
                    break;
                }
            }
            // changeText is false, so the response fills selectedCity only if it still has no
            // name.
            loadCities(selectedState.getStateId(), false, false);
            if (user.getAddress().getCity() != null && user.getAddress().getCity().length() > 0) {
                selectedCity.setName(user.getAddress().getCity());
                selectedCity.setCode(user.getAddress().getCity());
                selectedCity.setStateId(user.getAddress().getState());
                cityText.setText(user.getAddress().getCity());
            }
        } else {
            selectedState.setStateId("Tehran");
            selectedState.setName(getString(R.string.tehran));
            stateText.setText(getString(R.string.tehran));
            if (user.getAddress().getCity() != null && user.getAddress().getCity().length() > 0) {
                selectedCity.setName(user.getAddress().getCity());
                selectedCity.setCode(user.getAddress().getCity());
                selectedCity.setStateId(user.getAddress().getState());
                cityText.setText(selectedCity.getCode());
            } else {
                StateCode city = new StateCode();
                city.setStateId("Tehran");
                city.setCode(getString(R.string.tehran));
                city.setName(getString(R.string.tehran));
                cityText.setText(city.getCode());
                selectedCity = city;
            }
        }
        RadioButton female_radio_button = rootView.findViewById(R.id.female_radio_button);
        RadioButton male_radio_button = rootView.findViewById(R.id.male_radio_button);
        // Only the known male and female values preselect a button; the unknown default leaves
        // both unchecked.
        if (gender.equals(GenderSelectionFragment.maleGender)) {
            male_radio_button.setChecked(true);
        } else if (gender.equals(GenderSelectionFragment.femaleGender)) {
            female_radio_button.setChecked(true);
        }

        // Changing the selection only updates the gender field; it is stored when a save succeeds.
        genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.female_radio_button:
                    gender = GenderSelectionFragment.femaleGender;
                    break;
                case R.id.male_radio_button:
                    gender = GenderSelectionFragment.maleGender;
                    break;
            }
        });
    }

    /**
     * Sends the gender under the CustomerField.Gender key as a push user attribute. Any exception
     * from the push client is swallowed, so it cannot disturb the save callback.
     */
    public final void setPushGender(String gender) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(CustomerField.Gender.toString(), gender);
            AdpPushClient.get().setUserAttributes(map);
        } catch (Exception ignored) {
        }
    }

    /**
     * Implemented by the caller through setOnSubmitListener to learn when a save has succeeded and
     * the fragment has popped itself.
     */
    public interface ProfileEditListener {
        void onProfileEditSuccess();
    }

}

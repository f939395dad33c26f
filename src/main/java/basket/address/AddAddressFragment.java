/*
 * Lets a customer type a new shipping address during the basket flow, choose a state and city from
 * list dialogs, and send it to the shop API. The customer id and a JSON list of states arrive in
 * the fragment arguments, while cities are fetched per state by loadCities and kept in the cities
 * field. The selectedState and selectedCity fields start as Tehran defaults in initView, are
 * replaced by dialog clicks or city loads, and are read by submitAddress when it builds the
 * request. After a successful save it asks the API for the next checkout step and opens the
 * shipping-method or payment fragment. A system error hides the form behind an error view whose
 * retry opens the basket summary.
 */
package basket.address;

import shop.api.ShopApi;

import com.google.gson.Gson;

import app.font.FragmentLoader;
import app.font.KeyboardUtils;

import com.google.gson.reflect.TypeToken;

import app.model.ApiResponse;

import app.model2.StateCode;
import app.model2.StateRecord;

import app.request.AddShippingAddressRequest;
import app.model2.CustomerAddress;

import app.ui.holder.NameBinder;
import app.ui.holder.NameItemHolder;

import app.ui2.CustomFontSpan;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the form buttons, for rows in both picker dialogs (one
 * onClick overload per row type) and for the retry button of the error view.
 */
public class AddAddressFragment extends Fragment implements View.OnClickListener, NameBinder.NameClickListener, NameItemHolder.NameClickListener, NetworkErrorView.OnRetryClickListener {
    public View rootView;
    public TextView clearAllIcon;
    public TextInputLayout nameLayout, firstAddressLayout;
    public Button confirmButton;
    public EditText nameInput, firstAddressInput, secondAddressInput, postalCodeInput;
    /**
     * Parsed from the "states" argument and only read afterwards; stays null when no arguments are
     * given, in which case the state dialog opens empty.
     */
    public List<StateRecord> states;
    /**
     * Replaced by a new empty list at the start of every loadCities call and filled from the
     * response, so it holds the cities of the most recently requested state.
     */
    public List<StateCode> cities;
    public RelativeLayout offlineLayout, mainLayout;
    public ProgressBar progressBar;
    public String customerId;

    public Dialog cityDialog;
    public Dialog stateDialog;

    /**
     * Both selections are set to Tehran defaults in initView before the user touches anything, so
     * submitAddress normally finds them non-null.
     */
    public StateRecord selectedState = null;
    public StateCode selectedCity = null;

    public TextView stateView, cityView;

    public AddAddressFragment() {
        // Required empty public constructor
    }


    public static AddAddressFragment newInstance(String param1, String param2) {
        return new AddAddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the view inflated earlier when the fragment comes back from the back stack, so
        // typed text and selections survive and initView is not run a second time.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.frg_add_address_basket, container, false);

        if (getArguments() != null) {
            customerId=getArguments().getString("id", null);
            // Gson needs a TypeToken to keep the generic element type; a plain List.class would
            // give untyped maps rather than StateRecord objects.
            Type type = new TypeToken<List<StateRecord>>() {
            }.getType();
            states = new Gson().fromJson(getArguments().getString("states"),type);
        }

        initView(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the activity exists, because customToolbar looks up toolbar views in the
        // activity layout rather than in rootView.
        customToolbar();
    }

    public final void customToolbar() {
        TextView backIcon = (TextView) getActivity().findViewById(R.id.btn_back);
        backIcon.setVisibility(View.VISIBLE);
        clearAllIcon = (TextView) getActivity().findViewById(R.id.icon_clear_all);
        TextView title = ((TextView) getActivity().findViewById(R.id.toolbar_text));
        title.setText(R.string.add_new_address);
        clearAllIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getActivity() != null && getFragmentManager() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case R.id.Btn_confirm:
                submitAddress();
                break;
            case R.id.scrollView:
                KeyboardUtils.hideSoftKeyboard(getActivity());
                break;
            case R.id.TV_City:
                // With no cities loaded yet it fetches them first, and showDialog=true makes
                // loadCities open the dialog itself once the list arrives.
                if (cities == null || cities.size()==0) {
                    loadCities(selectedState.getStateId(), true, true);
                }else {
                    showCitiesDialog();
                }
                break;
            case R.id.TV_state:
                showStatesDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Binds the form views and creates both dialogs up front, so the show methods only refill
     * their lists. Several local views (phone input, layouts) are looked up but not kept.
     */
    public final void initView(View view) {
        confirmButton = (Button) view.findViewById(R.id.Btn_confirm);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        scrollView.setOnClickListener(this);
        createCityDialog();
        createStateDialog();
        offlineLayout = (RelativeLayout) view.findViewById(R.id.offline_layout);
        confirmButton.setOnClickListener(this);
        cityView = view.findViewById(R.id.TV_City);
        postalCodeInput = view.findViewById(R.id.et_postal_code);
         EditText phoneInput = view.findViewById(R.id.et_phone_number);
        stateView = view.findViewById(R.id.TV_state);
         LinearLayout cityLayout = view.findViewById(R.id.layout_city);
         LinearLayout stateLayout = view.findViewById(R.id.input_state);
         nameInput = view.findViewById(R.id.input_name);
         firstAddressInput = view.findViewById(R.id.input_first_address);
         firstAddressLayout = view.findViewById(R.id.input_layout_first_address);
         nameLayout = view.findViewById(R.id.input_layout_name);
         secondAddressInput = view.findViewById(R.id.input_second_address);
         TextInputLayout secondAddressLayout = (TextInputLayout) view.findViewById(R.id.input_layout_second_address);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);

        stateView.setOnClickListener(this);
        cityView.setOnClickListener(this);

        // Pre-selects Tehran as both state and city. The city code is the localized Tehran string,
        // so submitting without a choice sends state "Tehran" and a city equal to that string.
        selectedCity=new StateCode();
        selectedState = new StateRecord();
        selectedState.setStateId("Tehran");
        selectedState.setName(getString(R.string.tehran));
        stateView.setText(getString(R.string.tehran));

        StateCode stateCode = new StateCode();
        stateCode.setStateId("Tehran");
        stateCode.setCode(getString(R.string.tehran));
        stateCode.setName(getString(R.string.tehran));
        selectedCity= stateCode;

        cityView.setText(stateCode.getCode());
    }

    /**
     * Both dialogs share one layout containing a RecyclerView with id recyclerView; each show call
     * gives that view a new adapter.
     */
    public final void createCityDialog() {
        cityDialog = new Dialog(getActivity());
        cityDialog.setCancelable(true);
        cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityDialog.setContentView(R.layout.dialog_layout_size);
    }

    public final void createStateDialog() {
        stateDialog = new Dialog(getActivity());
        stateDialog.setCancelable(true);
        stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stateDialog.setContentView(R.layout.dialog_layout_size);
    }
    /**
     * Builds a fresh adapter on every call, one NameBinder row per city, so the dialog always
     * reflects the current cities list; with a null list the dialog shows no rows.
     */
    public void showCitiesDialog() {
        if (getActivity() != null) {
            RecyclerView recyclerView = cityDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            HomeAdapter adapter = new HomeAdapter(getContext());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            List<HomeItem> items = new ArrayList<>();
            if (cities != null) {
                for (StateCode stateCode : cities) {
                    NameBinder nameBinder = new NameBinder();
                    nameBinder.setItems(stateCode);
                    nameBinder.setItemClickListener(this);
                    items.add(nameBinder);
                }
            }

            adapter.setItems(items);
            if (!cityDialog.isShowing()) {
                cityDialog.show();
            }
        }
    }
    /**
     * Same pattern as the city dialog, but each state row is a NameItemHolder whose clicks reach
     * the StateRecord overload of onClick.
     */
    public void showStatesDialog() {
        if (getActivity() != null) {
            RecyclerView recyclerView = stateDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            HomeAdapter adapter = new HomeAdapter(getContext());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            List<HomeItem> items = new ArrayList<>();
            if (states != null) {
                for (StateRecord stateRecord : states) {
                    NameItemHolder holder = new NameItemHolder();
                    holder.setItems(stateRecord);
                    holder.setItemClickListener(this);
                    items.add(holder);
                }
            }

            adapter.setItems(items);
            if (!stateDialog.isShowing()) {
                stateDialog.show();
            }
        }
    }
    /**
     * Called by a city row; the chosen item object becomes selectedCity itself, and its code is
     * what submitAddress sends as the city.
     */
    @Override
    public void onClick(StateCode item, View view) {
        cityView.setText(item.getName());
        selectedCity=item;
         cityDialog.dismiss();
    }

    @Override
    public void onClick(StateRecord item, View view) {
        stateView.setText(item.getName());
        selectedState = item;
        // Choosing a state at once reloads its cities so the city label and selectedCity match the
        // new state; showDialog=false keeps the city dialog closed.
        loadCities(selectedState.getStateId(), true, false);
        stateDialog.dismiss();
    }
    /**
     * showError decides whether the city label is rewritten, and showDialog decides whether the
     * city dialog opens after a successful load of a state other than Tehran.
     */
    public final void loadCities(String stateId, boolean showError, boolean showDialog) {
         cities = new ArrayList<>();
        ShopApi.getInstance(getActivity()).getCitiesByStateId(stateId, (error, response) -> {
            // The reply is asynchronous; if the fragment has left its activity by then, touching
            // views or calling getString would fail, so the callback does nothing.
            if ((getActivity() == null) || !isAdded()) {
                return;
            }
            // An error with no response at all is treated as a connection problem; any other
            // result is inspected through ApiResponse.
            if( error!=null && response==null){
                MessageHelper.showToastMessage(rootView,getString(R.string.no_internet));
            }else {
                if (ApiResponse.isResponseOk(error, response.getResult())) {
                    cityView.setEnabled(true);
                    cities = response.getResult().getResult();
                    // Tehran always uses its own fixed city entry
                    if (stateId.equals("Tehran")) {
                        // For Tehran the fetched list is still stored in cities, but the selection
                        // is a fresh entry whose code and name are the localized Tehran string
                        // rather than a list element.
                        if (showError)
                            cityView.setText(getString(R.string.tehran));
                        StateCode stateCode = new StateCode();
                        stateCode.setStateId(stateId);
                        stateCode.setCode(getString(R.string.tehran));
                        stateCode.setName(getString(R.string.tehran));
                        selectedCity = stateCode;
                    } else if (cities != null && !cities.isEmpty()) {
                        if (showError)
                            cityView.setText(cities.get(0).getName());
                        selectedCity.setName(cities.get(0).getName());
                        selectedCity.setStateId(cities.get(0).getStateId());
                        selectedCity.setCode(cities.get(0).getName());
                        if (showDialog)
                            showCitiesDialog();
                    }
                }
            }
        });
    }

    /**
     * Validates the name and first address line in that order, stopping at the first empty one,
     * then sends the address and, on success, asks which checkout step comes next.
     */
    public final void submitAddress() {
        AddShippingAddressRequest addShippingAddressRequest=new AddShippingAddressRequest();
        final CustomerAddress address = new CustomerAddress();
        address.setCustomerId(customerId);
        String name=nameInput.getText().toString();
        String address_string=firstAddressInput.getText().toString();
        String second_address_string=secondAddressInput.getText().toString();

        // Shows the error on the TextInputLayout with the app font applied through a span and
        // returns before any request is built; a later valid submit clears the error.
        if (name.length() == 0) {
            nameLayout.setErrorEnabled(true);
            SpannableString message = new SpannableString(getResources().getString(R.string.enter_username));
            message.setSpan(new CustomFontSpan(getActivity()), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameLayout.setError(message);
            nameLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        } else
            nameLayout.setErrorEnabled(false);


        if (address_string.length() == 0) {
            firstAddressLayout.setErrorEnabled(true);
            SpannableString message = new SpannableString(getResources().getString(R.string.enter_addrees));
            message.setSpan(new CustomFontSpan(getActivity()), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            firstAddressLayout.setError(message);
            firstAddressLayout.setErrorTextAppearance(R.style.error_appearance);
            return;
        } else
            firstAddressLayout.setErrorEnabled(false);

        // The second address line and postal code are sent as typed, even when empty.
        address.setAddress(address_string);
        address.setAddress2(second_address_string);
        address.setName(name);
        address.setZipCode(postalCodeInput.getText().toString());
        // The city is sent by code while the state is sent by id, with the state's display name
        // added separately.
        address.setCity(selectedCity.getCode());
        address.setState(selectedState.getStateId());
        address.setStateName(selectedState.getName());

        // Marks this as a new custom address; the null address id means it does not refer to a
        // saved address.
        addShippingAddressRequest.setShipToCustomAddress(true);
        addShippingAddressRequest.setShippingAddressId(null);

               addShippingAddressRequest.setCustomerAddress(address);
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled and the spinner visible until the reply arrives, which blocks
        // duplicate submits.
        confirmButton.setEnabled(false);
        ShopApi.getInstance(getContext()).addShippingAddress((new Gson()).toJson(addShippingAddressRequest),(error, response) -> {
            if ((getActivity() == null) || !isAdded()) {
                return;
            }
            confirmButton.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            if( error!=null && response==null){
                MessageHelper.showToastMessage(rootView,getString(R.string.no_internet));
            }
            else if (ApiResponse.isResponseOk(error, response.getResult())) {
                // Disables the button again right after re-enabling it above, keeping it locked
                // while the next-step request runs.
                confirmButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                ShopApi.getInstance(getContext()).getNextStep((error1, response1) -> {
                    if ((getActivity() == null) || !isAdded()) {
                        return;
                    }
                    confirmButton.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    if( error1!=null && response1==null){
                        MessageHelper.showToastMessage(rootView,getString(R.string.no_internet));
                    }
                    else if (ApiResponse.isResponseOk(error1, response1.getResult())) {
                        // Without a next step id there is nowhere to navigate, so the form is
                        // swapped for the system error view.
                        if (!isAdded() || response1.getResult().getResult().getNextStep()==null ||  response1.getResult().getResult().getNextStep().getNextStepId()==null) {
                            showSystemErrorLayout(getString(R.string.seysem_error));
                            return;
                        }
                        String  nextStep = response1.getResult().getResult().getNextStep().getNextStepId();

                        // Only "ShippingMethods" and "PaymentMethods" lead anywhere; any other id
                        // leaves the screen as it is.
                        switch (nextStep) {
                            case "ShippingMethods":
                         Bundle bundle = new Bundle();
                                // The shipping method screen receives the same request that was
                                // just sent, serialized again as JSON under the "item" key.
                                bundle.putString("item",(new Gson()).toJson(addShippingAddressRequest));
                                new FragmentLoader(getContext(), getFragmentManager()).loadFragment(new ShippingMethodFragment(), true,bundle);

                                break;
                            case "PaymentMethods":
                                new FragmentLoader(getContext(), getFragmentManager()).loadFragment(new PaymentFragment(), true);
                                break;
                        }
                    }
                    else if (ApiResponse.hasSystemError(error, response1.getHeaders())) {
                        showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
                    }
                });
            }

            else if (ApiResponse.hasError(error, response.getResult())) {
                // Shows only the first error message returned by the server.
                MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));
            } else if (ApiResponse.hasSystemError(error, response.getHeaders())) {
                showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
            }
        });

    }

    /**
     * Each call builds a new NetworkErrorView over offlineLayout and hides the main form, so the
     * user only sees the message and the retry button.
     */
    public final void showSystemErrorLayout(String message) {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView(message);
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);


    }
    @Override
    public void onRetryBtnClick() {
        new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new Frg_Basket_Summary(),true);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (clearAllIcon != null) {
            clearAllIcon.setVisibility(View.GONE);
        }

    }

}

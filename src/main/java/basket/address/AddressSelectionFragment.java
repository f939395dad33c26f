/*
 * Lets the user pick a shipping address during checkout and submit it to the shop API.
 * onCreateView inflates the layout once and starts loadAddresses; on success, loadStates fetches
 * the state list, and only then does setupAddresses build the address rows and pick a starting
 * selection. Row taps move the selected flag and rebuild the rows through refreshAddresses, which
 * also resets selectedIndex and selectedAddress. Confirm posts the chosen address id, asks the
 * server for the next checkout step, and opens the shipping-method or payment screen. Failures
 * replace the main layout with an offline or system-error view, and errorType decides what the
 * retry button does.
 */
package basket.address;

import app.checkout.model.AddressInfo;
import app.checkout.model.ShippingMethod;

import app.model2.StateRecord;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.ui.holder.AddAddressBinder;
import app.ui.holder.CheckableAddressHolder;

import shop.api.ShopApi;

import app.ui2.NetworkErrorView;
import app.ui2.MessageHelper;

import app.font.FragmentLoader;

import app.model.ApiResponse;

import app.request.AddShippingAddressRequest;
import app.model2.CustomerAddress;

import com.google.gson.Gson;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the confirm button, the address rows, the add-address row, and the
 * error view's retry and label callbacks.
 */
public class AddressSelectionFragment extends Fragment implements View.OnClickListener, CheckableAddressHolder.ItemCheckedListener, NetworkErrorView.OnRetryClickListener, AddAddressBinder.OnAddClickListener, NetworkErrorView.OfflineUiUpdateListener {
    /**
     * Kept for the fragment's lifetime, so onCreateView can return the same view and skip
     * inflating and reloading. onBacePressed also attaches the back-key listener to it.
     */
    public View rootView;
    public TextView clearAllIcon;
    public HomeAdapter addressAdapter;
    public List<HomeItem> adapterItems;
    public Button confirmButton;
    public ProgressBar loadingProgress;
    public ProgressBar submitProgress;
    public RelativeLayout mainLayout;
    public RelativeLayout offlineLayout;

    /**
     * Address objects in row order, filled by setupAddresses. onItemClick indexes into it, so it
     * must stay aligned with the adapter rows. It is null until both requests succeed.
     */
    public List<CustomerAddress> addresses;
    /**
     * Position of the selected row in addresses. It is 0 until a selection is made.
     */
    public int selectedIndex;
    /**
     * Must be non-null before confirm can submit. Its customer id is also passed to the
     * add-address form.
     */
    public CustomerAddress selectedAddress;
    /**
     * Set only after the states response is OK. Confirm checks it.
     */
    public boolean statesLoaded = false;
    /**
     * Written by showOfflineView and showSystemErrorLayout, and read by onRetryBtnClick. It has no
     * value until one of those views has been shown.
     */
    public String errorType;
    public boolean openedFromLogin = false;
    public List<StateRecord> states;


    public AddressSelectionFragment() {
    }

    /**
     * Both parameters are ignored, and the fragment gets no arguments. As a result,
     * openedFromLogin stays false and the back-key listener never consumes the key.
     */
    public static AddressSelectionFragment newInstance(String param1, String param2) {
        AddressSelectionFragment fragment = new AddressSelectionFragment();
        return fragment;
    }
    /**
     * Second step of loading. It receives the AddressInfo from loadAddresses so the rows are built
     * only after both requests succeed. states is reset to an empty list first, so the add-address
     * form receives an empty JSON array rather than null if this request fails.
     */
    public final void loadStates(AddressInfo addressInfo) {
        states = new ArrayList<>();
        loadingProgress.setVisibility(View.VISIBLE);
        ShopApi.getInstance(getActivity()).getStates((throwable, response) -> {
            // The callback can arrive after the fragment is detached. Touching views or calling
            // getString then would throw, so the result is dropped.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            loadingProgress.setVisibility(View.GONE);
            // An error with no response counts as offline. If none of the three branches matches,
            // only the spinner is hidden and the layout stays as it was.
            if (throwable != null && response == null) {
                showOfflineView();
            } else if (response != null && ApiResponse.isResponseOk(throwable, response.getResult())) {
                states = response.getResult().getResult();
                statesLoaded = true;
                showMainLayout();
                setupAddresses(addressInfo);
            } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(throwable, response.getHeaders())) {
                // The server's description is preferred. The generic string is used when there is
                // no result or description.
                showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
            }

        });


    }

    /**
     * Entry point for loading, called from onCreateView and on an offline retry. Hiding the
     * offline layout first clears the previous error view before the spinner shows.
     */
    public final void loadAddresses() {
        offlineLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        ShopApi.getInstance(getContext()).getAddressess((throwable, response) -> {
            if (getActivity() != null && isAdded()) {
                loadingProgress.setVisibility(View.GONE);
                if (throwable != null && response == null) {
                    showOfflineView();
                } else if (response != null && ApiResponse.isResponseOk(throwable, response.getResult())) {
                    // The addresses are handed on rather than shown, because rows appear only once
                    // states have arrived too.
                    loadStates(response.getResult().getResult());
                }
                else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(throwable, response.getHeaders())) {
                    showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
                }
            }
        });


    }
    /**
     * Called by the system-error view to adjust its widgets. Only the retry button's label is set
     * here.
     */
    @Override
    public void UpdateUi(TextView hintTv, TextView detailTv, Button retryBtn) {
        retryBtn.setText(getString(R.string.retry));
    }

    /**
     * Edits toolbar views that belong to the host activity, so the activity layout must contain
     * these ids. The clear-all icon hidden here is hidden again in onDetach.
     */
    public final void customToolbar() {
        clearAllIcon = ((TextView) getActivity().findViewById(R.id.icon_clear_all));
        clearAllIcon.setVisibility(View.GONE);

        TextView backIcon = ((TextView) getActivity().findViewById(R.id.btn_back));
        backIcon.setVisibility(View.VISIBLE);

        TextView toolText = getActivity().findViewById(R.id.toolbar_text);
        toolText.setText(getResources().getString(R.string.chosse_address));

    }

    /**
     * Wires the views once per inflation. It reads the fromLogin argument, tints both progress
     * bars, routes confirm clicks to onClick, and attaches an empty adapter that setupAddresses
     * fills later.
     */
    public final void initView(View view) {
        if (getArguments() != null) {
            openedFromLogin = getArguments().getBoolean("fromLogin", false);
        }

        confirmButton = (Button) view.findViewById(R.id.Btn_confirm);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        offlineLayout = (RelativeLayout) view.findViewById(R.id.offline_layout);
        loadingProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        submitProgress = (ProgressBar) view.findViewById(R.id.progressBarSubmit);

        loadingProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        submitProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);

        confirmButton.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        addressAdapter = new HomeAdapter(getContext());

        recyclerView.setAdapter(addressAdapter);
        recyclerView.setLayoutManager(manager);

        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Runs after onCreateView, so rootView exists and the activity's toolbar views can be looked
     * up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onBacePressed();
        customToolbar();

    }

    // When opened from login, the back key returns to the basket summary.
    public final void onBacePressed() {
        // A view only receives key events while focused, so this focus request is what lets the
        // back-key listener fire.
        rootView.setFocusableInTouchMode(true);

        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // With no arguments, the key is not consumed and normal back handling applies.
                if (getArguments() == null)
                    return false;

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the release is acted on, so one press opens the summary once. The press
                    // event falls through and returns false.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // When not opened from login, the method returns false and default back
                        // navigation runs.
                        if (openedFromLogin) {
                            new FragmentLoader(getActivity(), getFragmentManager())
                                    .loadFragment(new Frg_Basket_Summary(), false);

                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getActivity() == null)
                    return;
                if (getFragmentManager() == null)
                    return;

                // Pops the activity's support fragment manager back stack. Null checks above guard
                // a detached fragment.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.Btn_confirm:
                // Confirm does nothing until states have loaded and setupAddresses has set
                // selectedAddress, which submitShippingAddress reads.
                if(statesLoaded && selectedAddress != null) {
                    submitShippingAddress();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reusing the view means that returning to this fragment does not reload the addresses,
        // and the current selection stays on screen.
        if (null != rootView) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.frg_address_basket, container, false);
        initView(rootView);

        loadAddresses();

        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (clearAllIcon != null)
            clearAllIcon.setVisibility(View.GONE);
    }

    /**
     * Moves the selection from the row at selectedIndex to the tapped row, then rebuilds the rows.
     * For example, with row 0 selected, tapping row 2 with add true clears row 0, flags row 2, and
     * refreshAddresses sets selectedIndex to 2. Tapping the already-selected row, or add being
     * false, only redraws.
     */
    @Override
    public void onItemClick(CustomerAddress modelItem, View view, boolean add, int index) {
        adapterItems = new ArrayList<>();

        if(!modelItem.isSelected() && add){
            addresses.get(selectedIndex).setSelected(false);
            addresses.get(index).setSelected(true);

        }
        refreshAddresses(addresses);
    }

    /**
     * Shipping-method rows are not used here, since address rows are given a null shipping method.
     */
    @Override
    public void onItemClick(ShippingMethod modelItem, View view, boolean add, int index) {

    }

    /**
     * Opens the add-address form.
     */
    @Override
    public void onNewAddressAddClck(View view) {
        Bundle bundle = new Bundle();
        // States go along as JSON so the add-address form can offer them without fetching again.
        // The selected address supplies the customer id; with no address yet it is left out.
        bundle.putString("states",  new Gson().toJson(states));
        bundle.putString("id", selectedAddress != null ? selectedAddress.getCustomerId() : null);
        new FragmentLoader(getContext(), getFragmentManager())
                .loadFragment(new AddAddressFragment(), true, bundle);

    }

    /**
     * Offline errors reload from the first request. Any other error leaves for the basket summary
     * instead.
     */
    @Override
    public void onRetryBtnClick() {
        if (errorType.equals(NetworkErrorView.TypeOffline)) {
            loadAddresses();
        } else {
            new FragmentLoader(getActivity(), getFragmentManager())
                    .loadFragment(new Frg_Basket_Summary(), true);
        }
    }

    public final void showMainLayout() {
        loadingProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
    }


    /**
     * Records the offline type so retry reloads, then hides both the spinner and the main layout
     * behind the error view.
     */
    public final void showOfflineView() {
        errorType = NetworkErrorView.TypeOffline;
        NetworkErrorView view = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        view.setOnClickListener(this);
        view.showView("");
        loadingProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Records the system-error type so retry opens the basket summary. The error view gets this
     * fragment as its label-update listener.
     */
    public final void showSystemErrorLayout(String errorMessage) {
        errorType = NetworkErrorView.TypeNetWorkError;
        NetworkErrorView view =
                new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        view.setFragmentManager(getFragmentManager());
        view.setOfflineUiUpdateListener(this);
        view.showView(errorMessage);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Copies the selected address's fields into a new object for the shipping-method request,
     * leaving the list's object untouched. Fields not copied here, such as the selection flag, are
     * not taken from it.
     */
    public final CustomerAddress buildSelectedAddress() {
        CustomerAddress dto = new CustomerAddress();
        dto.setAddress(selectedAddress.getAddress());
        dto.setAddress2(selectedAddress.getAddress2());
        dto.setCity(selectedAddress.getCity());
        dto.setName(selectedAddress.getName());
        dto.setStateName(selectedAddress.getStateName());
        dto.setCustomerId(selectedAddress.getCustomerId());
        dto.setId(selectedAddress.getId());
        dto.setPhoneNo(selectedAddress.getPhoneNo());
        dto.setZipCode(selectedAddress.getZipCode());

        return dto;
    }

    /**
     * Builds one checkable row per shipping address and flags the one whose id equals the billing
     * address id. For example, with ids 5, 7, 9 and billing id 7, row 1 is flagged and
     * selectedIndex becomes 1. This requires a billing address whenever a shipping address has a
     * non-null id.
     */
    public final void setupAddresses(AddressInfo addressInfo){
        adapterItems = new ArrayList<>();
        addresses = new ArrayList<>();
        CheckableAddressHolder addressHolder;
        for (CustomerAddress address : addressInfo.getShippingAddresses()) {
            addressHolder = new CheckableAddressHolder();

            if (address.getId() != null && address.getId().equals(addressInfo.getBillingAddress().getId())) {
                address.setSelected(true);
                // indexOf returns the first element that equals this one, so the index depends on
                // CustomerAddress equality.
                selectedIndex = addressInfo.getShippingAddresses().indexOf(address);
                selectedAddress = address;
            }
            else {
                address.setSelected(false);
            }

            addressHolder.setCurrentItemPostion(
                    addressInfo.getShippingAddresses().indexOf(address));
            addressHolder.setItems(address);
            addressHolder.setShippingMethod(null);
            addressHolder.setItemCheckedChangeListener(this);
            adapterItems.add(addressHolder);
            addresses.add(address);
        }

        // If no id matched and there are shipping addresses, the first address is selected
        // instead. Row 0 is replaced with a holder built after the flag is
        // set.
        if (selectedAddress == null && !addressInfo.getShippingAddresses().isEmpty()) {
            addressHolder = new CheckableAddressHolder();
            CustomerAddress address = addressInfo.getShippingAddresses().get(0);
            address.setSelected(true);

            selectedIndex = addressInfo.getShippingAddresses().indexOf(address);
            selectedAddress = address;

            addressHolder
                    .setCurrentItemPostion(addressInfo.getShippingAddresses().indexOf(address));
            addressHolder.setShippingMethod(null);
            addressHolder.setItemCheckedChangeListener(this);
            addressHolder.setItems(address);
            adapterItems.set(0, addressHolder);

        }
        // The add-address row always comes after the address rows. With no addresses, it is the
        // only row and nothing is selected.
        AddAddressBinder addAddressBinder = new AddAddressBinder();
        addAddressBinder.setItemClickListener(this);
        adapterItems.add(addAddressBinder);
        addressAdapter.setItems(adapterItems);
    }

    /**
     * Rebuilds all rows from the addresses' selected flags and re-derives selectedIndex and
     * selectedAddress from them. If several are flagged, the last one wins. If none are flagged,
     * both fields keep their previous values.
     */
    public final void refreshAddresses(List<CustomerAddress> addressList) {
        adapterItems = new ArrayList<>();
        CheckableAddressHolder addressHolder;
        for (CustomerAddress address : addressList) {
            addressHolder = new CheckableAddressHolder();
            addressHolder.setCurrentItemPostion(addressList.indexOf(address));

            if(address.isSelected()) {
                selectedIndex = addressList.indexOf(address);
                selectedAddress = address;
            }

            addressHolder.setItems(address);
            addressHolder.setShippingMethod(null);
            addressHolder.setItemCheckedChangeListener(this);
            adapterItems.add(addressHolder);
        }

        AddAddressBinder addAddressBinder = new AddAddressBinder();
        addAddressBinder.setItemClickListener(this);
        adapterItems.add(addAddressBinder);
        addressAdapter.setItems(adapterItems);
        // Forces a full redraw so every row shows its new checked state.
        addressAdapter.notifyDataSetChanged();
    }
    /**
     * Chains two requests: save the chosen address id, then ask which checkout step follows.
     * Confirm is disabled during each request so it cannot be sent twice. The request carries only
     * the id; no custom address is sent.
     */
    public final void submitShippingAddress() {
        confirmButton.setEnabled(false);
        submitProgress.setVisibility(View.VISIBLE);

        AddShippingAddressRequest request = new AddShippingAddressRequest();
        request.setShippingAddressId(selectedAddress.getId());
        request.setCustomerAddress(null);
        request.setShipToCustomAddress(false);
        ShopApi.getInstance(getContext()).addShippingAddress(new Gson().toJson(request), (throwable, response) -> {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            confirmButton.setEnabled(true);
            submitProgress.setVisibility(View.INVISIBLE);
            // With no response, a toast is shown and the user stays on this screen to try again.
            if ((throwable != null && response == null)) {
                MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));

            } else if (ApiResponse.isResponseOk(throwable, response.getResult())) {

                // The second request starts with the button disabled again and the spinner
                // showing.
                submitProgress.setVisibility(View.VISIBLE);
                confirmButton.setEnabled(false);
                ShopApi.getInstance(getContext()).getNextStep((nextStepThrow, nextStepResponse) -> {
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    confirmButton.setEnabled(true);
                    submitProgress.setVisibility(View.INVISIBLE);
                    if ((nextStepThrow != null && nextStepResponse == null)) {
                        MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));

                    } else if (ApiResponse.isResponseOk(nextStepThrow, nextStepResponse.getResult())) {

                        // A reply without a next-step id cannot be routed, so it is shown as a
                        // system error.
                        if (!isAdded() || nextStepResponse.getResult().getResult().getNextStep() == null ||
                                nextStepResponse.getResult().getResult().getNextStep().getNextStepId() == null) {
                            showSystemErrorLayout(getString(R.string.seysem_error));
                            return;
                        }
                        // Open the checkout step the server reports as next
                        switch (nextStepResponse.getResult().getResult().getNextStep().getNextStepId()) {

                            case "ShippingMethods":
                                Bundle bundle = new Bundle();
                                // The same request object is reused, now carrying a copy of the
                                // selected address, and is passed to the shipping-method screen as
                                // JSON under "item".
                                request.setCustomerAddress(buildSelectedAddress());
                                bundle.putString("item", new Gson().toJson(request));
                                new FragmentLoader(getContext(), getFragmentManager())
                                        .loadFragment(new ShippingMethodFragment(), true, bundle);
                                break;

                            // The payment step receives no arguments.
                            case "PaymentMethods":
                                new FragmentLoader(getContext(), getFragmentManager())
                                        .loadFragment(new PaymentFragment(), true);
                                break;

                        }


                    } else if (ApiResponse.hasSystemError(nextStepThrow, nextStepResponse.getHeaders())) {
                        showSystemErrorLayout(nextStepResponse.getResult() != null &&
                                nextStepResponse.getResult().getDescription() != null ? nextStepResponse.getResult().getDescription() : getString(R.string.seysem_error));
                    }
                });

            } else {
                if (ApiResponse.hasError(throwable, response.getResult())) {
                    // Only the first error message from the result is shown.
                    MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));

                } else if (ApiResponse.hasSystemError(throwable, response.getHeaders())) {
                    showSystemErrorLayout(response.getResult() != null &&
                            response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
                }

            }

        });
    }

}

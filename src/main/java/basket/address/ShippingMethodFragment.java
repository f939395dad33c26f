/*
 * On the first creation of its view, the fragment fetches the shipping methods from ShopApi and
 * turns each one into a CheckableAddressHolder row for a HomeAdapter. It tracks the chosen method
 * in selectedMethod and its list position in selectedIndex. Row clicks move the selected flag
 * between ShippingMethod objects and rebuild the rows. The confirm button works only after a
 * successful load; it sends the selected method id and, on success, loads PaymentFragment.
 * Failures show either a NetworkErrorView over offlineLayout or a toast, and connectionState tells
 * the retry button whether to reload the list or return to the basket summary.
 */
package basket.address;

import app.checkout.model.ShippingMethodList;
import app.checkout.model.ShippingMethod;

import ui.home.HomeItem;

import app.ui.holder.CheckableAddressHolder;

import shop.api.ShopApi;

import app.request.AddShippingAddressRequest;

import app.model2.CustomerAddress;

import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import app.model.ApiResponse;

import com.koushikdutta.async.future.FutureCallback;

import com.koushikdutta.ion.Response;

import ui.home.HomeAdapter;

import app.font.FragmentLoader;

import com.google.gson.Gson;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.view.fragments.basket_tab_fragments.Frg_Basket_Summary;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shipping methods for the order passed as JSON in "item", lets one be picked, and
 * submits it before moving on to PaymentFragment.
 */
public class ShippingMethodFragment extends Fragment implements View.OnClickListener, CheckableAddressHolder.ItemCheckedListener , NetworkErrorView.OnRetryClickListener, NetworkErrorView.OfflineUiUpdateListener{

    public View    rootView;
    public ProgressBar submitProgress;
    public HomeAdapter methodAdapter;
    /**
     * Rebuilt on every populate or refresh, with one row per entry of shippingMethods in the same
     * order.
     */
    public List<HomeItem>           adapterItems;
    /**
     * Holds the methods from the last successful load. The rows wrap these same objects, so
     * selection changes made here appear on the next refresh.
     */
    public List<ShippingMethod>     shippingMethods;
    public Button            confirmButton;
    public AddShippingAddressRequest orderData;

    /**
     * Null until a load or refresh finds a method marked selected; submitShippingMethod refuses to
     * send while it is null.
     */
    public ShippingMethod    selectedMethod;
    public TextView clearAllIcon;


    /**
     * Index in shippingMethods of the selected method; it is 0 by default when nothing has been
     * marked selected.
     */
    public int selectedIndex;
    public String connectionState;
    public RelativeLayout offlineLayout;
    public ProgressBar loadingProgress;
    public RelativeLayout mainLayout;

    /**
     * Set to true after the first successful load and never reset here, so confirm clicks are
     * ignored until the list has arrived.
     */
    public boolean canConfirm = false;



    /**
     * Both parameters are ignored and no arguments are set. Without arguments, orderData stays
     * null and initView leaves the address and name blank.
     */
    public static ShippingMethodFragment newInstance(String param1, String param2) {
        ShippingMethodFragment fragment = new ShippingMethodFragment();

        return fragment;
    }

    public final void customToolbar() {

        // The toolbar views belong to the hosting activity, so getActivity() must be non-null;
        // this runs from onActivityCreated.
        clearAllIcon  = (TextView) getActivity().findViewById(R.id.icon_clear_all);
        clearAllIcon.setVisibility(View.GONE);
        TextView backButton  = (TextView) getActivity().findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        TextView toolbarText  = (TextView) getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText(getResources().getString(R.string.shipping_method));


    }

    public final void initView(View view) {

        loadingProgress     = (ProgressBar) view.findViewById(R.id.progressBar);
        submitProgress      = (ProgressBar) view.findViewById(R.id.progressBarSubmit);

        // Both spinners are tinted with the divider color through SRC_IN on their indeterminate
        // drawables.
        loadingProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        submitProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);

        mainLayout          = (RelativeLayout) view.findViewById(R.id.mainLayout);
        TextView addressView      = (TextView)  view.findViewById(R.id.tv_address);
        offlineLayout       = (RelativeLayout) view.findViewById(R.id.offline_layout);
        TextView nameView         = (TextView)  view.findViewById(R.id.tv_name);
        confirmButton       = (Button) view.findViewById(R.id.Btn_confirm);
        confirmButton.setOnClickListener(this);

        //normal home adapter
        RecyclerView orderMethodsRecycler = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        methodAdapter = new HomeAdapter(getContext());
        orderMethodsRecycler.setAdapter(methodAdapter);
        orderMethodsRecycler.setLayoutManager(linearLayoutManager);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        if (orderData != null) {
            // The address parts are joined with " _ ": state "Tehran", city "Tehran", address
            // "Street 1" and address2 "Unit 2" give "Tehran _ Tehran _ Street 1 _ Unit 2".
            // getCustomerAddress() must be non-null here.
            addressView.setText((orderData.getCustomerAddress().getStateName() + " _ " + orderData.getCustomerAddress().getCity() + " _ " + orderData.getCustomerAddress().getAddress() + " _ " + orderData.getCustomerAddress().getAddress2()));
            nameView.setText(orderData.getCustomerAddress().getName());
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView; customToolbar needs the activity's toolbar views.
        customToolbar();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {


        // Reuse the view inflated earlier
        if (rootView != null) return rootView;

        rootView = inflater.inflate(R.layout.frg_distribution, container, false);

        if (getArguments() != null) {

            Gson converter = new Gson();

            // The "item" argument carries an AddShippingAddressRequest as JSON, which only feeds
            // the address and name shown by initView.
            orderData = converter.fromJson(getArguments().getString("item",null), AddShippingAddressRequest.class);

        }
        initView(rootView);

        // The list is fetched only on the first creation of the view; a reused rootView keeps the
        // rows and selection it already had.
        loadShippingMethods();

        return rootView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.Btn_confirm:
                // Clicks made before a successful load do nothing.
                if (canConfirm)
                    submitShippingMethod();

                break;
        }
    }

    @Override
    public void onItemClick(CustomerAddress nationalCode, View view, boolean isSelected, int position) {

    }

    @Override
    public void onItemClick(ShippingMethod shippingMethod, View view, boolean isChecked, int position) {
        // Reset here, but refreshShippingMethods rebuilds it anyway.
        adapterItems = new ArrayList<>();

        // Only checking a row that isn't already selected moves the flag. With [A selected, B, C]
        // and selectedIndex 0, checking C clears A and sets C; the refresh then finds C and sets
        // selectedIndex to 2 and selectedMethod to C. Unchecking a row leaves the flags unchanged.
        if (!shippingMethod.getIsSelected() && isChecked){
            shippingMethods.get(selectedIndex).setSelected(false);
            shippingMethods.get(position).setSelected(true);
        }

        refreshShippingMethods(shippingMethods);

    }

    @Override
    public void onRetryBtnClick() {
        // An offline failure reloads the list; a system error goes back to the basket summary.
        if (connectionState.equals(NetworkErrorView.TypeOffline)) {
            loadShippingMethods();
        }
        else new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(new Frg_Basket_Summary(), true);

    }

    @Override
    public void UpdateUi(TextView txtTitle, TextView txtDescription, Button btnOfflineRetry) {
        // Only the system error view registers this callback, which relabels its retry button.
        btnOfflineRetry.setText(getString(R.string.retry));
    }

    public final void showMainLayout() {


        loadingProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);

    }
    public final void showOfflineView(){

        loadingProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        // Recorded so that a retry click reloads the shipping methods.
        connectionState = NetworkErrorView.TypeOffline;

        NetworkErrorView noInternetView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        noInternetView.setOnClickListener(this);
        noInternetView.showView("");
    }
    public final void showSystemErrorLayout(String message) {

        // Marks the state so that a retry click leaves for the basket summary.
        connectionState = NetworkErrorView.TypeNetWorkError;
        NetworkErrorView systemApiErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        systemApiErrorView.setFragmentManager(getFragmentManager());
        systemApiErrorView.setOnClickListener(this);
        systemApiErrorView.setOfflineUiUpdateListener(this);
        systemApiErrorView.showView(message);

        // The offline layout is made visible explicitly and the list is hidden, so only the error
        // view remains.
        offlineLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

    }
    public final void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
    }
    public final void loadShippingMethods() {

        showLoading();

        loadingProgress.setVisibility(View.VISIBLE);

            (ShopApi.getInstance(getContext())).getShippingAddressMethod(new FutureCallback<Response<ApiResponse<ShippingMethodList>>>() {

                @Override
                public void onCompleted(final Exception e, final Response<ApiResponse<ShippingMethodList>> response) {

                    // Results that arrive after the fragment has left its activity are dropped,
                    // since views and resources can no longer be used.
                    if (getActivity() != null && isAdded()) {
                        // An exception with no response at all is treated as offline.
                        if (e != null && response == null) {
                            showOfflineView();
                        }
                        else if (ApiResponse.isResponseOk(e, response.getResult())) {

                            // Confirm is allowed from the first successful load on.
                            canConfirm = true;

                            showMainLayout();
                            populateShippingMethods(response.getResult().getResult());

                        } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(e, response.getHeaders())) {
                            // Uses the server's description when there is one, otherwise the
                            // generic retry_basket text. The final else branch shows the same
                            // layout for any other failure.
                            showSystemErrorLayout(response.getResult()!=null && response.getResult().getDescription() != null ?
                                    response.getResult().getDescription() : getString(R.string.retry_basket));
                        } else {
                            showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ?
                                    response.getResult().getDescription() : getString(R.string.retry_basket));
                        }
                    }
                }

            });
    }

    public final void populateShippingMethods(ShippingMethodList shippingMethodsList) {

        CheckableAddressHolder item;
        adapterItems = new ArrayList<>();
        shippingMethods = new ArrayList<>();
        // Each row receives its list position, the method itself and this fragment as its checked
        // listener.
        for (ShippingMethod method : shippingMethodsList.getShippingMethods()) {

            item = new CheckableAddressHolder();

            // setSelected receives the same value getSelected returned, while getIsSelected is
            // what onItemClick and refreshShippingMethods read. If several methods are flagged,
            // the last one wins; if none is, selectedMethod and selectedIndex keep their earlier
            // values.
            if (method.getSelected()) {

                method.setSelected(true);
                // indexOf finds the first element equal to the method, so these positions assume
                // the list holds no two equal entries.
                selectedIndex = shippingMethodsList.getShippingMethods().indexOf(method);
                selectedMethod = method;
            }else
                method.setSelected(false);

            item.setCurrentItemPostion(shippingMethodsList.getShippingMethods().indexOf(method));

            item.setShippingMethod(method);
            item.setItems(null);

            item.setItemCheckedChangeListener(this);
            adapterItems.add(item);
            shippingMethods.add(method);
        }
        // The first population calls setItems alone; a refresh also calls notifyDataSetChanged.
        methodAdapter.setItems(adapterItems);
    }
    /**
     * Rebuilds every row from the list after a selection change; the holders are new but wrap the
     * same ShippingMethod objects.
     */
    public final void refreshShippingMethods(List<ShippingMethod> shippingMethodsList) {

        CheckableAddressHolder item;
        adapterItems = new ArrayList<>();
        for (ShippingMethod shippingMethod : shippingMethodsList) {

            item = new CheckableAddressHolder();

            item.setCurrentItemPostion(shippingMethodsList.indexOf(shippingMethod));
            // selectedMethod and selectedIndex follow the last method whose getIsSelected is true;
            // if none is, they keep their previous values.
            if (shippingMethod.getIsSelected()) {
                selectedIndex = shippingMethodsList.indexOf(shippingMethod);
                selectedMethod = shippingMethod;
            }

            item.setShippingMethod(shippingMethod);
            item.setItems(null);

            item.setItemCheckedChangeListener(this);
            adapterItems.add(item);
        }
        methodAdapter.setItems(adapterItems);
        methodAdapter.notifyDataSetChanged();
    }
    public final void submitShippingMethod(){

        // With no selected method, the request is not sent and a snackbar asks for one.
        if (selectedMethod == null){

            MessageHelper.showSnackBar(rootView, getString(R.string.empty_shipping_method));
            return;
        }


        // Disabling the button while the request runs blocks a second submit; the callback
        // re-enables it whenever the fragment is still attached.
        submitProgress.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);

        (ShopApi.getInstance(getActivity())).setShippingMethod(selectedMethod.getMethodId(),new FutureCallback<Response<ApiResponse<Object>>>() {

            @Override
            public void onCompleted(final Exception e, final Response<ApiResponse<Object>> response) {

                if (getActivity() != null && isAdded()) {

                    getConfirmButton(ShippingMethodFragment.this).setEnabled(true);
                    getSubmitProgress(ShippingMethodFragment.this).setVisibility(View.GONE);

                    // A failure with no response is reported as no internet in a toast, and the
                    // list stays in place.
                    if (e != null && response == null) {
                        MessageHelper.showToastMessage(getRootView(ShippingMethodFragment.this), getResources().getString(R.string.no_internet));
                    }

                    else if (ApiResponse.isResponseOk(e, response.getResult())) {

                        // On success the next step, PaymentFragment, is loaded; the selected
                        // method is not passed to it here.
                        new FragmentLoader(getContext(), getFragmentManager()).loadFragment(new PaymentFragment(), true);

                    } else if (ApiResponse.hasError(e, response.getResult())) {
                        // Only the first server error is shown.
                        MessageHelper.showToastMessage(getRootView(ShippingMethodFragment.this),response.getResult().getErrors().get(0));
                    }
                    else if (response.getHeaders() != null && ApiResponse.hasSystemError(e, response.getHeaders())) {

                        String errorMessage;
                        // Prefers the server's description and falls back to the generic
                        // retry_basket text.
                        if (response.getResult() != null && response.getResult().getDescription() != null){

                            errorMessage = response.getResult().getDescription();
                        }else {

                            errorMessage = getString(R.string.retry_basket);
                        }

                        showSystemErrorMessage(ShippingMethodFragment.this, errorMessage);
                    }
                }
            }
        });

    }
    // Accessors used from the request callback
    public static ProgressBar getSubmitProgress(ShippingMethodFragment fragment) {
        return fragment.submitProgress;
    }
    public static View    getRootView(ShippingMethodFragment fragment) {
        return fragment.rootView;
    }

    public static Button getConfirmButton(ShippingMethodFragment fragment){
        return fragment.confirmButton;
    }
    /**
     * Forwards to the instance method, so the callback can show the system error layout on the
     * given fragment.
     */
    public static void showSystemErrorMessage(ShippingMethodFragment fragment, String message){

        fragment.showSystemErrorLayout(message);

    }
    @Override
    public void onDetach() {
        super.onDetach();

        // clearAllIcon is null if the toolbar was never set up; otherwise the activity's clear-all
        // icon stays hidden after this fragment leaves.
        if (clearAllIcon != null)
            clearAllIcon.setVisibility(View.GONE);
    }


}

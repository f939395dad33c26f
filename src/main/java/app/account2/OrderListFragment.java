/*
 * Lists the user's orders fetched with ShopApi.getOrderList. It follows the same lifecycle as the
 * other account screens: cached root view, toolbar set up in onActivityCreated, and progress,
 * empty, offline or system-error states chosen in the response callback. An OK response with items
 * first sends delivered-order statistics to AdpPushClient as user attributes. It then fills a
 * HomeAdapter with one OrderBinder per order. Tapping an order serializes it to JSON and opens
 * OrderDetailsFragment with it as an argument.
 */
package app.account2;

import app.font.CustomerField;
import app.font.FragmentLoader;

import app.model.ApiResponse;

import app.model2.OrderPage;
import app.model2.OrderSummary;

import com.koushikdutta.ion.Response;

import app.util.NumberFormatter;

import app.ui.holder.OrderBinder;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.ui2.BottomNavigationHelper;
import app.ui2.NetworkErrorView;

import com.google.gson.Gson;

import shop.api.ShopApi;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredex.push.AdpPushClient;
import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends Fragment implements View.OnClickListener,
        OrderBinder.OnDetailsClickListener, NetworkErrorView.OnRetryClickListener {

    public RelativeLayout progressLayout;
    public View rootView;
    public RelativeLayout emptyLayout;
    public ProgressBar progressBar;

    public ShopApi apiClient;
    public RelativeLayout offlineLayout;
    public RelativeLayout mainLayout;
    public LinearLayout listContainer;

    public HomeAdapter adapter;


    public BottomNavigationView bottomNavigation;

    public TextView clearAllIcon;
    public TextView toolbarTitle;


    /**
     * Both parameters are ignored.
     */
    public static OrderListFragment newInstance(String param1, String param2) {

        return new OrderListFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A cached view is returned as is, so orders are loaded only once per fragment instance,
        // not on every return to the screen.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.frg_order_list, container, false);

        initView(rootView);
        loadOrders();
        return rootView;
    }

    public final void loadOrders() {

        // The offline layout is hidden before each request, so a retry starts from the progress
        // state.
        progressLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);

        apiClient = ShopApi.getInstance(getContext());

        apiClient.getOrderList(false,(throwable, response) -> {

            // Responses arriving after detachment are ignored entirely.
            if (getActivity() != null && isAdded()) {
                progressLayout.setVisibility(View.GONE);
                // An error with no response is shown as the offline state.
                if (throwable != null && response == null) {
                    showOfflineView();

                }
                else if (ApiResponse.isResponseOk(throwable, response.getResult())) {

                    // An OK response with no items shows the empty layout, and then no analytics
                    // are sent.
                    if (response.getResult().getResult().getItems() != null
                            && response.getResult().getResult().getItems().size() > 0) {

                        showMainLayout();
                        // Analytics are sent before the list is built. Any failure inside
                        // updateAnalytics is swallowed, so it cannot block the list.
                        updateAnalytics(response);
                        populateOrderList(response.getResult().getResult());

                    } else {
                        showEmtyList();
                    }
                }else if (response != null && response.getHeaders() != null
                        && ApiResponse.hasSystemError(throwable, response.getHeaders())) {

                    // The server's description is preferred over the generic system-error text.
                    String message = response.getResult() != null && response.getResult().getDescription() != null ?
                            response.getResult().getDescription() :
                            getString(R.string.seysem_error);
                    showSystemErrorLayout(message);

                }
            }
        });


    }


    public final void customToolbar() {
        TextView btnBack;
        btnBack = getActivity().findViewById(R.id.btn_back);
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearAllIcon.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        toolbarTitle = getActivity().findViewById(R.id.toolbar_text);
        toolbarTitle.setText(getResources().getString(R.string.my_orders));
        toolbarTitle.setVisibility(View.VISIBLE);

    }

    public final void initView(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        // Fetched here because the offline and error handlers and onDetach hide it. customToolbar
        // later fetches the same view again.
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        int colorIn = getResources().getColor(R.color.gray_divider);
        progressBar.getIndeterminateDrawable().setColorFilter(colorIn, PorterDuff.Mode.SRC_IN);

        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        progressLayout = view.findViewById(R.id.layout_progressBar);
        mainLayout = view.findViewById(R.id.layout_main);

        TextView emptyTv = view.findViewById(R.id.TV_empty);
        // Digits in the empty-orders text are converted by numberEn2Fa before display.
        emptyTv.setText(NumberFormatter.numberEn2Fa(getResources().getString(R.string.empty_orders)));

        offlineLayout = view.findViewById(R.id.offline_layout);
        // listContainer and mainLayout are different views: the R.id.mainLayout container switches
        // between list and empty states, while R.id.layout_main is the whole content area that the
        // error states hide.
        listContainer = view.findViewById(R.id.mainLayout);

        emptyLayout = view.findViewById(R.id.layout_no_item);

        RecyclerView mainRv = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        adapter = new HomeAdapter(getContext());
        mainRv.setAdapter(adapter);
        mainRv.setLayoutManager(layoutManager);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.ProfileMenuItemPosition).setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null)
                    getFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the activity's clear-all icon when the fragment leaves its host.
        clearAllIcon.setVisibility(View.GONE);
    }

    @Override
    public void onRetryBtnClick() {
        // Sets a white background on the progress layout before reloading, so it covers the error
        // view during the retry.
        progressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        loadOrders();

    }


    public final void showEmtyList() {
        emptyLayout.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
    }

    public final void showListWithItems() {
        emptyLayout.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
    }

    public final void showMainLayout() {
        try {
            offlineLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            showListWithItems();
        } catch (Exception e) {

        }
    }

    public final void showOfflineView() {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout,
                NetworkErrorView.TypeOffline);
        // This fragment, which implements NetworkErrorView.OnRetryClickListener, is passed as the
        // error view's listener.
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    public final void showSystemErrorLayout(String message) {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout,
                NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(message);
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);

    }


    @Override
    public void onClick(OrderSummary item, View view) {
        // The order is passed as a Gson JSON string under the key "item", so the details screen
        // receives a serialized copy, not this object.
        Bundle args = new Bundle();
        Gson jsonConverter = new Gson();
        args.putString("item", jsonConverter.toJson(item));
        FragmentLoader loader = new FragmentLoader(getActivity(),
                getFragmentManager());
        loader.loadFragment(new OrderDetailsFragment(), true, args);
    }

    /**
     * Sends statistics of the delivered orders to the push service as user attributes.
     */
    public final void updateAnalytics(Response<ApiResponse<OrderPage>> response) {
        // Any exception, for example a null status or amount, abandons the whole update, and no
        // attributes are sent.
        try {
            HashMap<String, Object> customerDetails = new HashMap<>();

            int orderCount = 0;
            int totalValue = 0;
            List<OrderSummary> orders = new ArrayList<>();
            int size = response.getResult().getResult().getItems().size();
            for (int i = 0; i < size; i++) {
                OrderSummary order = response.getResult().getResult().getItems().get(i);
                // Only orders whose status string equals "delivered" are counted; other statuses
                // are skipped.
                if (order.getOrderStatus().equals("delivered")) {
                    orderCount += 1;
                    // intValue() truncates fractional amounts, so 19.9 counts as 19.
                    totalValue += order.getOutstandingAmountValue().intValue();
                    orders.add(order);
                }
            }

            customerDetails.put(CustomerField.NumderOfOrders.toString(), orderCount);
            // The guard avoids division by zero. The average uses integer division, so a total of
            // 250 over 3 orders gives 83.
            if (orderCount > 0) {
                customerDetails.put(CustomerField.AverageOrdersValue.toString(), totalValue / orderCount);
                // LastOrderDate is taken from the first delivered order in response order, and
                // FirstOrderDate from the last one. They mean last and first only if the list runs
                // newest first.
                customerDetails.put(CustomerField.LastOrderDate.toString(), orders.get(0).getDocumentDate());
                customerDetails.put(CustomerField.FirstOrderDate.toString(), orders.get(orders.size() - 1).getDocumentDate());
            }

            // NumderOfOrders is always sent, even as zero; the other three keys are only sent when
            // at least one order was delivered.
            AdpPushClient.get().setUserAttributes(customerDetails);

        } catch (Exception ignored) {
        }
    }

    public final void populateOrderList(OrderPage result) {

        List<HomeItem> homeItems = new ArrayList<>();

        // The else branch shows the empty layout if this is called with an empty page.
        if (result.getItems().size() > 0) {

            for (OrderSummary item : result.getItems()) {
                OrderBinder binder = new OrderBinder();
                binder.setItems(item);
                // Each row reports clicks to this fragment's onClick(OrderSummary, View), which
                // opens the details screen.
                binder.setItemClickListener(this);
                homeItems.add(binder);
            }

            adapter.setItems(homeItems);

        } else {
            showEmtyList();
        }
    }
}

/*
 * Shows the details of one order picked from a list. onCreateView decodes the order summary from
 * the "item" argument, builds the views and requests the details by the order's id and original
 * id. A successful response is flattened into rows for HomeAdapter: one header row for the order,
 * then one row per product line, with status and date taken from the passed summary. Offline and
 * system errors replace the content with NetworkErrorView, and the retry callback repeats the
 * request. onActivityCreated titles the toolbar from the decoded order, so it relies on
 * onCreateView having run first.
 */
package app.account2;

import app.model.ApiResponse;

import app.model2.OrderSummary;

import app.order.line.OrderLineDetail;
import app.order.line.OrderOptions;
import app.order.line.SalesOrder;

import app.ui.holder.OrderDetailHolder;
import app.ui.holder.OrderSummaryBinder;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.util.NumberFormatter;

import app.ui2.NetworkErrorView;

import shop.api.ShopApi;

import com.google.gson.Gson;

import app.ui2.BottomNavigationHelper;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends Fragment implements View.OnClickListener, NetworkErrorView.OnRetryClickListener {

    public View rootView;
    /**
     * mainLayout is bound to R.id.layout_main, while itemsList below is bound to R.id.mainLayout.
     */
    public RelativeLayout offlineLayout, noItemLayout, progressLayout, mainLayout;

    public HomeAdapter adapter;
    public ProgressBar progressBar;
    public ShopApi apiClient;
    public TextView clearAllIcon, toolbarText;
    public BottomNavigationView bottomNavigation;

    /**
     * Decoded from the "item" argument in onCreateView; loadOrderDetails, customToolbar and
     * bindOrderDetails all read it.
     */
    public OrderSummary orderItem;
    public LinearLayout itemsList;


    public OrderDetailsFragment() {


    }

    /**
     * The returned fragment has no arguments, so the caller must still set the "item" argument
     * that onCreateView reads.
     */
    public static OrderDetailsFragment newInstance(String param1, String param2) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        return fragment;
    }

    /**
     * Errors that are neither network nor system errors only hide the progress layout and show
     * nothing else.
     */
    public final void loadOrderDetails() {
        progressLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        apiClient = ShopApi.getInstance(getContext());
        apiClient.getOrderDetailsById(orderItem.getId(), orderItem.getOriginalOrderId(), (error, response) -> {
            if (getActivity() != null && isAdded()) {
                progressLayout.setVisibility(View.GONE);
                if (error != null && response == null)
                    showOfflineView();
                else if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                    // The item list is shown first; bindOrderDetails may then switch to the empty
                    // view when the order or its lines are missing.
                    showMainLayout();
                    bindOrderDetails(response.getResult().getResult());
                } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                    showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null
                            ? response.getResult().getDescription() : getString(R.string.seysem_error));
                }

            }
        });
    }

    /**
     * The title is the order_details label, two spaces and the order id. For id 1024 that gives
     * the label followed by "  1024". The clear icon is hidden, and back pops the back stack.
     */
    public final void customToolbar() {
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearAllIcon.setVisibility(View.GONE);
        TextView backButton = getActivity().findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        toolbarText.setText(getResources().getString(R.string.order_details) + "  " + orderItem.getOrderId());
        toolbarText.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the shared clear icon and bottom navigation from the activity, so the fragment must be
     * attached, as it is during onCreateView. The empty-state text is passed through numberEn2Fa
     * before display.
     */
    public final void initView(View rootView) {
        progressBar = rootView.findViewById(R.id.progressBar);
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        progressLayout = rootView.findViewById(R.id.layout_progressBar);
        mainLayout = rootView.findViewById(R.id.layout_main);
        TextView emtyText = rootView.findViewById(R.id.TV_empty);
        emtyText.setText(NumberFormatter.numberEn2Fa(getResources().getString(R.string.empty_orders)));
        offlineLayout = rootView.findViewById(R.id.offline_layout);
        itemsList = rootView.findViewById(R.id.mainLayout);
        noItemLayout = rootView.findViewById(R.id.layout_no_item);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        // bottomNavigation was found in initView during onCreateView, which runs before this
        // callback.
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.ProfileMenuItemPosition).setChecked(true);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back)
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is returned as is, without reloading the order.
        if (rootView != null)
            return rootView;
        // Arguments must be present, or getString fails here. Gson returns null for a null string,
        // and loadOrderDetails would then fail on orderItem.
        Bundle bundle = getArguments();
        String order = bundle.getString("item", null);
        orderItem = new Gson().fromJson(order, OrderSummary.class);
        // Uses the same frg_order_list layout, and the details are shown through its RecyclerView.
        rootView = inflater.inflate(R.layout.frg_order_list, container, false);
        initView(rootView);
        loadOrderDetails();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearAllIcon.setVisibility(View.GONE);
    }

    @Override
    public void onRetryBtnClick() {
        // The progress layout gets a white background before the retried request shows it.
        progressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        loadOrderDetails();
    }

    public final void showEmtyList() {
        noItemLayout.setVisibility(View.VISIBLE);
        itemsList.setVisibility(View.GONE);
    }

    public final void showListWithItems() {
        noItemLayout.setVisibility(View.GONE);
        itemsList.setVisibility(View.VISIBLE);
    }

    public final void showMainLayout() {
        try {
            offlineLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            showListWithItems();

        } catch (Exception e) {

        }
    }

    /**
     * Registers this fragment for retry, and hides the clear icon and main content while the
     * offline view is shown.
     */
    public final void showOfflineView() {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    public final void showSystemErrorLayout(String description) {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(description);
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Two product lines give three rows: the header holder, then one binder per line, each
     * carrying the order id. The server's order gets its status, payment status and date
     * overwritten from the summary, with getOrderStatusTitle going into the payment status. If
     * either the order or the lines model is missing, the empty view is shown and the adapter
     * keeps its earlier items.
     */
    public final void bindOrderDetails(OrderOptions items) {
        List<HomeItem> list = new ArrayList<>();
        List<OrderLineDetail> lines = new ArrayList<>();
        if (items.getOrder() != null && items.getLinesModel() != null) {
            // header row with the order itself, followed by one row per product line
            OrderDetailHolder detailHolder = new OrderDetailHolder();
            SalesOrder order = items.getOrder();
            order.setOrderStatus(orderItem.getOrderStatus());
            order.setPaymentStatus(orderItem.getOrderStatusTitle());
            order.setOrderDate(orderItem.getDocumentDate());
            detailHolder.setLinesModel(items.getLinesModel());
            detailHolder.setItems(items.getOrder());
            list.add(detailHolder);
            lines = items.getLinesModel().getProductLines();
            for (OrderLineDetail line : lines) {
                OrderSummaryBinder binder = new OrderSummaryBinder();
                binder.setOrderId(orderItem.getOrderId());
                binder.setItems(line);
                list.add(binder);
            }
            adapter.setItems(list);
        } else
            showEmtyList();
    }
}

/*
 * Shows the user's wish list: fetches it through ShopApi.getWishList, wraps each returned
 * ProductLine in a BasketLineBinder and hands the binders to HomeAdapter. productLines and
 * checkableItems are filled together in one loop, so the same index refers to a product and its
 * row. removeItem relies on that pairing to delete a row once the server confirms the removal.
 * Visibility switches among the progress, offline or error, list and empty layouts, while the
 * toolbar views belong to the host activity and are configured in onActivityCreated.
 */
package app.account2;

import app.model.ApiResponse;

import app.checkout.model.BasketSummary;

import app.ui.holder.BasketLineBinder;

import app.ui.ProductDetailsFragment;

import shop.api.ShopApi;

import app.ui2.BottomNavigationHelper;
import app.ui2.NetworkErrorView;
import app.ui2.ConfirmationDialog;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.font.FragmentLoader;

import app.ui2.MessageHelper;

import com.google.gson.Gson;

import app.request.RemoveWishListRequest;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for toolbar clicks, row clicks, confirmation-dialog events and retry taps from the error
 * view.
 */
public class WishListFragment extends Fragment implements View.OnClickListener, BasketLineBinder.LineClickListener,
        ConfirmationDialog.DialogItemListener, NetworkErrorView.OnRetryClickListener {

    public TextView toolbarTitle;
    public HomeAdapter adapter;
    public View rootView;
    public ShopApi wishListService;
    public RelativeLayout progressLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout offlineLayout;
    public RelativeLayout emptyLayout;
    public ProgressBar progressBar;
    public BottomNavigationView bottomNavigation;
    public LinearLayout listLayout;
    public TextView clearAllIcon;
    /**
     * Row binders in the same order as productLines; both lists are rebuilt by fillRecyclerView.
     */
    public List<HomeItem> checkableItems;
    /**
     * Products in adapter order; removeItem uses indexOf here to find the matching binder in
     * checkableItems.
     */
    public List<ProductLine> productLines;

    public WishListFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; it returns a plain new instance.
     */
    public static WishListFragment newInstance(String param1, String param2) {
        return new WishListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the view already built, so when the view is recreated, for example on return
        // from the back stack, initView and loadWishList do not run again.
        if (rootView != null)
            return rootView;

        rootView = inflater.inflate(R.layout.frg_wishlist, container, false);
        initView(rootView);
        loadWishList();
        return rootView;
    }

    /**
     * Assigns wishListService, which removeItem later uses, so removals depend on this having run
     * at least once.
     */
    public final void loadWishList() {

        progressLayout.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        wishListService = ShopApi.getInstance(getContext());
        wishListService.getWishList((error, response) -> {

            // Skips UI updates when the response arrives after the fragment was detached.
            if (getActivity() == null || !isAdded())
                return;

            progressLayout.setVisibility(View.GONE);
            // An error with no response is treated as offline.
            if (error != null && response == null) {
                showOfflineView();
            } else {
                if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                    showMainLayout();
                    fillRecyclerView(response.getResult().getResult());
                } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                    showSystemErrorLayout(response.getResult() != null && response.getResult().getDescription() != null ? response.getResult().getDescription() : getString(R.string.seysem_error));
                }
            }
        });


    }

    public final void customToolbar() {
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        clearAllIcon.setVisibility(View.GONE);

        TextView backBtn = getActivity().findViewById(R.id.btn_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        toolbarTitle = getActivity().findViewById(R.id.toolbar_text);
        toolbarTitle.setText(getResources().getString(R.string.wishlist));
        toolbarTitle.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRetryBtnClick() {
        // Gives the progress layout a white background before reloading.
        progressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        loadWishList();
    }

    /**
     * Builds a TypeOffline error view inside offlineLayout, registers this fragment as its
     * listener and hides the main content and the clear-all icon.
     */
    public final void showOfflineView() {
        NetworkErrorView offline = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        offline.setOnClickListener(this);
        offline.showView("");
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Same as the offline view but uses TypeNetWorkError with the given message and passes the
     * fragment manager instead of a listener.
     */
    public final void showSystemErrorLayout(String message) {
        NetworkErrorView offline = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        offline.setFragmentManager(getFragmentManager());
        offline.showView(message);
        clearAllIcon.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds both parallel lists from scratch; each binder reports clicks back to onItemClick.
     * When the server list is empty the adapter is not updated and the empty state is shown.
     */
    public final void fillRecyclerView(BasketSummary basketLines) {

        checkableItems = new ArrayList<>();
        productLines = new ArrayList<>();
        if (basketLines.getProductLines().size() > 0) {
            for (ProductLine line : basketLines.getProductLines()) {
                BasketLineBinder binder = new BasketLineBinder();
                binder.setItems(line);
                binder.setItemCheckedChangeListener(this);
                checkableItems.add(binder);
                productLines.add(line);
            }

            adapter.setItems(checkableItems);
        } else
            showEmtyList();

    }


    /**
     * Logs the view_wish_list_page analytics event, binds layouts, and sets up the RecyclerView
     * with a vertical LinearLayoutManager and a new HomeAdapter.
     */
    public final void initView(View rootView) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent("view_wish_list_page", null);
        progressBar = rootView.findViewById(R.id.progressBar);
        clearAllIcon = getActivity().findViewById(R.id.icon_clear_all);
        // Tints the spinner gray_divider with SRC_IN.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);

        progressLayout = rootView.findViewById(R.id.layout_progressBar);
        mainLayout = rootView.findViewById(R.id.layout_main);
        offlineLayout = rootView.findViewById(R.id.offline_layout);
        listLayout = rootView.findViewById(R.id.mainLayout);
        emptyLayout = rootView.findViewById(R.id.layout_no_item);


        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Hides the error layout and shows the list; any exception from these view changes is ignored.
     */
    public final void showMainLayout() {
        try {
            offlineLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            showListWithItems();
        } catch (Exception ignored) {

        }

    }

    /**
     * Empty state: the no-items layout is shown and the list layout hidden; showListWithItems does
     * the reverse.
     */
    public final void showEmtyList() {
        emptyLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.GONE);
    }

    public final void showListWithItems() {
        emptyLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        // Marks the profile entry, at BottomNavigationHelper.ProfileMenuItemPosition, as selected.
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.ProfileMenuItemPosition).setChecked(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the activity's clear-all icon when leaving; the field is set in initView.
        clearAllIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null)
                    getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * The like icon removes the product from the wish list; the image opens ProductDetailsFragment
     * with the product id under "id".
     */
    @Override
    public void onItemClick(ProductLine product, View view) {
        switch (view.getId()) {

            case R.id.fontIcon_like:
                removeItem(product, view);
                break;

            case R.id.imageView:
                Bundle bundle = new Bundle();
                bundle.putString("id", product.getProductId());
                ProductDetailsFragment details = new ProductDetailsFragment();
                FragmentLoader navigator = new FragmentLoader(getActivity(), getFragmentManager());
                navigator.loadFragment(details, true, bundle);
                break;
        }
    }

    /**
     * Disables the tapped view until the response arrives so repeated taps do not send duplicate
     * requests. The variant id is sent as an empty string. On success, the row found through
     * productLines.indexOf, which uses ProductLine equality, is deleted from the adapter, and any
     * exception in that lookup or deletion is ignored.
     */
    private void removeItem(ProductLine product, final View snackBarview) {
        snackBarview.setEnabled(false);
        RemoveWishListRequest removeWishListRequest = new RemoveWishListRequest();
        removeWishListRequest.setProductId(product.getProductId());
        removeWishListRequest.setUnitOfMeasureId(product.getUnitOfMeasurement());
        removeWishListRequest.setVariantId("");

        wishListService.removeFromWishList(new Gson().toJson(removeWishListRequest), (error, response) -> {
            if (getActivity() == null || !isAdded())
                return;
            snackBarview.setEnabled(true);
            if (error != null && response == null) {

                // The toast is anchored on the tapped view.
                MessageHelper.showToastMessage(snackBarview, getString(R.string.no_internet));
            } else {
                if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                    try {
                        adapter.delete(checkableItems.get(productLines.indexOf(product)));
                        productLines.remove(product);
                        // Removing the last remaining product switches to the empty state.
                        if (productLines.size() == 0) {
                            showEmtyList();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    @Override
    public void setConfirmationDialogView(TextView description, Button button, Button iggnorbutton) {
        description.setText(getString(R.string.delet_line_confirm));
    }

    @Override
    public void onSumbitButtonClick() {
    }

    @Override
    public void onIgnorButtonClick() {

    }

    @Override
    public void onCancelTouch() {

    }
}

/*
 * Runs a product search screen: typed text from the search view flows through an RxJava pipeline
 * that drops empty and repeated queries and waits one second before calling `search`, which asks
 * `ShopApi` and then shows results, a no-item message, an offline view or an error. The root view
 * is inflated once and reused, so the pipeline built in `initView` stays alive until `onDestroy`
 * disposes it. Result rows are `ProductItemHolder`s that report taps back to this fragment, which
 * opens product details. The last successful query is kept so a tap on the product count can open
 * the full results screen.
 */
package app.search;

import app.model.ApiResponse;
import app.model.ProductCard;

import com.koushikdutta.ion.Response;

import app.ui.holder.ProductItemHolder;

import app.ui.ProductDetailsFragment;

import shop.api.ShopApi;

import app.ui2.BottomNavigationHelper;
import app.ui2.NetworkErrorView;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.font.FragmentLoader;
import app.font.SearchViewObservable;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Acts as the click listener for its own layout, for each result row and for the network error
 * view's retry button.
 */
public class SearchFragment extends Fragment implements ProductItemHolder.ProductItemClickListener, View.OnClickListener, NetworkErrorView.OnRetryClickListener {

    public RelativeLayout progressLayout;
    public RelativeLayout noItemLayout;
    public LinearLayout resultLayout;

    public TextView searchIcon;

    public RecyclerView resultList;
    public RelativeLayout offlineLayout;

    public TextView hintText;

    public HomeAdapter resultAdapter;
    public SearchView searchView;
    public Disposable searchDisposable;

    public View rootView;
    public BottomNavigationView bottomNavigation;

    public ShopApi searchRepository;
    /**
     * Updated only when the server answers successfully, so it can hold a query whose result list
     * was empty; it is passed on as the "query" argument when the product count is tapped.
     */
    public String lastQuery;

    /**
     * Hides the results and drops keyboard focus so the error shown inside the offline layout is
     * what the user sees.
     */
    public final void showError(String message) {
        NetworkErrorView error = new NetworkErrorView(offlineLayout,
                NetworkErrorView.TypeNetWorkError);
        error.setFragmentManager(getFragmentManager());
        error.showView(message);

        resultLayout.setVisibility(View.GONE);
        searchView.clearFocus();
    }

    /**
     * Queries of zero or one character are ignored with no change to the screen; for example "a"
     * does nothing, while "ab" shows the progress layout and sends a request.
     */
    public final void search(final String query) {
        if (query.length() > 1) {
            progressLayout.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);

            searchRepository.search(query, (error, response) -> {
                // The callback can arrive after the fragment has left its activity, and touching
                // views or resources then would fail, so the result is dropped.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressLayout.setVisibility(View.GONE);

                // A valid response with items shows the list; a valid but empty one shows the
                // no-item message; the search is remembered in either case.
                if (response != null && ApiResponse.isResponseOk(error, response.getResult())) {
                    lastQuery = query;
                    if (response.getResult().getResult().size() > 0) {

                        resultLayout.setVisibility(View.VISIBLE);
                        showSearchResults(response);
                        offlineLayout.setVisibility(View.GONE);

                    } else {
                        showNoItemFound();
                    }

                } else if (error != null & response == null) {
                    showOfflineView();

                } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(error, response.getHeaders())) {
                    // Prefers the server's own description and falls back to the generic system
                    // error string when none is given.
                    String message = (response.getResult() != null && response.getResult().getDescription() != null) ? response.getResult().getDescription() : getString(R.string.seysem_error);

                    showError(message);
                }
            });
        }
    }

    /**
     * Must run after the activity exists, because the bottom navigation and later the toolbar
     * views are looked up on the activity rather than on this fragment's layout.
     */
    public final void initView(View view) {
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);

        searchView = view.findViewById(R.id.search_view);
        LinearLayout main_layout = view.findViewById(R.id.mainLayout);
        main_layout.setOnClickListener(this);

        searchView.setIconified(false);
        final EditText mSearchText = searchView.findViewById(R.id.search_src_text);
        ImageView mSearchCloseBtn = searchView.findViewById(R.id.search_close_btn);
        // A first tap on the close button clears the text; a tap when the box is already empty
        // only removes focus.
        mSearchCloseBtn.setOnClickListener(v -> {
            if (mSearchText.getText().toString().length() == 0) {
                searchView.clearFocus();
                return;
            }
            mSearchText.setText("");
            searchView.setQuery("", false);
        });

        progressLayout = view.findViewById(R.id.layout_progressBar);
        offlineLayout = view.findViewById(R.id.offline_layout);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // Tints the spinner with the green_dark colour; SRC_IN keeps the drawable's shape and
        // replaces only its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.green_dark),
                PorterDuff.Mode.SRC_IN);

        resultLayout = view.findViewById(R.id.layout_search_result);
        noItemLayout = view.findViewById(R.id.layout_no_item_found);
        TextView num_of_products = view.findViewById(R.id.tv_num_of_products);
        num_of_products.setOnClickListener(this);

        searchIcon = view.findViewById(R.id.fi_search);
        hintText = view.findViewById(R.id.tv_searchHint);
        resultList = view.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        resultAdapter = new HomeAdapter(getContext());

        // Setting View and Adapter
        resultList.setAdapter(resultAdapter);
        resultList.setLayoutManager(mLayoutManager);

        //Show Search Hint
        showSearchHint();

        // Search for the query one second after input stops changing
        searchDisposable = SearchViewObservable.fromView(searchView).debounce(0, TimeUnit.MILLISECONDS)
                .filter(query -> !query.isEmpty())
                .distinctUntilChanged()
                .switchMap(this::searchDelayed)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> searchView.setQueryHint(query));
    }

    /**
     * `rootView` is already set by `onCreateView`, so the toolbar setup can read activity views;
     * the search tab is marked checked so the bottom bar matches this screen.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(rootView);

        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.SearchMenuItemPosition).setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainLayout:
                searchView.clearFocus();
                break;

            // Opens the full results screen for the last successful query, added to the back
            // stack.
            case R.id.tv_num_of_products:
                searchView.clearFocus();
                Bundle bundle = new Bundle();
                bundle.putString("query", lastQuery);
                FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
                fragmentNavigator.loadFragment(new SearchResultsFragment(), true, bundle);
                break;
        }
    }

    /**
     * Returning the cached view on a second call keeps the typed text, the results and the single
     * search pipeline, instead of inflating and subscribing again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_frg__search, container, false);
        searchRepository = ShopApi.getInstance(getActivity());
        initView(rootView);

        return rootView;
    }

    /**
     * The pipeline is disposed here rather than in `onDestroyView`, because the view and its
     * subscription are reused across view recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * The bottom bar is hidden when this view goes away and shown again in `onActivityCreated`.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != bottomNavigation) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * While the keyboard has focus, the first tap on a row only dismisses it; a second tap opens
     * the product details with the card's id.
     */
    @Override
    public void onItemClick(ProductCard productCard, View view) {
        if (searchView.hasFocus()) {
            searchView.clearFocus();
            return;
        }

        searchView.clearFocus();
        Bundle bundle = new Bundle();
        bundle.putString("id", productCard.getId());
        FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
        fragmentNavigator.loadFragment(new ProductDetailsFragment(), true, bundle);
    }

    /**
     * Repeats the request with the text currently in the search box, trimmed the same way the
     * debounced path trims it.
     */
    @Override
    public void onRetryBtnClick() {
        search(searchView.getQuery().toString().trim());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The offline view gets an empty message and this fragment as its click listener; the results
     * are hidden as in `showError`.
     */
    public final void showOfflineView() {
        NetworkErrorView noNetworkView = new NetworkErrorView(offlineLayout,
                NetworkErrorView.TypeOffline);
        noNetworkView.setOnClickListener(this);
        noNetworkView.showView("");

        resultLayout.setVisibility(View.GONE);
        searchView.clearFocus();
    }

    /**
     * Shares the no-item layout with the search hint and only swaps its text and icon, so both
     * states look alike apart from wording.
     */
    public final void showNoItemFound() {
        noItemLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        hintText.setText(getResources().getString(R.string.no_item_found));
        searchIcon.setText(getResources().getString(R.string.icon_search_delete));
    }

    public final void showSearchHint() {
        noItemLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        hintText.setText(getResources().getString(R.string.search_hint));
        searchIcon.setText(getResources().getString(R.string.icon_search));
    }

    /**
     * Emits once on the main thread after one second, then trims and searches; the empty string it
     * returns is only a placeholder for the stream, which `initView` then sets as the query hint.
     */
    public final ObservableSource<String> searchDelayed(final String searchQuery) {
        return Observable.just(true)
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map((unused) -> {
                    String query = searchQuery.trim();
                    search(query);
                    return "";
                });
    }

    /**
     * Hides the back button, logo and clear-all icon in the activity toolbar and shows the search
     * title, since these toolbar views belong to the host activity and are shared with other
     * screens.
     */
    public final void setupToolbar(View view) {
        TextView toolbar_btn_back = getActivity().findViewById(R.id.btn_back);
        ImageView logo = getActivity().findViewById(R.id.logoIV);
        toolbar_btn_back.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);

        TextView iconBasketView = getActivity().findViewById(R.id.icon_clear_all);
        iconBasketView.setVisibility(View.GONE);

        TextView toolbar_text = getActivity().findViewById(R.id.toolbar_text);
        toolbar_text.setText(R.string.search);
    }

    public final void showResults() {
        noItemLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each card is wrapped in a `ProductItemHolder` with this fragment as its listener, so row
     * taps come back to `onItemClick`; the adapter is then given the whole new list, replacing the
     * old results.
     */
    public final void showSearchResults(Response<ApiResponse<List<ProductCard>>> response) {
        showResults();

        List<HomeItem> resultItems = new ArrayList<>();

        for (ProductCard productCard : response.getResult().getResult()) {
            ProductItemHolder productItem = new ProductItemHolder();
            productItem.setItems(productCard);
            productItem.setItemCheckedChangeListener(this);
            resultItems.add(productItem);
        }

        resultAdapter.setItems(resultItems);
        resultList.setAdapter(resultAdapter);
    }
}

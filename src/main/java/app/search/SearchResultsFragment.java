/*
 * Shows a product search as a paged two-column grid and lets the user refine it with a filter
 * screen and a sort dialog. The first page comes either from a JSON "result" argument or from a
 * keyword request in performSearch, and renderResult draws it. Later pages are appended by the
 * scroll listener through loadNextPage. When filterApplied is true, requests send the filter
 * object kept in FileStorage (applySortOption, loadFilteredPage); otherwise they use the plain
 * keyword endpoints (performSearch, loadSearchPage). All of these paths share pageNumber, the
 * items list and the end-of-results flags.
 */
package app.search;

import app.catalog.ListItem;

import app.data.SearchFilter;

import app.font.FileStorage;
import app.font.FragmentLoader;

import app.model.ApiResponse;
import app.model.SearchFilters;
import app.model.SortOption;

import app.ui.FilterFragment;
import app.ui.ProductDetailsFragment;

import app.ui.holder.PlaceholderHolder;
import app.ui.holder.ProductCardHolder2;
import app.ui.holder.SelectableTitleHolder;

import app.ui2.BottomNavigationHelper;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import shop.api.ShopApi;

import app.util.NumberFormatter;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.utils.view.RtlGridLayoutManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        ProductCardHolder2.ProductClickListener, FilterFragment.FilterFragmentListener,
        SelectableTitleHolder.TitleClickListener, NetworkErrorView.OnRetryClickListener {
    /**
     * Kept after the first inflation so that onCreateView can hand back the same view tree, with
     * its list and scroll state, when the fragment's view is created again.
     */
    public View rootView;

    public HomeAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView clearAllIcon, backButton, productCountText, returnToTopButton;
    public TextView toolbarText;
    public BottomNavigationView bottomNavigation;
    public RtlGridLayoutManager layoutManager;
    public RelativeLayout offlineLayout;
    public LinearLayout mainLayout;
    /**
     * The first-page result from the arguments or from performSearch, while filteredResult holds
     * the last successful applySortOption result; the filter button sends filteredResult first
     * when it has a search page model.
     */
    public SearchFilters initialResult;
    public SearchFilters filteredResult;
    public String keyword;
    public Dialog sortDialog;
    public List<SortOption> sortOptions;
    /**
     * The list handed to the adapter in renderResult; the paging and placeholder methods change
     * this list in place and only send notify calls.
     */
    public List<HomeItem> items;
    public boolean filterApplied =false;
    /**
     * Starts at 2 because page 1 is already supplied by the first-page request; it grows by one
     * after each successful next-page load, and the first-page and sort paths set it back to 2.
     */
    public int pageNumber=2;
    /**
     * loadingMore blocks a second next-page request while one is pending. endOfResults stops
     * keyword paging and filterEndReached stops filtered paging once a page comes back empty.
     */
    public boolean networkError=false,loadingMore=false,endOfResults=false,filterEndReached=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView != null) {
            return rootView;
        }
        // Built before readArguments because readArguments passes sortOptions to
        // updateFilterMainObject.
        sortOptions=buildSortOptions();
        rootView = inflater.inflate(R.layout.fragment_search_results, container, false);
        // Clears the stored main and temporary filters before readArguments writes the new result
        // into them, so an earlier search's filter is not carried over.
        resetFilters();
        // Must run before readArguments, which renders into the views and toolbar found here.
        initView(rootView);
        readArguments();
        customToolbar();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar views belong to the activity and are shared with other fragments, so their
        // state is set again here as well as in onCreateView.
        customToolbar();

        bottomNavigation.getMenu().getItem(BottomNavigationHelper.SearchMenuItemPosition).setChecked(true);
    }

    public final void customToolbar() {

        backButton.setText(getResources().getString(R.string.icon_arrow_left));
        toolbarText.setVisibility(View.VISIBLE);

        // The keyword is shown only once a first-page result exists; performSearch sets the
        // toolbar text itself from the "query" argument when its request succeeds.
        if(initialResult!=null && getArguments()!=null)
            toolbarText.setText(keyword);

        backButton.setVisibility(View.VISIBLE);

        clearAllIcon.setVisibility(View.GONE);
    }

    public final void initView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        layoutManager = new RtlGridLayoutManager(getActivity(), 2);
        adapter = new HomeAdapter(getContext());
        productCountText = v.findViewById(R.id.tv_num_of_product);
        returnToTopButton = v.findViewById(R.id.btn_return_to_top);
        RelativeLayout layoutSort =  v.findViewById(R.id.layout_sort);
        layoutSort.setOnClickListener(this);

        backButton = getActivity().findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        returnToTopButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        clearAllIcon =  getActivity().findViewById(R.id.icon_clear_all);
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        offlineLayout = v.findViewById(R.id.offline_layout);
        progressBar = v.findViewById(R.id.progressBar_main);
        progressBar.getIndeterminateDrawable().setColorFilter(
                0xFF888888, PorterDuff.Mode.SRC_IN);
        RelativeLayout layoutFilter = v.findViewById(R.id.layout_filter);
        layoutFilter.setOnClickListener(this);
        mainLayout = v.findViewById(R.id.mainLayout);
    }

    @Override
    public void onRefresh() {
        performSearch();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                if (getFragmentManager()!=null) {
                    getFragmentManager().popBackStack();
                }
                break;

            case R.id.layout_filter:
                Bundle bundle = new Bundle();

                // The filter screen gets the filtered result when one exists, otherwise the
                // initial one; if neither has a search page model, the bundle is sent with no
                // "itemSearch" entry.
                if(filteredResult!=null && filteredResult.getSearchPageModel()!=null){
                    bundle.putString("itemSearch",new com.google.gson.Gson().toJson(filteredResult));
                } else if(initialResult!=null && initialResult.getSearchPageModel()!=null){
                    bundle.putString("itemSearch",new com.google.gson.Gson().toJson(initialResult));
                }

                FilterFragment filterFragment = new FilterFragment();
                // Registers this fragment as the listener, so closing the filter screen calls
                // onFilterFragmentSubmitted or onFilterFragmentExitByBack.
                filterFragment.setOnFragmentDismissed(this);
                FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
                fragmentNavigator.loadFragment(filterFragment, true, bundle);
                break;

            case R.id.layout_sort:
                showSortDialog();
                break;

            case R.id.btn_return_to_top:
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onFilterFragmentSubmitted(boolean isFilterReset) {
        // Both branches start a new first page, so paging must begin again from page 2.
        pageNumber=2;
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // With isFilterReset false the plain keyword search runs again and filterApplied is
        // cleared; with true, the stored filter is sent without changing its sort option.
        if(!isFilterReset) {
            performSearch();
        }else{
            networkError=false;
            recyclerView.scrollToPosition(0);
            filterEndReached=false;
            filterApplied = true;
            applySortOption(null);
        }
    }

    @Override
    public void onFilterFragmentExitByBack() {
        // Going back from the filter screen still sends the stored filter again, keeping the
        // current sort option because null is passed.
        filterApplied=true;
        filterEndReached=false;
        pageNumber = 2;
        applySortOption(null);
    }

    public final void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        offlineLayout.setVisibility(View.GONE);
    }

    public final void showLoading() {
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
    }

    public final void showOfflineView() {
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
        // Makes the retry button call onRetryBtnClick; the system error view in
        // showSystemErrorLayout gets no retry listener.
        networkErrorView.setOnClickListener(this);
        networkErrorView.showView("");
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRetryBtnClick() {
        // Repeats whichever request kind last set the state. readArguments either renders the
        // "result" argument again or, when there is none, calls performSearch.
        if (filterApplied) {
            applySortOption(null);
        } else {
            readArguments();
        }
    }

    public void showSortDialog() {
        if(getActivity()!=null) {
            sortDialog = new Dialog(getActivity());
            sortDialog.setCancelable(true);
            sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sortDialog.setContentView(R.layout.dialog_layout_size);
            RecyclerView rv = sortDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            HomeAdapter adapter = new HomeAdapter(getContext());
            rv.setAdapter(adapter);
            rv.setLayoutManager(layoutManager);
            List<HomeItem> items = new ArrayList<>();
            // The stored sort option is matched by title, so the dialog marks at most one row as
            // selected, and none when nothing is stored.
            SortOption lastSelectedSortOption = new FileStorage(getActivity()).getMainFilterObject().getSortOption();
            // Built fresh on each opening so that selection flags from an earlier dialog do not
            // linger on shared objects.
            sortOptions = buildSortOptions();
            for (SortOption ss : sortOptions) {
                SelectableTitleHolder selectTitleHolder = new SelectableTitleHolder();

                if (lastSelectedSortOption != null && ss.getTitle().equals(lastSelectedSortOption.getTitle())) {
                    ss.setIsSelected(true);
                } else {
                    ss.setIsSelected(false);
                }
                selectTitleHolder.setItems(ss);
                // A tap on a row comes back through onClick(SortOption, View).
                selectTitleHolder.setItemClickListener(this);
                items.add(selectTitleHolder);
            }
            adapter.setItems(items);
            sortDialog.show();
        }
    }

    @Override
    public void onClick(ListItem response, View view) {
        Bundle bundle = new Bundle();
        // The product id is the only thing passed to the details screen.
        bundle.putString("id", response.getProductModel().getProduct().getId());
        FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
        fragmentNavigator.loadFragment(new ProductDetailsFragment(), true, bundle);
    }

    @Override
    public void onClick(SortOption response, View view) {
        try {
            sortDialog.dismiss();
            SortOption lastSelectedSortOption = new FileStorage(getActivity()).getMainFilterObject().getSortOption();
            // Nothing is requested when the tapped option has the same title as the stored one, or
            // when no sort option is stored yet.
            if (response != null && lastSelectedSortOption != null) {
                String title = response.getTitle();
                if (!lastSelectedSortOption.getTitle().equals(title)) {
                    filterApplied=true;
                    filterEndReached=false;
                    pageNumber = 2;
                    // Switching sort always moves to the filtered endpoint, so later pages also
                    // come through loadFilteredPage.
                    applySortOption(response);
                }
            }
        } catch (Exception r) {
        }
    }

    public final void showSystemErrorLayout(String description) {
        mainLayout.setVisibility(View.GONE);
        NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
        // Unlike showOfflineView, this view gets the fragment manager instead of a retry listener.
        networkErrorView.setFragmentManager(getFragmentManager());
        networkErrorView.showView(description);

    }

    /**
     * Only logs a search-results analytics event with the keyword; no view is changed.
     */
    public final void renderSearchKeyword(String keyword) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword);
            FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle);
        }
    }

    public final void renderResult(SearchFilters response) {
        // A positive total count shows the number with its digits converted by numberEn2Fa,
        // followed by the product label; zero or less shows the no-product text.
        if (response.getSearchPageModel().getLoading().getTotalCount().intValue() > 0) {
            productCountText.setText(NumberFormatter.numberEn2Fa(String.valueOf(response.getSearchPageModel().getLoading().getTotalCount())));
            productCountText.append(" " + getString(R.string.product));
        } else {
            productCountText.setText((getString(R.string.no_product)));
        }

        // Each call attaches the adapter and grid again with a fresh view pool, because this
        // method draws every first page, including each new filter or sort result.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.addOnScrollListener(scrollListener);


        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type 7 take a single column, all others span the full row
                if (adapter.getHomeItems().get(position).getTypeId() == 7) {
                    return 1;
                }
                return 2;
            }
        });

        // A new list replaces the old one, so any earlier pages and any placeholder are dropped
        // and the grid shows only this result's first page.
        items = new ArrayList<>();
        if (response.getSearchPageModel() != null && response.getSearchPageModel().getListItems() != null) {
            for (ListItem r : response.getSearchPageModel().getListItems()) {
                ProductCardHolder2 productCardHolder = new ProductCardHolder2();
                productCardHolder.setItems(r);
                productCardHolder.setItemClickListener(this);
                items.add(productCardHolder);
            }
        }
        adapter.setItems(items);
    }

    /**
     * Fills the caller's list instead of items, so the caller can insert a whole page with one
     * range notification.
     */
    public final void addProductItem(List<HomeItem> homeItems, ListItem item) {
        ProductCardHolder2 productCardHolder = new ProductCardHolder2();
        productCardHolder.setContext(this);
        productCardHolder.setItems(item);
        productCardHolder.setItemClickListener(this);
        homeItems.add(productCardHolder);
    }

    public final void addLoadingItem() {
        // Adds at most one placeholder at a time. Before the first render, items is null and
        // nothing is added.
        if ( ! loadingMore && items!=null) {
            PlaceholderHolder loadingIndicator = new PlaceholderHolder();
            items.add(loadingIndicator);
            loadingMore = true;
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    public final void removeLoadingItem() {

        if (loadingMore) {
            // Assumes the placeholder is still the last element. With 21 items and the placeholder
            // at index 20, the size drops to 20, and that same 20 is the removed position passed
            // to the adapter.
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
            loadingMore = false;
        }
    }

    public final void resetFilters() {
        FileStorage fileStorage = new FileStorage(getActivity());
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setMaxprice(0);
        searchFilter.setMinprice(0);
        fileStorage.writeFilterObject(searchFilter);
        searchFilter = new SearchFilter();
        fileStorage.writeTempFilterObject(searchFilter);

    }

    public final void readArguments() {
        if (getArguments() != null) {
            // A JSON "result" argument means the caller already holds page 1, so no first request
            // is made and paging goes through the filtered endpoint.
            initialResult=new com.google.gson.Gson().fromJson(getArguments().getString("result"),SearchFilters.class);
            if(initialResult!=null) {
                showMainLayout();
                new FileStorage(getActivity()).updateFilterMainObject(initialResult, sortOptions);
                renderResult(initialResult);
                filterApplied=true;
                keyword = initialResult.getSearchPageModel().getKeywords();
                renderSearchKeyword(keyword);
            }else{
                // Without a result, the "query" argument becomes the keyword and performSearch
                // fetches page 1.
                keyword = getArguments().getString("query");
                performSearch();
            }
        }
    }

    public RecyclerView.OnScrollListener scrollListener =new RecyclerView.OnScrollListener(){
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleProductCount = layoutManager.getChildCount();
            int totalProductcount   = layoutManager.getItemCount();
            int firstVisibleItem   = layoutManager.findFirstVisibleItemPosition();
            // The return-to-top button shows only while scrolling up past the first 12 positions;
            // any downward scroll hides it.
            if (dy < 0 && firstVisibleItem > 11) {
                returnToTopButton.setVisibility(View.VISIBLE);
            }else {
                returnToTopButton.setVisibility(View.GONE);
            }
            // Load the next page once the end of the list is reached while scrolling down
            if( !loadingMore && dy>0) {
                // This fires when the last visible row reaches the end. For example, 20 items with
                // the first visible at 16 and 4 visible gives 16 + 4 = 20 ≥ 20, so the next page
                // loads. firstVisibleItem ≥ 0 excludes the no-position value, and more than 4
                // items keeps tiny lists from paging.
                if ((visibleProductCount + firstVisibleItem) >= totalProductcount) {
                    if (firstVisibleItem >= 0 && totalProductcount > 4) {
                        loadNextPage();
                    }
                }
            }
        }
    };

    public final void loadNextPage() {
        // filterApplied is set by readArguments with a result argument, by the sort and filter
        // callbacks, and cleared by performSearch, so it follows the last first-page request.
        if(filterApplied) {
            loadFilteredPage();
        }else{
            loadSearchPage();
        }

    }

    public final void loadFilteredPage() {
        if(filterEndReached)
            return;

        addLoadingItem();
        ShopApi api=ShopApi.getInstance(getActivity());
        FileStorage fileStorage=new FileStorage(getActivity());
        SearchFilter currentFilter= fileStorage.getMainFilterObject();
        // Sends the stored main filter, including any sort option saved by applySortOption,
        // together with the keyword and the current page.
        api.getSearchDataByFilterPerPage(keyword,new com.google.gson.Gson().toJson(currentFilter), pageNumber, (Exception error, ApiResponse<SearchFilters> response) -> {
            if (getActivity() != null && isAdded()) {
                // The placeholder is removed before the item count is read, so new items are
                // inserted where the placeholder was.
                removeLoadingItem();
                if (response != null && ApiResponse.isResponseOk(error, response)) {
                    networkError = false;

                    int initialSize = adapter.getItemCount();
                    mainLayout.setVisibility(View.VISIBLE);

                    ArrayList<HomeItem> homeItems = new ArrayList<>();
                    if (response.getResult().getSearchPageModel().getListItems() != null && response.getResult().getSearchPageModel().getListItems().size() > 0) {
                        for (ListItem item : response.getResult().getSearchPageModel().getListItems()) {
                            addProductItem(homeItems, item);
                        }
                    } else {
                        // An empty page ends filtered paging until a filter or sort callback
                        // clears the flag; pageNumber still moves forward and a zero-length range
                        // is notified.
                        filterEndReached = true;
                    }

                    items.addAll(homeItems);
                    adapter.notifyItemRangeInserted(initialSize, homeItems.size());
                    pageNumber=pageNumber+1;
                }else if (getActivity() != null) {
                        // On failure every pending Ion request is cancelled and pageNumber stays
                        // the same, so the next scroll to the end asks for the same page again.
                        com.koushikdutta.ion.Ion.getDefault(getActivity()).cancelAll();
                        networkError = false;
                }
            }
        });
    }


    public final void loadSearchPage() {
        if(endOfResults)
            return;
        addLoadingItem();
        ShopApi api=ShopApi.getInstance(getActivity());
        api.getSearchDataPerPage(keyword,pageNumber,(error,response) -> {
            if(getActivity()!=null && isAdded()) {
                removeLoadingItem();
                // The first connection failure shows a toast and sets networkError. A second one
                // in a row falls to the last branch, which clears the flag, so the toast can
                // appear again on a third.
                if (error != null && response == null && !networkError) {
                    MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                    networkError = true;
                } else if (response != null && ApiResponse.isResponseOk(error, response)) {
                    networkError = false;
                    int initialSize = adapter.getItemCount();
                    mainLayout.setVisibility(View.VISIBLE);

                    ArrayList<HomeItem> homeItems = new ArrayList<>();
                    if (response.getResult().getSearchPageModel().getListItems() != null && response.getResult().getSearchPageModel().getListItems().size() > 0) {
                        for (ListItem item : response.getResult().getSearchPageModel().getListItems()) {
                            addProductItem(homeItems, item);
                        }
                    } else {
                        // The end of plain keyword results. It stays set until performSearch
                        // clears it.
                        endOfResults = true;
                    }
                    items.addAll(homeItems);
                    adapter.notifyItemRangeInserted(initialSize, homeItems.size());
                    pageNumber = pageNumber + 1;
                } else if (getActivity() != null) {
                    networkError = false;
                    com.koushikdutta.ion.Ion.getDefault(getActivity()).cancelAll();

                }
            }
        });
    }

    public final void performSearch() {
        showLoading();
        pageNumber=2;
        endOfResults=false;
        // Clearing filterApplied sends later paging to the keyword endpoint; filterEndReached is
        // not touched here.
        filterApplied=false;

        ShopApi api=ShopApi.getInstance(getActivity());
        // Without arguments no request is made, and the loading view set by showLoading stays on
        // screen.
        if (getArguments() != null) {
            api.getSearchData(keyword, (e, response) -> {
                if (getActivity() != null && isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    if (e != null && response == null) {
                        showOfflineView();
                    } else if (response != null && ApiResponse.isResponseOk(e, response.getResult()) && response.getResult() != null) {

                        initialResult = response.getResult().getResult();
                        renderSearchKeyword(keyword);
                        if (initialResult != null) {
                            showMainLayout();
                            renderResult(response.getResult().getResult());
                            toolbarText.setText(getArguments().getString("query"));
                            new FileStorage(getActivity()).updateFilterMainObject(response.getResult().getResult(), sortOptions);
                            // Response headers are saved for later requests only on the success
                            // path.
                            new FileStorage(getContext()).updateHeader(response.getHeaders());
                        } else {
                            showSystemErrorLayout(getString(R.string.seysem_error));
                        }
                    } else if (response != null && ApiResponse.hasError(e, response.getResult())) {
                        // Only the first error message is shown, and the loading spinner is
                        // already hidden, so the screen is left without the main layout.
                        MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));
                    } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(e, response.getHeaders())) {
                        String msg = (response.getResult() != null && response.getResult().getDescription() != null) ?
                                response.getResult().getDescription() : getString(R.string.seysem_error);
                        showSystemErrorLayout(msg);
                    } else {
                        showSystemErrorLayout(getString(R.string.seysem_error));
                    }

                }
            });
        }
    }


    /**
     * The list always holds four options in a fixed order, and each is identified by its localized
     * title. The two price options share the SalePrice field and differ only in direction:
     * ascending for cheapest, descending for most expensive.
     */
    public final List<SortOption> buildSortOptions() {
        List<SortOption> options = new ArrayList<>();
        SortOption sortOption1 = new SortOption();
        sortOption1.setAscending(false);
        sortOption1.setField("Attribute__5637149826");
        sortOption1.setTitle(getString(R.string.most_popular));

        SortOption sortOption2 = new SortOption();
        sortOption2.setAscending(false);
        sortOption2.setField("GBG_CreationDate");
        sortOption2.setTitle(getString(R.string.most_new));

        SortOption sortOption3 = new SortOption();
        sortOption3.setAscending(true);
        sortOption3.setField("SalePrice");
        sortOption3.setTitle(getString(R.string.cheapest));

        SortOption sortOption4 = new SortOption();
        sortOption4.setAscending(false);
        sortOption4.setField("SalePrice");
        sortOption4.setTitle(getString(R.string.most_expensive));

        options.add(sortOption1);
        options.add(sortOption2);
        options.add(sortOption3);
        options.add(sortOption4);

        return options;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Both Glide caches are cleared when memory is low, and any exception thrown by either
            // call is ignored.
            com.bumptech.glide.Glide.get(getActivity()).clearDiskCache();
            com.bumptech.glide.Glide.get(getActivity()).clearMemory();
        } catch (Exception e) {

        }
    }

    /**
     * Does not reset pageNumber or filterEndReached; the callers reset them, except
     * onRetryBtnClick.
     */
    public final void applySortOption(SortOption sortOption) {
        showLoading();

        ShopApi api=ShopApi.getInstance(getActivity());
        FileStorage fileStorage=new FileStorage(getActivity());
        SearchFilter currentFilter= fileStorage.getMainFilterObject();
        if(sortOption!=null)
            currentFilter.setSortOption(sortOption);
        api.getSearchDataByFilter(new com.google.gson.Gson().toJson(currentFilter), keyword, new com.koushikdutta.async.future.FutureCallback<ApiResponse<SearchFilters>>() {
            @Override
            public void onCompleted(Exception error, ApiResponse<SearchFilters> response) {
                if (isAdded() && getActivity() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (error != null && response == null) {
                        showOfflineView();
                    } else if (response != null && ApiResponse.isResponseOk(error, response)) {
                        showMainLayout();
                        mainLayout.setVisibility(View.VISIBLE);
                        // Saved so the filter button opens the filter screen with this result
                        // instead of the initial one.
                        filteredResult = response.getResult();
                        renderResult(response.getResult());
                        if (sortOption != null) {
                            recyclerView.scrollToPosition(0);
                            // The sort option is saved only after a successful response, so after
                            // a failed request the dialog still marks the previous choice and a
                            // repeated tap on the new option is not ignored.
                            new FileStorage(getContext()).addSortOptionToMainObject(sortOption);
                        }
                        // Writes the new result into the stored main filter object together with
                        // the sort list, so later filter-screen openings and filtered page
                        // requests see it.
                        new FileStorage(getActivity()).updateFilterMainObject(response.getResult(), sortOptions);
                    } else {
                        showSystemErrorLayout(getString(R.string.seysem_error));
                    }
                }
            }
        });
    }
}

/*
 * Shows a product list for the category id passed in the fragment arguments, with header blocks on
 * top, a two-column grid of product cards below, and sorting and filtering. On first creation it
 * resets the stored filters, wires the views, then either binds a ready result given as the
 * "result" argument or fetches the first page from the server. bindProductSearch turns a
 * ProductSearch into adapter items, and the scroll listener then asks for further pages through
 * loadProducts. loadProducts uses the filtered or the plain paging request depending on
 * filterActive. The sort dialog, the filter screen and the retry button all change the main filter
 * object kept in FileStorage, then reload through applySortOption or loadProductList.
 */
package app.ui;

import app.model.ApiResponse;
import app.model.Block;
import app.model.SortOption;

import app.data.SearchFilter;

import ui.home.HomeAdapter;
import ui.home.HomeItem;

import app.ui.holder.BannerSliderHolder;
import app.ui.holder.HomeSectionHolder;
import app.ui.holder.PlaceholderHolder;
import app.ui.holder.ProductCardHolder2;
import app.ui.holder.ProductGridHolder;
import app.ui.holder.SelectableTitleHolder;

import app.ui2.BottomNavigationHelper;
import app.ui2.ContentType;
import app.ui2.MessageHelper;
import app.ui2.NetworkErrorView;

import app.catalog.ListItem;
import app.catalog.ProductSearch;

import app.font.FileStorage;
import app.font.FragmentLoader;

import app.menu.MenuNode;

import shop.api.ShopApi;

import com.koushikdutta.ion.Ion;

import com.google.gson.Gson;

import app.util.NumberFormatter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class ProductListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ProductCardHolder2.ProductClickListener,
        FilterFragment.FilterFragmentListener, SelectableTitleHolder.TitleClickListener, NetworkErrorView.OnRetryClickListener {

    /**
     * Chooses the paging request in loadProducts: true sends the stored main filter with each
     * page, false asks for plain pages by category id. It is set by an argument result, a sort
     * change, the filter callbacks and onCreateView.
     */
    public boolean                    filterActive                 = false;
    /**
     * Built in onCreateView and rebuilt each time the sort dialog opens, so the selection flags
     * set there start fresh. It is also passed to FileStorage.updateFilterMainObject after each
     * successful load.
     */
    public List<SortOption>           sortOptions                  = null;
    public TextView                   productCountText;
    /**
     * Replaced by each bindProductSearch call. Paging appends product cards to it, and
     * addPlaceholder and removeLoadingItem add and remove its last element, each followed by a
     * matching adapter notify call.
     */
    public List<HomeItem>             items;
    public RecyclerView               recyclerView;
    public RtlGridLayoutManager       layoutManager;
    public HomeAdapter                productAdapter;
    public View                       rootView;
    public TextView                   toolbarText;
    public LinearLayout               mainLayout;
    public ProgressBar                progressBar;
    public RelativeLayout             offlineLayout;
    public Dialog                     sortDialog;

    public BottomNavigationView       bottomNavigation;
    /**
     * Result of the first load, either from the server or parsed from the "result" argument. It
     * supplies the toolbar title, the analytics list id, and the data sent to the filter screen
     * when no filtered result exists.
     */
    public ProductSearch              originalSearch;
    /**
     * Result of the latest applySortOption call. The filter screen receives it in preference to
     * originalSearch.
     */
    public ProductSearch              filteredSearch;
    // The first page comes with the initial request, paging continues from page 2.
    public int                        currentPage = 2;
    /**
     * Set once a plain page comes back with no items, after which loadPageOfProducts returns at
     * once. loadProductList's branch in onFilterFragmentSubmitted clears it.
     */
    public boolean                    endOfProducts = false;
    /**
     * Same stop flag for the filtered paging request. It is cleared whenever a sort or filter
     * change restarts paging at page 2.
     */
    public boolean                    endOfFilteredList = false;
    /**
     * Limits the "no internet" toast in loadPageOfProducts to one per run of failed page requests.
     * A successful page clears it.
     */
    public boolean                    noInternetShown = false;

    /**
     * The "result" argument, or null. When present, the list is built from it instead of the first
     * server request, and filter submissions rebind it again.
     */
    public String                     resultJson;
    /**
     * True from the moment a placeholder is added until the page response removes it. It serves as
     * the lock that stops the scroll listener and addPlaceholder from starting a second page
     * request.
     */
    public boolean                    loadingMore      = false;

    public TextView backToTopButton;

    /**
     * Runs after onCreateView, so the activity views are found and bottomNavigation is already set
     * by initView. The home tab is marked checked while this list is shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customToolbar();
        bottomNavigation.getMenu().getItem(BottomNavigationHelper.HomeMenuItemPosition).setChecked(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The inflated view is cached in rootView. If the fragment's view is created again, for
     * example on returning from the back stack, the same view comes back without resetting filters
     * or reloading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        // Sort options must exist before any load, because both load paths hand them to
        // updateFilterMainObject.
        sortOptions = createSortOptions();
        rootView = inflater.inflate(R.layout.fragment_products_new, container, false);
        Block result = new Gson().fromJson(getArguments().getString("item"), Block.class);
        MenuNode node = new Gson().fromJson(getArguments().getString("item"), MenuNode.class);
        // Runs before any load, so the first request and the stored main filter start from the
        // reset state.
        resetFilters();
        initView(rootView);
        resultJson = getArguments().getString("result", null);
        // An argument result means the list already reflects a filter, so further pages use the
        // filtered request.
        if (resultJson != null) {
            filterActive = true;
            showResultFromArguments();
        } else {
            loadProductList();
        }
        return rootView;
    }

    /**
     * Stores a main filter with minimum and maximum price both set to zero, and an empty temporary
     * filter. Each fresh view therefore starts without the filters a previous visit left in
     * storage.
     */
    public final void resetFilters() {
        FileStorage storage = new FileStorage(getActivity());
        SearchFilter filter = new SearchFilter();
        filter.setMaxprice(0);
        filter.setMinprice(0);
        storage.writeFilterObject(filter);
        storage.writeTempFilterObject(new SearchFilter());
    }

    /**
     * Handles the toolbar back button, the back-to-top button, and the filter and sort bars. Ids
     * not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                break;
            case R.id.btn_return_to_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.layout_filter:
                Bundle filterBundle = new Bundle();
                // The filter screen gets the latest filtered result if there is one, otherwise the
                // original result. If neither has a product list, the bundle has no "item".
                if (filteredSearch != null && filteredSearch.getProductList() != null) {
                    filterBundle.putString("item", new Gson().toJson(filteredSearch));
                } else if (originalSearch != null && originalSearch.getProductList() != null) {
                    filterBundle.putString("item", new Gson().toJson(originalSearch));
                }
                FilterFragment filterFragment = new FilterFragment();
                // Registers this fragment so the filter screen reports back through
                // onFilterFragmentSubmitted or onFilterFragmentExitByBack.
                filterFragment.setOnFragmentDismissed(this);
                new FragmentLoader(getActivity(), getFragmentManager()).loadFragment(filterFragment, true, filterBundle);
                break;
            case R.id.layout_sort:
                showSortDialog();
                break;
        }
    }

    /**
     * Toolbar text and bottom navigation are looked up in the activity, because they live outside
     * this fragment's layout. All other views come from rootView.
     */
    public final void initView(View rootView) {
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        bottomNavigation = getActivity().findViewById(R.id.bottom_navigation);
        offlineLayout = rootView.findViewById(R.id.offline_layout);
        backToTopButton = rootView.findViewById(R.id.btn_return_to_top);
        backToTopButton.setOnClickListener(this);
        productCountText = rootView.findViewById(R.id.tv_num_of_product);
        progressBar = rootView.findViewById(R.id.progressBar_main);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        RelativeLayout filterLayout = rootView.findViewById(R.id.layout_filter);
        RelativeLayout sortLayout = rootView.findViewById(R.id.layout_sort);
        filterLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Two spans per row. The span lookup below decides whether an item takes one span or both.
        layoutManager = new RtlGridLayoutManager(getActivity(), 2);
        productAdapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(productAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Product cards (type 7) take one column, every other item spans the full row.
                if (productAdapter.getHomeItems().get(position).getTypeId() == 7) {
                    return 1;
                }
                return 2;
            }
        });
    }

    /**
     * Parses the argument result and saves it to the main filter object before binding, so sorting
     * and later filtered pages start from it. The title and analytics are only used when the
     * result has a titled product list.
     */
    public final void showResultFromArguments() {
        showMainLayout();
        originalSearch = new Gson().fromJson(resultJson, ProductSearch.class);
        new FileStorage(getActivity()).updateFilterMainObject(originalSearch, sortOptions);
        bindProductSearch(originalSearch);
        if (originalSearch != null && originalSearch.getProductList() != null && originalSearch.getProductList().getTitle() != null) {
            toolbarText.setText(originalSearch.getProductList().getTitle());
            logViewItemList(originalSearch.getProductList().getTitle());
        }
    }

    /**
     * Fetches the first page for the "id" argument, showing the spinner meanwhile. The response is
     * handled in five cases: network failure with no response shows the offline view; an OK result
     * with a search binds it, sets the title, and stores the filter object and response headers;
     * an OK result without a search shows the default error; an error result toasts its first
     * error message; a system error in the headers shows the server description or the default
     * message.
     */
    public final void loadProductList() {
        showLoading();
        ShopApi apiClient = ShopApi.getInstance(getActivity());
        if (getArguments() != null) {
            apiClient.getProductList(getArguments().getString("id"), (errorResponse, response) -> {
                // The callback can arrive after the fragment has left its activity. Views and
                // string resources are only touched while it is still added.
                if (getActivity() != null && isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    if (errorResponse != null && response == null) {
                        showOfflineView();
                    } else if (isAdded() && getActivity() != null ) {
                        if (response != null && ApiResponse.isResponseOk(errorResponse, response.getResult()) && response.getResult() != null) {
                            originalSearch = response.getResult().getResult();
                            if (originalSearch != null) {
                                // Must follow the assignment above, because logViewItemList reads
                                // the list id from originalSearch.
                                logViewItemList(originalSearch.getProductList().getTitle());
                                showMainLayout();
                                bindProductSearch(response.getResult().getResult());
                                toolbarText.setText(originalSearch.getProductList().getTitle());
                                new FileStorage(getActivity()).updateFilterMainObject(response.getResult().getResult(), sortOptions);
                                new FileStorage(getContext()).updateHeader(response.getHeaders());
                            } else {
                                showSystemErrorLayout(getString(R.string.seysem_error));
                            }
                        } else if (response != null && ApiResponse.hasError(errorResponse, response.getResult())) {
                            MessageHelper.showToastMessage(rootView, response.getResult().getErrors().get(0));
                        } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(errorResponse, response.getHeaders())) {
                            showSystemErrorLayout(
                                    response.getResult() != null && response.getResult().getDescription() != null?
                                            response.getResult().getDescription(): getString(R.string.seysem_error)
                            );
                        } else {
                            showSystemErrorLayout(getString(R.string.seysem_error));
                        }
                    }
                }
            });
        }
    }

    /**
     * Logs a "view_item_list" event with the list title as the item category and the id of
     * originalSearch's product list as "Category_ID". Callers must set originalSearch first.
     */
    public final void logViewItemList(String title) {
        if (getActivity() != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, title);
            bundle.putString("Category_ID", originalSearch.getProductList().getId());
            firebaseAnalytics.logEvent("view_item_list", bundle);
        }
    }

    /**
     * Requests page currentPage with the stored main filter sent as JSON. A placeholder row is
     * shown meanwhile. The placeholder is removed before the response is examined, so a failed
     * request does not leave it behind.
     */
    public final void loadFilteredPage() {
        if (endOfFilteredList) {
            return;
        }
        addPlaceholder();
        ShopApi.getInstance(getActivity()).getProductListPerPageByFilter(
                new Gson().toJson(new FileStorage(getActivity()).getMainFilterObject()), getArguments().getString("id"),
                currentPage,
                (errorResponse, response) -> {
                if (getActivity() != null && isAdded()) {
                    removeLoadingItem();
                    // On success, new cards are appended and currentPage moves on. An empty page
                    // sets endOfFilteredList instead, and the counter still advances. On failure,
                    // every pending Ion request for the activity is cancelled and no toast is
                    // shown.
                    if (ApiResponse.isResponseOk(errorResponse, response)) {
                        noInternetShown = false;
                        // Counted after the placeholder is gone, so it marks where new cards
                        // start. Example: 20 items plus 10 new cards gives
                        // notifyItemRangeInserted(20, 10).
                        int oldSize = productAdapter.getItemCount();
                        mainLayout.setVisibility(View.VISIBLE);
                        List<HomeItem> items = new ArrayList<>();
                        if (response.getResult().getProductList().getListItems() != null && response.getResult().getProductList().getListItems().size() > 0) {
                            for (ListItem listItem : response.getResult().getProductList().getListItems()) {
                                addProductCard(items, listItem);
                            }
                        } else {
                            endOfFilteredList = true;
                        }
                        this.items.addAll(items);
                        productAdapter.notifyItemRangeInserted(oldSize, items.size());
                        currentPage++;
                    } else if (getActivity() != null) {
                        noInternetShown = false;
                        Ion.getDefault(getActivity()).cancelAll();
                    }
                }
            });
    }

    /**
     * Plain paging by category id only, following the same placeholder, append and counter steps
     * as loadFilteredPage.
     */
    public final void loadPageOfProducts() {
        if (endOfProducts) {
            return;
        }
        addPlaceholder();
        ShopApi.getInstance(getActivity()).getProductListPerPage(getArguments().getString("id"), currentPage, (errorResponse, response) -> {
            if (getActivity() != null && isAdded()) {
                removeLoadingItem();
                // A network failure shows the "no internet" toast only if it has not been shown
                // since the last successful page.
                if (errorResponse != null && response == null && !noInternetShown) {
                    MessageHelper.showToastMessage(rootView, getString(R.string.no_internet));
                    noInternetShown = true;
                } else if (response != null && ApiResponse.isResponseOk(errorResponse, response)) {
                    noInternetShown = false;
                    int oldSize = productAdapter.getItemCount();
                    List<HomeItem> items = new ArrayList<>();
                    // The main layout is made visible only when the page actually has items. An
                    // empty page marks the end of the list.
                    if (response.getResult().getProductList().getListItems() != null && response.getResult().getProductList().getListItems().size() > 0) {
                        mainLayout.setVisibility(View.VISIBLE);
                        for (ListItem listItem : response.getResult().getProductList().getListItems()) {
                            addProductCard(items, listItem);
                        }
                    } else {
                        endOfProducts = true;
                    }
                    this.items.addAll(items);
                    productAdapter.notifyItemRangeInserted(oldSize, items.size());
                    currentPage++;
                } else if (getActivity() != null) {
                    Ion.getDefault(getActivity()).cancelAll();
                }
            }
        });
    }

    /**
     * Pull-to-refresh repeats the first-page request.
     */
    @Override
    public void onRefresh() {
        loadProductList();
    }

    /**
     * Sets up the activity toolbar shared with other screens: back arrow visible; label, inbox,
     * logo and clear-all hidden. The title is set only if originalSearch has already loaded, and
     * later loads set it themselves.
     */
    public final void customToolbar() {
        TextView backButton = getActivity().findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        TextView label = getActivity().findViewById(R.id.tv_label);
        TextView inbox = getActivity().findViewById(R.id.tv_inbox);
        inbox.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
        getActivity().findViewById(R.id.logoIV).setVisibility(View.GONE);
        getActivity().findViewById(R.id.layout_inbox).setVisibility(View.GONE);
        TextView clearAllBtn = getActivity().findViewById(R.id.icon_clear_all);
        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        backButton.setText(getResources().getString(R.string.icon_arrow_left));
        toolbarText.setVisibility(View.VISIBLE);
        if (originalSearch != null) {
            toolbarText.setText(originalSearch.getProductList().getTitle());
        }
        backButton.setVisibility(View.VISIBLE);
        clearAllBtn.setVisibility(View.GONE);
    }

    /**
     * Called by the scroll listener when the end of the list is near.
     */
    public final void loadProducts() {
        if (filterActive) {
            loadFilteredPage();
        } else {
            loadPageOfProducts();
        }
    }

    /**
     * Each card reports its clicks back to this fragment through onClick(ListItem, View).
     */
    public final void addProductCard(List<HomeItem> items, ListItem listItem) {
        ProductCardHolder2 productCardHolder = new ProductCardHolder2();
        productCardHolder.setItems(listItem);
        productCardHolder.setItemClickListener(this);
        items.add(productCardHolder);
    }

    /**
     * Opens the product details screen with the clicked product's id as the "id" argument.
     */
    @Override
    public void onClick(ListItem product, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", product.getProductModel().getProduct().getId());
        FragmentLoader fragmentNavigator = new FragmentLoader(getActivity(), getFragmentManager());
        fragmentNavigator.loadFragment(new ProductDetailsFragment(), true, bundle);
    }

    /**
     * Called from the sort dialog. The list reloads only when a sort is already stored in the main
     * filter and the picked title differs from it; re-picking the current sort just closes the
     * dialog.
     */
    @Override
    public void onClick(SortOption sort, View view) {
        try {
            sortDialog.dismiss();
            SortOption selectedSort = new FileStorage(getActivity()).getMainFilterObject().getSortOption();
            // Titles are compared rather than fields, because both price options share the
            // "SalePrice" field and differ only in direction.
            if (sort != null && selectedSort != null && !selectedSort.getTitle().equals(sort.getTitle())) {
                filterActive = true;
                endOfFilteredList = false;
                // A new sort restarts filtered paging: the next scroll-triggered page is 2, as the
                // sorted first page is loaded by applySortOption.
                currentPage = 2;
                applySortOption(sort);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reloads the first page with the stored main filter, after replacing its sort when one is
     * given. A null argument resends the stored filter unchanged, which is how the filter and
     * retry callbacks reload. Success replaces the whole list.
     */
    public final void applySortOption(SortOption sortOption) {
        showLoading();
        ShopApi apiClient = ShopApi.getInstance(getActivity());
        SearchFilter mainFilter = new FileStorage(getActivity()).getMainFilterObject();
        if (sortOption != null) {
            mainFilter.setSortOption(sortOption);
        }
        apiClient.getProductListByFilter(
                new Gson().toJson(mainFilter)
                , getArguments().getString("id"), (errorResponse, response) -> {
                    if (isAdded() && getActivity() != null) {
                        progressBar.setVisibility(View.GONE);
                        // Network failure shows the offline view, whose retry button comes back
                        // here through onRetryBtnClick while filterActive holds.
                        if (errorResponse != null && response == null) {
                            showOfflineView();
                        } else if (response != null && ApiResponse.isResponseOk(errorResponse, response.getResult())) {
                            showMainLayout();
                            mainLayout.setVisibility(View.VISIBLE);
                            filteredSearch = response.getResult().getResult();
                            bindProductSearch(response.getResult().getResult());
                            toolbarText.setText(response.getResult().getResult().getProductList().getTitle());
                            // Only a real sort change scrolls to the top and saves the sort to
                            // storage. The save runs before updateFilterMainObject stores the new
                            // result.
                            if (sortOption != null) {
                                recyclerView.scrollToPosition(0);
                                new FileStorage(getContext()).addSortOptionToMainObject(sortOption);
                            }
                            new FileStorage(getActivity()).updateFilterMainObject(response.getResult().getResult(), sortOptions);
                        } else if (response != null && response.getHeaders() != null && ApiResponse.hasSystemError(errorResponse, response.getHeaders())) {
                            showSystemErrorLayout(
                                    response.getResult() != null && response.getResult().getDescription() != null?
                                            response.getResult().getDescription(): getString(R.string.seysem_error)
                            );
                        } else {
                            showSystemErrorLayout(getString(R.string.seysem_error));
                        }
                    }
                });
    }

    /**
     * Builds four sort options in a fixed order: popular and newest both descending, then price
     * ascending and price descending. The field strings go to the server as they are. Titles come
     * from string resources and are what the dialog and onClick use to match the stored selection.
     */
    public final List<SortOption> createSortOptions() {
        List<SortOption> options = new ArrayList<>();
        SortOption mostPopular = new SortOption();
        mostPopular.setAscending(false);
        mostPopular.setField("Attribute__5637149826");
        mostPopular.setTitle(getString(R.string.most_popular));
        SortOption mostNew = new SortOption();
        mostNew.setAscending(false);
        mostNew.setField("GBG_CreationDate");
        mostNew.setTitle(getString(R.string.most_new));
        SortOption cheapest = new SortOption();
        cheapest.setAscending(true);
        cheapest.setField("SalePrice");
        cheapest.setTitle(getString(R.string.cheapest));
        SortOption expensive = new SortOption();
        expensive.setAscending(false);
        expensive.setField("SalePrice");
        expensive.setTitle(getString(R.string.most_expensive));
        options.add(mostPopular);
        options.add(mostNew);
        options.add(cheapest);
        options.add(expensive);
        return options;
    }

    /**
     * Sets the product count text from the total count, with NumberFormatter.numberEn2Fa applied
     * to the number and the "product" word added, or the no-product text when the total is zero.
     * It then rebuilds items: header blocks first, then product cards.
     */
    public final void bindProductSearch(ProductSearch productSearch) {
        if (productSearch.getProductList().getLoading().getTotalCount() > 0) {
            productCountText.setText(NumberFormatter.numberEn2Fa(String.valueOf(productSearch.getProductList().getLoading().getTotalCount())));
            productCountText.append(" " + getString(R.string.product));
        } else {
            productCountText.setText(getString(R.string.no_product));
        }

        // Paging only starts once data is bound, because the scroll listener is attached here.
        recyclerView.addOnScrollListener(scrollListener);

        DisplayMetrics metrics= new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Slider height is three sevenths of the screen width, truncated. Example: width 1080
        // gives 3240 / 7 = 462 pixels.
        int height = (int)((double)width * 3 / 7);
        items = new ArrayList<>();

        if (productSearch.getProductList() != null && productSearch.getProductList().getHeader() != null) {
            // Header blocks keep the server's order. Names not matched below are skipped and
            // produce no row.
            for (Block block : productSearch.getProductList().getHeader()) {
                if (block.getBlockName().equals(ContentType.Slider.toString())) {
                    BannerSliderHolder bannerSliderHolder = new BannerSliderHolder();
                    bannerSliderHolder.setFragmentManager(getFragmentManager());
                    bannerSliderHolder.setWidth(width);
                    bannerSliderHolder.setHeight(height);
                    bannerSliderHolder.setItems(block.getSlides());
                    items.add(bannerSliderHolder);
                } else if (block.getBlockName().equals(ContentType.BannerTile.toString())
                        || block.getBlockName().equals(ContentType.ProductSet.toString())
                        || block.getBlockName().equals(ContentType.ImageAccordion.toString()))
                {
                    HomeSectionHolder homeSectionHolder = new HomeSectionHolder();
                    homeSectionHolder.setType(block.getBlockName());
                    homeSectionHolder.setItems(block);
                    homeSectionHolder.setHeader(block.getTitle());
                    items.add(homeSectionHolder);
                } else if (block.getBlockName().equals(ContentType.ImageTile.toString())) {
                    ProductGridHolder productGridHolder = new ProductGridHolder();
                    productGridHolder.setItems(block);
                    productGridHolder.setFragmentManager(getFragmentManager());
                    productGridHolder.setProductId(getArguments().getString("id"));
                    productGridHolder.setTile(true);
                    items.add(productGridHolder);
                }
            }
        }

        // These cards take one grid column each. Later pages append more through addProductCard.
        if (productSearch.getProductList() != null && productSearch.getProductList().getListItems() != null) {
            for (ListItem listItem : productSearch.getProductList().getListItems()) {
                ProductCardHolder2 itemHolder = new ProductCardHolder2();
                itemHolder.setItems(listItem);
                itemHolder.setItemClickListener(this);
                items.add(itemHolder);
            }
        }

        // Replaces the adapter's contents, so a reload after a sort or filter drops previously
        // appended pages.
        productAdapter.setItems(items);
    }

    /**
     * Shows the back-to-top button and triggers paging while the list scrolls.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Despite its name, this holds the number of item views currently laid out, not the
            // item total.
            int totalCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // The button shows only while scrolling up with the first visible position past 11.
            // Any downward scroll, or a position of 11 or less, hides it.
            if (dy < 0 && pastVisibleItem > 11) {
                backToTopButton.setVisibility(View.VISIBLE);
            } else {
                backToTopButton.setVisibility(View.GONE);
            }

            if (!loadingMore) {
                if (dy > 0) {
                    // Loads more when the visible views reach the last item and the list has more
                    // than four items. Example: 20 items, first visible 14, 6 views: 14 + 6 = 20 ≥
                    // 20, so the next page is requested.
                    if ((totalCount + pastVisibleItem) >= totalItemCount && pastVisibleItem >= 0 && totalItemCount > 4) {
                        loadProducts();
                    }
                }
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Adds one placeholder row at the end and sets loadingMore. A second call before the response
     * does nothing, so at most one placeholder exists.
     */
    public final void addPlaceholder() {
        if (!loadingMore) {
            PlaceholderHolder placeholderHolder = new PlaceholderHolder();
            items.add(placeholderHolder);
            loadingMore = true;
            productAdapter.notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Removes the last item, which is the placeholder while loadingMore is set. The remaining size
     * is the placeholder's old position: 21 items become 20, then notifyItemRemoved(20).
     */
    public final void removeLoadingItem() {
        if (loadingMore) {
            items.remove(items.size() - 1);
            productAdapter.notifyItemRemoved(items.size());
            loadingMore = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called when the filter screen is submitted. Paging restarts at page 2 and the spinner
     * replaces the list. With filterEmpty false, the list returns to its starting data: the
     * argument result, rebound with filterActive on, or a fresh plain first page with
     * endOfProducts cleared. With filterEmpty true, the stored main filter is resent through
     * applySortOption(null) in filtered mode.
     */
    @Override
    public void onFilterFragmentSubmitted(boolean filterEmpty) {
        currentPage = 2;
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (!filterEmpty) {
            filterActive = resultJson != null;
            endOfFilteredList = false;
            if (resultJson != null) {
                showResultFromArguments();
            } else {
                loadProductList();
                endOfProducts = false;
            }
        } else {
            noInternetShown = false;
            recyclerView.scrollToPosition(0);
            endOfFilteredList = false;
            filterActive = true;
            applySortOption(null);
        }
    }

    /**
     * Retry from the offline view repeats whichever first-page request matches the current mode.
     */
    @Override
    public void onRetryBtnClick() {
        if (filterActive) {
            applySortOption(null);
        } else {
            loadProductList();
        }
    }

    /**
     * Leaving the filter screen with back still reloads with the stored main filter in filtered
     * mode, from page 2 onward.
     */
    @Override
    public void onFilterFragmentExitByBack() {
        filterActive = true;
        endOfFilteredList = false;
        currentPage = 2;
        applySortOption(null);
    }

    /**
     * Spinner only: the list and the offline or error area are hidden until a response arrives.
     */
    public final void showLoading() {
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
    }

    /**
     * Registers this fragment as the retry listener, which leads to onRetryBtnClick.
     */
    public final void showOfflineView() {
        if (getActivity() != null && isAdded()) {
            NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeOffline);
            networkErrorView.setOnClickListener(this);
            networkErrorView.showView("");
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the network error variant in the offline area with the given message. No retry
     * listener is set on this view here.
     */
    public final void showSystemErrorLayout(String erroMsg) {
        if (getActivity() != null && isAdded()) {
            mainLayout.setVisibility(View.GONE);
            NetworkErrorView networkErrorView = new NetworkErrorView(offlineLayout, NetworkErrorView.TypeNetWorkError);
            networkErrorView.setFragmentManager(getFragmentManager());
            networkErrorView.showView(erroMsg);
        }
    }

    /**
     * Builds a new dialog each time, listing every sort option as a selectable row whose clicks
     * reach onClick(SortOption, View). The row whose title matches the stored sort is marked
     * selected, and none is marked when no sort is stored. The dialog is kept in sortDialog so the
     * click handler can dismiss it.
     */
    public void showSortDialog() {
        if (getActivity() != null) {
            sortDialog = new Dialog(getActivity());
            sortDialog.setCancelable(true);
            sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sortDialog.setContentView(R.layout.dialog_layout_size);
            RecyclerView recyclerView = sortDialog.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            HomeAdapter homeAdapter = new HomeAdapter(getContext());
            recyclerView.setAdapter(homeAdapter);
            recyclerView.setLayoutManager(layoutManager);
            List<HomeItem> listItems = new ArrayList<>();
            SortOption currentSort = new FileStorage(getActivity()).getMainFilterObject().getSortOption();
            sortOptions = createSortOptions();
            for (SortOption sort : sortOptions) {
                SelectableTitleHolder titleHolder = new SelectableTitleHolder();
                if (currentSort != null && sort.getTitle().equals(currentSort.getTitle())) {
                    sort.setIsSelected(true);
                } else {
                    sort.setIsSelected(false);
                }
                titleHolder.setItems(sort);
                titleHolder.setItemClickListener(this);
                listItems.add(titleHolder);
            }
            homeAdapter.setItems(listItems);
            sortDialog.show();
        }
    }

    /**
     * Shows the list and hides the spinner and the offline area, but only while the fragment is
     * attached.
     */
    public final void showMainLayout() {
        if (getActivity() != null && isAdded()) {
            mainLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.GONE);
        }
    }
}

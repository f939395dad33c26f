/*
 * Presents a filter screen for a product listing or a search result. The arguments carry that
 * result as JSON, and the fragment takes from it the facets, the price bounds and the availability
 * flags, then lists a price row and the facets that have options in a RecyclerView. Tapping a row
 * opens a price or facet dialog, and the dialog callbacks rebuild the list with badges read back
 * from FileStorage. Edits live in a temporary filter file that is reset on every view creation.
 * The filter button copies that file into the main filter, adds or removes the Availability query
 * to match the checkbox, tells the host listener and pops the fragment.
 */
package app.ui;

import app.catalog.FacetFilter;
import app.catalog.FacetValue;
import app.catalog.ProductSearch;
import app.data.SearchFilter;
import app.font.FileStorage;
import app.model.Facet;
import app.model.FilterOption;
import app.model.SearchFilters;
import app.ui.holder.BadgeBinder;
import ui.home.HomeAdapter;
import ui.home.HomeItem;
import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorralix.modiseh.R;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BadgeBinder.BadgeClickListener,
        PriceFilterDialog.PriceDismissListener,
        FilterDialog.FilterSubmitListener {

    public View rootView;
    /**
     * Facets of whichever argument parsed, with itemData tried first; the FacetValue objects keep
     * their badge state between list rebuilds.
     */
    public FacetFilter facetFilter;
    public Integer maxPrice;
    public Integer minPrice;
    /**
     * Unboxed when the list is built, so it must have been set from itemData or searchData before
     * buildItems or buildFilterItems runs.
     */
    public Boolean priceFilteringAvailable;
    public List<HomeItem> items;
    public HomeAdapter adapter;
    public TextView clearAllButton;
    /**
     * Must be set through setOnFragmentDismissed before the filter button is pressed; the back key
     * only notifies the host and deletes the temp file when it is set.
     */
    public FilterFragmentListener listener;
    public SearchFilters searchData;
    public ProductSearch itemData;

    public CheckBox availabilityCheckBox;
    /**
     * Mirrors the checkbox; onClick reads it to choose between saving and removing the
     * Availability query.
     */
    public boolean availabilitySelected = false;
    /**
     * Set once the price dialog has been dismissed; makes onClick report a filter even when the
     * main filter has no queries.
     */
    public boolean priceDismissed = false;
    public boolean onlyAvailableSelected;
    public boolean displayAvailabilityFacet;

    /**
     * Value stored in the Availability query: "Yes" while the box is checked, empty otherwise.
     */
    public String availabilityValue = "";

    /**
     * Both strings are Gson JSON: item holds a ProductSearch and itemSearch holds a SearchFilters.
     * Either may be null, and onCreateView prefers item when both parse.
     */
    public static FilterFragment newInstance(String item, String itemSearch) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString("item", item);
        args.putString("itemSearch", itemSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Gson gson = new Gson();
        rootView = inflater.inflate(R.layout.frg_filters, container, false);
        // A missing argument or key gives null JSON, which Gson turns into a null object, so the
        // branch below falls through to the other source.
        String jsonFacet = getArguments() != null ? getArguments().getString("item", null) : null;
        itemData = gson.fromJson(jsonFacet, ProductSearch.class);
        String jsonSearch = getArguments() != null ? getArguments().getString("itemSearch", null) : null;
        searchData = gson.fromJson(jsonSearch, SearchFilters.class);

        // These fields must be filled before initView, which reads the availability flags to set
        // up the checkbox.
        if (itemData != null) {
            facetFilter = itemData.getProductList().getFacets();
            priceFilteringAvailable = itemData.getPriceFilteringIsAvailable();
            maxPrice = itemData.getMaxPrice();
            minPrice = itemData.getMinPrice();
            onlyAvailableSelected = itemData.isOnlyAvailableFacetSelected();
            displayAvailabilityFacet = itemData.isDisplayAvailabilityFacet();

        } else if (searchData != null) {
            facetFilter = searchData.getSearchPageModel().getFacets();
            priceFilteringAvailable = searchData.getPriceFilteringIsAvailable();
            maxPrice = searchData.getMaxPrice();
            minPrice = searchData.getMinPrice();
            onlyAvailableSelected = searchData.getIsOnlyAvailableFacetSelected();
            displayAvailabilityFacet = searchData.getDisplayAvailabilityFacet();


        }


        initView(rootView);

        // Every view creation starts with an empty temporary filter, so dialog edits from an
        // earlier visit do not carry into this one.
        new FileStorage(getActivity()).writeTempFilterObject(new SearchFilter());

        SearchFilter mainFilter = new FileStorage(getContext()).getMainFilterObject();

        // When the main filter has saved queries, the list takes its badges from the appended
        // filter; otherwise it is built plain without resetting the checkbox.
        if (mainFilter != null && mainFilter.getQueries() != null && mainFilter.getQueries().size() > 0)
            buildFilterItems(rootView, true, false);
        else
            buildItems(false);

        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(View rootView) {

        Button Btn_filter = rootView.findViewById(R.id.Btn_filter);
        availabilityCheckBox = rootView.findViewById(R.id.checkbox);
        RelativeLayout layout_exist_products = rootView.findViewById(R.id.layout_exist_products);

        // The availability row appears only when the result offers that facet. Its state lives in
        // the checkbox rather than in the facet list, which skips Availability.
        if (!displayAvailabilityFacet)
            layout_exist_products.setVisibility(View.GONE);
        else
            layout_exist_products.setVisibility(View.VISIBLE);


        // The listener is attached after this setChecked call, so the call does not fire it and
        // the fields are set here by hand to match the preselected box.
        if (onlyAvailableSelected) {
            availabilityCheckBox.setChecked(true);
            availabilitySelected = true;
            availabilityValue = "Yes";
        }

        availabilityCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                availabilitySelected = true;
                availabilityValue = "Yes";

            } else {

                availabilitySelected = false;
                availabilityValue = "";

            }
        });
        Btn_filter.setOnClickListener(this);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext());


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The root view needs focus to receive the back key through its key listener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up of back is acted on and consumed, while the key-down returns
                // false. Without a listener the key-up is still consumed, but the fragment stays.
                if (event.getAction() == KeyEvent.ACTION_UP) {

                    if (listener != null) {
                        listener.onFilterFragmentExitByBack();
                        new FileStorage(getContext()).deletFilterObjectTempFile();
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                    }
                    return true;
                }
            }
            return false;
        });

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Only itemData is saved; for a fragment opened from search data, Gson writes the JSON
        // text null here.
        String jsonMain = gson.toJson(itemData);
        outState.putString("itemMain", jsonMain);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Rebuilds itemData from the saved state and searchData from the item argument, then
        // refreshes facetFilter from whichever is non-null. The price and availability fields are
        // left as they are.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            itemData = new Gson().fromJson(savedInstanceState.getString("itemMain"), ProductSearch.class);
            searchData = new Gson().fromJson(getArguments() != null ? getArguments().getString("item", null) : null, SearchFilters.class);

            if (itemData != null) {
                facetFilter = itemData.getProductList().getFacets();
            } else if (searchData != null) {
                facetFilter = searchData.getSearchPageModel().getFacets();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because customToolbar looks up views owned by the activity.
        customToolbar();
    }


    @Override
    public void onRefresh() {


    }


    /**
     * Builds the rows without per-facet badge counts. A price row comes first when price filtering
     * is available, badged if the main or temp filter has a min or max price above zero. It is
     * followed by every facet other than Availability that has at least one option with a positive
     * count or already selected. With resetChecks, the checkbox, its fields and each facet's badge
     * are cleared, as clear-all needs after wiping both filter files.
     */
    public final void buildItems(boolean resetChecks) {
        items = new ArrayList<>();

        FacetValue price = new FacetValue();
        price.setPrice(true);

        if (resetChecks) {
            availabilityCheckBox.setChecked(false);
            availabilitySelected = false;
            availabilityValue = "";
        }

        price.setTitle(getString(R.string.price));
        BadgeBinder badgeItemss = new BadgeBinder();

        SearchFilter mainFilter = new FileStorage(getContext()).getTempFilterObject();
        SearchFilter currentMainFilter = new FileStorage(getContext()).getMainFilterObject();
        if (currentMainFilter != null && (currentMainFilter.getMaxprice() > 0 || currentMainFilter.getMinprice() > 0)) {

            badgeItemss.setHasBadge(true);

        } else if (mainFilter != null && (mainFilter.getMaxprice() > 0 || mainFilter.getMinprice() > 0)) {

            badgeItemss.setHasBadge(true);
        }

        badgeItemss.setItemClickListener(FilterFragment.this);
        badgeItemss.setItems(price);

        if (priceFilteringAvailable)
            items.add(badgeItemss);


        if (facetFilter != null && facetFilter.getFacets() != null) {
            if (facetFilter.getFacets().size() > 0) {
                for (FacetValue f : facetFilter.getFacets()) {

                    // Example: option counts 0, 0 and 3 show the facet; counts that are all zero
                    // with nothing selected hide it.
                    boolean show_price_facet = false;

                    for (FilterOption option : f.getItems()) {
                        if (!show_price_facet) {
                            if (option.getCount() > 0 || option.getSelected()) {
                                show_price_facet = true;
                            }
                        }
                    }


                    BadgeBinder badgeItems = new BadgeBinder();

                    if (resetChecks) {
                        badgeItems.setHasBadge(false);
                        f.setHasBadge(false);
                    }

                    badgeItems.setItems(f);
                    badgeItems.setItemClickListener(FilterFragment.this);
                    // Availability is left out because the checkbox above the list handles it.
                    if (!f.getName().equals("Availability")) {
                        if (show_price_facet)
                            items.add(badgeItems);
                    }
                }
            }
        }


        adapter.setItems(items);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Btn_filter) {


            // saveAvailabilityFilter does the temp-to-main copy itself, so both branches start
            // from the same copied filter.
            if (availabilitySelected) { //has filter
                saveAvailabilityFilter();
            } else {

                new FileStorage(getContext()).copyTempFileToMainFilterFile();
                // An unchecked box ends the in-stock filter: the copy above never removes the
                // Availability facet that a reply marked selected (updateFilterMainObject).
                SearchFilter mainFilter = new FileStorage(getContext()).getMainFilterObject();
                for (int i = mainFilter.getQueries().size() - 1; i >= 0; i--)
                    if ("Availability".equals(mainFilter.getQueries().get(i).getName()))
                        mainFilter.getQueries().remove(i);
                new FileStorage(getContext()).writeFilterObject(mainFilter);
            }
            // Only the main filter's query list is counted here; a price dialog dismissed in this
            // session also reports a filter, even with zero queries.
            if (new FileStorage(getContext()).getMainFilterObject().getQueries().size() < 1 && !priceDismissed)
                listener.onFilterFragmentSubmitted(false);
            else
                listener.onFilterFragmentSubmitted(true);


            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();

        } else if (id == R.id.icon_clear_all) {

            // Both files are reset before the rebuild, so the price badge checks in buildItems
            // find no bounds, and resetChecks clears the badges kept on the facet objects.
            new FileStorage(getActivity()).resetFilterObjectTempFile();
            new FileStorage(getActivity()).resetFilterObjectMainFile();
            buildItems(true);
        }
    }

    /**
     * Reuses the activity's clear-all and title views. Clear-all clicks land in this fragment's
     * onClick, and onDetach hides the button again.
     */
    public final void customToolbar() {


        clearAllButton = getActivity().findViewById(R.id.icon_clear_all);
        clearAllButton.setText(getString(R.string.icon_delete));

        TextView toolbarTextView = getActivity().findViewById(R.id.toolbar_text);
        toolbarTextView.setText(getResources().getString(R.string.filter));

        toolbarTextView.setVisibility(View.VISIBLE);
        clearAllButton.setVisibility(View.VISIBLE);

        clearAllButton.setOnClickListener(this);
    }

    public void setOnFragmentDismissed(FilterFragmentListener listener) {

        this.listener = listener;

    }

    /**
     * Handles row taps from BadgeBinder. The price row opens PriceFilterDialog with the current
     * bounds as strings, where a null bound becomes the text "null". Any other facet opens
     * FilterDialog with that facet as JSON. Each dialog reports back to this fragment, which
     * rebuilds the list, and nothing opens when there is no fragment manager.
     */
    @Override
    public void onClick(FacetValue item, View view) {
        if (getFragmentManager() != null) {


            String jsonItem = new Gson().toJson(item);

            if (item.isPrice()) {

                PriceFilterDialog priceFilterDialog = new PriceFilterDialog();
                priceFilterDialog.setOnFragmentDismissedListener(this);

                Bundle args = new Bundle();
                args.putString("min", String.valueOf(minPrice));
                args.putString("max", String.valueOf(maxPrice));
                priceFilterDialog.setArguments(args);

                priceFilterDialog.show(getFragmentManager(), "");

            } else {

                FilterDialog filterDialog = new FilterDialog();
                filterDialog.setFilterSubmitListener(this);

                Bundle agrs = new Bundle();
                agrs.putString("item", jsonItem);

                filterDialog.setArguments(agrs);
                filterDialog.show(getFragmentManager(), "");
            }

        }
    }


    /**
     * Like onFilterFragmentSubmitted, rebuilds from the temporary filter without forcing the price
     * badge.
     */
    public void onFilterFragmentExitByBack() {
        buildFilterItems(rootView, false, false);
    }

    @Override
    public void onFilterFragmentSubmitted() {
        buildFilterItems(rootView, false, false);
    }

    /**
     * Rebuilds the rows with badges from a stored filter: the appended filter when fromViewSate is
     * true, otherwise the temporary one. The price row is badged when that filter has a min or max
     * above zero, or forced on through its binder by setPriceFlag. Which facets appear follows the
     * same rules as buildItems.
     */
    public final void buildFilterItems(View rootView, boolean fromViewSate, boolean setPriceFlag) {
        // Badges come from the appended filter when restoring saved queries, otherwise from the temporary one
        SearchFilter temp;
        if (fromViewSate)
            temp = new FileStorage(getContext()).getAppendedFilterObject();
        else
            temp = new FileStorage(getContext()).getTempFilterObject();


        items = new ArrayList<>();


        FacetValue price = new FacetValue();
        price.setPrice(true);


        if (temp.getMinprice() > 0 || temp.getMaxprice() > 0) {

            price.setHasBadge(true);

        }


        price.setTitle(getString(R.string.price));
        BadgeBinder badgeItemss = new BadgeBinder();

        if (setPriceFlag)
            badgeItemss.setHasBadge(true);

        badgeItemss.setItemClickListener(FilterFragment.this);
        badgeItemss.setItems(price);

        if (priceFilteringAvailable)
            items.add(badgeItemss);

        if (facetFilter != null && facetFilter.getFacets() != null) {
            if (facetFilter.getFacets().size() > 0) {
                for (FacetValue f : facetFilter.getFacets()) {

                    // A facet's badge changes only when a query with the same name exists; other
                    // facets keep whatever badge earlier builds left on their shared FacetValue.
                    // Example: a Color query with values Red and Blue gives the Color row a badge
                    // of 2, and the loop stops at that first match.
                    if (temp.getQueries() != null && temp.getQueries().size() > 0) {
                        for (Facet ff : temp.getQueries()) {
                            if (ff.getName().equals(f.getName())) {
                                if (ff.getValues() != null && ff.getValues().size() > 0) {
                                    if (!f.getTitle().equals(getString(R.string.price))) {
                                        f.setHasBadge(true);
                                        f.setBadge(ff.getValues().size());
                                        break;
                                    } else {
                                        f.setHasBadge(false);
                                    }
                                } else {
                                    f.setHasBadge(false);
                                }
                            }
                        }
                    }


                    boolean show_price_facet = false;

                    for (FilterOption option : f.getItems()) {
                        if (!show_price_facet) {
                            if (option.getCount() > 0 || option.getSelected()) {
                                show_price_facet = true;
                            }
                        }
                    }


                    BadgeBinder badgeItems = new BadgeBinder();
                    badgeItems.setItems(f);
                    badgeItems.setItemClickListener(FilterFragment.this);
                    if (!f.getName().equals("Availability")) {
                        if (show_price_facet)
                            items.add(badgeItems);
                    }

                }
            }
        }


        adapter.setItems(items);
    }


    /**
     * Copies the temporary filter into the main one, then sets the Availability query to the
     * single current value. Every existing Availability query gets its values replaced, and a new
     * one is appended only when none exists or the query list is empty. The result is written back
     * as the main filter.
     */
    public final void saveAvailabilityFilter() {
        FileStorage storage = new FileStorage(getActivity());
        storage.copyTempFileToMainFilterFile();
        Facet availabilityFacet = new Facet();
        availabilityFacet.setName("Availability");
        availabilityFacet.getValues().add(availabilityValue);
        SearchFilter mainFilterObject = new FileStorage(getActivity()).getMainFilterObject();

        if (mainFilterObject.getQueries() != null && mainFilterObject.getQueries().size() > 0) {
            boolean isClicked = false;

            for (Facet facet : mainFilterObject.getQueries()) {
                if (facet.getName().equals("Availability")) {
                    List<String> item = new ArrayList<>();
                    item.add(availabilityValue);
                    int index = mainFilterObject.getQueries().indexOf(facet);
                    mainFilterObject.getQueries().get(index).setValues(item);
                    //If existed
                    isClicked = true;
                }
            }
            if (!isClicked)
                //If not existed
                mainFilterObject.getQueries().add(availabilityFacet);
        } else
            mainFilterObject.getQueries().add(availabilityFacet);
        storage.writeFilterObject(mainFilterObject);
    }

    /**
     * Implemented by the host: hasFilter tells whether a filter was applied on submit, and the
     * exit callback fires on the back key before the temp file is deleted.
     */
    public interface FilterFragmentListener {

        void onFilterFragmentSubmitted(boolean hasFilter);

        void onFilterFragmentExitByBack();
    }

    /**
     * Marks the price dialog as used, which onClick treats as an active filter, and rebuilds from
     * the temp filter with the price badge forced on.
     */
    @Override
    public void onPriceFragmentDismissed() {

        priceDismissed = true;

        buildFilterItems(rootView, false, true);

    }


    /**
     * Hides the shared clear-all button so it does not stay visible on the screens the activity
     * shows next.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (clearAllButton != null)
            clearAllButton.setVisibility(View.GONE);

    }
}

package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.catalog.SortOrder;
import app.data.ListPageConfig;

/**
 * Gson model of search filter state: the list page configuration, the chosen sort order, the price
 * bounds alongside the user's selected range, and availability flags. Gson deserialises the nested
 * types through their own mappings.
 */
public class SearchFilters {
    @Expose
    @SerializedName("SearchPageModel")
    public ListPageConfig searchPageModel;
    @Expose
    @SerializedName("SortOption")
    public SortOrder sortOption;
    /**
     * Prices are Integer, so a missing key yields null, and callers unboxing to int must check
     * first. The selected values sit beside the bounds; for example, MinPrice 0 and MaxPrice 500
     * with a selection of 100 to 300. Nothing here checks that the selection lies within the
     * bounds.
     */
    @Expose
    @SerializedName("SelectedMinPrice")
    public Integer selectedMinPrice;
    @Expose
    @SerializedName("MinPrice")
    public Integer minPrice;
    @Expose
    @SerializedName("MaxPrice")
    public Integer maxPrice;
    @Expose
    @SerializedName("SelectedMaxPrice")
    public Integer selectedMaxPrice;
    /**
     * The JSON key IsOnlyAvailableFacetSelected maps to a field without the Is prefix.
     */
    @Expose
    @SerializedName("IsOnlyAvailableFacetSelected")
    public Boolean onlyAvailableFacetSelected;
    /**
     * Like the other flags here, this is a Boolean wrapper, so an absent key gives null, not
     * false.
     */
    @Expose
    @SerializedName("DisplayAvailabilityFacet")
    public Boolean displayAvailabilityFacet;
    @Expose
    @SerializedName("PriceFilteringIsAvailable")
    public Boolean priceFilteringIsAvailable;

    public ListPageConfig getSearchPageModel() {
        return searchPageModel;
    }

    public void setSearchPageModel(ListPageConfig searchPageModel) {
        this.searchPageModel = searchPageModel;
    }

    public SortOrder getSortOption() {
        return sortOption;
    }

    public void setSortOption(SortOrder sortOption) {
        this.sortOption = sortOption;
    }

    public Integer getSelectedMinPrice() {
        return selectedMinPrice;
    }

    public void setSelectedMinPrice(Integer selectedMinPrice) {
        this.selectedMinPrice = selectedMinPrice;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getSelectedMaxPrice() {
        return selectedMaxPrice;
    }

    public void setSelectedMaxPrice(Integer selectedMaxPrice) {
        this.selectedMaxPrice = selectedMaxPrice;
    }

    public Boolean getOnlyAvailableFacetSelected() {
        return onlyAvailableFacetSelected;
    }

    public void setOnlyAvailableFacetSelected(Boolean onlyAvailableFacetSelected) {
        this.onlyAvailableFacetSelected = onlyAvailableFacetSelected;
    }

    public Boolean getDisplayAvailabilityFacet() {
        return displayAvailabilityFacet;
    }

    public void setDisplayAvailabilityFacet(Boolean displayAvailabilityFacet) {
        this.displayAvailabilityFacet = displayAvailabilityFacet;
    }

    public Boolean getPriceFilteringIsAvailable() {
        return priceFilteringIsAvailable;
    }

    public void setPriceFilteringIsAvailable(Boolean priceFilteringIsAvailable) {
        this.priceFilteringIsAvailable = priceFilteringIsAvailable;
    }

    /**
     * A second getter and setter pair over the same field as getOnlyAvailableFacetSelected, so
     * both pairs read and write one shared value.
     */
    public Boolean getIsOnlyAvailableFacetSelected() {
        return onlyAvailableFacetSelected;
    }

    public void setIsOnlyAvailableFacetSelected(Boolean isOnlyAvailableFacetSelected) {
        this.onlyAvailableFacetSelected = isOnlyAvailableFacetSelected;
    }

}

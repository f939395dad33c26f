package app.catalog;

import serialization.ApiField;
import serialization.JsonName;

/**
 * A search result that combines price bounds, the selected price bounds, a sort option and the
 * product list.
 */
public class ProductSearch {

  /**
   * Both availability flags are primitive, so they can't be null and stay false when unassigned.
   */
  @ApiField
  @JsonName("DisplayAvailabilityFacet")
  public boolean displayAvailabilityFacet;
  /**
   * The wire name keeps the Is prefix. The Java field drops it, and the getter adds it back as
   * isOnlyAvailableFacetSelected.
   */
  @ApiField
  @JsonName("IsOnlyAvailableFacetSelected")
  public boolean onlyAvailableFacetSelected;
  /**
   * MinPrice/MaxPrice and SelectedMinPrice/SelectedMaxPrice are separate boxed pairs that may be
   * null. Nothing here checks that min is at most max or that the selected pair lies within the
   * other.
   */
  @ApiField
  @JsonName("MaxPrice")
  public Integer maxPrice;
  @ApiField
  @JsonName("MinPrice")
  public Integer minPrice;
  @ApiField
  @JsonName("PriceFilteringIsAvailable")
  public Boolean priceFilteringIsAvailable;
  @ApiField
  @JsonName("ProductList")
  public ProductList productList;
  @ApiField
  @JsonName("SelectedMaxPrice")
  public Integer selectedMaxPrice;
  @ApiField
  @JsonName("SelectedMinPrice")
  public Integer selectedMinPrice;
  @ApiField
  @JsonName("SortOption")
  public SortOrder sortOption;

  public Integer getMaxPrice() {
    return this.maxPrice;
  }

  public Integer getMinPrice() {
    return this.minPrice;
  }

  public Boolean getPriceFilteringIsAvailable() {
    return this.priceFilteringIsAvailable;
  }

  public ProductList getProductList() {
    return this.productList;
  }

  public Integer getSelectedMaxPrice() {
    return this.selectedMaxPrice;
  }

  public Integer getSelectedMinPrice() {
    return this.selectedMinPrice;
  }

  public SortOrder getSortOption() {
    return this.sortOption;
  }

  public boolean isDisplayAvailabilityFacet() {
    return this.displayAvailabilityFacet;
  }

  public boolean isOnlyAvailableFacetSelected() {
    return this.onlyAvailableFacetSelected;
  }

  public void setDisplayAvailabilityFacet(boolean value) {
    this.displayAvailabilityFacet = value;
  }

  public void setMaxPrice(Integer value) {
    this.maxPrice = value;
  }

  public void setMinPrice(Integer value) {
    this.minPrice = value;
  }

  public void setOnlyAvailableFacetSelected(boolean value) {
    this.onlyAvailableFacetSelected = value;
  }

  public void setPriceFilteringIsAvailable(Boolean value) {
    this.priceFilteringIsAvailable = value;
  }

  public void setProductList(ProductList value) {
    this.productList = value;
  }

  public void setSelectedMaxPrice(Integer value) {
    this.selectedMaxPrice = value;
  }

  public void setSelectedMinPrice(Integer value) {
    this.selectedMinPrice = value;
  }

  public void setSortOption(SortOrder value) {
    this.sortOption = value;
  }

}

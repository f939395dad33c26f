/*
 * Search results bound by Gson: a ProductList and a SortOrder sit beside the price range bounds
 * and the selected range, plus flags for the availability facet and price filtering. Each field is
 * read and written through its own accessor, and no setter compares one value with another, so a
 * selected range outside MinPrice..MaxPrice is stored as given.
 */
package app.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSearch {

  /**
   * Primitive booleans come out false when their key is absent, so absence cannot be told apart
   * from an explicit false, unlike the Boolean priceFilteringIsAvailable, which stays null.
   */
  @Expose
  @SerializedName("DisplayAvailabilityFacet")
  public boolean displayAvailabilityFacet;
  @Expose
  @SerializedName("IsOnlyAvailableFacetSelected")
  public boolean onlyAvailableFacetSelected;
  /**
   * The four price fields are Integer, so they hold whole numbers only; an absent bound is null
   * and must be checked before comparing, for example selectedMinPrice against minPrice.
   */
  @Expose
  @SerializedName("MaxPrice")
  public Integer maxPrice;
  @Expose
  @SerializedName("MinPrice")
  public Integer minPrice;
  @Expose
  @SerializedName("PriceFilteringIsAvailable")
  public Boolean priceFilteringIsAvailable;
  @Expose
  @SerializedName("ProductList")
  public ProductList productList;
  @Expose
  @SerializedName("SelectedMaxPrice")
  public Integer selectedMaxPrice;
  @Expose
  @SerializedName("SelectedMinPrice")
  public Integer selectedMinPrice;
  @Expose
  @SerializedName("SortOption")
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

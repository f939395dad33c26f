/*
 * Stock data bound by Gson: Inventory and IsOrderable as nullable boxed values, and StockRange as
 * a nested StockThresholds object that is null when the key is absent.
 */
package app.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockInfo {
  @Expose
  @SerializedName("Inventory")
  public Integer inventory;
  @Expose
  @SerializedName("IsOrderable")
  public Boolean isOrderable;
  /**
   * getStockRange returns this same instance, so edits made through it change this StockInfo.
   */
  @Expose
  @SerializedName("StockRange")
  public StockThresholds stockRange;

  public Integer getInventory() {
    return this.inventory;
  }

  public Boolean getIsOrderable() {
    return this.isOrderable;
  }

  public StockThresholds getStockRange() {
    return this.stockRange;
  }

  public void setInventory(Integer value) {
    this.inventory = value;
  }

  public void setIsOrderable(Boolean value) {
    this.isOrderable = value;
  }

  public void setStockRange(StockThresholds value) {
    this.stockRange = value;
  }
}

/*
 * Stock thresholds bound by Gson from CategoryId, LowStock, OutOfStock and WebsiteId. The class
 * only stores them; nothing here compares an inventory count with lowStock or outOfStock, or
 * checks how the two are ordered.
 */
package app.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockThresholds {

  @Expose
  @SerializedName("CategoryId")
  public String categoryId;
  /**
   * Integer thresholds are null when absent, so a comparison such as inventory <= outOfStock must
   * check for null before unboxing.
   */
  @Expose
  @SerializedName("LowStock")
  public Integer lowStock;
  @Expose
  @SerializedName("OutOfStock")
  public Integer outOfStock;
  @Expose
  @SerializedName("WebsiteId")
  public String websiteId;

  public String getCategoryId() {
    return this.categoryId;
  }

  public Integer getLowStock() {
    return this.lowStock;
  }

  public Integer getOutOfStock() {
    return this.outOfStock;
  }

  public String getWebsiteId() {
    return this.websiteId;
  }

  public void setCategoryId(String value) {
    this.categoryId = value;
  }

  public void setLowStock(Integer value) {
    this.lowStock = value;
  }

  public void setOutOfStock(Integer value) {
    this.outOfStock = value;
  }

  public void setWebsiteId(String value) {
    this.websiteId = value;
  }

}

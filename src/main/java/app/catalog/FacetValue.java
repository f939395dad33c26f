/*
 * Describes one facet for Gson. Crawlable, Items, Name and Title are bound by @SerializedName,
 * while priceVisible, hasBadge and badge carry no @Expose, so Gson skips them whenever it is built
 * to require that annotation. Setters store values as given, and getItems returns the stored list
 * itself, so changing that list changes this facet.
 */
package app.catalog;

import java.util.List;
import app.model.FilterOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacetValue {

  @Expose
  @SerializedName("Crawlable")
  public Boolean crawlable;
  @Expose
  @SerializedName("Items")
  public List<FilterOption> items = null;
  @Expose
  @SerializedName("Name")
  public String name;
  @Expose
  @SerializedName("Title")
  public String title;

  /**
   * isPrice and setPrice read and write this field; if it is never set it stays false.
   */
  public boolean priceVisible;
  public boolean hasBadge;
  public int badge;

  public FacetValue() {
  }

  public int getBadge() {
    return this.badge;
  }

  public Boolean getCrawlable() {
    return this.crawlable;
  }

  public List<FilterOption> getItems() {
    return this.items;
  }

  public String getName() {
    return this.name;
  }

  public String getTitle() {
    return this.title;
  }

  public boolean isHasBadge() {
    return this.hasBadge;
  }

  public boolean isPrice() {
    return this.priceVisible;
  }

  public void setBadge(int value) {
    this.badge = value;
  }

  public void setCrawlable(Boolean value) {
    this.crawlable = value;
  }

  public void setHasBadge(boolean value) {
    this.hasBadge = value;
  }

  public void setItems(List<FilterOption> value) {
    this.items = value;
  }

  public void setName(String value) {
    this.name = value;
  }

  public void setPrice(boolean value) {
    this.priceVisible = value;
  }

  public void setTitle(String value) {
    this.title = value;
  }

}

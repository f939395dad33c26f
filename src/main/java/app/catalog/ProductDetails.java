/*
 * Product details bound by Gson from one JSON object, with each key named in @SerializedName
 * feeding the field below it. Typed fields hold strings, whole numbers and a Boolean, while fields
 * declared as Object or as lists of Object take whatever shape Gson builds from the JSON value.
 * Getters return stored references and setters replace them without checks, so lists handed out
 * can be changed by callers.
 */
package app.catalog;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetails {

  /**
   * With an Object element type, Gson builds each element from the JSON itself: by default objects
   * become maps, arrays become lists and numbers become Double, so callers must cast each element.
   */
  @Expose
  @SerializedName("Attachments")
  public List<Object> attachments = null;
  /**
   * Null when the key is absent, which is distinct from an empty list given as [].
   */
  @Expose
  @SerializedName("BarCodes")
  public List<String> barCodes = null;
  @Expose
  @SerializedName("BomComponents")
  public List<Object> bomComponents = null;
  @Expose
  @SerializedName("DefaultTitle")
  public String defaultTitle;
  @Expose
  @SerializedName("Fields")
  public Object fields;
  /**
   * Gson reads Integer fields as whole numbers, so a fractional value such as 1.5 makes the parse
   * fail instead of rounding; a missing key leaves null.
   */
  @Expose
  @SerializedName("GrossWeight")
  public Integer grossWeight;
  /**
   * Height, length and width are typed Object, so by default a JSON number arrives here as a
   * Double and a string as a String; callers must test the type before use.
   */
  @Expose
  @SerializedName("Height")
  public Object height;
  @Expose
  @SerializedName("Id")
  public String id;
  @Expose
  @SerializedName("Inventory")
  public Integer inventory;
  /**
   * Boxed Boolean that is null when the key is absent; a plain if on getIsOrderable would unbox it
   * and throw a NullPointerException.
   */
  @Expose
  @SerializedName("IsOrderable")
  public Boolean isOrderable;
  @Expose
  @SerializedName("Length")
  public Object length;
  /**
   * listPrice and price follow the same whole-number rule, so a value such as 19.99 cannot be held
   * here.
   */
  @Expose
  @SerializedName("ListPrice")
  public Integer listPrice;
  /**
   * Untyped like status and websiteId: its shape follows the JSON, and a JSON null leaves it null.
   */
  @Expose
  @SerializedName("NonOrderableReason")
  public Object nonOrderableReason;
  @Expose
  @SerializedName("Price")
  public Integer price;
  @Expose
  @SerializedName("ProductId")
  public String productId;
  @Expose
  @SerializedName("SortId")
  public Integer sortId;
  @Expose
  @SerializedName("Status")
  public Object status;
  @Expose
  @SerializedName("TaxPercent")
  public Integer taxPercent;
  @Expose
  @SerializedName("Title")
  public String title;
  @Expose
  @SerializedName("WebsiteId")
  public Object websiteId;
  @Expose
  @SerializedName("Width")
  public Object width;

  public ProductDetails() {
  }

  public List<Object> getAttachments() {
    return this.attachments;
  }

  public List<String> getBarCodes() {
    return this.barCodes;
  }

  public List<Object> getBomComponents() {
    return this.bomComponents;
  }

  public String getDefaultTitle() {
    return this.defaultTitle;
  }

  public Object getFields() {
    return this.fields;
  }

  public Integer getGrossWeight() {
    return this.grossWeight;
  }

  public Object getHeight() {
    return this.height;
  }

  public String getId() {
    return this.id;
  }

  public Integer getInventory() {
    return this.inventory;
  }

  public Boolean getIsOrderable() {
    return this.isOrderable;
  }

  public Object getLength() {
    return this.length;
  }

  public Integer getListPrice() {
    return this.listPrice;
  }

  public Object getNonOrderableReason() {
    return this.nonOrderableReason;
  }

  public Integer getPrice() {
    return this.price;
  }

  public String getProductId() {
    return this.productId;
  }

  public Integer getSortId() {
    return this.sortId;
  }

  public Object getStatus() {
    return this.status;
  }

  public Integer getTaxPercent() {
    return this.taxPercent;
  }

  public String getTitle() {
    return this.title;
  }

  public Object getWebsiteId() {
    return this.websiteId;
  }

  public Object getWidth() {
    return this.width;
  }

  public void setAttachments(List<Object> Attachments) {
    this.attachments = Attachments;
  }

  public void setBarCodes(List<String> BarCodes) {
    this.barCodes = BarCodes;
  }

  public void setBomComponents(List<Object> BomComponents) {
    this.bomComponents = BomComponents;
  }

  public void setDefaultTitle(String DefaultTitle) {
    this.defaultTitle = DefaultTitle;
  }

  public void setFields(Object Fields) {
    this.fields = Fields;
  }

  public void setGrossWeight(Integer GrossWeight) {
    this.grossWeight = GrossWeight;
  }

  public void setHeight(Object Height) {
    this.height = Height;
  }

  public void setId(String Id) {
    this.id = Id;
  }

  public void setInventory(Integer Inventory) {
    this.inventory = Inventory;
  }

  public void setIsOrderable(Boolean IsOrderable) {
    this.isOrderable = IsOrderable;
  }

  public void setLength(Object Length) {
    this.length = Length;
  }

  public void setListPrice(Integer ListPrice) {
    this.listPrice = ListPrice;
  }

  public void setNonOrderableReason(Object NonOrderableReason) {
    this.nonOrderableReason = NonOrderableReason;
  }

  public void setPrice(Integer Price) {
    this.price = Price;
  }

  public void setProductId(String ProductId) {
    this.productId = ProductId;
  }

  public void setSortId(Integer SortId) {
    this.sortId = SortId;
  }

  public void setStatus(Object Status) {
    this.status = Status;
  }

  public void setTaxPercent(Integer TaxPercent) {
    this.taxPercent = TaxPercent;
  }

  public void setTitle(String Title) {
    this.title = Title;
  }

  public void setWebsiteId(Object WebsiteId) {
    this.websiteId = WebsiteId;
  }

  public void setWidth(Object Width) {
    this.width = Width;
  }

}

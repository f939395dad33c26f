/*
 * Describes one payment option offered at checkout, with ids for the method, its module and
 * website, plus cost, sort order and selection flags, as parsed by Gson. PaymentMethodList holds a
 * list of these under CheckoutInfo's paymentMethods. The class enforces no rules between fields,
 * so several entries may be marked selected or default at once, and ordering by sortNo is left to
 * callers.
 */
package app.checkout.model;

public class PaymentMethod {
    /**
     * ImagePath and Description are typed Object, so Gson yields a String, Double, map or list
     * depending on the JSON value. Check the runtime type before casting.
     */
    @com.google.gson.annotations.SerializedName("ImagePath")
    @com.google.gson.annotations.Expose
    public Object imagePath;
    @com.google.gson.annotations.SerializedName("Description")
    @com.google.gson.annotations.Expose
    public Object description;
    @com.google.gson.annotations.SerializedName("WebsiteId")
    @com.google.gson.annotations.Expose
    public String websiteId;
    /**
     * Boxed so an absent Cost stays null; unboxing it for arithmetic without a check throws
     * NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("Cost")
    @com.google.gson.annotations.Expose
    public Integer cost;
    /**
     * IsSelected, Active and IsDefault are independent Boolean wrappers that may each be null. Use
     * Boolean.TRUE.equals(...) to treat null as false.
     */
    @com.google.gson.annotations.SerializedName("IsSelected")
    @com.google.gson.annotations.Expose
    public Boolean isSelected;
    @com.google.gson.annotations.SerializedName("CurrencyId")
    @com.google.gson.annotations.Expose
    public String currencyId;
    @com.google.gson.annotations.SerializedName("PaymentModuleId")
    @com.google.gson.annotations.Expose
    public String paymentModuleId;
    @com.google.gson.annotations.SerializedName("Id")
    @com.google.gson.annotations.Expose
    public String id;
    @com.google.gson.annotations.SerializedName("Active")
    @com.google.gson.annotations.Expose
    public Boolean active;
    /**
     * Typed Object, so a numeric TotalAmount arrives as a Double, not an Integer like cost,
     * because Gson maps untyped JSON numbers to Double.
     */
    @com.google.gson.annotations.SerializedName("TotalAmount")
    @com.google.gson.annotations.Expose
    public Object totalAmount;
    @com.google.gson.annotations.SerializedName("IsDefault")
    @com.google.gson.annotations.Expose
    public Boolean isDefault;
    /**
     * Carried as given and never used for sorting here, so whichever comparator uses it must
     * handle a null sortNo.
     */
    @com.google.gson.annotations.SerializedName("SortNo")
    @com.google.gson.annotations.Expose
    public Integer sortNo;
    @com.google.gson.annotations.SerializedName("Name")
    @com.google.gson.annotations.Expose
    public String name;

    public Boolean getActive() {
        return active;
    }

    public Integer getCost() {
        return cost;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public Object getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public String getPaymentModuleId() {
        return paymentModuleId;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public Object getTotalAmount() {
        return totalAmount;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(Object imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentModuleId(String paymentModuleId) {
        this.paymentModuleId = paymentModuleId;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }
}

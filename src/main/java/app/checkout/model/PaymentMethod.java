package app.checkout.model;

public class PaymentMethod {
    /**
     * imagePath, description and totalAmount are typed Object. totalAmount cannot be used in
     * arithmetic without a cast.
     */
    @SRA.OJW_2("ImagePath")
    @SRA.NZV
    public Object imagePath;
    @SRA.OJW_2("Description")
    @SRA.NZV
    public Object description;
    @SRA.OJW_2("WebsiteId")
    @SRA.NZV
    public String websiteId;
    /**
     * Cost is a whole-number Integer while totalAmount is untyped, and nothing here keeps the two
     * consistent.
     */
    @SRA.OJW_2("Cost")
    @SRA.NZV
    public Integer cost;
    /**
     * isSelected, active and isDefault are boxed Booleans, so null is a third state. Unboxing null
     * in a condition throws NullPointerException.
     */
    @SRA.OJW_2("IsSelected")
    @SRA.NZV
    public Boolean isSelected;
    @SRA.OJW_2("CurrencyId")
    @SRA.NZV
    public String currencyId;
    @SRA.OJW_2("PaymentModuleId")
    @SRA.NZV
    public String paymentModuleId;
    @SRA.OJW_2("Id")
    @SRA.NZV
    public String id;
    @SRA.OJW_2("Active")
    @SRA.NZV
    public Boolean active;
    @SRA.OJW_2("TotalAmount")
    @SRA.NZV
    public Object totalAmount;
    @SRA.OJW_2("IsDefault")
    @SRA.NZV
    public Boolean isDefault;
    /**
     * sortNo may be null. A comparator on it must handle null before comparing.
     */
    @SRA.OJW_2("SortNo")
    @SRA.NZV
    public Integer sortNo;
    @SRA.OJW_2("Name")
    @SRA.NZV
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

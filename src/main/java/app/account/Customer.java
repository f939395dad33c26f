/*
 * Holds one customer record that Gson maps to and from JSON, with each public field bound to a
 * capitalized key by SerializedName and marked with Expose. The fields are the only state: each
 * getter returns one and each setter overwrites it, with no checks, copying or defaults, so every
 * field of a fresh instance is null. Numbers and flags use boxed types and everything else is
 * Object, which lets a JSON value of any shape through. CustomerAccount holds one as its Customer
 * part.
 */
package app.account;

public class Customer {

    /**
     * Address is an Object, so Gson fills it with whatever the JSON holds. A JSON object becomes a
     * LinkedTreeMap, an array becomes an ArrayList, a string stays a String, and a number such as
     * 3 comes back as the Double 3.0. Callers must check the runtime type before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Address")
    public Object address;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("B2cCustomer")
    public Boolean b2cCustomer;

    /**
     * Balance is an Integer, so the JSON value must be a whole number within int range. For
     * example, 250 reads as 250, but 12.5 or a value above 2147483647 makes Gson fail the whole
     * parse with an exception rather than round.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Balance")
    public Integer balance;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BillToCustomerId")
    public Object billToCustomerId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BillingAddress")
    public Object billingAddress;

    /**
     * Flags are boxed Booleans that stay null when their key is absent. Unboxing one directly, as
     * in if (customer.getBlocked()), then throws a NullPointerException, so test with
     * Boolean.TRUE.equals(...) instead.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Blocked")
    public Boolean blocked;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CreditLimit")
    public Integer creditLimit;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CurrencyId")
    public Object currencyId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CustomerGroupId")
    public Object customerGroupId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Email")
    public Object email;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Homepage")
    public Object homepage;

    /**
     * Id is an Object, so the key may carry a string or a number. A numeric id is read back as a
     * Double, so 7 prints as 7.0.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    public Object id;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsGuest")
    public Boolean isGuest;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsValid")
    public Boolean isValid;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Name")
    public Object name;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PricesInclTax")
    public Object pricesInclTax;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SalesPersonCode")
    public Object salesPersonCode;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SanaCustomerId")
    public Object sanaCustomerId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SearchName")
    public Object searchName;

    /**
     * ShippingAddresses is not typed as a list of CustomerAddress, so a JSON array here arrives as
     * an ArrayList of LinkedTreeMap entries, not CustomerAddress objects.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingAddresses")
    public Object shippingAddresses;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("WebsiteId")
    public Object websiteId;

    /**
     * Getters return the stored reference itself, so a Map or List held in an Object field can be
     * changed through the returned value.
     */
    public Object getAddress() {
        return address;
    }

    public Boolean getB2cCustomer() {
        return b2cCustomer;
    }

    public Integer getBalance() {
        return balance;
    }

    public Object getBillToCustomerId() {
        return billToCustomerId;
    }

    public Object getBillingAddress() {
        return billingAddress;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public Integer getCreditLimit() {
        return creditLimit;
    }

    public Object getCurrencyId() {
        return currencyId;
    }

    public Object getCustomerGroupId() {
        return customerGroupId;
    }

    public Object getEmail() {
        return email;
    }

    public Object getHomepage() {
        return homepage;
    }

    public Object getId() {
        return id;
    }

    public Boolean getIsGuest() {
        return isGuest;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public Object getName() {
        return name;
    }

    public Object getPricesInclTax() {
        return pricesInclTax;
    }

    public Object getSalesPersonCode() {
        return salesPersonCode;
    }

    public Object getSanaCustomerId() {
        return sanaCustomerId;
    }

    public Object getSearchName() {
        return searchName;
    }

    public Object getShippingAddresses() {
        return shippingAddresses;
    }

    public Object getWebsiteId() {
        return websiteId;
    }

    /**
     * Setters assign without validation. Passing null clears the field, and under Gson's default
     * settings a null field is left out of the serialized JSON rather than written as null.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public void setB2cCustomer(Boolean b2cCustomer) {
        this.b2cCustomer = b2cCustomer;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setBillToCustomerId(Object billToCustomerId) {
        this.billToCustomerId = billToCustomerId;
    }

    public void setBillingAddress(Object billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public void setCreditLimit(Integer creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrencyId(Object currencyId) {
        this.currencyId = currencyId;
    }

    public void setCustomerGroupId(Object customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setHomepage(Object homepage) {
        this.homepage = homepage;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setIsGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setPricesInclTax(Object pricesInclTax) {
        this.pricesInclTax = pricesInclTax;
    }

    public void setSalesPersonCode(Object salesPersonCode) {
        this.salesPersonCode = salesPersonCode;
    }

    public void setSanaCustomerId(Object sanaCustomerId) {
        this.sanaCustomerId = sanaCustomerId;
    }

    public void setSearchName(Object searchName) {
        this.searchName = searchName;
    }

    public void setShippingAddresses(Object shippingAddresses) {
        this.shippingAddresses = shippingAddresses;
    }

    public void setWebsiteId(Object websiteId) {
        this.websiteId = websiteId;
    }
}

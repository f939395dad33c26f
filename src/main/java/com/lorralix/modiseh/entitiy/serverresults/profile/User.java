/*
 * Carries a customer profile read from JSON by Gson, with each field bound through @SerializedName
 * to a PascalCase key like "Email" or "CreditLimit". Fields are public and mirrored by getters and
 * setters that read and write them directly, with no checks. The main address is a CustomerDetails
 * while each shipping address is a CustomerAddress, so the two are handled through different
 * types. Boolean and Integer fields are boxed and come back null when their key is missing.
 */
package com.lorralix.modiseh.entitiy.serverresults.profile;

import app.model2.CustomerAddress;
import app.model2.CustomerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    public CustomerDetails getAddress() {
        return address;
    }

    public Boolean getB2cCustomer() {
        return b2cCustomer;
    }

    /**
     * balance and creditLimit are Integer, so Gson rejects a fractional or out-of-int-range JSON
     * number such as 12.5 with a syntax error instead of rounding it.
     */
    public Integer getBalance() {
        return balance;
    }

    public String getBillToCustomerId() {
        return billToCustomerId;
    }

    public Object getBillingAddress() {
        return billingAddress;
    }

    /**
     * Returns null, not false, when "Blocked" was absent; unboxing that into a boolean throws a
     * NullPointerException, and the same holds for the other Boolean getters.
     */
    public Boolean getBlocked() {
        return blocked;
    }

    public Integer getCreditLimit() {
        return creditLimit;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getEmail() {
        return email;
    }

    public Object getHomepage() {
        return homepage;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public Boolean getPricesInclVat() {
        return pricesInclVat;
    }

    public Object getSalesPersonCode() {
        return salesPersonCode;
    }

    public Object getSanaCustomerId() {
        return sanaCustomerId;
    }

    /**
     * Returns the stored list itself, so changes made through it by the caller show up in this
     * object.
     */
    public List<CustomerAddress> getShippingAddresses() {
        return shippingAddresses;
    }

    public void setAddress(CustomerDetails address) {
        this.address = address;
    }

    public void setB2cCustomer(Boolean b2cCustomer) {
        this.b2cCustomer = b2cCustomer;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setBillToCustomerId(String billToCustomerId) {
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

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomepage(Object homepage) {
        this.homepage = homepage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setPricesInclVat(Boolean pricesInclVat) {
        this.pricesInclVat = pricesInclVat;
    }

    public void setSalesPersonCode(Object salesPersonCode) {
        this.salesPersonCode = salesPersonCode;
    }

    public void setSanaCustomerId(Object sanaCustomerId) {
        this.sanaCustomerId = sanaCustomerId;
    }

    public void setShippingAddresses(List<CustomerAddress> shippingAddresses) {
        this.shippingAddresses = shippingAddresses;
    }

    @SerializedName("Address")
    @Expose
    public CustomerDetails address ;

    @SerializedName("B2cCustomer")
    @Expose
    public Boolean b2cCustomer;

    @SerializedName("Balance")
    @Expose
    public Integer balance;

    @SerializedName("BillToCustomerId")
    @Expose
    public String billToCustomerId;

    /**
     * billingAddress, like homepage, salesPersonCode and sanaCustomerId, is typed Object, so Gson
     * fills it with whatever JSON shape arrives: a String, a Double, a map, a list or null.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("BillingAddress")
    @Expose
    public Object billingAddress;

    @SerializedName("Blocked")
    @Expose
    public Boolean blocked;

    @SerializedName("CreditLimit")
    @Expose
    public Integer creditLimit;

    @SerializedName("CurrencyId")
    @Expose
    public String currencyId;

    @SerializedName("Email")
    @Expose
    public String email;

    @SerializedName("Homepage")
    @Expose
    public Object homepage;

    @SerializedName("Id")
    @Expose
    public String id;

    @SerializedName("IsValid")
    @Expose
    public Boolean isValid;

    @SerializedName("PricesInclVat")
    @Expose
    public Boolean pricesInclVat;

    @SerializedName("SalesPersonCode")
    @Expose
    public Object salesPersonCode;

    @SerializedName("SanaCustomerId")
    @Expose
    public Object sanaCustomerId;

    /**
     * Null until set or supplied as "ShippingAddresses", so callers should iterate only after a
     * null check.
     */
    @SerializedName("ShippingAddresses")
    @Expose
    public List<CustomerAddress> shippingAddresses = null;

}

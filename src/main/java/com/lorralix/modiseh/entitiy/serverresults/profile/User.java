package com.lorralix.modiseh.entitiy.serverresults.profile;

import app.model2.CustomerAddress;
import app.model2.CustomerDetails;

import SRA.NZV;
import SRA.OJW_2;

import java.util.List;

/**
 * Plain holder for a customer profile; every reference field, including the Boolean flags, stays
 * null until set.
 */
public class User {

    public CustomerDetails getAddress() {
        return address;
    }

    public Boolean getB2cCustomer() {
        return b2cCustomer;
    }

    public Integer getBalance() {
        return balance;
    }

    public String getBillToCustomerId() {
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

    /**
     * Public fields can be written directly, bypassing the setters; both routes touch the same
     * value.
     */
    @OJW_2("Address")
    @NZV
    public CustomerDetails address ;

    @OJW_2("B2cCustomer")
    @NZV
    public Boolean b2cCustomer;

    /**
     * Boxed Integer, so balance may be null; unboxing it into an int, as with creditLimit, throws
     * NullPointerException.
     */
    @OJW_2("Balance")
    @NZV
    public Integer balance;

    @OJW_2("BillToCustomerId")
    @NZV
    public String billToCustomerId;

    /**
     * Typed as Object, so callers must check the type before casting; the same holds for homepage,
     * salesPersonCode and sanaCustomerId.
     */
    @OJW_2("BillingAddress")
    @NZV
    public Object billingAddress;

    /**
     * A null flag is neither true nor false; testing it directly in an if unboxes it and throws.
     */
    @OJW_2("Blocked")
    @NZV
    public Boolean blocked;

    @OJW_2("CreditLimit")
    @NZV
    public Integer creditLimit;

    @OJW_2("CurrencyId")
    @NZV
    public String currencyId;

    @OJW_2("Email")
    @NZV
    public String email;

    @OJW_2("Homepage")
    @NZV
    public Object homepage;

    @OJW_2("Id")
    @NZV
    public String id;

    @OJW_2("IsValid")
    @NZV
    public Boolean isValid;

    @OJW_2("PricesInclVat")
    @NZV
    public Boolean pricesInclVat;

    @OJW_2("SalesPersonCode")
    @NZV
    public Object salesPersonCode;

    @OJW_2("SanaCustomerId")
    @NZV
    public Object sanaCustomerId;

    /**
     * Starts null, not an empty list; the getter returns this same list, so callers editing it
     * change this user.
     */
    @OJW_2("ShippingAddresses")
    @NZV
    public List<CustomerAddress> shippingAddresses = null;

}

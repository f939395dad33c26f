/*
 * Holds the billing contact and the list of shipping addresses that Gson reads from or writes to
 * JSON. It uses camel-case keys, which must match the payload exactly.
 */
package app.checkout.model;

import app.model2.CustomerAddress;
import app.order.line.CustomerContact;

import java.util.List;

public class AddressInfo {

    @com.google.gson.annotations.SerializedName("billingAddress")
    @com.google.gson.annotations.Expose
    public CustomerContact billingAddress;
    @com.google.gson.annotations.SerializedName("shippingAddresses")
    @com.google.gson.annotations.Expose
    public List<CustomerAddress> shippingAddresses = null;

    public CustomerContact getBillingAddress() {
        return billingAddress;
    }

    public List<CustomerAddress> getShippingAddresses() {
        return shippingAddresses;
    }

    public void setBillingAddress(CustomerContact billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setShippingAddresses(List<CustomerAddress> shippingAddresses) {
        this.shippingAddresses = shippingAddresses;
    }
}

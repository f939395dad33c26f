/*
 * Gson body filled through its setters. A default Gson leaves out the id or the address when it is
 * null. shipToCustomAddress is a primitive, so it is always written and stays false unless set.
 */
package app.request;

import app.model2.CustomerAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of checkout/addaddress: either the id of a saved address, or a new address to ship to with
 * shipToCustomAddress set.
 */
public class AddShippingAddressRequest {
    @SerializedName("ShippingAddressId")
    @Expose
    public String shippingAddressId;

    @SerializedName("CustomerAddress")
    @Expose
    public CustomerAddress customerAddress;

    @SerializedName("ShipToCustomAddress")
    @Expose
    public boolean shipToCustomAddress;

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setShipToCustomAddress(boolean shipToCustomAddress) {
        this.shipToCustomAddress = shipToCustomAddress;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }
}

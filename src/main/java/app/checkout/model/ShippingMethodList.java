/*
 * Wraps the shipping methods under the camel-case "shippingMethods" key. The list is null, not
 * empty, when the key is missing.
 */
package app.checkout.model;

import java.util.List;

public class ShippingMethodList {

    @com.google.gson.annotations.SerializedName("shippingMethods")
    @com.google.gson.annotations.Expose
    public List<ShippingMethod> shippingMethods = null;

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }
}

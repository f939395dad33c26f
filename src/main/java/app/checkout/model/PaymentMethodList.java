/*
 * Wraps the list of payment methods found under the "PaymentMethod" key. The list is null rather
 * than empty when that key is absent.
 */
package app.checkout.model;

import java.util.List;

public class PaymentMethodList {
    @com.google.gson.annotations.SerializedName("PaymentMethod")
    @com.google.gson.annotations.Expose
    public List<PaymentMethod> paymentMethod = null;

    public List<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}

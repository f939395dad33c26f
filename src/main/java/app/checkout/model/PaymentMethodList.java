package app.checkout.model;

import java.util.List;

public class PaymentMethodList {
    /**
     * Null until set, so an unset list is not the same as an empty one.
     */
    @SRA.OJW_2("PaymentMethod")
    @SRA.NZV
    public List<PaymentMethod> paymentMethod = null;

    public List<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}

/*
 * Groups the data for a checkout step: the available payment methods, a price summary and a list
 * of delivery time frames. Gson parses each from a camel-case key.
 */
package app.checkout.model;

import java.util.List;

public class CheckoutInfo {
    @com.google.gson.annotations.SerializedName("paymentMethods")
    @com.google.gson.annotations.Expose
    public PaymentMethodList paymentMethods;
    @com.google.gson.annotations.SerializedName("generalInfo")
    @com.google.gson.annotations.Expose
    public PriceSummary generalInfo;
    @com.google.gson.annotations.SerializedName("timeFrame")
    @com.google.gson.annotations.Expose
    public List<TimeFrame> timeFrame = null;

    public PriceSummary getGeneralInfo() {
        return generalInfo;
    }

    public PaymentMethodList getPaymentMethods() {
        return paymentMethods;
    }

    public List<TimeFrame> getTimeFrame() {
        return timeFrame;
    }

    public void setGeneralInfo(PriceSummary generalInfo) {
        this.generalInfo = generalInfo;
    }

    public void setPaymentMethods(PaymentMethodList paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setTimeFrame(List<TimeFrame> timeFrame) {
        this.timeFrame = timeFrame;
    }
}

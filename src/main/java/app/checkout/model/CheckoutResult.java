/*
 * Captures the outcome of placing an order: a status string, the order id, a message about that id
 * and two display texts, all parsed by Gson from capitalized keys.
 */
package app.checkout.model;

public class CheckoutResult {

    @com.google.gson.annotations.SerializedName("CheckoutSuccessSubtext")
    @com.google.gson.annotations.Expose
    public String checkoutSuccessSubtext;
    /**
     * Status is a free-form string with no enum or validation here, so comparisons must use the
     * exact text the server sends.
     */
    @com.google.gson.annotations.SerializedName("Status")
    @com.google.gson.annotations.Expose
    public String status;
    @com.google.gson.annotations.SerializedName("OrderId")
    @com.google.gson.annotations.Expose
    public String orderId;
    @com.google.gson.annotations.SerializedName("OrderIdMessage")
    @com.google.gson.annotations.Expose
    public String orderIdMessage;
    @com.google.gson.annotations.SerializedName("CheckoutSuccessThanks")
    @com.google.gson.annotations.Expose
    public String checkoutSuccessThanks;

    public String getCheckoutSuccessSubtext() {
        return checkoutSuccessSubtext;
    }

    public String getCheckoutSuccessThanks() {
        return checkoutSuccessThanks;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Unlike the other getters, this one never returns null: a missing or null OrderIdMessage
     * yields the empty string, so callers can display or concatenate it directly. Reading the
     * public field directly can still give null.
     */
    public String getOrderIdMessage() {
        if (orderIdMessage == null)
            return "";
        return orderIdMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setCheckoutSuccessSubtext(String checkoutSuccessSubtext) {
        this.checkoutSuccessSubtext = checkoutSuccessSubtext;
    }

    public void setCheckoutSuccessThanks(String checkoutSuccessThanks) {
        this.checkoutSuccessThanks = checkoutSuccessThanks;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIdMessage(String orderIdMessage) {
        this.orderIdMessage = orderIdMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

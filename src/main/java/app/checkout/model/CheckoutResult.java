package app.checkout.model;

public class CheckoutResult {

    @SRA.OJW_2("CheckoutSuccessSubtext")
    @SRA.NZV
    public String checkoutSuccessSubtext;
    /**
     * Status is a free string. No set of allowed values is enforced here.
     */
    @SRA.OJW_2("Status")
    @SRA.NZV
    public String status;
    @SRA.OJW_2("OrderId")
    @SRA.NZV
    public String orderId;
    @SRA.OJW_2("OrderIdMessage")
    @SRA.NZV
    public String orderIdMessage;
    @SRA.OJW_2("CheckoutSuccessThanks")
    @SRA.NZV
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
     * Never returns null: an unset message reads as an empty string, so callers cannot tell unset
     * from empty. The other getters here can return null.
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

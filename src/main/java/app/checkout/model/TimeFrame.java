/*
 * Describes a delivery time frame offered at checkout and listed in CheckoutInfo's timeFrame, as
 * parsed by Gson. It holds a duration in hours, a deadline hour, an option string, a label and two
 * date strings. The dates stay as raw strings, with no parsing or format check.
 */
package app.checkout.model;

public class TimeFrame {
    /**
     * Both hour counts are boxed Integers with no range check, and each is null when its key is
     * absent.
     */
    @com.google.gson.annotations.SerializedName("ShippingDurationInHour")
    @com.google.gson.annotations.Expose
    public Integer shippingDurationInHour;
    /**
     * Free-form option string; no enum restricts its values.
     */
    @com.google.gson.annotations.SerializedName("ShippingTimeFrameOption")
    @com.google.gson.annotations.Expose
    public String shippingTimeFrameOption;
    @com.google.gson.annotations.SerializedName("TimeFrameLabel")
    @com.google.gson.annotations.Expose
    public String timeFrameLabel;
    @com.google.gson.annotations.SerializedName("DeadlineHour")
    @com.google.gson.annotations.Expose
    public Integer deadlineHour;
    @com.google.gson.annotations.SerializedName("DeliverableDate")
    @com.google.gson.annotations.Expose
    public String deliverableDate;
    /**
     * Both date strings are kept as sent. Nothing converts between them, so they can disagree.
     */
    @com.google.gson.annotations.SerializedName("PersianDate")
    @com.google.gson.annotations.Expose
    public String persianDate;

    public Integer getDeadlineHour() {
        return deadlineHour;
    }

    public String getDeliverableDate() {
        return deliverableDate;
    }

    public String getPersianDate() {
        return persianDate;
    }

    public Integer getShippingDurationInHour() {
        return shippingDurationInHour;
    }

    public String getShippingTimeFrameOption() {
        return shippingTimeFrameOption;
    }

    public String getTimeFrameLabel() {
        return timeFrameLabel;
    }

    public void setDeadlineHour(Integer deadlineHour) {
        this.deadlineHour = deadlineHour;
    }

    public void setDeliverableDate(String deliverableDate) {
        this.deliverableDate = deliverableDate;
    }

    public void setPersianDate(String persianDate) {
        this.persianDate = persianDate;
    }

    public void setShippingDurationInHour(Integer shippingDurationInHour) {
        this.shippingDurationInHour = shippingDurationInHour;
    }

    public void setTimeFrameLabel(String timeFrameLabel) {
        this.timeFrameLabel = timeFrameLabel;
    }
}

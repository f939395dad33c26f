package app.checkout.model;

public class TimeFrame {
    @SRA.OJW_2("ShippingDurationInHour")
    @SRA.NZV
    public Integer shippingDurationInHour;
    /**
     * shippingTimeFrameOption has a getter but no setter, so assign the field directly.
     */
    @SRA.OJW_2("ShippingTimeFrameOption")
    @SRA.NZV
    public String shippingTimeFrameOption;
    @SRA.OJW_2("TimeFrameLabel")
    @SRA.NZV
    public String timeFrameLabel;
    /**
     * deadlineHour and shippingDurationInHour are boxed and may be null. Unboxing an unset one
     * throws NullPointerException.
     */
    @SRA.OJW_2("DeadlineHour")
    @SRA.NZV
    public Integer deadlineHour;
    /**
     * Both dates are kept as unparsed strings. No format is checked here.
     */
    @SRA.OJW_2("DeliverableDate")
    @SRA.NZV
    public String deliverableDate;
    @SRA.OJW_2("PersianDate")
    @SRA.NZV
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

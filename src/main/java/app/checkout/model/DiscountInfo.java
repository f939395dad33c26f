package app.checkout.model;

public class DiscountInfo {

    @SRA.OJW_2("Text")
    @SRA.NZV
    public String text;
    /**
     * A Double, unlike the Integer amounts elsewhere in this package, so it can carry a fraction.
     */
    @SRA.OJW_2("Discount")
    @SRA.NZV
    public Double discount;

    public Double getDiscount() {
        return discount;
    }

    public String getText() {
        return text;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setText(String text) {
        this.text = text;
    }
}

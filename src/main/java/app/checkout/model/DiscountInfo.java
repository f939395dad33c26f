/*
 * Pairs a label with a discount value parsed by Gson. The value is a Double, unlike the Integer
 * amounts in the sibling models, so fractional discounts survive parsing.
 */
package app.checkout.model;

public class DiscountInfo {

    @com.google.gson.annotations.SerializedName("Text")
    @com.google.gson.annotations.Expose
    public String text;
    @com.google.gson.annotations.SerializedName("Discount")
    @com.google.gson.annotations.Expose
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

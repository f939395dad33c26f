/*
 * Carries the price breakdown of a checkout, which CheckoutInfo exposes as generalInfo and Gson
 * fills. It holds totals with and without VAT and discount, shipping cost, discount amounts, VAT
 * percentage and amount, and a round-off. No value is computed or checked against the others here,
 * so any relation between them comes only from the server.
 */
package app.checkout.model;

public class PriceSummary {

    @com.google.gson.annotations.SerializedName("TotalPriceExcludingVat")
    @com.google.gson.annotations.Expose
    public Integer totalPriceExcludingVat;
    @com.google.gson.annotations.SerializedName("ShippingCost")
    @com.google.gson.annotations.Expose
    public Integer shippingCost;
    /**
     * Typed Integer, so a fractional percentage in the JSON makes Gson fail with a parse exception
     * instead of rounding.
     */
    @com.google.gson.annotations.SerializedName("VatPercentage")
    @com.google.gson.annotations.Expose
    public Integer vatPercentage;
    @com.google.gson.annotations.SerializedName("InvoiceDiscount")
    @com.google.gson.annotations.Expose
    public Integer invoiceDiscount;
    @com.google.gson.annotations.SerializedName("DiscountAmount")
    @com.google.gson.annotations.Expose
    public Integer discountAmount;
    @com.google.gson.annotations.SerializedName("VatAmount")
    @com.google.gson.annotations.Expose
    public Integer vatAmount;
    /**
     * Stored as sent; nothing in this class applies it to any total.
     */
    @com.google.gson.annotations.SerializedName("RoundOff")
    @com.google.gson.annotations.Expose
    public Integer roundOff;
    /**
     * The only primitive field in these models, so a missing TotalPrice key leaves 0 rather than
     * null. A 0 here cannot be told apart from an absent value.
     */
    @com.google.gson.annotations.SerializedName("TotalPrice")
    @com.google.gson.annotations.Expose
    public int totalPrice;
    @com.google.gson.annotations.SerializedName("TotalPriceExcludingDiscount")
    @com.google.gson.annotations.Expose
    public Integer totalPriceExcludingDiscount;

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public Integer getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public Integer getRoundOff() {
        return roundOff;
    }

    public Integer getShippingCost() {
        return shippingCost;
    }

    /**
     * Never null because the field is an int, unlike every other getter in this class.
     */
    public int getTotalPrice() {
        return totalPrice;
    }

    public Integer getTotalPriceExcludingDiscount() {
        return totalPriceExcludingDiscount;
    }

    public Integer getTotalPriceExcludingVat() {
        return totalPriceExcludingVat;
    }

    public Integer getVatAmount() {
        return vatAmount;
    }

    public Integer getVatPercentage() {
        return vatPercentage;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setInvoiceDiscount(Integer invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public void setRoundOff(Integer roundOff) {
        this.roundOff = roundOff;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceExcludingDiscount(Integer totalPriceExcludingDiscount) {
        this.totalPriceExcludingDiscount = totalPriceExcludingDiscount;
    }

    public void setTotalPriceExcludingVat(Integer totalPriceExcludingVat) {
        this.totalPriceExcludingVat = totalPriceExcludingVat;
    }

    public void setVatAmount(Integer vatAmount) {
        this.vatAmount = vatAmount;
    }

    public void setVatPercentage(Integer vatPercentage) {
        this.vatPercentage = vatPercentage;
    }
}

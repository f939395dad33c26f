package app.checkout.model;

public class PriceSummary {

    /**
     * These amounts are boxed and may be null. Unboxing an unset one throws NullPointerException.
     */
    @SRA.OJW_2("TotalPriceExcludingVat")
    @SRA.NZV
    public Integer totalPriceExcludingVat;
    @SRA.OJW_2("ShippingCost")
    @SRA.NZV
    public Integer shippingCost;
    /**
     * A whole number, so a rate such as 9.5 cannot be held.
     */
    @SRA.OJW_2("VatPercentage")
    @SRA.NZV
    public Integer vatPercentage;
    @SRA.OJW_2("InvoiceDiscount")
    @SRA.NZV
    public Integer invoiceDiscount;
    @SRA.OJW_2("DiscountAmount")
    @SRA.NZV
    public Integer discountAmount;
    @SRA.OJW_2("VatAmount")
    @SRA.NZV
    public Integer vatAmount;
    @SRA.OJW_2("RoundOff")
    @SRA.NZV
    public Integer roundOff;
    /**
     * The only primitive amount in this class. An absent value stays 0 instead of null, so a real
     * zero total and a missing one look the same.
     */
    @SRA.OJW_2("TotalPrice")
    @SRA.NZV
    public int totalPrice;
    @SRA.OJW_2("TotalPriceExcludingDiscount")
    @SRA.NZV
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

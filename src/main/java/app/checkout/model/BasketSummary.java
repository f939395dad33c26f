package app.checkout.model;

import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;

import java.util.List;

/**
 * Every amount is a boxed Integer that may be null. Integer tops out at 2,147,483,647, and int
 * addition wraps past that without error, so sum these fields in long.
 */
public class BasketSummary {

    @SRA.OJW_2("InvoiceDiscount")
    @SRA.NZV
    public Integer invoiceDiscount;
    @SRA.OJW_2("TotalPriceExcludingTax")
    @SRA.NZV
    public Integer totalPriceExcludingTax;
    /**
     * hasNonOrderable and nonOrderableMessages are set independently. Nothing here keeps them
     * consistent.
     */
    @SRA.OJW_2("HasNonOrderable")
    @SRA.NZV
    public Boolean hasNonOrderable;
    @SRA.OJW_2("PaymentCost")
    @SRA.NZV
    public Integer paymentCost;
    @SRA.OJW_2("ShippingCost")
    @SRA.NZV
    public Integer shippingCost;
    @SRA.OJW_2("PrepaymentAmount")
    @SRA.NZV
    public Integer prepaymentAmount;
    @SRA.OJW_2("Promotion")
    @SRA.NZV
    public Promotion promotion;
    @SRA.OJW_2("RoundOff")
    @SRA.NZV
    public Integer roundOff;
    @SRA.OJW_2("SubTotal")
    @SRA.NZV
    public Integer subTotal;
    /**
     * Lists start null rather than empty, so check before iterating. Getters return the same list,
     * so changes made through them alter this object.
     */
    @SRA.OJW_2("ProductLines")
    @SRA.NZV
    public List<ProductLine> productLines = null;
    /**
     * Service lines are untyped Objects. Callers must check the runtime type.
     */
    @SRA.OJW_2("ServiceLines")
    @SRA.NZV
    public List<Object> serviceLines = null;
    @SRA.OJW_2("NonOrderableMessages")
    @SRA.NZV
    public List<MessageGroup> nonOrderableMessages = null;

    public Boolean getHasNonOrderable() {
        return hasNonOrderable;
    }

    public Integer getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public List<MessageGroup> getNonOrderableMessages() {
        return nonOrderableMessages;
    }

    public Integer getPaymentCost() {
        return paymentCost;
    }

    public Integer getPrepaymentAmount() {
        return prepaymentAmount;
    }

    public List<ProductLine> getProductLines() {
        return productLines;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public Integer getRoundOff() {
        return roundOff;
    }

    public List<Object> getServiceLines() {
        return serviceLines;
    }

    public Integer getShippingCost() {
        return shippingCost;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public Integer getTotalPriceExcludingTax() {
        return totalPriceExcludingTax;
    }

    public void setHasNonOrderable(Boolean hasNonOrderable) {
        this.hasNonOrderable = hasNonOrderable;
    }

    public void setInvoiceDiscount(Integer invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public void setNonOrderableMessages(List<MessageGroup> nonOrderableMessages) {
        this.nonOrderableMessages = nonOrderableMessages;
    }

    public void setPaymentCost(Integer paymentCost) {
        this.paymentCost = paymentCost;
    }

    public void setPrepaymentAmount(Integer prepaymentAmount) {
        this.prepaymentAmount = prepaymentAmount;
    }

    public void setProductLines(List<ProductLine> productLines) {
        this.productLines = productLines;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setRoundOff(Integer roundOff) {
        this.roundOff = roundOff;
    }

    public void setServiceLines(List<Object> serviceLines) {
        this.serviceLines = serviceLines;
    }

    public void setShippingCost(Integer shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalPriceExcludingTax(Integer totalPriceExcludingTax) {
        this.totalPriceExcludingTax = totalPriceExcludingTax;
    }
}

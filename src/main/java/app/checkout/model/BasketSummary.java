/*
 * Mirrors a basket summary payload for Gson. It holds totals, costs and discounts as boxed
 * integers, an optional promotion, and lists of product lines, service lines and grouped messages
 * about items that cannot be ordered. Every field is public, and the getters and setters only read
 * or write it, so values are exactly what the JSON carried, with no recalculation. Keys here are
 * capitalized, such as "SubTotal", and must match the payload's case exactly.
 */
package app.checkout.model;

import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;

import java.util.List;

public class BasketSummary {

    /**
     * These are boxed Integers rather than int, so a missing key leaves null instead of 0.
     * Unboxing any amount field here without a null check throws NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("InvoiceDiscount")
    @com.google.gson.annotations.Expose
    public Integer invoiceDiscount;
    @com.google.gson.annotations.SerializedName("TotalPriceExcludingTax")
    @com.google.gson.annotations.Expose
    public Integer totalPriceExcludingTax;
    /**
     * Paired by meaning with nonOrderableMessages, but nothing here keeps the two consistent, so a
     * true flag may arrive with a null message list.
     */
    @com.google.gson.annotations.SerializedName("HasNonOrderable")
    @com.google.gson.annotations.Expose
    public Boolean hasNonOrderable;
    @com.google.gson.annotations.SerializedName("PaymentCost")
    @com.google.gson.annotations.Expose
    public Integer paymentCost;
    @com.google.gson.annotations.SerializedName("ShippingCost")
    @com.google.gson.annotations.Expose
    public Integer shippingCost;
    @com.google.gson.annotations.SerializedName("PrepaymentAmount")
    @com.google.gson.annotations.Expose
    public Integer prepaymentAmount;
    /**
     * Nested object parsed with the Promotion key mapping; it is null when the payload omits it.
     */
    @com.google.gson.annotations.SerializedName("Promotion")
    @com.google.gson.annotations.Expose
    public Promotion promotion;
    @com.google.gson.annotations.SerializedName("RoundOff")
    @com.google.gson.annotations.Expose
    public Integer roundOff;
    @com.google.gson.annotations.SerializedName("SubTotal")
    @com.google.gson.annotations.Expose
    public Integer subTotal;
    /**
     * ProductLine comes from a separate entity package rather than this one, so changes to its
     * fields change how this list is parsed.
     */
    @com.google.gson.annotations.SerializedName("ProductLines")
    @com.google.gson.annotations.Expose
    public List<ProductLine> productLines = null;
    /**
     * Typed as List<Object>, so Gson fills it with generic values (maps for objects, Double for
     * numbers, String for text) rather than a typed line class. Callers must check the type and
     * cast.
     */
    @com.google.gson.annotations.SerializedName("ServiceLines")
    @com.google.gson.annotations.Expose
    public List<Object> serviceLines = null;
    /**
     * Each MessageGroup carries a group name and its own list of message strings. The outer list
     * is null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("NonOrderableMessages")
    @com.google.gson.annotations.Expose
    public List<MessageGroup> nonOrderableMessages = null;

    /**
     * Returns the wrapper as stored, which may be null, so Boolean.TRUE.equals(...) is safer than
     * unboxing it.
     */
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

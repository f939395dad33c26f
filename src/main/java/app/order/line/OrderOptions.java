package app.order.line;

import codec.ApiField;
import codec.JsonName;

/**
 * Holds order-level flags and nested models. Every flag is a boxed Boolean, so each has three
 * states: true, false, and null when unset.
 */
public class OrderOptions {

    @ApiField
    @JsonName("ShowPrices")
    public Boolean showPrices;
    @ApiField
    @JsonName("StockCollection")
    public Object stockCollection;
    @ApiField
    @JsonName("CanBePromoted")
    public Boolean canBePromoted;
    @ApiField
    @JsonName("IsPaidOnAccount")
    public Boolean isPaidOnAccount;
    @ApiField
    @JsonName("IsQuoteExpired")
    public Boolean isQuoteExpired;
    /**
     * Typed Object, unlike the other flags. Test it with Boolean.TRUE.equals(...) or instanceof,
     * because a direct cast to Boolean throws ClassCastException if it holds any other type.
     */
    @ApiField
    @JsonName("IsAllProductsInStock")
    public Object isAllProductsInStock;
    @ApiField
    @JsonName("OrderReturnReason")
    public Object orderReturnReason;
    /**
     * The order here and the linesModel below are separate references. Nothing in this class makes
     * them describe the same order.
     */
    @ApiField
    @JsonName("Order")
    public SalesOrder order;
    @ApiField
    @JsonName("ContainsNotAvailableProducts")
    public Boolean containsNotAvailableProducts;
    /**
     * No method here derives isEditable, canBePaid, canBeReturned or canBePromoted from other
     * fields. Each flag holds only what was last set.
     */
    @ApiField
    @JsonName("IsEditable")
    public Boolean isEditable;
    @ApiField
    @JsonName("CanBePaid")
    public Boolean canBePaid;
    @ApiField
    @JsonName("OrderLinesReturnReasons")
    public Object orderLinesReturnReasons;
    @ApiField
    @JsonName("PromotionType")
    public String promotionType;
    @ApiField
    @JsonName("PurchaseTrackingModel")
    public Object purchaseTrackingModel;
    @ApiField
    @JsonName("TaxDisplaySettings")
    public TotalsDisplaySettings taxDisplaySettings;
    @ApiField
    @JsonName("LinesModel")
    public OrderDetails linesModel;
    @ApiField
    @JsonName("CanBeReturned")
    public Boolean canBeReturned;

    /**
     * 
     * @return
     *     The canBePaid
     */
    public Boolean getCanBePaid() {
        return canBePaid;
    }

    /**
     * 
     * @return
     *     The canBePromoted
     */
    public Boolean getCanBePromoted() {
        return canBePromoted;
    }

    /**
     * 
     * @return
     *     The canBeReturned
     */
    public Boolean getCanBeReturned() {
        return canBeReturned;
    }

    /**
     * 
     * @return
     *     The containsNotAvailableProducts
     */
    public Boolean getContainsNotAvailableProducts() {
        return containsNotAvailableProducts;
    }

    /**
     * 
     * @return
     *     The isAllProductsInStock
     */
    public Object getIsAllProductsInStock() {
        return isAllProductsInStock;
    }

    /**
     * 
     * @return
     *     The isEditable
     */
    public Boolean getIsEditable() {
        return isEditable;
    }

    /**
     * 
     * @return
     *     The isPaidOnAccount
     */
    public Boolean getIsPaidOnAccount() {
        return isPaidOnAccount;
    }

    /**
     * 
     * @return
     *     The isQuoteExpired
     */
    public Boolean getIsQuoteExpired() {
        return isQuoteExpired;
    }

    /**
     * 
     * @return
     *     The linesModel
     */
    public OrderDetails getLinesModel() {
        return linesModel;
    }

    /**
     * 
     * @return
     *     The order
     */
    public SalesOrder getOrder() {
        return order;
    }

    /**
     * 
     * @return
     *     The orderLinesReturnReasons
     */
    public Object getOrderLinesReturnReasons() {
        return orderLinesReturnReasons;
    }

    /**
     * 
     * @return
     *     The orderReturnReason
     */
    public Object getOrderReturnReason() {
        return orderReturnReason;
    }

    /**
     * 
     * @return
     *     The promotionType
     */
    public String getPromotionType() {
        return promotionType;
    }

    /**
     * 
     * @return
     *     The purchaseTrackingModel
     */
    public Object getPurchaseTrackingModel() {
        return purchaseTrackingModel;
    }

    /**
     * 
     * @return
     *     The showPrices
     */
    public Boolean getShowPrices() {
        // Returns null when unset, and then if (getShowPrices()) throws NullPointerException.
        // Compare the result with Boolean.TRUE instead.
        return showPrices;
    }

    /**
     * 
     * @return
     *     The stockCollection
     */
    public Object getStockCollection() {
        return stockCollection;
    }

    /**
     * 
     * @return
     *     The taxDisplaySettings
     */
    public TotalsDisplaySettings getTaxDisplaySettings() {
        return taxDisplaySettings;
    }

    /**
     * 
     * @param canBePaid
     *     The canBePaid
     */
    public void setCanBePaid(Boolean canBePaid) {
        this.canBePaid = canBePaid;
    }

    /**
     * 
     * @param canBePromoted
     *     The canBePromoted
     */
    public void setCanBePromoted(Boolean canBePromoted) {
        this.canBePromoted = canBePromoted;
    }

    /**
     * 
     * @param canBeReturned
     *     The canBeReturned
     */
    public void setCanBeReturned(Boolean canBeReturned) {
        this.canBeReturned = canBeReturned;
    }

    /**
     * 
     * @param containsNotAvailableProducts
     *     The containsNotAvailableProducts
     */
    public void setContainsNotAvailableProducts(Boolean containsNotAvailableProducts) {
        this.containsNotAvailableProducts = containsNotAvailableProducts;
    }

    /**
     * 
     * @param isAllProductsInStock
     *     The isAllProductsInStock
     */
    public void setIsAllProductsInStock(Object isAllProductsInStock) {
        this.isAllProductsInStock = isAllProductsInStock;
    }

    /**
     * 
     * @param isEditable
     *     The isEditable
     */
    public void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * 
     * @param isPaidOnAccount
     *     The isPaidOnAccount
     */
    public void setIsPaidOnAccount(Boolean isPaidOnAccount) {
        this.isPaidOnAccount = isPaidOnAccount;
    }

    /**
     * 
     * @param isQuoteExpired
     *     The isQuoteExpired
     */
    public void setIsQuoteExpired(Boolean isQuoteExpired) {
        this.isQuoteExpired = isQuoteExpired;
    }

    /**
     * 
     * @param linesModel
     *     The linesModel
     */
    public void setLinesModel(OrderDetails linesModel) {
        this.linesModel = linesModel;
    }

    /**
     * 
     * @param order
     *     The order
     */
    public void setOrder(SalesOrder order) {
        this.order = order;
    }

    /**
     * 
     * @param orderLinesReturnReasons
     *     The orderLinesReturnReasons
     */
    public void setOrderLinesReturnReasons(Object orderLinesReturnReasons) {
        this.orderLinesReturnReasons = orderLinesReturnReasons;
    }

    /**
     * 
     * @param orderReturnReason
     *     The orderReturnReason
     */
    public void setOrderReturnReason(Object orderReturnReason) {
        this.orderReturnReason = orderReturnReason;
    }

    /**
     * 
     * @param promotionType
     *     The promotionType
     */
    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * 
     * @param purchaseTrackingModel
     *     The purchaseTrackingModel
     */
    public void setPurchaseTrackingModel(Object purchaseTrackingModel) {
        this.purchaseTrackingModel = purchaseTrackingModel;
    }

    /**
     * 
     * @param showPrices
     *     The showPrices
     */
    public void setShowPrices(Boolean showPrices) {
        this.showPrices = showPrices;
    }

    /**
     * 
     * @param stockCollection
     *     The stockCollection
     */
    public void setStockCollection(Object stockCollection) {
        this.stockCollection = stockCollection;
    }

    /**
     * 
     * @param taxDisplaySettings
     *     The taxDisplaySettings
     */
    public void setTaxDisplaySettings(TotalsDisplaySettings taxDisplaySettings) {
        this.taxDisplaySettings = taxDisplaySettings;
    }

}

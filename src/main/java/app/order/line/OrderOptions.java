/*
 * Holds an order together with the flags and settings sent alongside it, for JSON binding with
 * Gson. Each field maps to the key in its @SerializedName. The nested order, tax display settings
 * and lines model are bound recursively into their own types. The yes/no answers are Boolean
 * wrappers, and the loosely typed values are Object. Every accessor reads or assigns one field and
 * nothing else, with no shared state or call order.
 */
package app.order.line;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderOptions {

    /**
     * A missing or null key leaves this flag null, not false. Test it with Boolean.TRUE.equals
     * rather than unboxing it, which throws NullPointerException on null.
     */
    @Expose
    @SerializedName("ShowPrices")
    public Boolean showPrices;
    @Expose
    @SerializedName("StockCollection")
    public Object stockCollection;
    @Expose
    @SerializedName("CanBePromoted")
    public Boolean canBePromoted;
    @Expose
    @SerializedName("IsPaidOnAccount")
    public Boolean isPaidOnAccount;
    @Expose
    @SerializedName("IsQuoteExpired")
    public Boolean isQuoteExpired;
    /**
     * Unlike the other flags, this one is declared Object. A JSON true binds as Boolean true, but
     * a string value stays a String. Check the type with instanceof Boolean before casting.
     */
    @Expose
    @SerializedName("IsAllProductsInStock")
    public Object isAllProductsInStock;
    @Expose
    @SerializedName("OrderReturnReason")
    public Object orderReturnReason;
    /**
     * Gson fills this nested order object recursively. A missing key leaves it null, so calls
     * chained through getOrder need a null check first.
     */
    @Expose
    @SerializedName("Order")
    public SalesOrder order;
    @Expose
    @SerializedName("ContainsNotAvailableProducts")
    public Boolean containsNotAvailableProducts;
    @Expose
    @SerializedName("IsEditable")
    public Boolean isEditable;
    @Expose
    @SerializedName("CanBePaid")
    public Boolean canBePaid;
    /**
     * Declared as Object, so a JSON array here binds as a List of Maps, and null or a missing key
     * leaves it null.
     */
    @Expose
    @SerializedName("OrderLinesReturnReasons")
    public Object orderLinesReturnReasons;
    @Expose
    @SerializedName("PromotionType")
    public String promotionType;
    @Expose
    @SerializedName("PurchaseTrackingModel")
    public Object purchaseTrackingModel;
    @Expose
    @SerializedName("TaxDisplaySettings")
    public TotalsDisplaySettings taxDisplaySettings;
    /**
     * Bound from the LinesModel key into OrderDetails. A missing key leaves it null.
     */
    @Expose
    @SerializedName("LinesModel")
    public OrderDetails linesModel;
    @Expose
    @SerializedName("CanBeReturned")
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
        // The result may be a Boolean, a String, some other JSON-derived type or null, so it
        // cannot be unboxed without a type check.
        return isAllProductsInStock;
    }

    /**
     * 
     * @return
     *     The isEditable
     */
    public Boolean getIsEditable() {
        // May return null when the JSON omitted the flag. Callers that need a definite answer must
        // decide what null means.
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
        // Returns the stored nested object itself, so changes made through it alter this object's
        // state.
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
        // Stores the reference as given. Gson writes whatever that object holds when this instance
        // is serialized.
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
        // Assigns without any check. By default, Gson leaves a null value out of the JSON it
        // writes.
        this.taxDisplaySettings = taxDisplaySettings;
    }

}

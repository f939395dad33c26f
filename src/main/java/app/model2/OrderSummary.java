/*
 * Holds one order row as Gson parses it, with each value kept in its JSON form: amounts, dates,
 * counts and most ids are strings, so no parsing or currency math happens here. Three fields typed
 * Object take whatever JSON shape arrives, and the boxed Integer and Boolean fields stay null when
 * a key is missing. Gson binds directly to the fields, so the getter and setter names, such as
 * getIsOverdue, play no part in the JSON mapping.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummary {
    @Expose
    @SerializedName("BillToName")
    public String billToName;
    /**
     * A count held as text, for example "3"; Integer.parseInt is needed before any arithmetic, and
     * it throws on null or on text that is not digits.
     */
    @Expose
    @SerializedName("OrderLinesCount")
    public String orderLinesCount;
    @Expose
    @SerializedName("ShipToName")
    public String shipToName;
    @Expose
    @SerializedName("OrderStatus")
    public String orderStatus;
    /**
     * Amount held as text; nothing in this class links it to CurrencyId, so callers must pair the
     * two themselves.
     */
    @Expose
    @SerializedName("TotalAmount")
    public String totalAmount;
    /**
     * Declared Object, so by default Gson fills it with null, a String, a Double for any number, a
     * Boolean, a List or a Map, depending on the JSON; callers must check the runtime type before
     * casting.
     */
    @Expose
    @SerializedName("ShippingTrackingText")
    public Object shippingTrackingText;
    @Expose
    @SerializedName("CurrencyId")
    public String currencyId;
    /**
     * Boxed, so a missing OrderType stays null, and comparing it with == against an int unboxes it
     * and throws NullPointerException.
     */
    @Expose
    @SerializedName("OrderType")
    public Integer orderType;
    /**
     * Integer counterpart of the text OutstandingAmount; if the JSON value has a fraction, such as
     * 12.5, Gson throws JsonSyntaxException while parsing.
     */
    @Expose
    @SerializedName("OutstandingAmountValue")
    public Integer outstandingAmountValue;
    @Expose
    @SerializedName("OriginalOrderId")
    public String originalOrderId;
    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("OrderId")
    public String orderId;
    @Expose
    @SerializedName("PaymentStatus")
    public Object paymentStatus;
    @Expose
    @SerializedName("ShippingTrackingUrl")
    public Object shippingTrackingUrl;
    @Expose
    @SerializedName("DueDate")
    public String dueDate;
    /**
     * Boolean, not boolean, so null means the key was absent; Boolean.TRUE.equals(getIsOverdue())
     * is a test that tolerates null.
     */
    @Expose
    @SerializedName("IsOverdue")
    public Boolean isOverdue;
    @Expose
    @SerializedName("OutstandingAmount")
    public String outstandingAmount;
    @Expose
    @SerializedName("AvailableReturnQuantity")
    public String availableReturnQuantity;
    /**
     * DocumentDate and DueDate are kept as text, so comparing or sorting them needs parsing in a
     * format this class does not fix.
     */
    @Expose
    @SerializedName("DocumentDate")
    public String documentDate;
    @Expose
    @SerializedName("DocumentId")
    public String documentId;
    @Expose
    @SerializedName("OrderStatusTitle")
    public String orderStatusTitle;

    public String getAvailableReturnQuantity() {
        return this.availableReturnQuantity;
    }

    public String getBillToName() {
        return this.billToName;
    }

    public String getCurrencyId() {
        return this.currencyId;
    }

    public String getDocumentDate() {
        return this.documentDate;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsOverdue() {
        return this.isOverdue;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderLinesCount() {
        return this.orderLinesCount;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderStatusTitle() {
        return this.orderStatusTitle;
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public String getOriginalOrderId() {
        return this.originalOrderId;
    }

    public String getOutstandingAmount() {
        return this.outstandingAmount;
    }

    public Integer getOutstandingAmountValue() {
        return this.outstandingAmountValue;
    }

    public Object getPaymentStatus() {
        return this.paymentStatus;
    }

    public Object getShippingTrackingText() {
        return this.shippingTrackingText;
    }

    public Object getShippingTrackingUrl() {
        return this.shippingTrackingUrl;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public String getShipToName() {
        return shipToName;
    }

    public void setAvailableReturnQuantity(String availableReturnQuantity) {
        this.availableReturnQuantity = availableReturnQuantity;
    }

    public void setBillToName(String billToName) {
        this.billToName = billToName;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOverdue(Boolean isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderLinesCount(String orderLinesCount) {
        this.orderLinesCount = orderLinesCount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusTitle(String orderStatusTitle) {
        this.orderStatusTitle = orderStatusTitle;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOriginalOrderId(String originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setOutstandingAmountValue(Integer outstandingAmountValue) {
        this.outstandingAmountValue = outstandingAmountValue;
    }

    public void setPaymentStatus(Object paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setShippingTrackingText(Object shippingTrackingText) {
        this.shippingTrackingText = shippingTrackingText;
    }

    public void setShippingTrackingUrl(Object shippingTrackingUrl) {
        this.shippingTrackingUrl = shippingTrackingUrl;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }
}

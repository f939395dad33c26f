package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;

public class OrderSummary {
    @ApiField
    @JsonName("BillToName")
    public String billToName;
    /**
     * The line count and availableReturnQuantity are Strings. Parse them, and handle a null or
     * non-numeric value, before doing arithmetic.
     */
    @ApiField
    @JsonName("OrderLinesCount")
    public String orderLinesCount;
    @ApiField
    @JsonName("ShipToName")
    public String shipToName;
    @ApiField
    @JsonName("OrderStatus")
    public String orderStatus;
    /**
     * Money amounts are kept as Strings, so totals must be parsed before they can be summed or
     * compared.
     */
    @ApiField
    @JsonName("TotalAmount")
    public String totalAmount;
    /**
     * The shippingTrackingText, paymentStatus and shippingTrackingUrl fields are typed Object, so
     * their runtime type is whatever the decoder produces. Check it with instanceof before
     * casting.
     */
    @ApiField
    @JsonName("ShippingTrackingText")
    public Object shippingTrackingText;
    @ApiField
    @JsonName("CurrencyId")
    public String currencyId;
    /**
     * The order type is a nullable Integer, so guard it before switching on it.
     */
    @ApiField
    @JsonName("OrderType")
    public Integer orderType;
    /**
     * This amount is a boxed Integer, next to the String outstandingAmount below. It may be null,
     * and unboxing null throws.
     */
    @ApiField
    @JsonName("OutstandingAmountValue")
    public Integer outstandingAmountValue;
    @ApiField
    @JsonName("OriginalOrderId")
    public String originalOrderId;
    /**
     * Both Id and OrderId are mapped to separate fields, so keep them apart when looking orders
     * up.
     */
    @ApiField
    @JsonName("Id")
    public String id;
    @ApiField
    @JsonName("OrderId")
    public String orderId;
    @ApiField
    @JsonName("PaymentStatus")
    public Object paymentStatus;
    @ApiField
    @JsonName("ShippingTrackingUrl")
    public Object shippingTrackingUrl;
    @ApiField
    @JsonName("DueDate")
    public String dueDate;
    /**
     * This is a boxed Boolean, so null is possible and unboxing it in an if throws
     * NullPointerException. Boolean.TRUE.equals(isOverdue) avoids that.
     */
    @ApiField
    @JsonName("IsOverdue")
    public Boolean isOverdue;
    @ApiField
    @JsonName("OutstandingAmount")
    public String outstandingAmount;
    @ApiField
    @JsonName("AvailableReturnQuantity")
    public String availableReturnQuantity;
    @ApiField
    @JsonName("DocumentDate")
    public String documentDate;
    @ApiField
    @JsonName("DocumentId")
    public String documentId;
    @ApiField
    @JsonName("OrderStatusTitle")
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

    /**
     * The getter is named getIsOverdue, not isOverdue, because the field is a Boolean.
     */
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

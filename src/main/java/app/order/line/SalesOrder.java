package app.order.line;

import java.util.List;

/**
 * Plain data holder for one sales order document, bound through the Serialization annotations. It
 * computes nothing: totals, counts and statuses are returned exactly as they were last set, and no
 * field is checked against another. The class defines no equals or hashCode, so two orders with
 * identical fields compare unequal unless they are the same instance.
 */
public class SalesOrder {

    /**
     * Each mapped field carries ApiField plus a JsonName key that differs from the Java name in
     * case. Renaming a field here leaves its JsonName untouched, while editing the JsonName string
     * changes the key itself. Fields typed Object, such as this one, have no fixed type, so a
     * caller must test the runtime type before casting, and null is a possible value.
     */
    @Serialization.ApiField
    @Serialization.JsonName("OriginalOrderId")
    public Object originalOrderId;
    @Serialization.ApiField
    @Serialization.JsonName("ShipmentDate")
    public String shipmentDate;
    /**
     * Dates are held as raw strings with no parsing or format check, so comparing two of them
     * compares text, not points in time.
     */
    @Serialization.ApiField
    @Serialization.JsonName("OrderDate")
    public String orderDate;
    @Serialization.ApiField
    @Serialization.JsonName("ShippingMethodCode")
    public String shippingMethodCode;
    /**
     * Money and rate fields are boxed Integer and may be null, and unboxing a null into an int
     * throws NullPointerException. Being integers they hold no fraction, so any scale or rounding
     * is decided wherever the value is produced.
     */
    @Serialization.ApiField
    @Serialization.JsonName("TotalPrice")
    public Integer totalPrice;
    @Serialization.ApiField
    @Serialization.JsonName("PaymentTermsCode")
    public String paymentTermsCode;
    @Serialization.ApiField
    @Serialization.JsonName("RequestedDeliveryDate")
    public String requestedDeliveryDate;
    @Serialization.ApiField
    @Serialization.JsonName("OriginalQuoteId")
    public Object originalQuoteId;
    /**
     * Nothing links the VAT fields. With totalPriceExcludingVat 100 and vatPercentage 21,
     * vatAmount stays whatever was set rather than becoming 21. Likewise totalPrice does not
     * become 121 unless it is set to that.
     */
    @Serialization.ApiField
    @Serialization.JsonName("VatPercentage")
    public Integer vatPercentage;
    @Serialization.ApiField
    @Serialization.JsonName("InvoiceDiscount")
    public Integer invoiceDiscount;
    /**
     * The sell-to, billing and shipping addresses use three different types, PostalAddress,
     * CustomerContact and Address, so one cannot be assigned to another without conversion.
     */
    @Serialization.ApiField
    @Serialization.JsonName("SellToAddress")
    public PostalAddress sellToAddress;
    @Serialization.ApiField
    @Serialization.JsonName("ShippingTrackingNumber")
    public Object shippingTrackingNumber;
    @Serialization.ApiField
    @Serialization.JsonName("ShipToName")
    public String shipToName;
    @Serialization.ApiField
    @Serialization.JsonName("ContactId")
    public String contactId;
    @Serialization.ApiField
    @Serialization.JsonName("ShippingTrackingLink")
    public Object shippingTrackingLink;
    @Serialization.ApiField
    @Serialization.JsonName("SanaOrderId")
    public Object sanaOrderId;
    @Serialization.ApiField
    @Serialization.JsonName("CurrencyId")
    public String currencyId;
    @Serialization.ApiField
    @Serialization.JsonName("TotalPriceExcludingVat")
    public Integer totalPriceExcludingVat;
    @Serialization.ApiField
    @Serialization.JsonName("ShippingMethodName")
    public String shippingMethodName;
    /**
     * Kept separately from orderLines and never derived from it, so a count of 3 may sit beside a
     * null or empty list.
     */
    @Serialization.ApiField
    @Serialization.JsonName("OrderLinesCount")
    public Integer orderLinesCount;
    @Serialization.ApiField
    @Serialization.JsonName("PaymentDiscountDate")
    public Object paymentDiscountDate;
    /**
     * documentType is a string and orderType an integer, and this class keeps no mapping between
     * them.
     */
    @Serialization.ApiField
    @Serialization.JsonName("DocumentType")
    public String documentType;
    @Serialization.ApiField
    @Serialization.JsonName("IsQuoteConfirmed")
    public Boolean isQuoteConfirmed;
    @Serialization.ApiField
    @Serialization.JsonName("BillingAddress")
    public CustomerContact billingAddress;
    @Serialization.ApiField
    @Serialization.JsonName("MaxExpirationDate")
    public Object maxExpirationDate;
    @Serialization.ApiField
    @Serialization.JsonName("CreatedDate")
    public String createdDate;
    @Serialization.ApiField
    @Serialization.JsonName("PaymentStatus")
    public String paymentStatus;
    @Serialization.ApiField
    @Serialization.JsonName("DiscountAmount")
    public Integer discountAmount;
    @Serialization.ApiField
    @Serialization.JsonName("ShippingAddress")
    public Address shippingAddress;
    @Serialization.ApiField
    @Serialization.JsonName("TotalPriceExcludingDiscount")
    public Integer totalPriceExcludingDiscount;
    /**
     * This numeric status is independent of the string orderStatus, paymentStatus and
     * shippingStatus fields, and setting one never updates another.
     */
    @Serialization.ApiField
    @Serialization.JsonName("Status")
    public Integer status;
    @Serialization.ApiField
    @Serialization.JsonName("VatAmount")
    public Integer vatAmount;
    @Serialization.ApiField
    @Serialization.JsonName("DueDate")
    public Object dueDate;
    @Serialization.ApiField
    @Serialization.JsonName("SalesPersonId")
    public String salesPersonId;
    @Serialization.ApiField
    @Serialization.JsonName("Contact")
    public String contact;
    @Serialization.ApiField
    @Serialization.JsonName("PostingDate")
    public String postingDate;
    @Serialization.ApiField
    @Serialization.JsonName("OutstandingAmount")
    public Integer outstandingAmount;
    @Serialization.ApiField
    @Serialization.JsonName("PaymentMethod")
    public String paymentMethod;
    @Serialization.ApiField
    @Serialization.JsonName("Comment")
    public String comment;
    @Serialization.ApiField
    @Serialization.JsonName("PaymentDiscount")
    public Integer paymentDiscount;
    @Serialization.ApiField
    @Serialization.JsonName("AccountType")
    public Integer accountType;
    @Serialization.ApiField
    @Serialization.JsonName("HasReport")
    public Boolean hasReport;
    @Serialization.ApiField
    @Serialization.JsonName("DocumentDate")
    public String documentDate;
    @Serialization.ApiField
    @Serialization.JsonName("SalesPerson")
    public String salesPerson;
    @Serialization.ApiField
    @Serialization.JsonName("LocationCode")
    public String locationCode;
    @Serialization.ApiField
    @Serialization.JsonName("BillToName")
    public String billToName;
    @Serialization.ApiField
    @Serialization.JsonName("PromisedDeliveryDate")
    public String promisedDeliveryDate;
    @Serialization.ApiField
    @Serialization.JsonName("ModifiedDate")
    public String modifiedDate;
    @Serialization.ApiField
    @Serialization.JsonName("AccountId")
    public String accountId;
    @Serialization.ApiField
    @Serialization.JsonName("PricesInclVat")
    public Boolean pricesInclVat;
    @Serialization.ApiField
    @Serialization.JsonName("ShippingStatus")
    public String shippingStatus;
    @Serialization.ApiField
    @Serialization.JsonName("OrderType")
    public Integer orderType;
    @Serialization.ApiField
    @Serialization.JsonName("DocumentId")
    public String documentId;
    @Serialization.ApiField
    @Serialization.JsonName("PayerAddress")
    public Object payerAddress;
    @Serialization.ApiField
    @Serialization.JsonName("Id")
    public String id;
    @Serialization.ApiField
    @Serialization.JsonName("ReferenceNo")
    public String referenceNo;
    /**
     * Unlike every other field, this one has no ApiField or JsonName annotation, so it is not
     * bound to a JSON key the way the rest are.
     */
    public String orderStatus;
    /**
     * The three lists start as null, not empty, and stay null until set, so callers must check for
     * null before iterating. Their elements are typed Object, so this class does not fix their
     * shape.
     */
    @Serialization.ApiField
    @Serialization.JsonName("OrderLines")
    public List<Object> orderLines = null;
    @Serialization.ApiField
    @Serialization.JsonName("TaxLines")
    public List<Object> taxLines = null;
    @Serialization.ApiField
    @Serialization.JsonName("Attachments")
    public List<Object> attachments = null;

    /**
     * Getters return the stored reference itself, so a list obtained here and then modified
     * changes this order's contents too.
     */
    public String getAccountId() {
        return this.accountId;
    }

    public Integer getAccountType() {
        return this.accountType;
    }

    public List<Object> getAttachments() {
        return this.attachments;
    }

    public String getBillToName() {
        return this.billToName;
    }

    public CustomerContact getBillingAddress() {
        return this.billingAddress;
    }

    public String getComment() {
        return this.comment;
    }

    public String getContact() {
        return this.contact;
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getCurrencyId() {
        return this.currencyId;
    }

    public Integer getDiscountAmount() {
        return this.discountAmount;
    }

    public String getDocumentDate() {
        return this.documentDate;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public String getDocumentType() {
        return this.documentType;
    }

    public Object getDueDate() {
        return this.dueDate;
    }

    public Boolean getHasReport() {
        return this.hasReport;
    }

    public String getId() {
        return this.id;
    }

    public Integer getInvoiceDiscount() {
        return this.invoiceDiscount;
    }

    public Boolean getIsQuoteConfirmed() {
        return this.isQuoteConfirmed;
    }

    public String getLocationCode() {
        return this.locationCode;
    }

    public Object getMaxExpirationDate() {
        return this.maxExpirationDate;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public List<Object> getOrderLines() {
        return this.orderLines;
    }

    public Integer getOrderLinesCount() {
        return this.orderLinesCount;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public Object getOriginalOrderId() {
        return this.originalOrderId;
    }

    public Object getOriginalQuoteId() {
        return this.originalQuoteId;
    }

    public Integer getOutstandingAmount() {
        return this.outstandingAmount;
    }

    public Object getPayerAddress() {
        return this.payerAddress;
    }

    public Integer getPaymentDiscount() {
        return this.paymentDiscount;
    }

    public Object getPaymentDiscountDate() {
        return this.paymentDiscountDate;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getPaymentTermsCode() {
        return this.paymentTermsCode;
    }

    public String getPostingDate() {
        return this.postingDate;
    }

    public Boolean getPricesInclVat() {
        return this.pricesInclVat;
    }

    public String getPromisedDeliveryDate() {
        return this.promisedDeliveryDate;
    }

    public String getReferenceNo() {
        return this.referenceNo;
    }

    public String getRequestedDeliveryDate() {
        return this.requestedDeliveryDate;
    }

    public String getSalesPerson() {
        return this.salesPerson;
    }

    public String getSalesPersonId() {
        return this.salesPersonId;
    }

    public Object getSanaOrderId() {
        return this.sanaOrderId;
    }

    public PostalAddress getSellToAddress() {
        return this.sellToAddress;
    }

    public String getShipToName() {
        return this.shipToName;
    }

    public String getShipmentDate() {
        return this.shipmentDate;
    }

    public Address getShippingAddress() {
        return this.shippingAddress;
    }

    public String getShippingMethodCode() {
        return this.shippingMethodCode;
    }

    public String getShippingMethodName() {
        return this.shippingMethodName;
    }

    public String getShippingStatus() {
        return this.shippingStatus;
    }

    public Object getShippingTrackingLink() {
        return this.shippingTrackingLink;
    }

    public Object getShippingTrackingNumber() {
        return this.shippingTrackingNumber;
    }

    public Integer getStatus() {
        return this.status;
    }

    public List<Object> getTaxLines() {
        return this.taxLines;
    }

    public Integer getTotalPrice() {
        return this.totalPrice;
    }

    public Integer getTotalPriceExcludingDiscount() {
        return this.totalPriceExcludingDiscount;
    }

    public Integer getTotalPriceExcludingVat() {
        return this.totalPriceExcludingVat;
    }

    public Integer getVatAmount() {
        return this.vatAmount;
    }

    public Integer getVatPercentage() {
        return this.vatPercentage;
    }

    /**
     * Setters store the given value as is, with no null check, validation or copy. Because the
     * fields are also public, direct assignment has the same effect and bypasses these methods
     * entirely.
     */
    public void setAccountId(String value) {
        this.accountId = value;
    }

    public void setAccountType(Integer value) {
        this.accountType = value;
    }

    public void setAttachments(List<Object> value) {
        this.attachments = value;
    }

    public void setBillToName(String value) {
        this.billToName = value;
    }

    public void setBillingAddress(CustomerContact value) {
        this.billingAddress = value;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    public void setContact(String value) {
        this.contact = value;
    }

    public void setContactId(String value) {
        this.contactId = value;
    }

    public void setCreatedDate(String value) {
        this.createdDate = value;
    }

    public void setCurrencyId(String value) {
        this.currencyId = value;
    }

    public void setDiscountAmount(Integer value) {
        this.discountAmount = value;
    }

    public void setDocumentDate(String value) {
        this.documentDate = value;
    }

    public void setDocumentId(String value) {
        this.documentId = value;
    }

    public void setDocumentType(String value) {
        this.documentType = value;
    }

    public void setDueDate(Object value) {
        this.dueDate = value;
    }

    public void setHasReport(Boolean value) {
        this.hasReport = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setInvoiceDiscount(Integer value) {
        this.invoiceDiscount = value;
    }

    public void setIsQuoteConfirmed(Boolean value) {
        this.isQuoteConfirmed = value;
    }

    public void setLocationCode(String value) {
        this.locationCode = value;
    }

    public void setMaxExpirationDate(Object value) {
        this.maxExpirationDate = value;
    }

    public void setModifiedDate(String value) {
        this.modifiedDate = value;
    }

    public void setOrderDate(String value) {
        this.orderDate = value;
    }

    /**
     * The list is kept by reference, so changes the caller later makes to it show through
     * getOrderLines.
     */
    public void setOrderLines(List<Object> value) {
        this.orderLines = value;
    }

    public void setOrderLinesCount(Integer value) {
        this.orderLinesCount = value;
    }

    public void setOrderStatus(String value) {
        this.orderStatus = value;
    }

    public void setOrderType(Integer value) {
        this.orderType = value;
    }

    public void setOriginalOrderId(Object value) {
        this.originalOrderId = value;
    }

    public void setOriginalQuoteId(Object value) {
        this.originalQuoteId = value;
    }

    public void setOutstandingAmount(Integer value) {
        this.outstandingAmount = value;
    }

    public void setPayerAddress(Object value) {
        this.payerAddress = value;
    }

    public void setPaymentDiscount(Integer value) {
        this.paymentDiscount = value;
    }

    public void setPaymentDiscountDate(Object value) {
        this.paymentDiscountDate = value;
    }

    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

    public void setPaymentStatus(String value) {
        this.paymentStatus = value;
    }

    public void setPaymentTermsCode(String value) {
        this.paymentTermsCode = value;
    }

    public void setPostingDate(String value) {
        this.postingDate = value;
    }

    public void setPricesInclVat(Boolean value) {
        this.pricesInclVat = value;
    }

    public void setPromisedDeliveryDate(String value) {
        this.promisedDeliveryDate = value;
    }

    public void setReferenceNo(String value) {
        this.referenceNo = value;
    }

    public void setRequestedDeliveryDate(String value) {
        this.requestedDeliveryDate = value;
    }

    public void setSalesPerson(String value) {
        this.salesPerson = value;
    }

    public void setSalesPersonId(String value) {
        this.salesPersonId = value;
    }

    public void setSanaOrderId(Object value) {
        this.sanaOrderId = value;
    }

    public void setSellToAddress(PostalAddress value) {
        this.sellToAddress = value;
    }

    public void setShipToName(String value) {
        this.shipToName = value;
    }

    public void setShipmentDate(String value) {
        this.shipmentDate = value;
    }

    public void setShippingAddress(Address value) {
        this.shippingAddress = value;
    }

    public void setShippingMethodCode(String value) {
        this.shippingMethodCode = value;
    }

    public void setShippingMethodName(String value) {
        this.shippingMethodName = value;
    }

    public void setShippingStatus(String value) {
        this.shippingStatus = value;
    }

    public void setShippingTrackingLink(Object value) {
        this.shippingTrackingLink = value;
    }

    public void setShippingTrackingNumber(Object value) {
        this.shippingTrackingNumber = value;
    }

    public void setStatus(Integer value) {
        this.status = value;
    }

    public void setTaxLines(List<Object> value) {
        this.taxLines = value;
    }

    public void setTotalPrice(Integer value) {
        this.totalPrice = value;
    }

    public void setTotalPriceExcludingDiscount(Integer value) {
        this.totalPriceExcludingDiscount = value;
    }

    public void setTotalPriceExcludingVat(Integer value) {
        this.totalPriceExcludingVat = value;
    }

    public void setVatAmount(Integer value) {
        this.vatAmount = value;
    }

    public void setVatPercentage(Integer value) {
        this.vatPercentage = value;
    }
}

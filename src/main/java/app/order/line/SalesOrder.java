/*
 * Carries one sales document as a JSON-bound bean. Gson maps each PascalCase key onto the public
 * field named by its SerializedName, parses the three nested addresses into PostalAddress,
 * CustomerContact and Address, and leaves the lists and loosely typed values as generic Objects.
 * The getters and setters only read and write those fields, so nothing here computes totals,
 * checks that related fields agree, or parses the date strings. orderStatus is the one field
 * without mapping annotations, so a Gson that requires Expose never reads or writes it, and only
 * setOrderStatus sets it.
 */
package app.order.line;

import java.util.List;

public class SalesOrder {

    /**
     * Fields typed as Object, like this one, take whatever JSON value arrives: Gson turns a string
     * into a String, a number into a Double, an object into a map and an array into a list, so
     * readers must check the runtime type. A numeric id 42 comes back as 42.0.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OriginalOrderId")
    public Object originalOrderId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShipmentDate")
    public String shipmentDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OrderDate")
    public String orderDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingMethodCode")
    public String shippingMethodCode;
    /**
     * Money and percentage values here are Integer, so Gson accepts only whole JSON numbers within
     * int range: 12 or 12.0 gives 12, while 12.5 or 3000000000 makes Gson throw
     * JsonSyntaxException and the whole order fails to parse. An absent key leaves null, so
     * unboxing into an int needs a null check first.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("TotalPrice")
    public Integer totalPrice;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PaymentTermsCode")
    public String paymentTermsCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RequestedDeliveryDate")
    public String requestedDeliveryDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OriginalQuoteId")
    public Object originalQuoteId;
    /**
     * Held independently of vatAmount and the total fields, because nothing in this class derives
     * one from another. Changing vatPercentage through its setter leaves vatAmount and totalPrice
     * as they were.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VatPercentage")
    public Integer vatPercentage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("InvoiceDiscount")
    public Integer invoiceDiscount;
    /**
     * The sell-to, billing and shipping addresses use three different classes, so each JSON object
     * is parsed against its own field set, and Gson drops keys that class does not declare.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SellToAddress")
    public PostalAddress sellToAddress;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingTrackingNumber")
    public Object shippingTrackingNumber;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShipToName")
    public String shipToName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ContactId")
    public String contactId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingTrackingLink")
    public Object shippingTrackingLink;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SanaOrderId")
    public Object sanaOrderId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CurrencyId")
    public String currencyId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("TotalPriceExcludingVat")
    public Integer totalPriceExcludingVat;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingMethodName")
    public String shippingMethodName;
    /**
     * A separate count read from JSON, not derived from orderLines, so it can differ from
     * orderLines.size(). For example, when OrderLines is absent, orderLines stays null while the
     * count can still be 3.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OrderLinesCount")
    public Integer orderLinesCount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PaymentDiscountDate")
    public Object paymentDiscountDate;
    /**
     * documentType is a String, while orderType, status and accountType are Integer codes; the
     * class gives none of them named constants or checks.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DocumentType")
    public String documentType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsQuoteConfirmed")
    public Boolean isQuoteConfirmed;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BillingAddress")
    public CustomerContact billingAddress;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MaxExpirationDate")
    public Object maxExpirationDate;
    /**
     * Date fields such as this keep the raw JSON strings with no parsing or format check, so
     * comparing or sorting them relies on the text they arrive as. The Object-typed dates, like
     * dueDate, may instead hold any JSON value.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CreatedDate")
    public String createdDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PaymentStatus")
    public String paymentStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DiscountAmount")
    public Integer discountAmount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingAddress")
    public Address shippingAddress;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("TotalPriceExcludingDiscount")
    public Integer totalPriceExcludingDiscount;
    /**
     * status is an Integer code while paymentStatus and shippingStatus are Strings. None of them
     * is linked to orderStatus, which only setOrderStatus sets.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Status")
    public Integer status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VatAmount")
    public Integer vatAmount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DueDate")
    public Object dueDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SalesPersonId")
    public String salesPersonId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Contact")
    public String contact;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PostingDate")
    public String postingDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OutstandingAmount")
    public Integer outstandingAmount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PaymentMethod")
    public String paymentMethod;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Comment")
    public String comment;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PaymentDiscount")
    public Integer paymentDiscount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("AccountType")
    public Integer accountType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("HasReport")
    public Boolean hasReport;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DocumentDate")
    public String documentDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SalesPerson")
    public String salesPerson;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LocationCode")
    public String locationCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BillToName")
    public String billToName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PromisedDeliveryDate")
    public String promisedDeliveryDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ModifiedDate")
    public String modifiedDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("AccountId")
    public String accountId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PricesInclVat")
    public Boolean pricesInclVat;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingStatus")
    public String shippingStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OrderType")
    public Integer orderType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DocumentId")
    public String documentId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PayerAddress")
    public Object payerAddress;
    /**
     * This id is a String, whereas PostalAddress declares its Id as Object, so the same JSON
     * number converts differently: 5 becomes the string "5" here but the Double 5.0 there.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    public String id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ReferenceNo")
    public String referenceNo;
    /**
     * Has no Expose or SerializedName, so a Gson configured to require Expose skips it in both
     * directions. A Gson with default naming instead uses the Java name orderStatus as its key,
     * not a PascalCase one.
     */
    public String orderStatus;
    /**
     * Starts null rather than empty, and Gson leaves it null when OrderLines is absent or null in
     * the JSON, so callers must check for null before iterating. Each element is a generic Object;
     * a JSON object line becomes a map of its keys.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OrderLines")
    public List<Object> orderLines = null;
    /**
     * Follows the same null rules as orderLines. Tax lines are untyped too, so reading an amount
     * means casting a map entry, where JSON numbers appear as Double.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("TaxLines")
    public List<Object> taxLines = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Attachments")
    public List<Object> attachments = null;

    /**
     * Each getter returns its field as stored, with no copy or default, so a null field gives
     * null.
     */
    public String getAccountId() {
        return this.accountId;
    }

    public Integer getAccountType() {
        return this.accountType;
    }

    /**
     * Returns the live list, so adding or removing items through the result changes this order's
     * attachments directly.
     */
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

    /**
     * Returns the same list object the field holds. A caller that mutates it changes the order,
     * and orderLinesCount is not updated.
     */
    public List<Object> getOrderLines() {
        return this.orderLines;
    }

    public Integer getOrderLinesCount() {
        return this.orderLinesCount;
    }

    /**
     * Reads the one field not bound by the SerializedName mappings. It stays null after parsing
     * unless setOrderStatus was called or a default-naming Gson found an orderStatus key.
     */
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

    /**
     * Returns the stored total only. It is not recomputed from order lines, discount or VAT, and
     * it is null when TotalPrice was absent.
     */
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
     * Each setter overwrites its field with the value passed, including null, with no validation
     * and no change to related fields.
     */
    public void setAccountId(String value) {
        this.accountId = value;
    }

    public void setAccountType(Integer value) {
        this.accountType = value;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getAttachments.
     */
    public void setAttachments(List<Object> value) {
        this.attachments = value;
    }

    public void setBillToName(String value) {
        this.billToName = value;
    }

    /**
     * Accepts only a CustomerContact, while the shipping setter takes an Address and the sell-to
     * setter a PostalAddress. An object of one address class cannot be passed where another is
     * expected.
     */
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

    /**
     * Takes any Object, and Gson serializes it by its runtime class: a String gives a JSON string
     * and a Double gives a JSON number.
     */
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
     * Replacing the lines does not touch orderLinesCount or any total. A caller that changes the
     * lines must set those separately if they need to agree.
     */
    public void setOrderLines(List<Object> value) {
        this.orderLines = value;
    }

    public void setOrderLinesCount(Integer value) {
        this.orderLinesCount = value;
    }

    /**
     * The only way orderStatus gets a value when Gson runs with Expose required, since that Gson
     * never writes this field.
     */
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

    /**
     * Changing the total leaves totalPriceExcludingVat, vatAmount and the discount fields
     * unchanged. For example, setting 100 while vatAmount stays 21 recomputes no other figure.
     */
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

    /**
     * Stored as a whole-number Integer, so a fractional rate cannot be held here. Setting it does
     * not recompute vatAmount.
     */
    public void setVatPercentage(Integer value) {
        this.vatPercentage = value;
    }
}

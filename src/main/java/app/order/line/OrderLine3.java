/*
 * Holds one order line for JSON binding with Gson. Every public field maps to the PascalCase key
 * in its @SerializedName. Gson reads and writes these fields directly by reflection, so the
 * getters and setters play no part in parsing or writing JSON. The accessors only read or assign
 * the matching field; they add no checks, defaults or derived values, and no call order is needed.
 * Counts, amounts and percentages are Integer, flags are Boolean, and the loosely typed values are
 * Object, so any field can be null when its key is missing or null.
 */
package app.order.line;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderLine3 {

    /**
     * For an Object field, Gson picks the runtime type from the JSON. A string becomes a String, a
     * number becomes a Double, an object becomes a Map, an array becomes a List, and null stays
     * null. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("UnitOfMeasureDescription")
    public Object unitOfMeasureDescription;
    /**
     * An Integer field accepts only whole values in int range. A JSON value of 21 or 21.0 binds as
     * 21. A value of 21.5, or one above 2147483647, makes Gson throw JsonSyntaxException, and the
     * whole parse fails, not just this field.
     */
    @Expose
    @SerializedName("VatPercentage")
    public Integer vatPercentage;
    @Expose
    @SerializedName("VerticalCode")
    public Object verticalCode;
    /**
     * Bound by the same whole-number rule as vatPercentage. No code in this class applies the
     * percentage to price or subTotal.
     */
    @Expose
    @SerializedName("DiscountPercentage")
    public Integer discountPercentage;
    /**
     * Kept under a separate key from title. Nothing here copies one into the other, so each one
     * reflects only its own JSON key.
     */
    @Expose
    @SerializedName("ProductTitle")
    public String productTitle;
    /**
     * The identifiers in this class are Strings. Compare them with equals, not ==, because each
     * parse creates new String instances.
     */
    @Expose
    @SerializedName("OrderId")
    public String orderId;
    /**
     * A missing or null key leaves this field null. Unboxing it into a boolean, for example in an
     * if condition, then throws NullPointerException. Boolean.TRUE.equals(isSupplementary) treats
     * null as false.
     */
    @Expose
    @SerializedName("IsSupplementary")
    public Boolean isSupplementary;
    @Expose
    @SerializedName("VariationVertical")
    public Object variationVertical;
    /**
     * Held as a whole number with no separate unit or scale. A decimal price in the JSON, such as
     * 9.99, fails the parse as described for vatPercentage.
     */
    @Expose
    @SerializedName("Price")
    public Integer price;
    /**
     * A JSON value of 10 arrives here as Double 10.0, not Integer 10. Casting the value to Integer
     * throws ClassCastException.
     */
    @Expose
    @SerializedName("Height")
    public Object height;
    @Expose
    @SerializedName("ProductId")
    public String productId;
    @Expose
    @SerializedName("InvoiceDiscountAmount")
    public Integer invoiceDiscountAmount;
    @Expose
    @SerializedName("VariationId")
    public Object variationId;
    @Expose
    @SerializedName("GrossWeight")
    public Integer grossWeight;
    /**
     * quantity, quantityInvoiced, quantityShipped and quantityOutstanding are bound independently.
     * No code here checks or keeps any arithmetic relation between them, so each holds exactly
     * what its key carried.
     */
    @Expose
    @SerializedName("Quantity")
    public Integer quantity;
    /**
     * Held as a String, so ordering by this value is by text, not by number. For example, "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("LineNo")
    public String lineNo;
    /**
     * A JSON true or false binds directly. Gson also reads a JSON string through
     * Boolean.parseBoolean, so "true" gives true and any other text, such as "yes", gives false.
     */
    @Expose
    @SerializedName("IsCancelled")
    public Boolean isCancelled;
    @Expose
    @SerializedName("ShippingStatus")
    public Object shippingStatus;
    @Expose
    @SerializedName("ParentLineNo")
    public String parentLineNo;
    @Expose
    @SerializedName("PrepackQuantity")
    public Integer prepackQuantity;
    @Expose
    @SerializedName("QuantityInvoiced")
    public Integer quantityInvoiced;
    /**
     * Unlike price, this field is Object, so a value like 19.99 binds as Double 19.99 instead of
     * failing the parse.
     */
    @Expose
    @SerializedName("BaseSalesPrice")
    public Object baseSalesPrice;
    @Expose
    @SerializedName("PrepackCode")
    public Object prepackCode;
    @Expose
    @SerializedName("QuantityShipped")
    public Integer quantityShipped;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("Length")
    public Object length;
    @Expose
    @SerializedName("IsNonEditableItem")
    public Boolean isNonEditableItem;
    @Expose
    @SerializedName("QuantityOutstanding")
    public Integer quantityOutstanding;
    @Expose
    @SerializedName("DiscountAmount")
    public Integer discountAmount;
    /**
     * Read from JSON as given. This class never computes it from price, quantity or the discount
     * fields.
     */
    @Expose
    @SerializedName("SubTotal")
    public Integer subTotal;
    @Expose
    @SerializedName("LineType")
    public String lineType;
    @Expose
    @SerializedName("Width")
    public Object width;
    /**
     * Gson does not turn a date string into a date type for an Object field. A date arrives as a
     * plain String, and callers must parse it themselves.
     */
    @Expose
    @SerializedName("ShipmentDate")
    public Object shipmentDate;
    @Expose
    @SerializedName("ServiceChargeId")
    public String serviceChargeId;
    @Expose
    @SerializedName("SortId")
    public Object sortId;
    @Expose
    @SerializedName("UnitOfMeasureId")
    public Object unitOfMeasureId;


    /**
     * 
     * @return
     *     The baseSalesPrice
     */
    public Object getBaseSalesPrice() {
        // Returns the field as bound, so the result may be a String, Double, Map, List or null
        // depending on the JSON.
        return baseSalesPrice;
    }

    /**
     * 
     * @return
     *     The discountAmount
     */
    public Integer getDiscountAmount() {
        return discountAmount;
    }

    /**
     * 
     * @return
     *     The discountPercentage
     */
    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * 
     * @return
     *     The grossWeight
     */
    public Integer getGrossWeight() {
        return grossWeight;
    }

    /**
     * 
     * @return
     *     The height
     */
    public Object getHeight() {
        return height;
    }

    /**
     * 
     * @return
     *     The invoiceDiscountAmount
     */
    public Integer getInvoiceDiscountAmount() {
        return invoiceDiscountAmount;
    }

    /**
     * 
     * @return
     *     The isCancelled
     */
    public Boolean getIsCancelled() {
        // May return null when the key was absent. Test it with Boolean.TRUE.equals before
        // branching on it.
        return isCancelled;
    }

    /**
     * 
     * @return
     *     The isNonEditableItem
     */
    public Boolean getIsNonEditableItem() {
        return isNonEditableItem;
    }

    /**
     * 
     * @return
     *     The isSupplementary
     */
    public Boolean getIsSupplementary() {
        return isSupplementary;
    }

    /**
     * 
     * @return
     *     The length
     */
    public Object getLength() {
        return length;
    }

    /**
     * 
     * @return
     *     The lineNo
     */
    public String getLineNo() {
        return lineNo;
    }

    /**
     * 
     * @return
     *     The lineType
     */
    public String getLineType() {
        return lineType;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 
     * @return
     *     The parentLineNo
     */
    public String getParentLineNo() {
        return parentLineNo;
    }

    /**
     * 
     * @return
     *     The prepackCode
     */
    public Object getPrepackCode() {
        return prepackCode;
    }

    /**
     * 
     * @return
     *     The prepackQuantity
     */
    public Integer getPrepackQuantity() {
        return prepackQuantity;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * 
     * @return
     *     The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 
     * @return
     *     The productTitle
     */
    public String getProductTitle() {
        return productTitle;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public Integer getQuantity() {
        // May return null. Arithmetic such as getQuantity() * 2 unboxes the value and throws
        // NullPointerException in that case.
        return quantity;
    }

    /**
     * 
     * @return
     *     The quantityInvoiced
     */
    public Integer getQuantityInvoiced() {
        return quantityInvoiced;
    }

    /**
     * 
     * @return
     *     The quantityOutstanding
     */
    public Integer getQuantityOutstanding() {
        return quantityOutstanding;
    }

    /**
     * 
     * @return
     *     The quantityShipped
     */
    public Integer getQuantityShipped() {
        return quantityShipped;
    }

    /**
     * 
     * @return
     *     The serviceChargeId
     */
    public String getServiceChargeId() {
        return serviceChargeId;
    }

    /**
     * 
     * @return
     *     The shipmentDate
     */
    public Object getShipmentDate() {
        return shipmentDate;
    }

    /**
     * 
     * @return
     *     The shippingStatus
     */
    public Object getShippingStatus() {
        return shippingStatus;
    }

    /**
     * 
     * @return
     *     The sortId
     */
    public Object getSortId() {
        return sortId;
    }

    /**
     * 
     * @return
     *     The subTotal
     */
    public Integer getSubTotal() {
        return subTotal;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The unitOfMeasureDescription
     */
    public Object getUnitOfMeasureDescription() {
        return unitOfMeasureDescription;
    }

    /**
     * 
     * @return
     *     The unitOfMeasureId
     */
    public Object getUnitOfMeasureId() {
        return unitOfMeasureId;
    }

    /**
     * 
     * @return
     *     The variationId
     */
    public Object getVariationId() {
        return variationId;
    }

    /**
     * 
     * @return
     *     The variationVertical
     */
    public Object getVariationVertical() {
        return variationVertical;
    }

    /**
     * 
     * @return
     *     The vatPercentage
     */
    public Integer getVatPercentage() {
        return vatPercentage;
    }

    /**
     * 
     * @return
     *     The verticalCode
     */
    public Object getVerticalCode() {
        return verticalCode;
    }

    /**
     * 
     * @return
     *     The width
     */
    public Object getWidth() {
        return width;
    }

    /**
     * 
     * @param baseSalesPrice
     *     The baseSalesPrice
     */
    public void setBaseSalesPrice(Object baseSalesPrice) {
        // Accepts any Object. When writing JSON, Gson serializes the value according to its
        // runtime type. By default, Gson leaves a null field out of the output unless the instance
        // uses serializeNulls.
        this.baseSalesPrice = baseSalesPrice;
    }

    /**
     * 
     * @param discountAmount
     *     The discountAmount
     */
    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * 
     * @param discountPercentage
     *     The discountPercentage
     */
    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * 
     * @param grossWeight
     *     The grossWeight
     */
    public void setGrossWeight(Integer grossWeight) {
        this.grossWeight = grossWeight;
    }

    /**
     * 
     * @param height
     *     The height
     */
    public void setHeight(Object height) {
        this.height = height;
    }

    /**
     * 
     * @param invoiceDiscountAmount
     *     The invoiceDiscountAmount
     */
    public void setInvoiceDiscountAmount(Integer invoiceDiscountAmount) {
        this.invoiceDiscountAmount = invoiceDiscountAmount;
    }

    /**
     * 
     * @param isCancelled
     *     The isCancelled
     */
    public void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    /**
     * 
     * @param isNonEditableItem
     *     The isNonEditableItem
     */
    public void setIsNonEditableItem(Boolean isNonEditableItem) {
        this.isNonEditableItem = isNonEditableItem;
    }

    /**
     * 
     * @param isSupplementary
     *     The isSupplementary
     */
    public void setIsSupplementary(Boolean isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    /**
     * 
     * @param length
     *     The length
     */
    public void setLength(Object length) {
        this.length = length;
    }

    /**
     * 
     * @param lineNo
     *     The lineNo
     */
    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * 
     * @param lineType
     *     The lineType
     */
    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    /**
     * 
     * @param orderId
     *     The orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @param parentLineNo
     *     The parentLineNo
     */
    public void setParentLineNo(String parentLineNo) {
        this.parentLineNo = parentLineNo;
    }

    /**
     * 
     * @param prepackCode
     *     The prepackCode
     */
    public void setPrepackCode(Object prepackCode) {
        this.prepackCode = prepackCode;
    }

    /**
     * 
     * @param prepackQuantity
     *     The prepackQuantity
     */
    public void setPrepackQuantity(Integer prepackQuantity) {
        this.prepackQuantity = prepackQuantity;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * 
     * @param productId
     *     The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 
     * @param productTitle
     *     The productTitle
     */
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @param quantityInvoiced
     *     The quantityInvoiced
     */
    public void setQuantityInvoiced(Integer quantityInvoiced) {
        this.quantityInvoiced = quantityInvoiced;
    }

    /**
     * 
     * @param quantityOutstanding
     *     The quantityOutstanding
     */
    public void setQuantityOutstanding(Integer quantityOutstanding) {
        this.quantityOutstanding = quantityOutstanding;
    }

    /**
     * 
     * @param quantityShipped
     *     The quantityShipped
     */
    public void setQuantityShipped(Integer quantityShipped) {
        this.quantityShipped = quantityShipped;
    }

    /**
     * 
     * @param serviceChargeId
     *     The serviceChargeId
     */
    public void setServiceChargeId(String serviceChargeId) {
        this.serviceChargeId = serviceChargeId;
    }

    /**
     * 
     * @param shipmentDate
     *     The shipmentDate
     */
    public void setShipmentDate(Object shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    /**
     * 
     * @param shippingStatus
     *     The shippingStatus
     */
    public void setShippingStatus(Object shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    /**
     * 
     * @param sortId
     *     The sortId
     */
    public void setSortId(Object sortId) {
        this.sortId = sortId;
    }

    /**
     * 
     * @param subTotal
     *     The subTotal
     */
    public void setSubTotal(Integer subTotal) {
        // Stores the value as given. Nothing here recalculates it when price, quantity or
        // discounts change.
        this.subTotal = subTotal;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param unitOfMeasureDescription
     *     The unitOfMeasureDescription
     */
    public void setUnitOfMeasureDescription(Object unitOfMeasureDescription) {
        this.unitOfMeasureDescription = unitOfMeasureDescription;
    }

    /**
     * 
     * @param unitOfMeasureId
     *     The unitOfMeasureId
     */
    public void setUnitOfMeasureId(Object unitOfMeasureId) {
        this.unitOfMeasureId = unitOfMeasureId;
    }

    /**
     * 
     * @param variationId
     *     The variationId
     */
    public void setVariationId(Object variationId) {
        this.variationId = variationId;
    }

    /**
     * 
     * @param variationVertical
     *     The variationVertical
     */
    public void setVariationVertical(Object variationVertical) {
        this.variationVertical = variationVertical;
    }

    /**
     * 
     * @param vatPercentage
     *     The vatPercentage
     */
    public void setVatPercentage(Integer vatPercentage) {
        this.vatPercentage = vatPercentage;
    }

    /**
     * 
     * @param verticalCode
     *     The verticalCode
     */
    public void setVerticalCode(Object verticalCode) {
        this.verticalCode = verticalCode;
    }

    /**
     * 
     * @param width
     *     The width
     */
    public void setWidth(Object width) {
        // Last of the plain setters. Like the others, it assigns without checks, so Gson writes
        // the value back out exactly as set.
        this.width = width;
    }

}

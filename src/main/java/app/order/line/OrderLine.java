/*
 * Holds one order line as read from or written to JSON with Gson. Each public field is bound to a
 * PascalCase key through @SerializedName, and @Expose marks it for inclusion when the Gson
 * instance is built to skip unannotated fields. The public fields and the getter/setter pairs
 * share the same storage, so writing a field directly has the same effect as calling its setter.
 * Boxed types let any key be absent or null, and fields typed Object take whatever shape Gson
 * gives the raw JSON value. No method derives one value from another or checks one against
 * another.
 */
package app.order.line;

public class OrderLine {

    /**
     * Typed Object, so Gson's default handling applies: a JSON string stays a String, a number
     * becomes a Double, an object becomes a map and an array becomes a list. JSON null or a
     * missing key leaves the field null. The same holds for every Object field below.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UnitOfMeasureDescription")
    public Object unitOfMeasureDescription;
    /**
     * Integer fields accept only whole JSON numbers. A fractional value such as 21.5 makes Gson's
     * parsing fail rather than being rounded.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VatPercentage")
    public Integer vatPercentage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VerticalCode")
    public Object verticalCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DiscountPercentage")
    public Integer discountPercentage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductTitle")
    public Object productTitle;
    /**
     * String fields take JSON strings, and Gson also turns a bare JSON number or boolean into its
     * text form here.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OrderId")
    public String orderId;
    /**
     * Boolean is boxed, so a line without this key reads back as null rather than false. Unboxing
     * it into a boolean then throws a NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsSupplementary")
    public Boolean isSupplementary;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VariationVertical")
    public Object variationVertical;
    /**
     * Price, Quantity, the discount fields and SubTotal are not tied together here. SubTotal is
     * whatever the JSON or a setter supplied, not a computed product such as Price 500 times
     * Quantity 3 giving 1500.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Price")
    public Integer price;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Height")
    public Object height;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductId")
    public String productId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("InvoiceDiscountAmount")
    public Integer invoiceDiscountAmount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VariationId")
    public Object variationId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("GrossWeight")
    public Integer grossWeight;
    /**
     * Quantity sits beside QuantityShipped, QuantityInvoiced and QuantityOutstanding, and none of
     * them is kept in step with the others. With Quantity 5 and QuantityShipped 2,
     * QuantityOutstanding stays at whatever was loaded rather than becoming 3.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Quantity")
    public Integer quantity;
    /**
     * LineNo and ParentLineNo are Object, so a numeric line number arrives as a Double: 2 becomes
     * 2.0, and equals against an Integer 2 returns false.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LineNo")
    public Object lineNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsCancelled")
    public Boolean isCancelled;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShippingStatus")
    public Object shippingStatus;
    /**
     * Linking a child line to its parent means comparing two Object values, and that only matches
     * when both were parsed to the same Java type.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ParentLineNo")
    public Object parentLineNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PrepackQuantity")
    public Integer prepackQuantity;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("QuantityInvoiced")
    public Integer quantityInvoiced;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BaseSalesPrice")
    public Object baseSalesPrice;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PrepackCode")
    public Object prepackCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("QuantityShipped")
    public Integer quantityShipped;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Title")
    public String title;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Length")
    public Object length;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsNonEditableItem")
    public Boolean isNonEditableItem;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("QuantityOutstanding")
    public Integer quantityOutstanding;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DiscountAmount")
    public Integer discountAmount;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SubTotal")
    public Integer subTotal;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LineType")
    public String lineType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Width")
    public Object width;
    /**
     * Not parsed as a date: a JSON date string stays a plain String for the caller to interpret.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShipmentDate")
    public Object shipmentDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ServiceChargeId")
    public Object serviceChargeId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SortId")
    public Object sortId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UnitOfMeasureId")
    public Object unitOfMeasureId;

    /**
     * The getters return the field itself, with no copy and no default. An Object result built
     * from a JSON object or array is the same map or list this line holds, so changes made through
     * it show up here.
     */
    public Object getBaseSalesPrice() {
        return baseSalesPrice;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public Integer getGrossWeight() {
        return grossWeight;
    }

    public Object getHeight() {
        return height;
    }

    public Integer getInvoiceDiscountAmount() {
        return invoiceDiscountAmount;
    }

    /**
     * May return null when the key was absent, so if (line.getIsCancelled()) throws in that case,
     * while Boolean.TRUE.equals(line.getIsCancelled()) treats the absent value as false.
     */
    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public Boolean getIsNonEditableItem() {
        return isNonEditableItem;
    }

    public Boolean getIsSupplementary() {
        return isSupplementary;
    }

    public Object getLength() {
        return length;
    }

    public Object getLineNo() {
        return lineNo;
    }

    public String getLineType() {
        return lineType;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getParentLineNo() {
        return parentLineNo;
    }

    public Object getPrepackCode() {
        return prepackCode;
    }

    public Integer getPrepackQuantity() {
        return prepackQuantity;
    }

    /**
     * Null when the key was absent; a missing price is not turned into 0.
     */
    public Integer getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public Object getProductTitle() {
        return productTitle;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getQuantityInvoiced() {
        return quantityInvoiced;
    }

    public Integer getQuantityOutstanding() {
        return quantityOutstanding;
    }

    public Integer getQuantityShipped() {
        return quantityShipped;
    }

    public Object getServiceChargeId() {
        return serviceChargeId;
    }

    public Object getShipmentDate() {
        return shipmentDate;
    }

    public Object getShippingStatus() {
        return shippingStatus;
    }

    public Object getSortId() {
        return sortId;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public String getTitle() {
        return title;
    }

    public Object getUnitOfMeasureDescription() {
        return unitOfMeasureDescription;
    }

    public Object getUnitOfMeasureId() {
        return unitOfMeasureId;
    }

    public Object getVariationId() {
        return variationId;
    }

    public Object getVariationVertical() {
        return variationVertical;
    }

    public Integer getVatPercentage() {
        return vatPercentage;
    }

    public Object getVerticalCode() {
        return verticalCode;
    }

    public Object getWidth() {
        return width;
    }

    /**
     * The setters assign without checks, so negative quantities, null values or any object for the
     * Object fields are stored as given. A field set to null is left out of the output unless the
     * Gson instance serializes nulls.
     */
    public void setBaseSalesPrice(Object value) {
        this.baseSalesPrice = value;
    }

    public void setDiscountAmount(Integer value) {
        this.discountAmount = value;
    }

    public void setDiscountPercentage(Integer value) {
        this.discountPercentage = value;
    }

    public void setGrossWeight(Integer value) {
        this.grossWeight = value;
    }

    public void setHeight(Object value) {
        this.height = value;
    }

    public void setInvoiceDiscountAmount(Integer value) {
        this.invoiceDiscountAmount = value;
    }

    public void setIsCancelled(Boolean value) {
        this.isCancelled = value;
    }

    public void setIsNonEditableItem(Boolean value) {
        this.isNonEditableItem = value;
    }

    public void setIsSupplementary(Boolean value) {
        this.isSupplementary = value;
    }

    public void setLength(Object value) {
        this.length = value;
    }

    public void setLineNo(Object value) {
        this.lineNo = value;
    }

    public void setLineType(String value) {
        this.lineType = value;
    }

    public void setOrderId(String value) {
        this.orderId = value;
    }

    public void setParentLineNo(Object value) {
        this.parentLineNo = value;
    }

    public void setPrepackCode(Object value) {
        this.prepackCode = value;
    }

    public void setPrepackQuantity(Integer value) {
        this.prepackQuantity = value;
    }

    /**
     * Changing the price does not update SubTotal or any discount field; callers must set related
     * fields themselves.
     */
    public void setPrice(Integer value) {
        this.price = value;
    }

    public void setProductId(String value) {
        this.productId = value;
    }

    public void setProductTitle(Object value) {
        this.productTitle = value;
    }

    public void setQuantity(Integer value) {
        this.quantity = value;
    }

    public void setQuantityInvoiced(Integer value) {
        this.quantityInvoiced = value;
    }

    public void setQuantityOutstanding(Integer value) {
        this.quantityOutstanding = value;
    }

    public void setQuantityShipped(Integer value) {
        this.quantityShipped = value;
    }

    public void setServiceChargeId(Object value) {
        this.serviceChargeId = value;
    }

    /**
     * Accepts any object, and a date object stored here is written out by Gson's rules for that
     * type, which need not match the string form that was read in.
     */
    public void setShipmentDate(Object value) {
        this.shipmentDate = value;
    }

    public void setShippingStatus(Object value) {
        this.shippingStatus = value;
    }

    public void setSortId(Object value) {
        this.sortId = value;
    }

    public void setSubTotal(Integer value) {
        this.subTotal = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setUnitOfMeasureDescription(Object value) {
        this.unitOfMeasureDescription = value;
    }

    public void setUnitOfMeasureId(Object value) {
        this.unitOfMeasureId = value;
    }

    public void setVariationId(Object value) {
        this.variationId = value;
    }

    public void setVariationVertical(Object value) {
        this.variationVertical = value;
    }

    public void setVatPercentage(Integer value) {
        this.vatPercentage = value;
    }

    public void setVerticalCode(Object value) {
        this.verticalCode = value;
    }

    public void setWidth(Object value) {
        this.width = value;
    }
}

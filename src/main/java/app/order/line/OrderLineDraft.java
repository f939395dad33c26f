/*
 * Mirrors the line layout of OrderLine2 under the same JSON keys, but with different field types.
 * BaseSalesPrice, ShipmentDate, ShippingStatus and both unit-of-measure fields are Object here,
 * and DiscountPercentage is Integer. A JSON payload that binds to one class may therefore bind
 * differently, or fail, in the other, and values copied between the two need explicit conversion.
 * Each accessor only reads or assigns its field, with no validation or derived values, and an
 * absent key leaves its field null.
 */
package app.order.line;

public class OrderLineDraft {

	/**
	 * This field is untyped here, while OrderLine2 uses Integer: a price of 25 arrives as Double
	 * 25.0, and a string value is kept as a String instead of failing to parse.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("BaseSalesPrice")
	public Object baseSalesPrice;

	/**
	 * The Integer money fields (discount, invoice discount, price, subtotal) reject fractional
	 * JSON values and values beyond the int range at parse time rather than rounding.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("DiscountAmount")
	public Integer discountAmount;

	/**
	 * Integer here, where OrderLine2 holds a Double: Gson's int parser accepts 12 or 12.0 as 12,
	 * but 12.5 fails with a JsonSyntaxException.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("DiscountPercentage")
	public Integer discountPercentage;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("GrossWeight")
	public Integer grossWeight;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Height")
	public Object height;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("InvoiceDiscountAmount")
	public Integer invoiceDiscountAmount;

	/**
	 * Boolean wrapper that is null when the key is absent, so unboxing it directly in a condition
	 * throws NullPointerException; Boolean.TRUE.equals(...) treats null as false.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("IsCancelled")
	public Boolean isCancelled;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("IsNonEditableItem")
	public Boolean isNonEditableItem;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("IsSupplementary")
	public Boolean isSupplementary;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Length")
	public Object length;

	/**
	 * Kept as a String, so line numbers compare as text: "10" sorts before "9".
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("LineNo")
	public String lineNo;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("LineType")
	public String lineType;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("OrderId")
	public String orderId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ParentLineNo")
	public String parentLineNo;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("PrepackCode")
	public Object prepackCode;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("PrepackQuantity")
	public Integer prepackQuantity;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Price")
	public Integer price;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ProductId")
	public String productId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ProductTitle")
	public String productTitle;

	/**
	 * The quantity fields are stored independently as received; setting one never adjusts the
	 * others.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Quantity")
	public Integer quantity;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("QuantityInvoiced")
	public Integer quantityInvoiced;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("QuantityOutstanding")
	public Integer quantityOutstanding;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("QuantityShipped")
	public Integer quantityShipped;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ServiceChargeId")
	public Object serviceChargeId;

	/**
	 * ShipmentDate and ShippingStatus are Object: a JSON string stays a String, a number becomes a
	 * Double and null stays null, so check instanceof String before use.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ShipmentDate")
	public Object shipmentDate;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ShippingStatus")
	public Object shippingStatus;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("SortId")
	public Object sortId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("SubTotal")
	public Integer subTotal;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Title")
	public String title;

	/**
	 * Both unit-of-measure fields are untyped here, while OrderLine2 types them as String, so
	 * copying them across needs a cast after a type check.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("UnitOfMeasureDescription")
	public Object unitOfMeasureDescription;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("UnitOfMeasureId")
	public Object unitOfMeasureId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("VariationId")
	public String variationId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("VariationVertical")
	public Object variationVertical;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("VatPercentage")
	public Integer vatPercentage;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("VerticalCode")
	public Object verticalCode;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Width")
	public Object width;

	/**
	 * Returns the raw untyped value. When Gson produced it from a number it is a Double, not an
	 * Integer, so convert with ((Number) value).intValue() after an instanceof Number check.
	 */
	public Object getBaseSalesPrice() {
		return baseSalesPrice;
	}

	public Integer getDiscountAmount() {
		return discountAmount;
	}

	/**
	 * Returns null when the key was absent. Copying into OrderLine2.setDiscountPercentage needs an
	 * explicit conversion such as value.doubleValue(), since Java does not widen a boxed Integer
	 * to Double.
	 */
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

	public String getLineNo() {
		return lineNo;
	}

	public String getLineType() {
		return lineType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getParentLineNo() {
		return parentLineNo;
	}

	public Object getPrepackCode() {
		return prepackCode;
	}

	public Integer getPrepackQuantity() {
		return prepackQuantity;
	}

	public Integer getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductTitle() {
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

	public String getVariationId() {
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
	 * Accepts any object, and Gson writes it out by its runtime type, so a Map set here is
	 * serialised as a JSON object.
	 */
	public void setBaseSalesPrice(Object baseSalesPrice) {
		this.baseSalesPrice = baseSalesPrice;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setDiscountPercentage(Integer discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public void setGrossWeight(Integer grossWeight) {
		this.grossWeight = grossWeight;
	}

	public void setHeight(Object height) {
		this.height = height;
	}

	public void setInvoiceDiscountAmount(Integer invoiceDiscountAmount) {
		this.invoiceDiscountAmount = invoiceDiscountAmount;
	}

	public void setIsCancelled(Boolean isCancelled) {
		this.isCancelled = isCancelled;
	}

	public void setIsNonEditableItem(Boolean isNonEditableItem) {
		this.isNonEditableItem = isNonEditableItem;
	}

	public void setIsSupplementary(Boolean isSupplementary) {
		this.isSupplementary = isSupplementary;
	}

	public void setLength(Object length) {
		this.length = length;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setParentLineNo(String parentLineNo) {
		this.parentLineNo = parentLineNo;
	}

	public void setPrepackCode(Object prepackCode) {
		this.prepackCode = prepackCode;
	}

	public void setPrepackQuantity(Integer prepackQuantity) {
		this.prepackQuantity = prepackQuantity;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setQuantityInvoiced(Integer quantityInvoiced) {
		this.quantityInvoiced = quantityInvoiced;
	}

	public void setQuantityOutstanding(Integer quantityOutstanding) {
		this.quantityOutstanding = quantityOutstanding;
	}

	public void setQuantityShipped(Integer quantityShipped) {
		this.quantityShipped = quantityShipped;
	}

	public void setServiceChargeId(Object serviceChargeId) {
		this.serviceChargeId = serviceChargeId;
	}

	/**
	 * Any type is accepted here, while OrderLine2 only takes a String for the same key.
	 */
	public void setShipmentDate(Object shipmentDate) {
		this.shipmentDate = shipmentDate;
	}

	public void setShippingStatus(Object shippingStatus) {
		this.shippingStatus = shippingStatus;
	}

	public void setSortId(Object sortId) {
		this.sortId = sortId;
	}

	public void setSubTotal(Integer subTotal) {
		this.subTotal = subTotal;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnitOfMeasureDescription(Object unitOfMeasureDescription) {
		this.unitOfMeasureDescription = unitOfMeasureDescription;
	}

	public void setUnitOfMeasureId(Object unitOfMeasureId) {
		this.unitOfMeasureId = unitOfMeasureId;
	}

	public void setVariationId(String variationId) {
		this.variationId = variationId;
	}

	public void setVariationVertical(Object variationVertical) {
		this.variationVertical = variationVertical;
	}

	public void setVatPercentage(Integer vatPercentage) {
		this.vatPercentage = vatPercentage;
	}

	public void setVerticalCode(Object verticalCode) {
		this.verticalCode = verticalCode;
	}

	public void setWidth(Object width) {
		this.width = width;
	}

}

/*
 * Describes one sales line of an order for Gson, with its prices, discounts, quantities, shipment
 * state and dimensions each bound to a JSON key. Each accessor only reads or assigns its public
 * field, so no total is derived or checked here: subTotal, price and the quantity fields are
 * stored as received and need not agree with one another. All fields are wrapper or reference
 * types, so any key missing from the JSON leaves its field null. OrderLineDraft uses the same keys
 * but types several of them differently, for example DiscountPercentage as Integer where this
 * class uses Double.
 */
package app.order.line;

public class OrderLine2 {

	/**
	 * Integer money values are read with Gson's int parser, so 25 and 25.0 both bind as 25, but a
	 * fractional value such as 19.95, or one outside the int range, makes parsing fail with a
	 * JsonSyntaxException rather than rounding.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("BaseSalesPrice")
	public Integer baseSalesPrice;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("DiscountAmount")
	public Integer discountAmount;

	/**
	 * This Double is unlike the Integer fields around it, so a fractional percentage such as 12.5
	 * is accepted here, while the same key in OrderLineDraft is Integer and rejects it.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("DiscountPercentage")
	public Double discountPercentage;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("GrossWeight")
	public Integer grossWeight;

	/**
	 * Height, Length and Width are Object, so a numeric JSON value arrives as a Double (30 becomes
	 * 30.0) and a string stays a String; cast only after checking the type.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Height")
	public Object height;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("InvoiceDiscountAmount")
	public Integer invoiceDiscountAmount;

	/**
	 * Boolean wrapper that is null when the key is absent. A condition such as if
	 * (line.getIsCancelled()) unboxes it and throws NullPointerException on null, whereas
	 * Boolean.TRUE.equals(...) treats null as false.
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
	 * Line numbers are kept as strings, so they compare as text: "10" sorts before "9" unless a
	 * caller parses them first.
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

	/**
	 * Stored as a String like lineNo, so matching it against another line's lineNo is an exact
	 * text comparison: "01" and "1" do not match.
	 */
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
	 * The four quantity fields are independent values from the JSON. Nothing here keeps any
	 * arithmetic relation among them, and setting one leaves the others unchanged.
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
	 * The date arrives as an unparsed String in whatever format the JSON holds; in OrderLineDraft
	 * the same key is untyped Object.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ShipmentDate")
	public String shipmentDate;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ShippingStatus")
	public String shippingStatus;

	/**
	 * SortId is untyped, so a number reads as a Double; sorting by it needs a type check and a
	 * conversion first.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("SortId")
	public Object sortId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("SubTotal")
	public Integer subTotal;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Title")
	public String title;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("UnitOfMeasureDescription")
	public String unitOfMeasureDescription;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("UnitOfMeasureId")
	public String unitOfMeasureId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("VariationId")
	public String variationId;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("VariationVertical")
	public Object variationVertical;

	/**
	 * A whole rate such as 20 fits this Integer, but a fractional rate fails to parse, as with the
	 * other Integer fields.
	 */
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
	 * Returns null, not zero, when the key was absent; assigning the result to an int throws
	 * NullPointerException.
	 */
	public Integer getBaseSalesPrice() {
		return baseSalesPrice;
	}

	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public Double getDiscountPercentage() {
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

	public String getShipmentDate() {
		return shipmentDate;
	}

	public String getShippingStatus() {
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

	public String getUnitOfMeasureDescription() {
		return unitOfMeasureDescription;
	}

	public String getUnitOfMeasureId() {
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
	 * Assigns without validation, and the public field can also be written directly, bypassing
	 * this setter.
	 */
	public void setBaseSalesPrice(Integer baseSalesPrice) {
		this.baseSalesPrice = baseSalesPrice;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setDiscountPercentage(Double discountPercentage) {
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

	/**
	 * Accepts null, which restores the absent-key state; Gson then omits the field on output
	 * unless serializeNulls is enabled.
	 */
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

	/**
	 * Changes only quantityOutstanding; quantity, quantityShipped and quantityInvoiced keep their
	 * values.
	 */
	public void setQuantityOutstanding(Integer quantityOutstanding) {
		this.quantityOutstanding = quantityOutstanding;
	}

	public void setQuantityShipped(Integer quantityShipped) {
		this.quantityShipped = quantityShipped;
	}

	public void setServiceChargeId(Object serviceChargeId) {
		this.serviceChargeId = serviceChargeId;
	}

	public void setShipmentDate(String shipmentDate) {
		this.shipmentDate = shipmentDate;
	}

	public void setShippingStatus(String shippingStatus) {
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

	public void setUnitOfMeasureDescription(String unitOfMeasureDescription) {
		this.unitOfMeasureDescription = unitOfMeasureDescription;
	}

	public void setUnitOfMeasureId(String unitOfMeasureId) {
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

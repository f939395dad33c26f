package app.order.line;

/**
 * This has the same property names as OrderLine2, but several types differ. baseSalesPrice,
 * shipmentDate, shippingStatus, unitOfMeasureDescription and unitOfMeasureId are Object here, and
 * discountPercentage is Integer. Values cannot move field-to-field between the two classes without
 * a cast or conversion. All fields are public, boxed and null until set.
 */
public class OrderLineDraft {

	/**
	 * This is Object rather than Integer as in OrderLine2. A caller that reads it as a number
	 * checks instanceof first, or the cast throws ClassCastException.
	 */
	@SRA.NZV
	@SRA.OJW_2("BaseSalesPrice")
	public Object baseSalesPrice;

	@SRA.NZV
	@SRA.OJW_2("DiscountAmount")
	public Integer discountAmount;

	/**
	 * Being Integer, this cannot hold a fractional percentage such as 12.5. OrderLine2 keeps the
	 * same property as a Double.
	 */
	@SRA.NZV
	@SRA.OJW_2("DiscountPercentage")
	public Integer discountPercentage;

	@SRA.NZV
	@SRA.OJW_2("GrossWeight")
	public Integer grossWeight;

	@SRA.NZV
	@SRA.OJW_2("Height")
	public Object height;

	@SRA.NZV
	@SRA.OJW_2("InvoiceDiscountAmount")
	public Integer invoiceDiscountAmount;

	/**
	 * This is a boxed Boolean and is null when unset. Unboxing null in a condition throws
	 * NullPointerException.
	 */
	@SRA.NZV
	@SRA.OJW_2("IsCancelled")
	public Boolean isCancelled;

	@SRA.NZV
	@SRA.OJW_2("IsNonEditableItem")
	public Boolean isNonEditableItem;

	@SRA.NZV
	@SRA.OJW_2("IsSupplementary")
	public Boolean isSupplementary;

	@SRA.NZV
	@SRA.OJW_2("Length")
	public Object length;

	/**
	 * lineNo and parentLineNo are text. Ordered as strings, "10" sorts before "9".
	 */
	@SRA.NZV
	@SRA.OJW_2("LineNo")
	public String lineNo;

	@SRA.NZV
	@SRA.OJW_2("LineType")
	public String lineType;

	@SRA.NZV
	@SRA.OJW_2("OrderId")
	public String orderId;

	@SRA.NZV
	@SRA.OJW_2("ParentLineNo")
	public String parentLineNo;

	@SRA.NZV
	@SRA.OJW_2("PrepackCode")
	public Object prepackCode;

	@SRA.NZV
	@SRA.OJW_2("PrepackQuantity")
	public Integer prepackQuantity;

	@SRA.NZV
	@SRA.OJW_2("Price")
	public Integer price;

	@SRA.NZV
	@SRA.OJW_2("ProductId")
	public String productId;

	@SRA.NZV
	@SRA.OJW_2("ProductTitle")
	public String productTitle;

	/**
	 * This is stored exactly as set. Nothing checks that it is positive or that it matches the
	 * shipped, invoiced and outstanding counts.
	 */
	@SRA.NZV
	@SRA.OJW_2("Quantity")
	public Integer quantity;

	@SRA.NZV
	@SRA.OJW_2("QuantityInvoiced")
	public Integer quantityInvoiced;

	@SRA.NZV
	@SRA.OJW_2("QuantityOutstanding")
	public Integer quantityOutstanding;

	@SRA.NZV
	@SRA.OJW_2("QuantityShipped")
	public Integer quantityShipped;

	@SRA.NZV
	@SRA.OJW_2("ServiceChargeId")
	public Object serviceChargeId;

	/**
	 * This is Object here but String in OrderLine2. String.valueOf on a null value yields the text
	 * "null", not null.
	 */
	@SRA.NZV
	@SRA.OJW_2("ShipmentDate")
	public Object shipmentDate;

	@SRA.NZV
	@SRA.OJW_2("ShippingStatus")
	public Object shippingStatus;

	@SRA.NZV
	@SRA.OJW_2("SortId")
	public Object sortId;

	@SRA.NZV
	@SRA.OJW_2("SubTotal")
	public Integer subTotal;

	@SRA.NZV
	@SRA.OJW_2("Title")
	public String title;

	@SRA.NZV
	@SRA.OJW_2("UnitOfMeasureDescription")
	public Object unitOfMeasureDescription;

	@SRA.NZV
	@SRA.OJW_2("UnitOfMeasureId")
	public Object unitOfMeasureId;

	@SRA.NZV
	@SRA.OJW_2("VariationId")
	public String variationId;

	@SRA.NZV
	@SRA.OJW_2("VariationVertical")
	public Object variationVertical;

	/**
	 * Integer fields compare by value only with equals. == is reliable only inside the cached
	 * range -128..127.
	 */
	@SRA.NZV
	@SRA.OJW_2("VatPercentage")
	public Integer vatPercentage;

	@SRA.NZV
	@SRA.OJW_2("VerticalCode")
	public Object verticalCode;

	@SRA.NZV
	@SRA.OJW_2("Width")
	public Object width;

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

/*
 * Wraps one sales line for Gson together with its child-line count, its quantity settings and its
 * service lines; each accessor only reads or assigns its field. childLineCount is stored as
 * received and is not computed from any list here, and serviceLines stays null when its key is
 * absent.
 */
package app.order.line;

import java.util.List;

public class OrderLineEntry {

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ChildLineCount")
	public Integer childLineCount;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Quantity")
	public QuantityStepper quantity;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("SalesLine")
	public OrderLine2 salesLine;

	/**
	 * The entries are untyped, so each JSON object in the list arrives as a map rather than a
	 * typed line.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ServiceLines")
	public List<Object> serviceLines = null;

	public Integer getChildLineCount() {
		return childLineCount;
	}

	public QuantityStepper getQuantity() {
		return quantity;
	}

	public OrderLine2 getSalesLine() {
		return salesLine;
	}

	public List<Object> getServiceLines() {
		return serviceLines;
	}

	public void setChildLineCount(Integer childLineCount) {
		this.childLineCount = childLineCount;
	}

	public void setQuantity(QuantityStepper quantity) {
		this.quantity = quantity;
	}

	public void setSalesLine(OrderLine2 salesLine) {
		this.salesLine = salesLine;
	}

	public void setServiceLines(List<Object> serviceLines) {
		this.serviceLines = serviceLines;
	}

}

/*
 * Groups an order's line collections and cost entries for Gson, binding each field to a JSON key;
 * every accessor only reads or replaces its field. PaymentCost and the entries of ServiceLines are
 * untyped, so their runtime types depend on the incoming JSON.
 */
package app.order.line;

import java.util.List;

public class OrderDetails {

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("PaymentCost")
	public Object paymentCost;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ProductLines")
	public List<OrderLineDetail> productLines = null;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("PromotionLine")
	public OrderLine promotionLine;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ServiceLines")
	public List<Object> serviceLines = null;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ShippingCost")
	public OrderLine3 shippingCost;

	public Object getPaymentCost() {
		return paymentCost;
	}

	public List<OrderLineDetail> getProductLines() {
		return productLines;
	}

	public OrderLine getPromotionLine() {
		return promotionLine;
	}

	public List<Object> getServiceLines() {
		return serviceLines;
	}

	public OrderLine3 getShippingCost() {
		return shippingCost;
	}

	public void setPaymentCost(Object paymentCost) {
		this.paymentCost = paymentCost;
	}

	public void setProductLines(List<OrderLineDetail> productLines) {
		this.productLines = productLines;
	}

	public void setPromotionLine(OrderLine promotionLine) {
		this.promotionLine = promotionLine;
	}

	public void setServiceLines(List<Object> serviceLines) {
		this.serviceLines = serviceLines;
	}

	public void setShippingCost(OrderLine3 shippingCost) {
		this.shippingCost = shippingCost;
	}

}

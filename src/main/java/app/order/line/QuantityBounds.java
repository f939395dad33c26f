/*
 * Carries a quantity's current value and limits for Gson: current, minimum, maximum and step as
 * Integers, plus an untyped default. The setters store values as given, so nothing enforces
 * minimum ≤ current ≤ maximum or a positive step. Any of these fields may be null, and code that
 * relies on the range, or divides or loops by step, must check it first.
 */
package app.order.line;

public class QuantityBounds {
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Current")
	public Integer current;

	/**
	 * Untyped, so a numeric default arrives as a Double (1 becomes 1.0) and needs conversion
	 * before integer arithmetic.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("DefaultQuantity")
	public Object defaultQuantity;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Maximum")
	public Integer maximum;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Minimum")
	public Integer minimum;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("Step")
	public Integer step;

	public Integer getCurrent() {
		return current;
	}

	public Object getDefaultQuantity() {
		return defaultQuantity;
	}

	public Integer getMaximum() {
		return maximum;
	}

	public Integer getMinimum() {
		return minimum;
	}

	public Integer getStep() {
		return step;
	}

	public void setCurrent(Integer current) {
		this.current = current;
	}

	public void setDefaultQuantity(Object defaultQuantity) {
		this.defaultQuantity = defaultQuantity;
	}

	public void setMaximum(Integer maximum) {
		this.maximum = maximum;
	}

	public void setMinimum(Integer minimum) {
		this.minimum = minimum;
	}

	public void setStep(Integer step) {
		this.step = step;
	}

}

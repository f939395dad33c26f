/*
 * Holds four integer display settings for totals, bound by Gson to their JSON keys; the getters
 * and setters only read or assign the fields. The numbers are stored as received, with no mapping
 * to named options here, and each is null when its key is absent.
 */
package app.order.line;

public class TotalsDisplaySettings {

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("AmountPosition")
	public Integer amountPosition;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("DisplayMode")
	public Integer displayMode;

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("FocusOnTotal")
	public Integer focusOnTotal;

	/**
	 * Read with Gson's int parser like the other fields, so a fractional JSON value fails to parse
	 * instead of being truncated.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("TotalExclTax")
	public Integer totalExclTax;

	public Integer getAmountPosition() {
		return amountPosition;
	}

	public Integer getDisplayMode() {
		return displayMode;
	}

	public Integer getFocusOnTotal() {
		return focusOnTotal;
	}

	/**
	 * Returns null when the key was absent; unboxing it into an int throws NullPointerException.
	 */
	public Integer getTotalExclTax() {
		return totalExclTax;
	}

	public void setAmountPosition(Integer amountPosition) {
		this.amountPosition = amountPosition;
	}

	public void setDisplayMode(Integer displayMode) {
		this.displayMode = displayMode;
	}

	public void setFocusOnTotal(Integer focusOnTotal) {
		this.focusOnTotal = focusOnTotal;
	}

	public void setTotalExclTax(Integer totalExclTax) {
		this.totalExclTax = totalExclTax;
	}

}

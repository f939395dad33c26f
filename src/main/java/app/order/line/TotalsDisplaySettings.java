package app.order.line;

/**
 * All four settings are Integer, including focusOnTotal and totalExclTax, so they hold numbers
 * rather than true/false. Each is null until set, and no range is checked.
 */
public class TotalsDisplaySettings {

	@SRA.NZV
	@SRA.OJW_2("AmountPosition")
	public Integer amountPosition;

	@SRA.NZV
	@SRA.OJW_2("DisplayMode")
	public Integer displayMode;

	@SRA.NZV
	@SRA.OJW_2("FocusOnTotal")
	public Integer focusOnTotal;

	@SRA.NZV
	@SRA.OJW_2("TotalExclTax")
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

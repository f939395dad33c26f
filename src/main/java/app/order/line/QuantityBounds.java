package app.order.line;

/**
 * Setters accept any values. Nothing here keeps minimum <= current <= maximum or requires a
 * positive step. defaultQuantity is Object while the other bounds are Integer, and any of them may
 * be null.
 */
public class QuantityBounds {
	@SRA.NZV
	@SRA.OJW_2("Current")
	public Integer current;

	@SRA.NZV
	@SRA.OJW_2("DefaultQuantity")
	public Object defaultQuantity;

	@SRA.NZV
	@SRA.OJW_2("Maximum")
	public Integer maximum;

	@SRA.NZV
	@SRA.OJW_2("Minimum")
	public Integer minimum;

	@SRA.NZV
	@SRA.OJW_2("Step")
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

package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

/**
 * Quantity limits for a product line. Nothing here checks that minimum is at most maximum or that
 * step is positive.
 */
public class QuantityRange {

    @JsonName("Minimum")
    @ApiField
    public Integer minimum;
    @JsonName("Maximum")
    @ApiField
    public Integer maximum;
    /**
     * current and defaultQuantity are untyped, so they may arrive as a number, a string or null.
     */
    @JsonName("Current")
    @ApiField
    public Object current;
    @JsonName("Step")
    @ApiField
    public Integer step;
    @JsonName("DefaultQuantity")
    @ApiField
    public Object defaultQuantity;

    public Object getCurrent() {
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

    public void setCurrent(Object current) {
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

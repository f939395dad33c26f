/*
 * Gson mapping for the quantity limits of one product line: minimum, maximum, step and two untyped
 * values for the current and default quantity.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuantityRange {

    /**
     * No check ties these together; minimum may exceed maximum and step may be zero or null, so
     * callers stepping through the range must guard against that.
     */
    @SerializedName("Minimum")
    @Expose
    public Integer minimum;
    @SerializedName("Maximum")
    @Expose
    public Integer maximum;
    /**
     * Object fields whose runtime type depends on the JSON.
     */
    @SerializedName("Current")
    @Expose
    public Object current;
    @SerializedName("Step")
    @Expose
    public Integer step;
    @SerializedName("DefaultQuantity")
    @Expose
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

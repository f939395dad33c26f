/*
 * Holds a current quantity with its bounds, step and default as parsed by Gson; values are stored
 * exactly as received and no method here checks how they relate, for example that minimum does not
 * exceed maximum.
 */
package catalog;

public class QuantityRange {

    /**
     * All four counts are Integer, so a missing key leaves null and unboxing it into an int throws
     * NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Current")
    public Integer current;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Maximum")
    public Integer maximum;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Minimum")
    public Integer minimum;
    /**
     * A zero or null step is stored as is; code that divides or loops by it must guard that case
     * itself.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Step")
    public Integer step;
    /**
     * Unlike the other counts this is an Object, so a JSON 1 arrives as the Double 1.0, not an
     * Integer.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DefaultQuantity")
    public Object defaultQuantity;
    
    /**
     * @return
     *     The current
     */
    public Integer getCurrent() {
        return current;
    }
    
    /**
     * @param current
     *     The Current
     */
    public void setCurrent(Integer current) {
        this.current = current;
    }
    /**
     * @return
     *     The maximum
     */
    public Integer getMaximum() {
        return maximum;
    }
    
    /**
     * @param maximum
     *     The Maximum
     */
    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }
    /**
     * @return
     *     The minimum
     */
    public Integer getMinimum() {
        return minimum;
    }
    
    /**
     * @param minimum
     *     The Minimum
     */
    public void setMinimum(Integer minimum) {
        this.minimum = minimum;
    }
    /**
     * @return
     *     The step
     */
    public Integer getStep() {
        return step;
    }
    
    /**
     * @param step
     *     The Step
     */
    public void setStep(Integer step) {
        this.step = step;
    }
    /**
     * @return
     *     The defaultQuantity
     */
    public Object getDefaultQuantity() {
        return defaultQuantity;
    }
    
    /**
     * @param defaultQuantity
     *     The DefaultQuantity
     */
    public void setDefaultQuantity(Object defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }
}

/*
 * Holds quantity-stepper settings bound to JSON through Gson, with Current, Maximum, Minimum and
 * Step as boxed integers and DefaultQuantity as an untyped value.
 */
package app.order.line;

public class QuantityStepper {

    /**
     * Nothing here keeps Current between Minimum and Maximum or on a Step boundary. With Minimum
     * 1, Maximum 10 and Step 3, a Current of 5 is stored as is.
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
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Step")
    public Integer step;
    /**
     * A JSON 2 arrives here as the Double 2.0 and needs converting before use as a count.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DefaultQuantity")
    public Object defaultQuantity;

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

    /**
     * Setters assign directly, so a Step of 0 or null is accepted and code that divides or loops
     * by Step must check it first.
     */
    public void setCurrent(Integer value) {
        this.current = value;
    }

    public void setDefaultQuantity(Object value) {
        this.defaultQuantity = value;
    }

    public void setMaximum(Integer value) {
        this.maximum = value;
    }

    public void setMinimum(Integer value) {
        this.minimum = value;
    }

    public void setStep(Integer value) {
        this.step = value;
    }
}

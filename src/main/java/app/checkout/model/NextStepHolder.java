/*
 * Wraps the PaymentResponse found under the "NextStep" key and exposes it through getNextStep.
 */
package app.checkout.model;

public class NextStepHolder {

    @com.google.gson.annotations.SerializedName("NextStep")
    @com.google.gson.annotations.Expose
    public PaymentResponse nextStep;

    public PaymentResponse getNextStep() {
        return nextStep;
    }
}

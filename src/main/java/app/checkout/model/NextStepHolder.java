package app.checkout.model;

public class NextStepHolder {

    /**
     * No setter exists, so assign the public field directly.
     */
    @SRA.OJW_2("NextStep")
    @SRA.NZV
    public PaymentResponse nextStep;

    public PaymentResponse getNextStep() {
        return nextStep;
    }
}

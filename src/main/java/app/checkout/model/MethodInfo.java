package app.checkout.model;

/**
 * Wraps one string, which is null when unset.
 */
public class MethodInfo {

    @SRA.OJW_2("Method")
    @SRA.NZV
    public String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}

/*
 * Wraps a single method string parsed from the "Method" key; PaymentResponse holds one as its
 * method field.
 */
package app.checkout.model;

public class MethodInfo {

    @com.google.gson.annotations.SerializedName("Method")
    @com.google.gson.annotations.Expose
    public String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}

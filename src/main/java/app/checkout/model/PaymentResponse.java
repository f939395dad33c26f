/*
 * Represents a reply to a payment step. It records whether the step succeeded, a transaction id,
 * the id of a next step, a URL with a map of string values, a method, and a message that may be
 * HTML. NextStepHolder carries one under "NextStep", and Gson fills every field from capitalized
 * keys.
 */
package app.checkout.model;

import java.util.Map;

public class PaymentResponse {

    /**
     * Keys and values are both typed String, and the map is null when the Values key is absent.
     */
    @com.google.gson.annotations.SerializedName("Values")
    @com.google.gson.annotations.Expose
    public Map<String, String> values;
    @com.google.gson.annotations.SerializedName("Url")
    @com.google.gson.annotations.Expose
    public String url;
    @com.google.gson.annotations.SerializedName("IsSuccess")
    @com.google.gson.annotations.Expose
    public Boolean isSuccess;
    @com.google.gson.annotations.SerializedName("TransactionId")
    @com.google.gson.annotations.Expose
    public String transactionId;
    @com.google.gson.annotations.SerializedName("NextStepId")
    @com.google.gson.annotations.Expose
    public String nextStepId;
    @com.google.gson.annotations.SerializedName("Method")
    @com.google.gson.annotations.Expose
    public MethodInfo method;
    @com.google.gson.annotations.SerializedName("Message")
    @com.google.gson.annotations.Expose
    public String message;
    /**
     * Tells whether message holds markup. It is null, not false, when the key is absent, so unbox
     * it with care.
     */
    @com.google.gson.annotations.SerializedName("IsHtmlMessage")
    @com.google.gson.annotations.Expose
    public Boolean isHtmlMessage;

    public Boolean getIsHtmlMessage() {
        return isHtmlMessage;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    /**
     * Returns the String message typed as Object, so callers need a cast or toString to use it as
     * text.
     */
    public Object getMessage() {
        return message;
    }

    public MethodInfo getMethod() {
        return method;
    }

    public String getNextStepId() {
        return nextStepId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Likewise widens the String url to Object on the way out.
     */
    public Object getUrl() {
        return url;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setIsHtmlMessage(Boolean isHtmlMessage) {
        this.isHtmlMessage = isHtmlMessage;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMethod(MethodInfo method) {
        this.method = method;
    }

    public void setNextStepId(String nextStepId) {
        this.nextStepId = nextStepId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }
}

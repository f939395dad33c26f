package app.checkout.model;

import java.util.Map;

public class PaymentResponse {

    /**
     * values may be null. The getter returns the same map, not a copy.
     */
    @SRA.OJW_2("Values")
    @SRA.NZV
    public Map<String, String> values;
    @SRA.OJW_2("Url")
    @SRA.NZV
    public String url;
    @SRA.OJW_2("IsSuccess")
    @SRA.NZV
    public Boolean isSuccess;
    @SRA.OJW_2("TransactionId")
    @SRA.NZV
    public String transactionId;
    @SRA.OJW_2("NextStepId")
    @SRA.NZV
    public String nextStepId;
    @SRA.OJW_2("Method")
    @SRA.NZV
    public MethodInfo method;
    @SRA.OJW_2("Message")
    @SRA.NZV
    public String message;
    /**
     * isHtmlMessage and isSuccess are boxed and may be null. Test with Boolean.TRUE.equals rather
     * than unboxing.
     */
    @SRA.OJW_2("IsHtmlMessage")
    @SRA.NZV
    public Boolean isHtmlMessage;

    public Boolean getIsHtmlMessage() {
        return isHtmlMessage;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    /**
     * Returns Object although the field and setter use String. Callers must cast or call toString.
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
     * Like getMessage, this is declared Object over a String field.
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

package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.koushikdutta.ion.HeadersResponse;

import java.util.List;

/**
 * Gson wrapper for a server reply: status fields, a description, an error list, and a ResultType
 * payload read from the JSON key Data. The static checks classify a request outcome from its
 * exception and parsed response. Each one returns false whenever an exception is present.
 */
public class ApiResponse <ResultType> {
    @Expose
    @SerializedName("ApiStatus")
    public Integer apiStatus;
    @Expose
    @SerializedName("Description")
    public String description;
    @Expose
    @SerializedName("Data")
    public ResultType Data;
    @Expose
    @SerializedName("StatusCode")
    public Integer statusCode;
    @Expose
    @SerializedName("Errors")
    public List<String> errors;

    /**
     * Returns the payload stored in Data; the accessors are named Result, not Data.
     */
    public ResultType getResult() {
        return Data;
    }

    public void setResult(ResultType value) {
        this.Data = value;
    }

    public Integer getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(Integer apiStatus) {
        this.apiStatus = apiStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    /**
     * Judges by the HTTP code in Ion's headers. For example, a 404 with no exception counts as a
     * system error, while any thrown exception makes this false.
     */
    public static boolean hasSystemError(Exception exception, HeadersResponse response) {
        return exception == null && response != null && response.code() != 200;
    }

    /**
     * True only for a non-null, non-empty Errors list; an empty list counts as no error.
     */
    public static boolean hasError(Exception exception, ApiResponse response) {
        return exception == null && response != null && response.getErrors() != null && response.getErrors().size() > 0;
    }

    // api status 23 means the authorization failed
    public static boolean authorizationFailed(Exception exception, ApiResponse response) {
        return exception == null && response != null && response.getApiStatus() != null && response.getApiStatus().intValue() == 23;
    }

    // ok needs HTTP status 200 and api status 0
    public static boolean isResponseOk(Exception exception, ApiResponse response) {
        // This checks the StatusCode field from the response body, not an HeadersResponse. A null
        // status or api status counts as not ok.
        if (exception != null)
            return false;
        // The Integer is unboxed for the comparison, so 200 matches by value, and the null test
        // just before it keeps that unboxing from throwing.
        if (response == null || response.getStatusCode() == null ||
                response.getStatusCode() != 200) {
            return false;
        }
        if (response == null || response.getApiStatus() == null ||
                response.getApiStatus() != 0) {
            return false;
        }

        return true;
    }
}

/*
 * Holds one event row from a Gson-mapped event list: the aggregate it concerns (type and id), the
 * user and client ids, the time as AddDate text and an integer Value. Two fields,
 * persianAggregateType and total, have no annotations, so when Gson skips fields without @Expose
 * they are filled only through their setters.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventRecord {
    @SerializedName("AddDate")
    @Expose
    public String addDate;
    public String persianAggregateType;
    /**
     * Boxed Integer, so a missing key stays null; unboxing getAggregateId() into an int then
     * throws NullPointerException.
     */
    @SerializedName("AggregateId")
    @Expose
    public Integer aggregateId;
    @SerializedName("AggregateType")
    @Expose
    public String aggregateType;
    @SerializedName("ClientId")
    @Expose
    public String clientId;
    @SerializedName("EventDetails")
    @Expose
    public String eventDetails;
    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("UserId")
    @Expose
    public String userId;
    @SerializedName("Value")
    @Expose
    public Integer value;
    /**
     * A String, unlike the Integer Total on EventReport, and not exposed to JSON; it stays null
     * until setTotal is called.
     */
    public String total;

    public String getAddDate() {
        return this.addDate;
    }

    public Integer getAggregateId() {
        return this.aggregateId;
    }

    public String getAggregateType() {
        return this.aggregateType;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getEventDetails() {
        return this.eventDetails;
    }

    public Integer getId() {
        return this.id;
    }

    public String getPersianAggregateType() {
        return this.persianAggregateType;
    }

    public String getTotal() {
        return this.total;
    }

    public String getUserId() {
        return this.userId;
    }

    public Integer getValue() {
        return this.value;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAggregateId(Integer aggregateId) {
        this.aggregateId = aggregateId;
    }

    public void setAggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEventDetails(String eventDetails) {
        this.eventDetails = eventDetails;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPersianAggregateType(String persianAggregateType) {
        this.persianAggregateType = persianAggregateType;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}

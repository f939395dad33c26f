/*
 * Wraps the Total count together with EventsList, a list of EventRecord, and AggregateList, a list
 * of PricingRule. Each list is null rather than empty when its key is absent. The getters return
 * the stored list itself, so changes made through it show in this object.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EventReport {
    @SerializedName("Total")
    @Expose
    public Integer total;
    @SerializedName("EventsList")
    @Expose
    public List<EventRecord> eventsList = null;
    @SerializedName("AggregateList")
    @Expose
    public List<PricingRule> aggregateList = null;

    public List<PricingRule> getAggregateList() {
        return this.aggregateList;
    }

    public List<EventRecord> getEventsList() {
        return this.eventsList;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setAggregateList(List<PricingRule> aggregateList) {
        this.aggregateList = aggregateList;
    }

    public void setEventsList(List<EventRecord> eventsList) {
        this.eventsList = eventsList;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

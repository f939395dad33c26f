package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;
import java.util.List;

public class EventReport {
    @JsonName("Total")
    @ApiField
    public Integer total;
    @JsonName("EventsList")
    @ApiField
    public List<EventRecord> eventsList = null;
    @JsonName("AggregateList")
    @ApiField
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

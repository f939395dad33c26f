package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;
import java.util.List;

public class OrderPage {
    @ApiField
    @JsonName("TotalCount")
    public Integer totalCount;
    @ApiField
    @JsonName("Items")
    public List<OrderSummary> items = null;

    public List<OrderSummary> getItems() {
        return this.items;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public void setItems(List<OrderSummary> items) {
        this.items = items;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}

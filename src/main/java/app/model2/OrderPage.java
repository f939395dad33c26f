/*
 * Holds TotalCount as sent, kept apart from items.size(), and Items, the OrderSummary rows. Items
 * stays null when its key is absent, so callers must check it before iterating.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderPage {
    @Expose
    @SerializedName("TotalCount")
    public Integer totalCount;
    @Expose
    @SerializedName("Items")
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

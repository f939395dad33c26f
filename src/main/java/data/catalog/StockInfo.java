/*
 * Gson mapping for a product's stock: an inventory count, an orderable flag and a nested
 * StockRange, each null when its key is absent.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockInfo {

    @SerializedName("Inventory")
    @Expose
    public Integer inventory;
    /**
     * Boxed Boolean, so if (getIsOrderable()) throws NullPointerException when the key was
     * missing; Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsOrderable")
    @Expose
    public Boolean isOrderable;
    @SerializedName("StockRange")
    @Expose
    public StockRange stockRange;

    public Integer getInventory() {
        return inventory;
    }

    public Boolean getIsOrderable() {
        return isOrderable;
    }

    public StockRange getStockRange() {
        return stockRange;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setIsOrderable(Boolean isOrderable) {
        this.isOrderable = isOrderable;
    }

    public void setStockRange(StockRange stockRange) {
        this.stockRange = stockRange;
    }

}

package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

/**
 * Stock state for one product line.
 */
public class StockInfo {

    @JsonName("Inventory")
    @ApiField
    public Integer inventory;
    /**
     * A Boolean, so it can be null as well as true or false. Treat null separately before
     * unboxing.
     */
    @JsonName("IsOrderable")
    @ApiField
    public Boolean isOrderable;
    @JsonName("StockRange")
    @ApiField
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

package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

public class StockRange {

    @JsonName("LowStock")
    @ApiField
    public Integer lowStock;
    @JsonName("OutOfStock")
    @ApiField
    public Integer outOfStock;
    @JsonName("CategoryId")
    @ApiField
    public Object categoryId;
    @JsonName("WebsiteId")
    @ApiField
    public String websiteId;

    public Object getCategoryId() {
        return categoryId;
    }

    public Integer getLowStock() {
        return lowStock;
    }

    public Integer getOutOfStock() {
        return outOfStock;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setLowStock(Integer lowStock) {
        this.lowStock = lowStock;
    }

    public void setOutOfStock(Integer outOfStock) {
        this.outOfStock = outOfStock;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

}

/*
 * Gson mapping for stock thresholds and their scope: low-stock and out-of-stock counts plus
 * category and website identifiers, with plain accessors over the public fields.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockRange {

    /**
     * Both thresholds are boxed Integers that stay null when absent; nothing here checks their
     * order or decides a stock level from them.
     */
    @SerializedName("LowStock")
    @Expose
    public Integer lowStock;
    @SerializedName("OutOfStock")
    @Expose
    public Integer outOfStock;
    @SerializedName("CategoryId")
    @Expose
    public Object categoryId;
    @SerializedName("WebsiteId")
    @Expose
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

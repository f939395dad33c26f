/*
 * One item of the product set list, joining a Product with its URL, stock details and quantity
 * limits, each parsed by Gson from the key in its SerializedName annotation. Nested objects are
 * null when their key is missing.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import catalog.Product;

public class ProductLine2 {

    @SerializedName("Product")
    @Expose
    public Product product;
    @SerializedName("ProductUrl")
    @Expose
    public String productUrl;
    /**
     * Kept as Object, so under Gson's default settings it is filled with generic maps, lists or
     * primitives instead of a typed model.
     */
    @SerializedName("ProductTrackingDataModel")
    @Expose
    public Object productTrackingDataModel;
    @SerializedName("Stock")
    @Expose
    public StockInfo stock;
    @SerializedName("Quantity")
    @Expose
    public QuantityRange quantity;

    public Product getProduct() {
        return product;
    }

    public Object getProductTrackingDataModel() {
        return productTrackingDataModel;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public QuantityRange getQuantity() {
        return quantity;
    }

    public StockInfo getStock() {
        return stock;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductTrackingDataModel(Object productTrackingDataModel) {
        this.productTrackingDataModel = productTrackingDataModel;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setQuantity(QuantityRange quantity) {
        this.quantity = quantity;
    }

    public void setStock(StockInfo stock) {
        this.stock = stock;
    }

}

package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;
import catalog.Product;

/**
 * One entry of a product set, tying a Product to its URL, stock and quantity limits. Any nested
 * object may be null when its key is absent.
 */
public class ProductLine2 {

    @JsonName("Product")
    @ApiField
    public Product product;
    @JsonName("ProductUrl")
    @ApiField
    public String productUrl;
    /**
     * Untyped tracking payload, kept as received.
     */
    @JsonName("ProductTrackingDataModel")
    @ApiField
    public Object productTrackingDataModel;
    @JsonName("Stock")
    @ApiField
    public StockInfo stock;
    @JsonName("Quantity")
    @ApiField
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

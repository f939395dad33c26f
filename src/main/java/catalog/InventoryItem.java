package catalog;

/**
 * Mirrors ProductModel field for field, except stock, which is app.catalog.StockInfo here.
 * Moving data between the two needs a field-by-field copy, and the stock values are not assignable
 * to each other.
 */
public class InventoryItem {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Stock")
    public app.catalog.StockInfo stock;
    /**
     * The same Product type that ProductModel uses, so a product object can be shared between the
     * two without conversion.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Product")
    public Product product;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Quantity")
    public QuantityRange quantity;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductUrl")
    public String productUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductTrackingDataModel")
    public Object productTrackingDataModel;
    
    /**
     * @return
     *     The stock
     */
    public app.catalog.StockInfo getStock() {
        return stock;
    }
    
    /**
     * @param stock
     *     The Stock
     */
    public void setStock(app.catalog.StockInfo stock) {
        // Stored as given. Null is accepted.
        this.stock = stock;
    }
    
    /**
     * @return
     *     The product
     */
    public Product getProduct() {
        return product;
    }
    
    /**
     * @param product
     *     The Product
     */
    public void setProduct(Product product) {
        this.product = product;
    }
    /**
     * @return
     *     The quantity
     */
    public QuantityRange getQuantity() {
        return quantity;
    }
    
    /**
     * @param quantity
     *     The Quantity
     */
    public void setQuantity(QuantityRange quantity) {
        this.quantity = quantity;
    }
    /**
     * @return
     *     The productUrl
     */
    public String getProductUrl() {
        return productUrl;
    }
    
    /**
     * @param productUrl
     *     The ProductUrl
     */
    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
    
    /**
     * @return
     *     The productTrackingDataModel
     */
    public Object getProductTrackingDataModel() {
        return productTrackingDataModel;
    }
    
    /**
     * @param productTrackingDataModel
     *     The ProductTrackingDataModel
     */
    public void setProductTrackingDataModel(Object productTrackingDataModel) {
        this.productTrackingDataModel = productTrackingDataModel;
    }
}

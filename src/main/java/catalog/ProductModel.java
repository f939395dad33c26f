/*
 * Wraps one product together with its stock, quantity limits, URL and tracking data as parsed by
 * Gson from the keys named below; ProductDetails holds one of these as its main model.
 */
package catalog;

public class ProductModel {

    /**
     * Stock is typed data.catalog.StockInfo here, whereas InventoryItem, which reads the same JSON
     * keys, declares app.catalog.StockInfo for it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Stock")
    public data.catalog.StockInfo stock;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Product")
    public Product product;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Quantity")
    public QuantityRange quantity;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductUrl")
    public String productUrl;
    /**
     * Typed Object, so any tracking payload is kept in Gson's generic form, such as a map for a
     * JSON object.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductTrackingDataModel")
    public Object productTrackingDataModel;
    
    /**
     * @return
     *     The stock
     */
    public data.catalog.StockInfo getStock() {
        return stock;
    }
    
    /**
     * @param stock
     *     The Stock
     */
    public void setStock(data.catalog.StockInfo stock) {
        this.stock = stock;
    }
    
    /**
     * @return
     *     The product
     */
    public Product getProduct() {
        // Null when Product is missing from the JSON.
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
        // Returns the shared QuantityRange object; changing its fields changes this model.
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
        // Callers must check the runtime type before casting.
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

package catalog;

/**
 * Mirrors ProductModel field for field, except stock, which is app.catalog.StockStatus here.
 * Moving data between the two needs a field-by-field copy, and the stock values are not assignable
 * to each other.
 */
public class InventoryItem {

    @SRA.NZV
    @SRA.OJW_2("Stock")
    public app.catalog.StockStatus stock;
    /**
     * The same Product type that ProductModel uses, so a product object can be shared between the
     * two without conversion.
     */
    @SRA.NZV
    @SRA.OJW_2("Product")
    public Product product;
    @SRA.NZV
    @SRA.OJW_2("Quantity")
    public QuantityRange quantity;
    @SRA.NZV
    @SRA.OJW_2("ProductUrl")
    public String productUrl;
    @SRA.NZV
    @SRA.OJW_2("ProductTrackingDataModel")
    public Object productTrackingDataModel;
    
    /**
     * @return
     *     The stock
     */
    public app.catalog.StockStatus getStock() {
        return stock;
    }
    
    /**
     * @param stock
     *     The Stock
     */
    public void setStock(app.catalog.StockStatus stock) {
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

/*
 * Groups related products under a key, each entry being an InventoryItem parsed by Gson from the
 * Key and RelatedProducts JSON fields.
 */
package catalog;

import java.util.List;

public class ProductGroup {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Key")
    public String key;
    /**
     * Null, not empty, when RelatedProducts is missing; the getter returns this same list, so
     * edits through it change the group.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RelatedProducts")
    public List<InventoryItem> relatedProducts = null;

    /**
     * @return
     *     The key
     */
    public String getKey() {
        return key;
    }
    
    /**
     * @param key
     *     The Key
     */
    public void setKey(String key) {
        this.key = key;
    }
    /**
     * @return
     *     The relatedProducts
     */
    public List<InventoryItem> getRelatedProducts() {
        return relatedProducts;
    }
    
    /**
     * @param relatedProducts
     *     The RelatedProducts
     */
    public void setRelatedProducts(List<InventoryItem> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }    
}

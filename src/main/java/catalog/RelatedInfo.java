/*
 * Wraps the list of related product groups that Gson reads from RelatedProductGroups;
 * ProductDetails reaches its related InventoryItem entries through it.
 */
package catalog;

import java.util.List;

public class RelatedInfo {

    /**
     * Null, not an empty list, when the key is missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RelatedProductGroups")
    public List<ProductGroup> relatedProductGroups = null;

    /**
     * @return
     *     The relatedProductGroups
     */
    public List<ProductGroup> getRelatedProductGroups() {
        return relatedProductGroups;
    }
    
    /**
     * @param relatedProductGroups
     *     The RelatedProductGroups
     */
    public void setRelatedProductGroups(List<ProductGroup> relatedProductGroups) {
        this.relatedProductGroups = relatedProductGroups;
    }    
}

/*
 * Carries one offer's description, code and variant id as plain strings that Gson fills from the
 * matching JSON keys; ProductDetails holds a list of them.
 */
package catalog;

public class RetailOffer {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Description")
    public String description;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Code")
    public String code;
    /**
     * VariantId is kept as text; nothing in this class links it to a variant object, and a bare
     * JSON number here is read as its string form.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("VariantId")
    public String variantId;
   
    
    /**
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }
    
    /**
     * @param code
     *     The Code
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * @return
     *     The variantId
     */
    public String getVariantId() {
        return variantId;
    }
    
    /**
     * @param variantId
     *     The VariantId
     */
    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}

/*
 * Pairs a variant title with a variant type string, read from the "Title" and "VariantType" keys.
 * Neither is validated, and each is null when its key is absent.
 */
package app.checkout.model;

public class VariantInfo {
    @com.google.gson.annotations.SerializedName("Title")
    @com.google.gson.annotations.Expose
    public String title;
    @com.google.gson.annotations.SerializedName("VariantType")
    @com.google.gson.annotations.Expose
    public String variantType;

    public String getTitle() {
        return title;
    }

    public String getVariantType() {
        return variantType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }
}

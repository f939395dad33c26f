package app.checkout.model;

/**
 * Both fields are plain strings. variantType is not checked against any fixed set.
 */
public class VariantInfo {
    @SRA.OJW_2("Title")
    @SRA.NZV
    public String title;
    @SRA.OJW_2("VariantType")
    @SRA.NZV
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

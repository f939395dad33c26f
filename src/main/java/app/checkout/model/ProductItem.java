/*
 * Describes one product entry with its ids, order number and position, title, variant fields and
 * several image references, all parsed by Gson from capitalized keys. The class holds data only,
 * and no method derives one field from another. For example, image and the small, medium and large
 * paths are stored separately and never filled from each other.
 */
package app.checkout.model;

public class ProductItem {
    /**
     * Position and OrderNo are separate boxed integers. Neither is checked for uniqueness or
     * range, and either is null when its key is absent.
     */
    @com.google.gson.annotations.SerializedName("Position")
    @com.google.gson.annotations.Expose
    public Integer position;
    @com.google.gson.annotations.SerializedName("SmallImagePath")
    @com.google.gson.annotations.Expose
    public String smallImagePath;
    @com.google.gson.annotations.SerializedName("OrderNo")
    @com.google.gson.annotations.Expose
    public Integer orderNo;
    @com.google.gson.annotations.SerializedName("LargeImagePath")
    @com.google.gson.annotations.Expose
    public String largeImagePath;
    @com.google.gson.annotations.SerializedName("MediumImagePath")
    @com.google.gson.annotations.Expose
    public String mediumImagePath;
    /**
     * ProductId and Id are distinct string fields read from different keys, so code should not
     * assume one can stand in for the other.
     */
    @com.google.gson.annotations.SerializedName("ProductId")
    @com.google.gson.annotations.Expose
    public String productId;
    @com.google.gson.annotations.SerializedName("Id")
    @com.google.gson.annotations.Expose
    public String id;
    /**
     * VariantId and VariationTitle are typed Object, so Gson stores a JSON string as a String, a
     * number as a Double and an object as a map. Cast only after checking the type.
     */
    @com.google.gson.annotations.SerializedName("VariantId")
    @com.google.gson.annotations.Expose
    public Object variantId;
    @com.google.gson.annotations.SerializedName("VariationTitle")
    @com.google.gson.annotations.Expose
    public Object variationTitle;
    @com.google.gson.annotations.SerializedName("ProductTitle")
    @com.google.gson.annotations.Expose
    public String productTitle;
    /**
     * Read from its own Image key; it is not a fallback for the sized image paths above.
     */
    @com.google.gson.annotations.SerializedName("Image")
    @com.google.gson.annotations.Expose
    public String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLargeImagePath() {
        return largeImagePath;
    }

    public String getMediumImagePath() {
        return mediumImagePath;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public Integer getPosition() {
        return position;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public Object getVariantId() {
        return variantId;
    }

    public Object getVariationTitle() {
        return variationTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLargeImagePath(String largeImagePath) {
        this.largeImagePath = largeImagePath;
    }

    public void setMediumImagePath(String mediumImagePath) {
        this.mediumImagePath = mediumImagePath;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }

    public void setVariantId(Object variantId) {
        this.variantId = variantId;
    }

    public void setVariationTitle(Object variationTitle) {
        this.variationTitle = variationTitle;
    }
}

/*
 * Gson mapping for one product entry as sent in JSON: identifiers, titles, three image paths,
 * ordering numbers and a modification date. Each field is filled from the key in its
 * SerializedName annotation, and the accessors only read and write the public fields, so absent
 * keys leave null.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductEntry {

    /**
     * The date stays as the raw JSON string; no parsing or format check happens here.
     */
    @SerializedName("ModifiedDate")
    @Expose
    public String modifiedDate;
    @SerializedName("ProductId")
    @Expose
    public String productId;
    @SerializedName("Image")
    @Expose
    public String image;
    @SerializedName("ProductTitle")
    @Expose
    public String productTitle;
    /**
     * Held as Object, so the runtime type depends on what the JSON sends; check it before casting.
     */
    @SerializedName("VariationTitle")
    @Expose
    public Object variationTitle;
    /**
     * Three separate path strings; no size is chosen or derived here, so callers pick the field
     * they need.
     */
    @SerializedName("SmallImagePath")
    @Expose
    public String smallImagePath;
    @SerializedName("MediumImagePath")
    @Expose
    public String mediumImagePath;
    @SerializedName("LargeImagePath")
    @Expose
    public String largeImagePath;
    /**
     * Boxed Integer, so a missing or null key leaves null; unboxing it into an int, for example in
     * a comparison, then throws NullPointerException.
     */
    @SerializedName("OrderNo")
    @Expose
    public Integer orderNo;
    @SerializedName("Id")
    @Expose
    public String id;
    /**
     * Same null rule as orderNo; nothing here keeps position and orderNo consistent with each
     * other.
     */
    @SerializedName("Position")
    @Expose
    public Integer position;
    /**
     * Untyped like variationTitle; a JSON null yields null.
     */
    @SerializedName("VariantId")
    @Expose
    public Object variantId;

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

    public String getModifiedDate() {
        return modifiedDate;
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

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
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

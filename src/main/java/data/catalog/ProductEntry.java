package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

public class ProductEntry {

    @JsonName("ModifiedDate")
    @ApiField
    public String modifiedDate;
    @JsonName("ProductId")
    @ApiField
    public String productId;
    @JsonName("Image")
    @ApiField
    public String image;
    @JsonName("ProductTitle")
    @ApiField
    public String productTitle;
    /**
     * Typed Object, so whatever JSON type arrives is kept without conversion. Callers must check
     * its type before using it.
     */
    @JsonName("VariationTitle")
    @ApiField
    public Object variationTitle;
    @JsonName("SmallImagePath")
    @ApiField
    public String smallImagePath;
    @JsonName("MediumImagePath")
    @ApiField
    public String mediumImagePath;
    @JsonName("LargeImagePath")
    @ApiField
    public String largeImagePath;
    /**
     * orderNo and position are boxed Integers and stay null when absent, so check them before
     * unboxing or sorting by them.
     */
    @JsonName("OrderNo")
    @ApiField
    public Integer orderNo;
    @JsonName("Id")
    @ApiField
    public String id;
    @JsonName("Position")
    @ApiField
    public Integer position;
    /**
     * Also untyped. Do not assume it is a String like the other ids here.
     */
    @JsonName("VariantId")
    @ApiField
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

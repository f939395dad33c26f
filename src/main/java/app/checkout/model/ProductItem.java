package app.checkout.model;

public class ProductItem {
    /**
     * position and orderNo are boxed and may be null. Unboxing an unset one throws
     * NullPointerException.
     */
    @SRA.OJW_2("Position")
    @SRA.NZV
    public Integer position;
    @SRA.OJW_2("SmallImagePath")
    @SRA.NZV
    public String smallImagePath;
    @SRA.OJW_2("OrderNo")
    @SRA.NZV
    public Integer orderNo;
    @SRA.OJW_2("LargeImagePath")
    @SRA.NZV
    public String largeImagePath;
    @SRA.OJW_2("MediumImagePath")
    @SRA.NZV
    public String mediumImagePath;
    @SRA.OJW_2("ProductId")
    @SRA.NZV
    public String productId;
    @SRA.OJW_2("Id")
    @SRA.NZV
    public String id;
    /**
     * variantId and variationTitle are typed Object, so the compiler checks nothing. Test the
     * runtime type before casting.
     */
    @SRA.OJW_2("VariantId")
    @SRA.NZV
    public Object variantId;
    @SRA.OJW_2("VariationTitle")
    @SRA.NZV
    public Object variationTitle;
    @SRA.OJW_2("ProductTitle")
    @SRA.NZV
    public String productTitle;
    /**
     * image is separate from the three sized paths. No getter falls back from one to another.
     */
    @SRA.OJW_2("Image")
    @SRA.NZV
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

/*
 * Describes one basket line as Gson maps it from JSON, with each field tied by @SerializedName to
 * a PascalCase key such as "BasketLineId" or "Price". Every field is public and also has a getter
 * and setter that read and write it directly, so both routes see the same value. Nested data comes
 * through ProductItem for the image, DiscountInfo for the offer and VariantInfo for each variant
 * line. Boxed fields stay null when their key is absent, while the primitive price stays 0.
 */
package com.lorralix.modiseh.entitiy.serverresults.basket;

import app.checkout.model.DiscountInfo;
import app.checkout.model.ProductItem;
import app.checkout.model.VariantInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductLine {

    public String getBasketLineId() {
        return BasketLineId;
    }

    public ProductItem getImage() {
        return Image;
    }

    /**
     * getIsSimple and getSimple both return the same isSimple field; a null result means the key
     * was missing, and unboxing it into a boolean throws.
     */
    public Boolean getIsSimple() {
        return isSimple;
    }

    public DiscountInfo getOfferLine() {
        return offerLine;
    }

    public long getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public List<Object> getServiceLines() {
        return serviceLines;
    }

    public Boolean getSimple() {
        return isSimple;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public String getVariantId() {
        return variantId;
    }

    public List<VariantInfo> getVariantLines() {
        return variantLines;
    }

    public String getVariationDescription() {
        return variationDescription;
    }

    public void setBasketLineId(String basketLineId) {
        BasketLineId = basketLineId;
    }

    public void setImage(ProductItem image) {
        Image = image;
    }

    /**
     * setIsSimple and setSimple both write isSimple, so whichever runs last wins.
     */
    public void setIsSimple(Boolean isSimple) {
        this.isSimple = isSimple;
    }

    public void setOfferLine(DiscountInfo offerLine) {
        this.offerLine = offerLine;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setServiceLines(List<Object> serviceLines) {
        this.serviceLines = serviceLines;
    }

    public void setSimple(Boolean isSimple) {
        this.isSimple = isSimple;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setVariantLines(List<VariantInfo> variantLines) {
        this.variantLines = variantLines;
    }

    public void setVariationDescription(String variationDescription) {
        this.variationDescription = variationDescription;
    }

    @SerializedName("BasketLineId")
    @Expose
    public String BasketLineId;

    @SerializedName("Image")
    @Expose
    public ProductItem Image;

    @SerializedName("IsSimple")
    @Expose
    public Boolean isSimple;

    @SerializedName("OfferLine")
    @Expose
    public DiscountInfo offerLine;

    /**
     * Being a primitive long, price cannot hold null: Gson leaves it at 0 when "Price" is absent
     * or null, so a 0 price cannot be told apart from a missing one.
     */
    @SerializedName("Price")
    @Expose
    public long price;

    @SerializedName("ProductId")
    @Expose
    public String productId;

    @SerializedName("ProductTitle")
    @Expose
    public String productTitle;

    @SerializedName("ProductUrl")
    @Expose
    public String productUrl;

    @SerializedName("Quantity")
    @Expose
    public Integer quantity;

    /**
     * Elements are typed Object, so Gson turns each JSON object into a map and each number into a
     * Double rather than a domain class; the list stays null unless set or present in JSON.
     */
    @SerializedName("ServiceLines")
    @Expose
    public List<Object> serviceLines = null;

    @SerializedName("UnitOfMeasurement")
    @Expose
    public String unitOfMeasurement;

    @SerializedName("VariantId")
    @Expose
    public String variantId;

    /**
     * Starts null rather than empty, so callers must check before iterating when "VariantLines"
     * may be absent.
     */
    @SerializedName("VariantLines")
    @Expose
    public List<VariantInfo> variantLines = null;

    @SerializedName("VariationDescription")
    @Expose
    public String variationDescription;

}

package com.lorralix.modiseh.entitiy.serverresults.basket;

import app.checkout.model.DiscountInfo;
import app.checkout.model.ProductItem;
import app.checkout.model.VariantInfo;

import SRA.NZV;
import SRA.OJW_2;

import java.util.List;

/**
 * One line of a basket; a plain holder whose reference fields stay null until set.
 */
public class ProductLine {

    public String getBasketLineId() {
        return BasketLineId;
    }

    public ProductItem getImage() {
        return Image;
    }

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

    /**
     * Second getter for the same isSimple field as getIsSimple; the two always return the same
     * value.
     */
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

    /**
     * Writes the same field as setIsSimple, so whichever setter runs last wins.
     */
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

    /**
     * Fields are public, so direct writes bypass the setters; both routes change the same state.
     */
    @OJW_2("BasketLineId")
    @NZV
    public String BasketLineId;

    @OJW_2("Image")
    @NZV
    public ProductItem Image;

    @OJW_2("IsSimple")
    @NZV
    public Boolean isSimple;

    @OJW_2("OfferLine")
    @NZV
    public DiscountInfo offerLine;

    /**
     * Primitive, so an unset price reads as 0 rather than null, unlike the boxed fields here.
     */
    @OJW_2("Price")
    @NZV
    public long price;

    @OJW_2("ProductId")
    @NZV
    public String productId;

    @OJW_2("ProductTitle")
    @NZV
    public String productTitle;

    @OJW_2("ProductUrl")
    @NZV
    public String productUrl;

    /**
     * Boxed Integer: unboxing an unset quantity into an int throws NullPointerException.
     */
    @OJW_2("Quantity")
    @NZV
    public Integer quantity;

    /**
     * Starts null rather than empty, as does variantLines; readers must check for null before
     * iterating.
     */
    @OJW_2("ServiceLines")
    @NZV
    public List<Object> serviceLines = null;

    @OJW_2("UnitOfMeasurement")
    @NZV
    public String unitOfMeasurement;

    @OJW_2("VariantId")
    @NZV
    public String variantId;

    @OJW_2("VariantLines")
    @NZV
    public List<VariantInfo> variantLines = null;

    @OJW_2("VariationDescription")
    @NZV
    public String variationDescription;

}

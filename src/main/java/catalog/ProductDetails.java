/*
 * Holds the product detail payload that Gson fills field by field from the JSON keys in the
 * SerializedName annotations, with the main record in productModel. Related items reach it through
 * relatedInfo, whose groups each hold InventoryItem entries, and further links arrive as MoreFrom
 * and RetailOffer entries. Its variants list holds app.catalog.ProductDetails, a separate type
 * with the same simple name, not instances of this class. Accessors only read or replace the
 * public fields and are not used by Gson during parsing.
 */
package catalog;

import java.util.List;

public class ProductDetails {

    /**
     * Text fields are stored exactly as parsed; no trimming or HTML handling happens in this
     * class.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductTitle")
    public String productTitle;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductDescription")
    public String productDescription;
    /**
     * Path strings such as BrandLogoPath and FlagPath are kept as received; this class does not
     * resolve or validate them.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("BrandLogoPath")
    public String brandLogoPath;
    /**
     * The Show flags are Boolean wrappers, so a missing key leaves null rather than false; test
     * them with Boolean.TRUE.equals to avoid unboxing a null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShowAttributes")
    public Boolean showAttributes;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShowReviews")
    public Boolean showReviews;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShowVolumePrices")
    public Boolean showVolumePrices;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShowAttachments")
    public Boolean showAttachments;
    /**
     * The main product sits here as a ProductModel, while the related products under relatedInfo
     * are InventoryItem objects declaring a different stock type, so code walking both must handle
     * each class separately.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductModel")
    public ProductModel productModel;
    /**
     * The only primitive field: a missing IsReturnable reads as false, the same as an explicit
     * false.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsReturnable")
    public boolean isReturnable;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("FlagPath")
    public String flagPath;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MoreFroms")
    public List<MoreFrom> moreFroms;
    /**
     * Fully qualified because this class is itself named ProductDetails; the elements are
     * app.catalog.ProductDetails, so this list never holds catalog.ProductDetails objects.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Variants")
    public List<app.catalog.ProductDetails> variants;
    /**
     * HasOrderablePrepacks is a stored flag, not worked out from any list in this class.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("HasOrderablePrepacks")
    public Boolean hasOrderablePrepacks;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ShowDescription")
    public Boolean showDescription;
    /**
     * Null when RelatedInfo is absent; callers walking relatedInfo, then its groups, then each
     * group's products must null-check at every level, since each list defaults to null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RelatedInfo")
    public RelatedInfo relatedInfo;
    /**
     * ReviewsTotalCount and AverageRating are stored independently; neither is computed from the
     * other.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ReviewsTotalCount")
    public Integer reviewsTotalCount;
    /**
     * Double accepts whole or fractional JSON numbers, so 4 and 4.5 both parse; null when the key
     * is missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("AverageRating")
    public Double averageRating;
    /**
     * As with the other lists, an absent key leaves null rather than an empty list.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RetailOffers")
    public List<RetailOffer> retailOffers = null;
    /**
     * Element type Object, so each category arrives in Gson's generic form, a map for a JSON
     * object.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ProductCategoriesList")
    public List<Object> productCategoriesList = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Attachments")
    public List<Object> attachments = null;

    
    /**
     * @return
     *     The productTitle
     */
    public String getProductTitle() {
        return productTitle;
    }
    
    /**
     * @param productTitle
     *     The ProductTitle
     */
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }
    /**
     * @return
     *     The productDescription
     */
    public String getProductDescription() {
        return productDescription;
    }
    
    /**
     * @param productDescription
     *     The ProductDescription
     */
    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }
    /**
     * @return
     *     The brandLogoPath
     */
    public String getBrandLogoPath() {
        return brandLogoPath;
    }
    
    /**
     * @param brandLogoPath
     *     The BrandLogoPath
     */
    public void setBrandLogoPath(String brandLogoPath) {
        this.brandLogoPath = brandLogoPath;
    }
    /**
     * @return
     *     The showAttributes
     */
    public Boolean getShowAttributes() {
        return showAttributes;
    }
    
    /**
     * @param showAttributes
     *     The ShowAttributes
     */
    public void setShowAttributes(Boolean showAttributes) {
        this.showAttributes = showAttributes;
    }
    /**
     * @return
     *     The showReviews
     */
    public Boolean getShowReviews() {
        return showReviews;
    }
    
    /**
     * @param showReviews
     *     The ShowReviews
     */
    public void setShowReviews(Boolean showReviews) {
        this.showReviews = showReviews;
    }
    /**
     * @return
     *     The showVolumePrices
     */
    public Boolean getShowVolumePrices() {
        return showVolumePrices;
    }
    
    /**
     * @param showVolumePrices
     *     The ShowVolumePrices
     */
    public void setShowVolumePrices(Boolean showVolumePrices) {
        this.showVolumePrices = showVolumePrices;
    }
    /**
     * @return
     *     The showAttachments
     */
    public Boolean getShowAttachments() {
        return showAttachments;
    }
    
    /**
     * @param showAttachments
     *     The ShowAttachments
     */
    public void setShowAttachments(Boolean showAttachments) {
        this.showAttachments = showAttachments;
    }
    /**
     * @return
     *     The productModel
     */
    public ProductModel getProductModel() {
        // Returns the nested model object itself, so changes made through it are seen by anyone
        // holding this ProductDetails.
        return productModel;
    }
    
    /**
     * @param productModel
     *     The ProductModel
     */
    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }
    /**
     * @return
     *     The isReturnable
     */
    public boolean isReturnable() {
        // Named isReturnable with setter setReturnable, so bean-style tools see a property called
        // returnable, while Gson keeps using the JSON key IsReturnable.
        return isReturnable;
    }
    
    /**
     * @param isReturnable
     *     The IsReturnable
     */
    public void setReturnable(boolean isReturnable) {
        // Takes a primitive, so once set there is no missing state to return to.
        this.isReturnable = isReturnable;
    }
    /**
     * @return
     *     The flagPath
     */
    public String getFlagPath() {
        return flagPath;
    }
    
    /**
     * @param flagPath
     *     The FlagPath
     */
    public void setFlagPath(String flagPath) {
        this.flagPath = flagPath;
    }
    /**
     * @return
     *     The moreFroms
     */
    public List<MoreFrom> getMoreFroms() {
        // Returns the stored list itself; changes through it affect this object, as with every
        // list getter here.
        return moreFroms;
    }
    
    /**
     * @param moreFroms
     *     The MoreFroms
     */
    public void setMoreFroms(List<MoreFrom> moreFroms) {
        // Stores the caller's reference without copying.
        this.moreFroms = moreFroms;
    }
    /**
     * @return
     *     The variants
     */
    public List<app.catalog.ProductDetails> getVariants() {
        return variants;
    }
    
    /**
     * @param variants
     *     The Variants
     */
    public void setVariants(List<app.catalog.ProductDetails> variants) {
        this.variants = variants;
    }
    /**
     * @return
     *     The hasOrderablePrepacks
     */
    public Boolean getHasOrderablePrepacks() {
        return hasOrderablePrepacks;
    }
    
    /**
     * @param hasOrderablePrepacks
     *     The HasOrderablePrepacks
     */
    public void setHasOrderablePrepacks(Boolean hasOrderablePrepacks) {
        this.hasOrderablePrepacks = hasOrderablePrepacks;
    }
    /**
     * @return
     *     The showDescription
     */
    public Boolean getShowDescription() {
        return showDescription;
    }
    
    /**
     * @param showDescription
     *     The ShowDescription
     */
    public void setShowDescription(Boolean showDescription) {
        this.showDescription = showDescription;
    }
    /**
     * @return
     *     The relatedInfo
     */
    public RelatedInfo getRelatedInfo() {
        return relatedInfo;
    }
    
    /**
     * @param relatedInfo
     *     The RelatedInfo
     */
    public void setRelatedInfo(RelatedInfo relatedInfo) {
        // Replacing relatedInfo swaps the whole group tree at once; the old groups are no longer
        // reachable from this object.
        this.relatedInfo = relatedInfo;
    }
    /**
     * @return
     *     The reviewsTotalCount
     */
    public Integer getReviewsTotalCount() {
        return reviewsTotalCount;
    }
    
    /**
     * @param reviewsTotalCount
     *     The ReviewsTotalCount
     */
    public void setReviewsTotalCount(Integer reviewsTotalCount) {
        this.reviewsTotalCount = reviewsTotalCount;
    }
    /**
     * @return
     *     The averageRating
     */
    public Double getAverageRating() {
        // Returning the wrapper keeps null distinct from a rating of 0.0.
        return averageRating;
    }
    
    /**
     * @param averageRating
     *     The AverageRating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }
    /**
     * @return
     *     The retailOffers
     */
    public List<RetailOffer> getRetailOffers() {
        return retailOffers;
    }
    
    /**
     * @param retailOffers
     *     The RetailOffers
     */
    public void setRetailOffers(List<RetailOffer> retailOffers) {
        // Null is accepted and makes getRetailOffers return null again.
        this.retailOffers = retailOffers;
    }
    /**
     * @return
     *     The productCategoriesList
     */
    public List<Object> getProductCategoriesList() {
        return productCategoriesList;
    }
    
    /**
     * @param productCategoriesList
     *     The ProductCategoriesList
     */
    public void setProductCategoriesList(List<Object> productCategoriesList) {
        this.productCategoriesList = productCategoriesList;
    }
    /**
     * @return
     *     The attachments
     */
    public List<Object> getAttachments() {
        return attachments;
    }
    
    /**
     * @param attachments
     *     The Attachments
     */
    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }
}

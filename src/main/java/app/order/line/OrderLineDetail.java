/*
 * Holds a detailed view of one order line for JSON binding with Gson. Each field maps to the
 * PascalCase key named in its @SerializedName. Gson fills the nested QuantityBounds object and the
 * SubLines and ExtendedTexts arrays recursively into their own types. The getters and setters pass
 * references straight through, so a caller holding a list returned here shares it with this
 * object.
 */
package app.order.line;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderLineDetail {

    @Expose
    @SerializedName("LineNo")
    public String lineNo;
    @Expose
    @SerializedName("ProductTrackingDataModel")
    public Object productTrackingDataModel;
    @Expose
    @SerializedName("ProductId")
    public String productId;
    /**
     * Gson binds the nested JSON object into QuantityBounds recursively. If the key is missing or
     * null, this field stays null, and a caller must check for that before reading it.
     */
    @Expose
    @SerializedName("QuantityModel")
    public QuantityBounds quantityModel;
    @Expose
    @SerializedName("ProductTitle")
    public String productTitle;
    @Expose
    @SerializedName("SubTotal")
    public Integer subTotal;
    @Expose
    @SerializedName("IsSupplementary")
    public Boolean isSupplementary;
    /**
     * Declared as Object, so a JSON object here becomes a Map keyed by the original JSON names.
     * Gson does not build a typed product class for it.
     */
    @Expose
    @SerializedName("Product")
    public Object product;
    /**
     * A missing or null key leaves the initial null, while an empty JSON array yields an empty
     * List. Callers must handle both cases before iterating.
     */
    @Expose
    @SerializedName("SubLines")
    public List<OrderLineEntry> subLines = null;
    /**
     * Follows the same null-versus-empty rule as subLines.
     */
    @Expose
    @SerializedName("ExtendedTexts")
    public List<OrderLineDraft> extendedTexts = null;

    /**
     * 
     * @return
     *     The extendedTexts
     */
    public List<OrderLineDraft> getExtendedTexts() {
        // Returns the stored list itself, not a copy. Adding or removing items through it changes
        // this object and whatever Gson later writes.
        return extendedTexts;
    }

    /**
     * 
     * @return
     *     The isSupplementary
     */
    public Boolean getIsSupplementary() {
        return isSupplementary;
    }

    /**
     * 
     * @return
     *     The lineNo
     */
    public String getLineNo() {
        return lineNo;
    }

    /**
     * 
     * @return
     *     The product
     */
    public Object getProduct() {
        return product;
    }

    /**
     * 
     * @return
     *     The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 
     * @return
     *     The productTitle
     */
    public String getProductTitle() {
        return productTitle;
    }

    /**
     * 
     * @return
     *     The productTrackingDataModel
     */
    public Object getProductTrackingDataModel() {
        return productTrackingDataModel;
    }

    /**
     * 
     * @return
     *     The quantityModel
     */
    public QuantityBounds getQuantityModel() {
        return quantityModel;
    }

    /**
     * 
     * @return
     *     The subLines
     */
    public List<OrderLineEntry> getSubLines() {
        return subLines;
    }

    /**
     * 
     * @return
     *     The subTotal
     */
    public Integer getSubTotal() {
        return subTotal;
    }

    /**
     * 
     * @param extendedTexts
     *     The extendedTexts
     */
    public void setExtendedTexts(List<OrderLineDraft> extendedTexts) {
        this.extendedTexts = extendedTexts;
    }

    /**
     * 
     * @param isSupplementary
     *     The isSupplementary
     */
    public void setIsSupplementary(Boolean isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    /**
     * 
     * @param lineNo
     *     The lineNo
     */
    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(Object product) {
        this.product = product;
    }

    /**
     * 
     * @param productId
     *     The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 
     * @param productTitle
     *     The productTitle
     */
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    /**
     * 
     * @param productTrackingDataModel
     *     The productTrackingDataModel
     */
    public void setProductTrackingDataModel(Object productTrackingDataModel) {
        this.productTrackingDataModel = productTrackingDataModel;
    }

    /**
     * 
     * @param quantityModel
     *     The quantityModel
     */
    public void setQuantityModel(QuantityBounds quantityModel) {
        this.quantityModel = quantityModel;
    }

    /**
     * 
     * @param subLines
     *     The subLines
     */
    public void setSubLines(List<OrderLineEntry> subLines) {
        // Stores the caller's list reference without copying it. Later changes to that list show
        // through getSubLines.
        this.subLines = subLines;
    }

    /**
     * 
     * @param subTotal
     *     The subTotal
     */
    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

}

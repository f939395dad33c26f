/*
 * Gson data holder for one basket entry, binding the JSON keys ProductId, Quantity,
 * UnitOfMeasureId and VariantId to string fields with plain getters and setters.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasketItem {
    @SerializedName("ProductId")
    @Expose
    public String productId;

    /**
     * Held as a String, so Gson reads a JSON number such as 2 as the text "2". Callers must parse
     * it before doing arithmetic.
     */
    @SerializedName("Quantity")
    @Expose
    public String quantity;

    @SerializedName("UnitOfMeasureId")
    @Expose
    public String unitOfMeasureId;

    @SerializedName("VariantId")
    @Expose
    public String variantId;

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitOfMeasureId() {
        return unitOfMeasureId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUnitOfMeasureId(String unitOfMeasureId) {
        this.unitOfMeasureId = unitOfMeasureId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}

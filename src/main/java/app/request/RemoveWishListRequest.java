/*
 * Names one product line by its product, unit of measure and variant ids. The caller sets the
 * three ids, and Gson writes them as ProductId, UnitOfMeasureId and VariantId.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the wish-list add and remove calls: the product line it names.
 */
public class RemoveWishListRequest {
    @SerializedName("ProductId")
    @Expose
    public String productId;

    @SerializedName("UnitOfMeasureId")
    @Expose
    public String unitOfMeasureId;

    @SerializedName("VariantId")
    @Expose
    public String variantId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUnitOfMeasureId(String unitOfMeasureId) {
        this.unitOfMeasureId = unitOfMeasureId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}

/*
 * Outer Gson target holding the ProductSet array as ProductLine2 items; the list stays null, not
 * empty, when that key is absent.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSetWrapper {

    @SerializedName("ProductSet")
    @Expose
    public List<ProductLine2> productSet = null;

    public List<ProductLine2> getProductSet() {
        return productSet;
    }

    public void setProductSet(List<ProductLine2> productSet) {
        this.productSet = productSet;
    }

}

package data.catalog;

import app.codec.ApiField;
import app.codec.JsonName;

import java.util.List;

public class ProductSetWrapper {

    /**
     * Starts as null rather than an empty list, so callers must handle null.
     */
    @JsonName("ProductSet")
    @ApiField
    public List<ProductLine2> productSet = null;

    public List<ProductLine2> getProductSet() {
        return productSet;
    }

    public void setProductSet(List<ProductLine2> productSet) {
        this.productSet = productSet;
    }

}

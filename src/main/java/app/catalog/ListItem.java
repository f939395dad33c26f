/*
 * One product list entry bound by Gson, pairing a ProductModel with an image size, a thumbnail
 * flag and a StockInfo under the keys ImageSize, ProductModel, ShowThumbnail and Stock.
 */
package app.catalog;

import catalog.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListItem {

  @Expose
  @SerializedName("ImageSize")
  public String imageSize;
  @Expose
  @SerializedName("ProductModel")
  public ProductModel productModel;
  /**
   * Boxed, so it is null rather than false when the key is absent; callers that unbox it must
   * handle that.
   */
  @Expose
  @SerializedName("ShowThumbnail")
  public Boolean showThumbnail;
  @Expose
  @SerializedName("Stock")
  public StockInfo stock;

  public String getImageSize() {
    return this.imageSize;
  }

  public ProductModel getProductModel() {
    return this.productModel;
  }

  public Boolean getShowThumbnail() {
    return this.showThumbnail;
  }

  public StockInfo getStock() {
    return this.stock;
  }

  public void setImageSize(String value) {
    this.imageSize = value;
  }

  public void setProductModel(ProductModel value) {
    this.productModel = value;
  }

  public void setShowThumbnail(Boolean value) {
    this.showThumbnail = value;
  }

  public void setStock(StockInfo value) {
    this.stock = value;
  }
}

/*
 * Holds one product card that Gson reads from the JSON keys Category, ImageUrl,
 * ProductTrackingDataModel, Url, Title and Id; accessors pass the fields through unchanged.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCard {

    @Expose
    @SerializedName("Category")
    public String category;

    @Expose
    @SerializedName("ImageUrl")
    public String imageUrl;

    /**
     * Typed Object, so Gson fills it with its generic form of the JSON value: a map for an object,
     * a list for an array, a Double for a number, or a String or Boolean. Callers must inspect the
     * runtime type before using it.
     */
    @Expose
    @SerializedName("ProductTrackingDataModel")
    public Object productTrackingDataModel;

    @Expose
    @SerializedName("Url")
    public String url;

    @Expose
    @SerializedName("Title")
    public String title;

    @Expose
    @SerializedName("Id")
    public String id;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Object getProductTrackingDataModel() {
        return productTrackingDataModel;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductTrackingDataModel(Object productTrackingDataModel) {
        this.productTrackingDataModel = productTrackingDataModel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

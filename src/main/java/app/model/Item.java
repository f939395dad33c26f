/*
 * Holds one item entry that Gson deserializes from capitalized JSON keys, keeping desktop and
 * mobile variants of title, subtitle, image path and button text side by side. Every accessor
 * returns or assigns its field unchanged, so unlike Tile no mobile getter falls back to the
 * desktop value. Callers choose which variant to show and must handle null themselves.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("Id")
    @Expose
    public String id;

    @SerializedName("Title")
    @Expose
    public String title;

    /**
     * Typed List<Object>, unlike Block and Tile, which use List<String>, so Gson fills it with its
     * generic form of each JSON element: for example a String for text or a Double for a number.
     */
    @SerializedName("CustomerSegmentIds")
    @Expose
    public List<Object> customerSegmentIds = null;

    @SerializedName("ImageAlt")
    @Expose
    public String imageAlt;

    @SerializedName("SubTitle")
    @Expose
    public String subTitle;

    /**
     * Boxed Boolean that is null when the key is absent, so compare it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
    @SerializedName("DependentOnProductSuggestions")
    @Expose
    public Boolean dependentOnProductSuggestions;

    @SerializedName("Link")
    @Expose
    public NavigationLink link;

    @SerializedName("MobileSubTitle")
    @Expose
    public String mobileSubTitle;

    @SerializedName("MobileTitle")
    @Expose
    public String mobileTitle;

    @SerializedName("ImagePath")
    @Expose
    public String imagePath;

    @SerializedName("MobileImagePath")
    @Expose
    public String mobileImagePath;

    /**
     * Mapped from the key NameOfBlock, like blockName in Block.
     */
    @SerializedName("NameOfBlock")
    @Expose
    public String blockName;

    @SerializedName("ButtonText")
    @Expose
    public String buttonText;

    /**
     * The text colour is a plain string that nothing here parses.
     */
    @SerializedName("TextColor")
    @Expose
    public String textColor;

    @SerializedName("MobileButtonText")
    @Expose
    public String mobileButtonText;

    /**
     * Returns the String field typed as Object, and getId below does the same, so callers cast to
     * use either as text.
     */
    public Object getBlockName() {
        return blockName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<Object> getCustomerSegmentIds() {
        return customerSegmentIds;
    }

    public Boolean getDependentOnProductSuggestions() {
        return dependentOnProductSuggestions;
    }

    public Object getId() {
        return id;
    }

    public String getImageAlt() {
        return imageAlt;
    }

    public String getImagePath() {
        return imagePath;
    }

    public NavigationLink getLink() {
        return link;
    }

    public String getMobileButtonText() {
        return mobileButtonText;
    }

    public String getMobileImagePath() {
        return mobileImagePath;
    }

    public String getMobileSubTitle() {
        return mobileSubTitle;
    }

    /**
     * Returns mobileTitle as stored, with no fallback to title, unlike Block and Tile.
     */
    public String getMobileTitle() {
        return mobileTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Accepts List<Object>, so a List<String> cannot be passed directly because Java generics are
     * invariant; it needs a cast or a copy.
     */
    public void setCustomerSegmentIds(List<Object> customerSegmentIds) {
        this.customerSegmentIds = customerSegmentIds;
    }

    public void setDependentOnProductSuggestions(Boolean dependentOnProductSuggestions) {
        this.dependentOnProductSuggestions = dependentOnProductSuggestions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageAlt(String imageAlt) {
        this.imageAlt = imageAlt;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLink(NavigationLink link) {
        this.link = link;
    }

    public void setMobileButtonText(String mobileButtonText) {
        this.mobileButtonText = mobileButtonText;
    }

    public void setMobileImagePath(String mobileImagePath) {
        this.mobileImagePath = mobileImagePath;
    }

    public void setMobileSubTitle(String mobileSubTitle) {
        this.mobileSubTitle = mobileSubTitle;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

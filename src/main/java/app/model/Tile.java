/*
 * Holds one tile that Gson deserializes from capitalized JSON keys. It keeps desktop and mobile
 * variants of title, subtitle and image path, along with text placement and colour strings and a
 * serendipity flag. Most accessors return or assign their field unchanged, but getMobileTitle and
 * getMobileSubTitle fall back to the desktop fields, and getMobileTitle strips HTML with Android's
 * Html.fromHtml. Two getters and two setters all work on the same isSerendipity field.
 */
package app.model;

import android.text.Html;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tile {

    @SerializedName("Id")
    @Expose
    public String id;

    @SerializedName("CustomerSegmentIds")
    @Expose
    public List<String> customerSegmentIds = null;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("ImageAlt")
    @Expose
    public String imageAlt;

    @SerializedName("Text")
    @Expose
    public String text;

    @SerializedName("SubTitle")
    @Expose
    public String subTitle;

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

    @SerializedName("NameOfBlock")
    @Expose
    public String blockName;

    /**
     * Horizontal and vertical text placement are kept as raw strings; this class does not check
     * their values.
     */
    @SerializedName("TextHorizontalPosition")
    @Expose
    public String textHorizontalPosition;

    @SerializedName("TextVerticalPosition")
    @Expose
    public String textVerticalPosition;

    @SerializedName("ButtonText")
    @Expose
    public String buttonText;

    @SerializedName("TextColor")
    @Expose
    public String textColor;

    /**
     * Boxed Boolean read from IsSerendipity. Both getIsSerendipity and getSerendipity return it,
     * and both setIsSerendipity and setSerendipity assign it.
     */
    @SerializedName("IsSerendipity")
    @Expose
    public Boolean isSerendipity;

    @SerializedName("ImageAspectRatio")
    @Expose
    public String imageAspectRatio;

    public String getBlockName() {
        return blockName;
    }

    /**
     * Returns the String field typed as Object, so callers cast to use it as text.
     */
    public Object getButtonText() {
        return buttonText;
    }

    public List<String> getCustomerSegmentIds() {
        return customerSegmentIds;
    }

    public Boolean getDependentOnProductSuggestions() {
        return dependentOnProductSuggestions;
    }

    public String getId() {
        return id;
    }

    public String getImageAlt() {
        return imageAlt;
    }

    public String getImageAspectRatio() {
        return imageAspectRatio;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Boolean getIsSerendipity() {
        return isSerendipity;
    }

    public NavigationLink getLink() {
        return link;
    }

    public String getMobileImagePath() {
        return mobileImagePath;
    }

    /**
     * Picks the first non-empty value of mobileSubTitle, then subTitle; if both are null or empty,
     * it returns imageAlt as is, which may itself be null or empty. Example: mobileSubTitle "",
     * subTitle "New in" and imageAlt "Shoes" give "New in"; with subTitle also null, the result is
     * "Shoes".
     */
    public String getMobileSubTitle() {
        if(mobileSubTitle != null && mobileSubTitle.length() > 0){
            return mobileSubTitle;
        }
        else if (subTitle != null && subTitle.length() > 0) {
            return subTitle;
        }
        return imageAlt;
    }

    /**
     * Returns mobileTitle when it is non-empty. Otherwise it passes title through Html.fromHtml
     * and toString, which drops tags and decodes entities, so a title of "<b>Summer</b> &amp; Sun"
     * yields "Summer & Sun". A null title gives null, and an empty title gives an empty string.
     * The fallback is rebuilt on every call.
     */
    public String getMobileTitle() {
        if(mobileTitle != null && mobileTitle.length() > 0){
            return mobileTitle;
        }
        return title == null ? null : Html.fromHtml(title).toString();
    }

    /**
     * Alias of getIsSerendipity, which returns null when the key was absent.
     */
    public Boolean getSerendipity() {
        return isSerendipity;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextHorizontalPosition() {
        return textHorizontalPosition;
    }

    public String getTextVerticalPosition() {
        return textVerticalPosition;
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

    public void setCustomerSegmentIds(List<String> customerSegmentIds) {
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

    public void setImageAspectRatio(String imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsSerendipity(Boolean isSerendipity) {
        this.isSerendipity = isSerendipity;
    }

    public void setLink(NavigationLink link) {
        this.link = link;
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

    /**
     * Writes the same field as setIsSerendipity, so either setter is seen by both getters.
     */
    public void setSerendipity(Boolean isSerendipity) {
        this.isSerendipity = isSerendipity;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextHorizontalPosition(String textHorizontalPosition) {
        this.textHorizontalPosition = textHorizontalPosition;
    }

    public void setTextVerticalPosition(String textVerticalPosition) {
        this.textVerticalPosition = textVerticalPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

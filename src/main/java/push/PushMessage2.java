/*
 * Holds one push message that Gson parses from JSON, binding each annotated field to a capitalised
 * key such as "Type" or "SecondaryId". PushRouter reads two type and id pairs from it to choose a
 * screen. It uses the primary Type and Id when the message is opened outside a push, and the
 * secondary pair when it comes from a push. Every field is public and also has a plain getter and
 * setter.
 */
package push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import saman.zamani.persiandate.PersianDate;

public class PushMessage2
{
    @Expose
    @SerializedName("Description")
    public String description;
    @Expose
    @SerializedName("DiscountCode")
    public String discountCode;
    /**
     * Kept as the raw JSON string and never parsed into a date here.
     */
    @Expose
    @SerializedName("ExpirationDate")
    public String expirationDate;
    @Expose
    @SerializedName("Id")
    public String id;
    /**
     * Boxed Boolean, so a missing "Inbox" key leaves null, and unboxing that null would throw.
     */
    @Expose
    @SerializedName("Inbox")
    public Boolean inbox;
    /**
     * Carries no annotations, so Gson fills it only from a key spelled exactly "pushDate";
     * otherwise it is set through setPushDate.
     */
    public PersianDate pushDate;
    @Expose
    @SerializedName("SecondaryId")
    public String secondaryId;
    @Expose
    @SerializedName("SecondaryType")
    public String secondaryType;
    @Expose
    @SerializedName("Subtitle")
    public String subtitle;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("Type")
    public String type;


    public String getDescription() {
        return description;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getId() {
        return id;
    }

    public Boolean getInbox() {
        return inbox;
    }

    public PersianDate getPushDate() {
        return pushDate;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getSecondaryType() {
        return secondaryType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInbox(Boolean inbox) {
        this.inbox = inbox;
    }

    public void setPushDate(PersianDate pushDate) {
        this.pushDate = pushDate;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setSecondaryType(String secondaryType) {
        this.secondaryType = secondaryType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

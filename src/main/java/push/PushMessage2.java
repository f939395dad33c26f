package push;

import annotation.ApiField;
import annotation.JsonName;

import calendar.PersianCalendar;

/**
 * Message body parsed from the JSON payload by PushRouter. Every field is public and may be null
 * when its key is missing.
 */
public class PushMessage2
{
    @ApiField
    @JsonName("Description")
    public String description;
    @ApiField
    @JsonName("DiscountCode")
    public String discountCode;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    @ApiField
    @JsonName("ExpirationDate")
    public String expirationDate;
    @ApiField
    @JsonName("Id")
    public String id;
    /**
     * Boxed Boolean so a missing key stays null, distinct from false.
     */
    @ApiField
    @JsonName("Inbox")
    public Boolean inbox;
    public PersianCalendar pushDate;
    @ApiField
    @JsonName("SecondaryId")
    public String secondaryId;
    /**
     * Alternative target used only when the message comes from a push.
     */
    @ApiField
    @JsonName("SecondaryType")
    public String secondaryType;
    @ApiField
    @JsonName("Subtitle")
    public String subtitle;
    @ApiField
    @JsonName("Title")
    public String title;
    /**
     * Compared against ContentType names in PushRouter.route; id is its target, and for
     * ExternalLink or OpenUrl it holds a URL.
     */
    @ApiField
    @JsonName("Type")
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

    public PersianCalendar getPushDate() {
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

    public void setPushDate(PersianCalendar pushDate) {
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

/*
 * Holds one rule record mapped by Gson: an id and a version, a title and a description, a priority
 * and a rate, and a FromDate–ToDate window kept as text. ExpiresDaysAfter is stored as a String
 * but returned as Object. All numeric fields are boxed, so missing keys read as null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricingRule {
    @SerializedName("ExpiresDaysAfter")
    @Expose
    public String expiresDaysAfter;
    @SerializedName("Priority")
    @Expose
    public Integer priority;
    @SerializedName("Version")
    @Expose
    public Integer version;
    @SerializedName("Title")
    @Expose
    public String title;
    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("ToDate")
    @Expose
    public String toDate;
    @SerializedName("FromDate")
    @Expose
    public String fromDate;
    /**
     * Integer, so a fractional rate such as 2.5 in the JSON makes Gson throw JsonSyntaxException
     * while parsing.
     */
    @SerializedName("Rate")
    @Expose
    public Integer rate;

    public String getDescription() {
        return this.description;
    }

    /**
     * The declared return type is Object, so a caller that wants the String must cast it; the
     * value is null when the key was absent.
     */
    public Object getExpiresDaysAfter() {
        return this.expiresDaysAfter;
    }

    public String getFromDate() {
        return this.fromDate;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public Integer getRate() {
        return this.rate;
    }

    public String getTitle() {
        return this.title;
    }

    public String getToDate() {
        return this.toDate;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiresDaysAfter(String expiresDaysAfter) {
        this.expiresDaysAfter = expiresDaysAfter;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}

package app.model2;

import app.codec.ApiField;
import app.codec.JsonName;

public class PricingRule {
    /**
     * The day count is stored as a String. Parse it before doing arithmetic on it.
     */
    @JsonName("ExpiresDaysAfter")
    @ApiField
    public String expiresDaysAfter;
    /**
     * Priority, version, id and rate are boxed Integers and may be null. Guard them before
     * unboxing or comparing.
     */
    @JsonName("Priority")
    @ApiField
    public Integer priority;
    @JsonName("Version")
    @ApiField
    public Integer version;
    @JsonName("Title")
    @ApiField
    public String title;
    @JsonName("Id")
    @ApiField
    public Integer id;
    @JsonName("Description")
    @ApiField
    public String description;
    /**
     * Both date bounds stay raw strings, so comparing them as strings only sorts correctly if the
     * format sorts that way.
     */
    @JsonName("ToDate")
    @ApiField
    public String toDate;
    @JsonName("FromDate")
    @ApiField
    public String fromDate;
    @JsonName("Rate")
    @ApiField
    public Integer rate;

    public String getDescription() {
        return this.description;
    }

    /**
     * This getter returns Object although the field and setter use String, so callers must cast or
     * call toString.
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

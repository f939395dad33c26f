/*
 * Describes a link target that Gson reads from the JSON keys Type, Target, InternalUrlData,
 * NavigationItemId, ExternalUrl and IsEmpty. Getters and setters read and write the fields as they
 * are, with no check that the fields agree with one another.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NavigationLink {

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Target")
    public String target;

    @Expose
    @SerializedName("InternalUrlData")
    public String internalUrlData;

    @Expose
    @SerializedName("NavigationItemId")
    public String navigationItemId;

    @Expose
    @SerializedName("ExternalUrl")
    public String externalUrl;

    /**
     * Boxed Boolean, so it is null when the key is absent, and testing it directly in an if
     * statement would unbox it and throw NullPointerException.
     */
    @Expose
    @SerializedName("IsEmpty")
    public Boolean isEmpty;

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getInternalUrlData() {
        return internalUrlData;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    /**
     * Returns the String field typed as Object, so callers must cast to read it as text.
     */
    public Object getNavigationItemId() {
        return navigationItemId;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setInternalUrlData(String internalUrlData) {
        this.internalUrlData = internalUrlData;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setNavigationItemId(String navigationItemId) {
        this.navigationItemId = navigationItemId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

}

/*
 * Describes a link attached to a shipping method, with a target, a type, internal URL data and an
 * external URL, all copied verbatim from JSON.
 */
package app.checkout.model;

public class LinkData {
    @com.google.gson.annotations.SerializedName("Target")
    @com.google.gson.annotations.Expose
    public String target;
    /**
     * Declared as Object, so Gson stores whatever JSON value appears: a string stays a String, an
     * object becomes a map and a number becomes a Double. Check the runtime type before casting.
     */
    @com.google.gson.annotations.SerializedName("ExternalUrl")
    @com.google.gson.annotations.Expose
    public Object externalUrl;
    @com.google.gson.annotations.SerializedName("Type")
    @com.google.gson.annotations.Expose
    public String type;
    @com.google.gson.annotations.SerializedName("InternalUrlData")
    @com.google.gson.annotations.Expose
    public String internalUrlData;

    public Object getExternalUrl() {
        return externalUrl;
    }

    public String getInternalUrlData() {
        return internalUrlData;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public void setExternalUrl(Object externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setInternalUrlData(String internalUrlData) {
        this.internalUrlData = internalUrlData;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds link data deserialized from JSON, where Expose together with SerializedName binds each
 * field to a capitalized key such as ExternalUrl.
 */
package app.menu;

public class Link {

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "ExternalUrl") public String externalUrl;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "InternalUrlData") public String internalUrlData;
    /**
     * Typed as Object, so Gson fills it with whatever generic value the JSON holds, such as a
     * string, number, map or list, or leaves it null.
     */
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Target") public Object target;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Type") public String type;

    /**
     * 
     * @return
     *     The externalUrl
     */
    public String getExternalUrl() {
        return externalUrl;
    }

    /**
     * 
     * @return
     *     The internalUrlData
     */
    public String getInternalUrlData() {
        return internalUrlData;
    }

    /**
     * 
     * @return
     *     The target
     */
    public Object getTarget() {
        return target;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param externalUrl
     *     The ExternalUrl
     */
    public void setExternalUrl(String externalUrl) {
        // Setters store values exactly as given, with no checks; null is accepted for every field.
        this.externalUrl = externalUrl;
    }

    /**
     * 
     * @param internalUrlData
     *     The InternalUrlData
     */
    public void setInternalUrlData(String internalUrlData) {
        this.internalUrlData = internalUrlData;
    }

    /**
     * 
     * @param target
     *     The Target
     */
    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * 
     * @param type
     *     The Type
     */
    public void setType(String type) {
        this.type = type;
    }

}

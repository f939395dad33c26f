/*
 * Describes one navigation entry as five strings that Gson reads from lowercase JSON keys, each
 * with a getter and setter that pass the value through unchanged.
 */
package app.data;

public class NavItem {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("description")
    public String description;

    /**
     * The JSON key is "font_icon" with an underscore; SerializedName maps it onto the camel-case
     * field, so renaming the field does not change the key.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("font_icon")
    public String fontIcon;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle")
    public String subtitle;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    public String title;

    /**
     * Any key missing from the JSON leaves its field null, since no default is set.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("type")
    public String type;

    public String getDescription() {
        return description;
    }

    public String getFontIcon() {
        return fontIcon;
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

    public void setFontIcon(String fontIcon) {
        this.fontIcon = fontIcon;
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

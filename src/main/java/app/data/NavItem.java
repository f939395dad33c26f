package app.data;

/**
 * Every field is a String with no default, so each getter returns null until its field or setter
 * is assigned. The fields are public, so writes can bypass the setters.
 */
public class NavItem {

    @SRA.NZV
    @SRA.OJW_2("description")
    public String description;

    @SRA.NZV
    @SRA.OJW_2("font_icon")
    public String fontIcon;

    @SRA.NZV
    @SRA.OJW_2("subtitle")
    public String subtitle;

    @SRA.NZV
    @SRA.OJW_2("title")
    public String title;

    @SRA.NZV
    @SRA.OJW_2("type")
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

/*
 * Holds one filter option that Gson reads from the JSON keys Selected, Value, Title and Count,
 * plus a checked flag that the JSON mapping does not name; all accessors read and write the fields
 * directly.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterOption {

    @Expose
    @SerializedName("Selected")
    public Boolean selected;
    @Expose
    @SerializedName("Value")
    public String value;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("Count")
    public Integer count;

    public boolean checked;

    public Integer getCount() {
        return count;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

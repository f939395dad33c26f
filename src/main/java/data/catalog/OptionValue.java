/*
 * Gson mapping for one option entry: three strings filled from the JSON keys named in their
 * SerializedName annotations, read and written by plain accessors with no checks or conversion, so
 * a missing key leaves its field null.
 */
package data.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionValue {

    @SerializedName("Value")
    @Expose
    public String value;
    @SerializedName("ValueTitle")
    @Expose
    public String  valueTitle;
    @SerializedName("Title")
    @Expose
    public String title;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValueTitle() {
        return valueTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }

}

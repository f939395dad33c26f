/*
 * Holds one sort choice that Gson reads from the lowercase JSON keys title, field and ascending,
 * plus an isSelected flag kept only in code.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortOption {

    public boolean isSelected;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("field")
    public String fieldName;

    /**
     * Primitive, so an absent key leaves it false rather than null.
     */
    @Expose
    @SerializedName("ascending")
    public boolean ascending;

    public boolean getAscending() {
        return ascending;
    }

    public String getField() {
        return fieldName;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getTitle() {
        return title;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void setField(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

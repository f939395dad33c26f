/*
 * Gson data holder for a basket, mapping the JSON key "Lines" to a list of ProductLine entries.
 */
package app.model3;

import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Basket {
    /**
     * Stays null until set or parsed, so callers of getLines must check for null.
     */
    @SerializedName("Lines")
    @Expose
    public List<ProductLine> lines = null;

    public List<ProductLine> getLines() {
        return lines;
    }

    public void setLines(List<ProductLine> lines) {
        this.lines = lines;
    }
}

/*
 * Gson data holder binding the JSON key "code" to a single string field.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCode {
    @SerializedName("code")
    @Expose
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

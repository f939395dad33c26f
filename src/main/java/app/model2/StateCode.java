/*
 * Holds one state entry with a code, a name and a stateId; unlike the PascalCase keys elsewhere in
 * this package, its JSON keys are lowercase camel case and match the field names exactly.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateCode {
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("stateId")
    public String stateId;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getStateId() {
        return this.stateId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}

/*
 * Gson body with the single key CurrentVersion. If the setter is never called, a default Gson
 * leaves the key out.
 */
package dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of apisystem/controlversion: the version the app runs.
 */
public class VersionRequest {
    @SerializedName("CurrentVersion")
    @Expose
    public String currentVersion;

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}

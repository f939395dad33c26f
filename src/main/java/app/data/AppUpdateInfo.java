/*
 * Holds one update-check record that Gson maps from JSON keys such as "OsId" and "ForceUpdate"
 * onto public fields, with plain getters and setters around them.
 */
package app.data;

public class AppUpdateInfo {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("OsId")
    public String osId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ForceUpdate")
    public Boolean forceUpdate;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("IsBehind")
    public Boolean isBehind;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LastVersion")
    public Integer lastVersion;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("NoticeMessage")
    public String noticeMessage;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UpdateMessage")
    public String updateMessage;

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public Boolean getIsBehind() {
        return isBehind;
    }

    public Integer getLastVersion() {
        return lastVersion;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public String getOsId() {
        return osId;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setIsBehind(Boolean isBehind) {
        this.isBehind = isBehind;
    }

    public void setLastVersion(Integer lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setOsId(String osId) {
        this.osId = osId;
    }
}

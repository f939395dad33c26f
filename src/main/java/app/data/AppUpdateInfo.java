package app.data;

/**
 * All fields are boxed types, so each stays null until set. Unboxing forceUpdate or isBehind into
 * a boolean throws NullPointerException when it is unset.
 */
public class AppUpdateInfo {

    @SRA.NZV
    @SRA.OJW_2("OsId")
    public String osId;

    @SRA.NZV
    @SRA.OJW_2("ForceUpdate")
    public Boolean forceUpdate;

    @SRA.NZV
    @SRA.OJW_2("IsBehind")
    public Boolean isBehind;

    @SRA.NZV
    @SRA.OJW_2("LastVersion")
    public Integer lastVersion;

    /**
     * noticeMessage and updateMessage have no setters and are assigned only through their public
     * fields.
     */
    @SRA.NZV
    @SRA.OJW_2("NoticeMessage")
    public String noticeMessage;

    @SRA.NZV
    @SRA.OJW_2("UpdateMessage")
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

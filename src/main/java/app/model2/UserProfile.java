package app.model2;

import com.lorralix.modiseh.entitiy.serverresults.profile.User;
import app.codec.ApiField;
import app.codec.JsonName;

public class UserProfile {
    @JsonName("Modiso")
    @ApiField
    public String modiso;
    @ApiField
    @JsonName("User")
    public User user;

    public String getModiso() {
        return modiso;
    }

    public void setModiso(String modiso) {
        this.modiso = modiso;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

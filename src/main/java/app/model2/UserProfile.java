/*
 * Pairs a Modiso string with a User object, both read by Gson from the Modiso and User keys; the
 * fields of the User type decide how the nested JSON object is bound.
 */
package app.model2;

import com.lorralix.modiseh.entitiy.serverresults.profile.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("Modiso")
    @Expose
    public String modiso;
    @Expose
    @SerializedName("User")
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

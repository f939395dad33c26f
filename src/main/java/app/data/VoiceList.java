/*
 * Wraps the list of voice items under the JSON key "voices", starting empty so an absent key still
 * gives a list.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public class VoiceList {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("voices")
    public List<VoiceItem> voices = new ArrayList<>();

    public List<VoiceItem> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceItem> voices) {
        this.voices = voices;
    }

}

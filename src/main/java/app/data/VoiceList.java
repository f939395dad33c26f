package app.data;

import java.util.ArrayList;
import java.util.List;

public class VoiceList {

    /**
     * Starts as an empty list, not null; setVoices can still store null.
     */
    @SRA.NZV
    @SRA.OJW_2("voices")
    public List<VoiceItem> voices = new ArrayList<>();

    public List<VoiceItem> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceItem> voices) {
        this.voices = voices;
    }

}

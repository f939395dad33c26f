/*
 * Lifecycle of a voice recording: not started, recording or recorded, each printing as a lowercase
 * label.
 */
package app.font;

public enum RecordingState {
    RECORDING("recording"),
    RECORDED("recorded"),
    NOTSTARTED("notstarted");

    public final String type;

    RecordingState(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}

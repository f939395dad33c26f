/*
 * Describes one voice recording, with date, file path, size and title that Gson reads as strings,
 * plus a playing flag held only in memory.
 */
package app.data;

public class VoiceItem {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("date")
    public String date;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("filePath")
    public String filePath;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("size")
    public String size;


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    public String title;

    public boolean playing = false;

    public String getDate() {
        return date;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The time accessors read and write the field stored under the "size" key.
     */
    public String getTime() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setTime(String time) {
        this.size = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

package app.data;

public class VoiceItem {

    @SRA.NZV
    @SRA.OJW_2("date")
    public String date;

    @SRA.NZV
    @SRA.OJW_2("filePath")
    public String filePath;

    @SRA.NZV
    @SRA.OJW_2("size")
    public String size;


    @SRA.NZV
    @SRA.OJW_2("title")
    public String title;

    /**
     * Unlike the other fields, playing has no annotation, and it starts false.
     */
    public boolean playing = false;

    public String getDate() {
        return date;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * getTime and setTime read and write the size field; no field is named time.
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

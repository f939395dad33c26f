/*
 * Carries a link and title pair that Gson fills from the JSON keys Link and Title; ProductDetails
 * holds a list of these.
 */
package catalog;

public class MoreFrom {

    /**
     * Both fields are plain strings, null when their key is absent from the JSON.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Link")
    public String link;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Title")
    public String title;

    
    /**
     * @return
     *     The link
     */
    public String getLink() {
        return link;
    }
    
    /**
     * @param link
     *     The Link
     */
    public void setLink(String link) {
        this.link = link;
    }
    /**
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * @param title
     *     The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}

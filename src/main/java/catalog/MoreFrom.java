package catalog;

/**
 * A link and title pair. Both strings start null and are stored unchecked by their setters.
 */
public class MoreFrom {

    @SRA.NZV
    @SRA.OJW_2("Link")
    public String link;
    @SRA.NZV
    @SRA.OJW_2("Title")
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

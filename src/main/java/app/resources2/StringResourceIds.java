/*
 * Holds one ID, as a blank final that its static block assigns.
 */
package app.resources2;

public final class StringResourceIds {

    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = 2131623936;
    }

}

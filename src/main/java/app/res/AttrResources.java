/*
 * Lists attribute identifiers as int constants, one per name, for code to pass where an attribute
 * id is expected.
 */
package app.res;

public final class AttrResources {

    public static final int alpha = 2130903081;
    public static final int fastScrollEnabled = 2130903333;
    public static final int fastScrollHorizontalThumbDrawable = 2130903334;
    public static final int fastScrollHorizontalTrackDrawable = 2130903335;
    public static final int fastScrollVerticalThumbDrawable = 2130903336;
    public static final int fastScrollVerticalTrackDrawable = 2130903337;
    public static final int font = 2130903340;
    public static final int fontProviderAuthority = 2130903342;
    public static final int fontProviderCerts = 2130903343;
    public static final int fontProviderFetchStrategy = 2130903344;
    public static final int fontProviderFetchTimeout = 2130903345;
    public static final int fontProviderPackage = 2130903346;
    public static final int fontProviderQuery = 2130903347;
    public static final int fontStyle = 2130903348;
    public static final int fontVariationSettings = 2130903349;
    public static final int fontWeight = 2130903350;
    public static final int layoutManager = 2130903420;
    /**
     * Declared without a value and set in the static block, so unlike the other fields it is not a
     * compile-time constant. Code that reads it gets the value at run time when the class is
     * initialized, instead of having the number copied into the caller by the compiler.
     */
    public static final int recyclerViewStyle;
    public static final int reverseLayout = 2130903587;
    public static final int spanCount = 2130903633;
    public static final int stackFromEnd = 2130903639;
    public static final int ttcIndex = 2130903754;

    static {
        recyclerViewStyle = 2130903586;
    }
}

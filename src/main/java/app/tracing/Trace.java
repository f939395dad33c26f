/*
 * Offers tracing-section calls that do nothing: every begin and end method has an empty body, so
 * calls cost only argument evaluation and need no matching pairs.
 */
package app.tracing;

@SuppressWarnings({"MethodMayBeStatic", "unused"})
public final class Trace {
    public static void beginSection(String sectionName) {
        // No op
    }

    public static void beginSectionFormat(String format, Object arg) {
        // No op
    }

    public static void beginSectionFormat(String format, Object arg1, Object arg2) {
        // No op
    }

    public static void beginSectionFormat(
            String format, Object arg1, Object arg2, Object arg3) {
        // No op
    }

    public static void endSection() {
        // No op
    }
}

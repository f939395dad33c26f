/*
 * Loads typefaces from the app's assets by a font-type key and keeps them in one static table for
 * the whole process. After a successful load, later calls with the same key return the cached
 * instance without reading the asset again.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {
    public static Hashtable<String, Typeface> fontCache = new Hashtable<>();
    public static String typeIransans="IRAN-Sans";
    public static String typeFontIcon="FontIcon";
    public  static  String typepBoldeIransans="BoldIRAN-Sans";

    /**
     * On a cache miss the key picks the asset path. If loading throws, this returns null before
     * the put, so nothing is cached and the next call tries again.
     */
    public static Typeface get(final String typeName, Context context) {
        Typeface tf = fontCache.get(typeName);
        if (tf == null) {
            try {
                if(typeName.equals(typeIransans))
                    tf = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN-Sans.ttf");
                else if(typeName.equals(typeFontIcon))
                    tf = Typeface.createFromAsset(context.getAssets(), "fonticon.ttf");
                else if(typeName.equals(typepBoldeIransans))
                    tf = Typeface.createFromAsset(context.getAssets(), "fonts/IRANBold.ttf");


            } catch (final Exception e) {
                return null;
            }

            fontCache.put(typeName, tf);
        }
        return tf;
    }
}

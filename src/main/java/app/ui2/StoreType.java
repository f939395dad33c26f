/*
 * Names the app stores. Each constant's type string equals its own name, and toString returns it.
 */
package app.ui2;

public enum StoreType {

    CafeBazaar("CafeBazaar")
    ,GooglePlay("GooglePlay")
    ,Myket("Myket")
    ,Charkhooneh("Charkhooneh")
    ,Modiseh("Modiseh");

    public final String type;

    StoreType(String v) {
        type = v;
    }

    @Override
    public String toString() {
        return this.type;
    }
}

/*
 * Event kinds whose toString returns the string given to each constant, not its name; for example,
 * EVENT_LOGIN prints as login.
 */
package app.font;

public enum EventType {

    EVENT_ADD_TO_BASKET("add-to-basket"),
    EVENT_SEARCH("search"),
    EVENT_SUPPORT("support-request"),
    EVENT_PURCHASE_ON_DELIVERY("local_payment"),
    EVENT_ONLINE_PAYMENT("open_online_payment"),
    EVENT_OPEN_VIOCE_REQUEST("open_VR"),
    EVENT_VIOCE_REQUEST("voice_request"),
    EVENT_REGISTER_USER("register"),
    EVENT_LOGIN("login"),
    EVENT_LOGOUT("logout")
    ;

    public final String type;

    EventType(String id) {
        this.type = id;
    }

    @Override
    public String toString() {
        return type;
    }
}

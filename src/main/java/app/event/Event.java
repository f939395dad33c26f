package app.event;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Represents an application event. This can be communicated in the {@link EventBus}.
 *
 */
public class Event<T> {

    /**
     * Both fields are final, so type and payload stay fixed once the event is built.
     */
    public final Class<T> type;
    public final T payload;

    /**
     * Create a new event.
     *
     * @param type the type of event (:: arbitrary)
     * @param payload the payload, attached to the event
     */
    public Event(Class<T> type, T payload) {
        // Both arguments go through checkNotNull before they are stored.
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    /**
     * The payload.
     */
    public T getPayload() {
        return payload;
    }

    /**
     * The type fo the event.
     */
    public Class<T> getType() {
        return type;
    }

    /**
     * Simple debug-friendly representation of this class.
     */
    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}

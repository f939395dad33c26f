package app.event;

/**
 * Responds to events published in the {@linkplain EventBus}.
 *
 * @see EventBus
 */
public interface EventHandler<T> {

    /**
     * Handle the given event in this subscriber's context.
     * @param event the event to handle
     */
    void handle(Event<T> event);
}

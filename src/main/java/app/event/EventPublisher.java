package app.event;

/**
 * Publishes application-level events.
 *
 */
public interface EventPublisher {

    /**
     * Publish the given event.
     *
     * @param event the event to publish
     */
    void publish(Event<?> event);
}

package app.event;

import java.util.concurrent.Executor;

/**
 * Allows publish/subscribe communicaiton.
 *
 * @see EventPublisher
 */
public interface EventBus {

    /**
     * Subscribe to the given event, invoking the given handler.
     *
     * @param eventClass the model type of the event
     * @param eventHandler the thing to invoke when the event fires
     * @param <T> the type of the event
     */
    <T> void subscribe(Class<T> eventClass, EventHandler<? super T> eventHandler);

    /**
     * Subscribe to the given event, invoking the given handler on the given executor.
     *
     * @param eventClass the model type of the event
     * @param executor the executor on which to handle the event
     * @param eventHandler the thing to invoke when the event fires
     * @param <T> the type of the event
     */
    <T> void subscribe(Class<T> eventClass, Executor executor, EventHandler<? super T> eventHandler);

    /**
     * Unsubscribe from the given event.
     *
     * @param eventClass the model type of the event
     * @param eventHandler the thing to stop invoking
     * @param <T> the type of the event
     */
    <T> void unsubscribe(Class<T> eventClass, EventHandler<? super T> eventHandler);
}

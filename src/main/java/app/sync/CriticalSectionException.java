/*
 * Unchecked exception carrying a message and its underlying cause.
 */
package app.sync;

public class CriticalSectionException extends RuntimeException {
    public CriticalSectionException(String message, Throwable cause) {
        super(message, cause);
    }
}

package app.sync;

/**
 * This interface fixes no locking mechanism. Each implementation supplies its own, and callers
 * pass only the block and receive its result.
 */
public interface CriticalSectionRunner {

    /**
     * A block of code that needs to be executed in a critical section.
     */
    interface CriticalSection<T> {

        /**
         * The code to run inside the critical section.
         *
         * @return execute's return
         */
        T execute();
    }

    /**
     * Runs the given block in a critical section.
     *
     * @param criticalSection the block whose execute is run in the critical section.
     * @return execute's return
     */
    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}

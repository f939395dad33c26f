/*
 * Holds a recycled flag behind an abstract API: newInstance returns the default implementation,
 * setRecycled stores the flag, and throwIfRecycled throws IllegalStateException once the flag is
 * true.
 */
package app.tracing;

/**
 * Tracks whether a resource has been recycled.
 */
@SuppressWarnings("WeakerAccess")
public abstract class RecyclableResource {
    public abstract void setRecycled(boolean isRecycled);

    public abstract void throwIfRecycled();

    public static RecyclableResource newInstance() {
        return new DefaultRecyclableResource();
    }

    public static class DefaultRecyclableResource extends RecyclableResource {
        /**
         * The field is volatile, so a flag set on one thread is seen by throwIfRecycled on
         * another.
         */
        public volatile boolean isRecycled;

        public DefaultRecyclableResource() {
            //no op
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isRecycled = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            if (isRecycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}

// Stand-in for the push SDK's bounded id set: remembers the newest ids and forgets the oldest.
package push.service;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class LimitedSet<E> extends LinkedHashSet<E> {
    public final int limit;

    public LimitedSet(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E element) {
        boolean added = super.add(element);
        if (size() > limit) {
            Iterator<E> oldest = iterator();
            oldest.next();
            oldest.remove();
        }
        return added;
    }
}

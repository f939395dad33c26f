/*
 * Looks up an id string through FirebaseAnalytics inside call(), so the lookup can run on an
 * executor and be awaited through a Future. It implements the raw Callable type, so the result
 * arrives as an Object that callers cast to String.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class AppInstanceIdCallable implements Callable {

    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    // Returns the cached id if present, otherwise fetches it (waiting up to 120000 ms) and caches it.
    @Override
    public final Object call() throws Exception {
        String cachedId = FirebaseAnalytics.NZV(analytics);
        if (cachedId != null) {
            return cachedId;
        } else {
            String fetchedId;
            // The boolean from MRR selects one of two sources, and only the second source is
            // passed the 120000L argument.
            if (FirebaseAnalytics.MRR(analytics)) {
                fetchedId = FirebaseAnalytics.OJW(analytics).zzh();
            } else {
                fetchedId = FirebaseAnalytics.HUI(analytics).zzh().zzc(120000L);
            }

            // A null from either source is thrown as a TimeoutException rather than returned, so
            // call() never yields null. Only a non-null id is stored back through NZV.
            if (fetchedId != null) {
                FirebaseAnalytics.NZV(analytics, fetchedId);
                return fetchedId;
            } else {
                throw new TimeoutException();
            }
        }
    }
}

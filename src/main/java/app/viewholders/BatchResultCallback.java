/*
 * Counts successful Status results for a batch and calls NZV.onSuccess once MRR reaches OJW. The
 * counter lives on the shared AOP_2 object, so every callback made for the same batch adds to one
 * count.
 */
package app.viewholders;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class BatchResultCallback implements ResultCallback<Status> {
    public final AOP_2 batch;

    public BatchResultCallback(AOP_2 batch) {
        this.batch = batch;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            // Post-increment means i is the count before this success. With OJW of 3, the third
            // success (i == 2) fires onSuccess. Failed results never count.
            int i = this.batch.MRR;
            this.batch.MRR = i + 1;
            // notify the callback once every expected result has succeeded
            if (i == this.batch.OJW - 1) {
                this.batch.NZV.onSuccess();
            }
        }
    }
}

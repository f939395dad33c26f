package app.viewholders;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class VMB_2 implements ResultCallback<Status> {
    public final AOP_2 NZV;

    public VMB_2(AOP_2 batch) {
        this.NZV = batch;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            AOP_2 batch;
            // Post-increment means i is the count before this success. With OJW of 3, the third
            // success (i == 2) fires onSuccess. Failed results never count.
            int i = this.NZV.MRR;
            this.NZV.MRR = i + 1;
            // notify the callback once every expected result has succeeded
            if (i == this.NZV.OJW - 1) {
                batch = this.NZV;
                batch.NZV.onSuccess();
            }
        }
    }
}

/*
 * Counts successful Status results from the PendingResults passed to check, and fires the
 * SuccessCallback when that count reaches maxCount. Each check call attaches its own result
 * callback to one PendingResult. Failed statuses are ignored, so the callback runs only if at
 * least maxCount of the checked results succeed.
 */
package com.lorredex.push.location;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class CallbackHandler {
    private final SuccessCallback callback;
    private int count = 0;
    private final int maxCount;

    public CallbackHandler(int maxCount, SuccessCallback callback) {
        this.maxCount = maxCount;
        this.callback = callback;
    }

    public void check(PendingResult<Status> result) {
        result.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                // only successful results count towards maxCount
                if (status.isSuccess()) {
                    count++;
                    // Equality rather than >= means the callback runs at most once; with a
                    // maxCount of 0 or less it never runs.
                    if (count == maxCount) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }
}

/*
 * Checks that CallbackHandler runs its callback exactly once when successful results reach the
 * count given to its constructor, and that a failed result is not counted as a success.
 */
package com.lorredex.push.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerTest {

    private int fired;

    @Test
    public void firesOnceWhenSuccessesReachMaxCount() {
        // The count is two, and the callback bumps the fired field so the test can tell how often
        // it ran.
        CallbackHandler handler = new CallbackHandler(2, () -> fired++);
        Status success = new Status(CommonStatusCodes.SUCCESS);

        handler.check(PendingResults.immediatePendingResult(success));
        handler.check(PendingResults.immediatePendingResult(new Status(CommonStatusCodes.ERROR)));
        // Idling the main looper lets posted result callbacks run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One success and one error must not fire yet, since two successes are needed.
        assertEquals(0, fired);

        handler.check(PendingResults.immediatePendingResult(success));
        handler.check(PendingResults.immediatePendingResult(success));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fired);
    }
}

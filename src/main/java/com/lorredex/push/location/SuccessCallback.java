/*
 * No-argument completion hook that CallbackHandler invokes once enough results have succeeded.
 */
package com.lorredex.push.location;

public interface SuccessCallback {
    public void onSuccess();
}

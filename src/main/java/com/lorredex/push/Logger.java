/*
 * Passes debug messages straight to Android's log under the caller's tag.
 */
package com.lorredex.push;

import android.util.Log;

/**
 * Writes a message to Android's log.
 */
public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

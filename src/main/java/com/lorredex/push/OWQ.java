package com.lorredex.push;

import android.util.Log;

/**
 * Writes a message to Android's log.
 */
public class OWQ {
    public static void NZV(String tag, String message) {
        Log.d(tag, message);
    }
}

/*
 * Decodes a geofencing event from an incoming intent and dispatches it to subclass hooks.
 * onHandleIntent parses the intent and sends error codes to onError. It drops transitions other
 * than enter, exit or dwell, and collects the request ids of the triggering geofences in order. It
 * then calls onEnteredGeofences or onExitedGeofences with those ids and the triggering location.
 * Subclasses supply the three abstract handlers, and may do their own work in onHandleIntent
 * before calling through to this one.
 */
package com.lorredex.push.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

public abstract class GeoEventsIntentService extends IntentService {

    private static final String TAG = "GeoEventsIntentService";

    /**
     * Uses TAG as the name of the worker thread.
     */
    public GeoEventsIntentService() {
        super(TAG);
    }

    public GeoEventsIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        Log.d(TAG, "onHandleIntent: called");

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A null event ends handling with no callback at all.
        if (geofencingEvent == null) {
            return;
        }

        if (geofencingEvent.hasError()) {

            onError(geofencingEvent.getErrorCode());
            return;
        }

        int geoTransition = geofencingEvent.getGeofenceTransition();
        if (geoTransition != Geofence.GEOFENCE_TRANSITION_ENTER &&
                geoTransition != Geofence.GEOFENCE_TRANSITION_EXIT &&
                geoTransition != Geofence.GEOFENCE_TRANSITION_DWELL) {

            Log.d(TAG, "onHandleIntent: transition invalid");
            return;
        }

        Location triggeringLocation = geofencingEvent.getTriggeringLocation();

        // The array is sized to the triggering list, so the ids keep its order; for example, two
        // geofences fill ids[0] and ids[1].
        String[] ids = new String[geofencingEvent.getTriggeringGeofences().size()];

        for (int i = 0; i < geofencingEvent.getTriggeringGeofences().size(); i++) {
            ids[i] = geofencingEvent.getTriggeringGeofences().get(i).getRequestId();
        }

        // dwelling inside a geofence is reported as an entry
        if (geoTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                || geoTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {

            onEnteredGeofences(ids, triggeringLocation);

        } else if (geoTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            onExitedGeofences(ids, triggeringLocation);
        }
    }

    protected abstract void onEnteredGeofences(String[] geofenceRequestIds, Location lastLocation);

    protected abstract void onExitedGeofences(String[] geofenceRequestIds, Location lastLocation);

    protected abstract void onError(int code);
}

/*
 * Concrete receiver for location and geofence intents that forwards what it finds to the
 * LocationManager returned by init with the application context. onHandleIntent first extracts any
 * fused location result and passes its last location on. It then always defers to the parent,
 * which reads geofencing data from the same intent and calls back into the enter or exit overrides
 * here. Geofencing errors are only logged.
 */
package com.lorredex.push.location;

import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.lorredex.push.Logger;
import com.google.android.gms.location.LocationResult;

public class LocationService extends GeoEventsIntentService {

    private static final String TAG = "LocationService";

    /**
     * Implicitly calls the parent no-argument constructor, which names the worker thread after the
     * parent's TAG.
     */
    public LocationService() {
    }

    public LocationService(String name) {
        super(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        LocationResult result = LocationResult.extractResult(intent);
        if (result != null) {
            Location location = result.getLastLocation();
            Logger.debug(TAG, "FGEOFGEOFGEOFGEOFGEOFGEOFGEOFGEOFGEO onHandleIntent "+location);
            LocationManager.init(getApplicationContext()).onLocationFromService(location);
        }

        // Runs even when a location result was found, so every intent is also checked for
        // geofencing data.
        super.onHandleIntent(intent);
    }

    @Override
    protected void onEnteredGeofences(String[] geofenceIds, Location lastLocation) {
        Log.d(TAG, "User entered to geo fence " +
                (geofenceIds != null && geofenceIds.length > 0 ?
                        "size: " + geofenceIds.length + " ,index_0: " + geofenceIds[0] : "empty") + ". onEnteredGeofences: called");
        LocationManager.init(getApplicationContext()).onEnteredGeofences(geofenceIds, lastLocation);
    }

    @Override
    protected void onExitedGeofences(String[] geofenceIds, Location lastLocation) {
        Log.d(TAG, "User exited from geo fence. onExitedGeofences: called");
        LocationManager.init(getApplicationContext()).onExitedGeofences(geofenceIds, lastLocation);
    }

    @Override
    protected void onError(int code) {
        Log.d(TAG, "onError: called, errorCode: " + code);
    }
}

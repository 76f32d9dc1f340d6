/*
 * Turns location fixes and geofence entry or exit events into broadcast intents that only this
 * app's package receives. A caller gets an instance from init, then calls one of the three event
 * methods; each builds an intent with its own action and extras and routes it through the one
 * shared send step.
 */
package com.lorredex.push.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

/**
 * Hands LocationService's events on to the app as broadcasts limited to the app's own package.
 */
public class LocationManager {
    public static final String ACTION_LOCATION = "com.lorredex.push.location.LOCATION";
    public static final String ACTION_ENTERED_GEOFENCES = "com.lorredex.push.location.ENTERED_GEOFENCES";
    public static final String ACTION_EXITED_GEOFENCES = "com.lorredex.push.location.EXITED_GEOFENCES";
    public static final String EXTRA_LOCATION = "com.lorredex.push.location.EXTRA_LOCATION";
    public static final String EXTRA_GEOFENCE_IDS = "com.lorredex.push.location.EXTRA_GEOFENCE_IDS";

    private final Context context;

    private LocationManager(Context context) {
        this.context = context;
    }

    /**
     * Keeping the application context rather than the given one stops the instance from holding on
     * to an activity or service that may be destroyed.
     */
    public static LocationManager init(Context context) {
        return new LocationManager(context.getApplicationContext());
    }

    public void onLocationFromService(Location location) {
        send(new Intent(ACTION_LOCATION).putExtra(EXTRA_LOCATION, location));
    }

    public void onEnteredGeofences(String[] geofenceIds, Location lastLocation) {
        send(new Intent(ACTION_ENTERED_GEOFENCES).putExtra(EXTRA_GEOFENCE_IDS, geofenceIds)
                .putExtra(EXTRA_LOCATION, lastLocation));
    }

    public void onExitedGeofences(String[] geofenceIds, Location lastLocation) {
        send(new Intent(ACTION_EXITED_GEOFENCES).putExtra(EXTRA_GEOFENCE_IDS, geofenceIds)
                .putExtra(EXTRA_LOCATION, lastLocation));
    }

    private void send(Intent intent) {
        // Setting the package limits delivery to receivers inside this app, so other installed
        // apps are not matched.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}

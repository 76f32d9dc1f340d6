/*
 * Runs LocationService on hand-built intents under Robolectric and inspects the broadcasts it
 * sends through LocationManager. Helpers build locations told apart by latitude, marshal geofences
 * into parcel bytes, and compose transition intents. The handle helper drives one service run and
 * returns every broadcast sent so far in the test, so counts add up across calls.
 */
package com.lorredex.push.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Only latitude is set, so each location is identified by that one number.
     */
    private static Location location(double lat) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        return location;
    }

    private static List<Intent> handle(Intent intent) {
        Robolectric.buildIntentService(LocationService.class, intent).create().handleIntent();
        // The list holds all broadcasts since the test began, not just this run's, which the
        // geofence test relies on when it counts.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    /**
     * Serialises a Geofence to parcel bytes, the element form of the geofence list extra built in
     * transition.
     */
    private static byte[] geofence(String id) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) new Geofence.Builder().setRequestId(id).setCircularRegion(1, 2, 100)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()).writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Geofences a and b share the given transition, and the triggering location has latitude 7,
     * which each transition assertion below looks for.
     */
    private static Intent transition(int transition) {
        return new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list",
                        new ArrayList<>(Arrays.asList(geofence("a"), geofence("b"))))
                .putExtra("com.google.android.location.intent.extra.triggering_location", location(7));
    }

    @Test
    public void locationResultBroadcastsLastLocation() {
        Intent intent = new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                LocationResult.create(Arrays.asList(location(1), location(2))));

        List<Intent> sent = handle(intent);

        assertEquals(1, sent.size());
        assertEquals(LocationManager.ACTION_LOCATION, sent.get(0).getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get(0).getPackage());
        // Two locations go in but one broadcast comes out, carrying the last of them, latitude 2.
        Location last = sent.get(0).getParcelableExtra(LocationManager.EXTRA_LOCATION);
        assertEquals(2, last.getLatitude(), 0);
    }

    @Test
    public void geofenceTransitionsBroadcastIdsAndErrorsBroadcastNothing() {
        int[] transitions = {Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_DWELL,
                Geofence.GEOFENCE_TRANSITION_EXIT};
        // Dwell is expected to map to the entered action, so only exit yields the exited action.
        String[] actions = {LocationManager.ACTION_ENTERED_GEOFENCES,
                LocationManager.ACTION_ENTERED_GEOFENCES, LocationManager.ACTION_EXITED_GEOFENCES};
        for (int i = 0; i < transitions.length; i++) {
            List<Intent> sent = handle(transition(transitions[i]));
            // Broadcasts accumulate, so run i leaves i + 1 intents with the newest at index i; the
            // exit run, i = 2, expects three.
            assertEquals(i + 1, sent.size());
            Intent last = sent.get(i);
            assertEquals(actions[i], last.getAction());
            assertArrayEquals(new String[] {"a", "b"},
                    last.getStringArrayExtra(LocationManager.EXTRA_GEOFENCE_IDS));
            Location where = last.getParcelableExtra(LocationManager.EXTRA_LOCATION);
            assertEquals(7, where.getLatitude(), 0);
        }

        // An error code on an otherwise valid transition intent, and an intent with no recognised
        // extras, each leave the total at three, so neither sends a broadcast.
        Intent error = transition(Geofence.GEOFENCE_TRANSITION_ENTER).putExtra("gms_error_code", 1000);
        assertEquals(3, handle(error).size());
        assertEquals(3, handle(new Intent()).size());
    }
}

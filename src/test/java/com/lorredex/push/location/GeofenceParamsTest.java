/*
 * Checks that GeofenceParams built without setRadius get a radius of 100, and that equality looks
 * only at centre and radius, ignoring id and expiry.
 */
package com.lorredex.push.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class GeofenceParamsTest {

    @Test
    public void radiusDefaultsTo100AndOnlyCentreAndRadiusCompare() {
        GeofenceParams a = new GeofenceParams.Builder().setCenter("a", 52.5, 13.4).setExpire(1).build();
        GeofenceParams b = new GeofenceParams.Builder().setCenter("b", 52.5, 13.4).setExpire(2).build();

        assertEquals(100.0F, a.getRadius(), 0);
        assertEquals(a, b);
        // Collapsing a and b to one set element shows their hash codes agree as well as equals.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
        assertNotEquals(a, new GeofenceParams.Builder().setCenter("a", 52.5, 13.4).setRadius(50).build());
    }
}

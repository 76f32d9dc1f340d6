/*
 * Read-only value describing a circular geofence by its id, centre, radius and expiry, created
 * through the nested Builder. Nothing outside the constructor assigns the fields. equals and
 * hashCode look only at radius and coordinates. Two params that differ only in id or expiry
 * therefore compare equal, and a HashSet would keep just one of them.
 */
package com.lorredex.push.location;

public class GeofenceParams {
    private String id;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private long expire;

    public static class Builder {
        private double latitude;
        private double longitude;
        /**
         * Used when setRadius is never called; the other builder fields default to 0 or null.
         */
        private float radius = 100.0F;
        private long expire;
        private String id;

        public Builder setCenter(String id, double lat, double lng) {
            this.id = id;
            this.latitude = lat;
            this.longitude = lng;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setExpire(long expire) {
            this.expire = expire;
            return this;
        }

        public GeofenceParams build() {
            return new GeofenceParams(id, this.latitude, this.longitude, this.radius, this.expire);
        }
    }

    /**
     * Package-private, so code outside this package creates instances through Builder.
     */
    GeofenceParams(String id, double latitude, double longitude, float radius, long expire) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expire = expire;
    }

    public long getExpire() {
        return expire;
    }

    public float getRadius() {
        return radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeofenceParams)) return false;

        GeofenceParams that = (GeofenceParams) o;

        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, while the double ==
        // checks do the opposite.
        return Float.compare(that.radius, radius) == 0 &&
                latitude == that.latitude &&
                longitude == that.longitude;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return java.util.Objects.hash(radius, latitude, longitude);
    }
}

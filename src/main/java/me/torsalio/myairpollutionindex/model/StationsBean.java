/*
 * Immutable record of one station's city, state and position. The constructor takes longitude
 * before latitude, so arguments must come in that order, e.g. 101.5126 then 3.0731 for Shah Alam.
 */
package me.torsalio.myairpollutionindex.model;

/**
 * A station's name, state and coordinates.
 */
public class StationsBean {

    private final String city;
    private final String state;
    private final double longitude;
    private final double latitude;

    public StationsBean(String city, String state, double longitude, double latitude) {
        this.city = city;
        this.state = state;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}

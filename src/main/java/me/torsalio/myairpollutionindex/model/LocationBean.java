package me.torsalio.myairpollutionindex.model;

/**
 * One row of the last-24-hours table: state, location and 24 hourly readings, oldest first, so
 * the last one is the reading one hour ago.
 */
public class LocationBean {

    private final String stateName;
    private final String cityName;
    /**
     * Index 0 holds the reading 24 hours ago and index 23 the one an hour ago.
     */
    private final String[] hoursAgo;

    /**
     * The arguments run from 24 hours ago down to 1 hour ago, so swapping two of them shifts
     * readings between hours. All 24 are kept, though only the latest has a getter.
     */
    public LocationBean(String stateName, String cityName,
                        String hoursAgo_24, String hoursAgo_23, String hoursAgo_22, String hoursAgo_21,
                        String hoursAgo_20, String hoursAgo_19, String hoursAgo_18, String hoursAgo_17,
                        String hoursAgo_16, String hoursAgo_15, String hoursAgo_14, String hoursAgo_13,
                        String hoursAgo_12, String hoursAgo_11, String hoursAgo_10, String hoursAgo_09,
                        String hoursAgo_08, String hoursAgo_07, String hoursAgo_06, String hoursAgo_05,
                        String hoursAgo_04, String hoursAgo_03, String hoursAgo_02, String hoursAgo_01) {
        this.stateName = stateName;
        this.cityName = cityName;
        this.hoursAgo = new String[]{
                hoursAgo_24, hoursAgo_23, hoursAgo_22, hoursAgo_21, hoursAgo_20, hoursAgo_19,
                hoursAgo_18, hoursAgo_17, hoursAgo_16, hoursAgo_15, hoursAgo_14, hoursAgo_13,
                hoursAgo_12, hoursAgo_11, hoursAgo_10, hoursAgo_09, hoursAgo_08, hoursAgo_07,
                hoursAgo_06, hoursAgo_05, hoursAgo_04, hoursAgo_03, hoursAgo_02, hoursAgo_01};
    }

    public String getStateName() {
        return stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHoursAgo_01() {
        // The last slot. For example, hoursAgo_01 is the 26th argument, after the state and city
        // names.
        return hoursAgo[23];
    }
}

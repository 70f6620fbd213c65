/*
 * Holds an hour label and its reading as two immutable strings, stored unparsed, so a reading such
 * as "45**" keeps its suffix.
 */
package me.torsalio.myairpollutionindex.model;

/**
 * One hour's label and reading of a station.
 */
public class StationApiValuesBean {

    private final String timeAPI;
    private final String valueAPI;

    public StationApiValuesBean(String timeAPI, String valueAPI) {
        this.timeAPI = timeAPI;
        this.valueAPI = valueAPI;
    }

    public String getTimeAPI() {
        return timeAPI;
    }

    public String getValueAPI() {
        return valueAPI;
    }
}

// Stand-in for the Beizi ad SDK's location value (renamed com.dalrilor): only the members the code calls.
package com.dalrilor.ad.model;

public class DalriLorLocation {
    private String latitude;
    private String longitude;
    private long time;
    private String type;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

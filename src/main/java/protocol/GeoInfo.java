package protocol;

/** Part of a request to the self-served ad server, sent as JSON. */
public class GeoInfo {
    public int latitude;
    public int longitude;
    public float accuracy;

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}

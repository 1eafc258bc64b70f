/*
 * Holds the device's system, model, maker, type, screen size, orientation and identifiers in
 * public fields for the JSON request. Each setter only stores its value, with no check or
 * conversion. A field that is never set goes out as null or 0.
 */
package protocol;

/** Part of a request to the self-served ad server, sent as JSON. */
public class DeviceInfo {
    public String os;
    public String osVersion;
    public String model;
    public String manufacturer;
    public int deviceType;
    public int screenWidth;
    public int screenHeight;
    public int orientation;
    public String oaid;
    public String androidId;
    public String imei;

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Only the three identifiers have getters; the other values are read from their public fields.
     */
    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }
}

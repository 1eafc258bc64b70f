package protocol;

/** Part of a request to the self-served ad server, sent as JSON. */
public class NetworkInfo {
    public int connectionType;
    public int operatorType;
    public String operatorName;
    public String ipAddress;

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}

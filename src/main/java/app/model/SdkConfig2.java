package app.model;

import app.ad.Callback;

import java.util.List;
import java.util.Map;

/**
 * Fields may be null when absent; host has no getter.
 */
public class SdkConfig2 {

    public Map<String, List<TimeRule>> cd;
    public Map<String, Callback> m;
    public Map<String, List<String>> host;

    public Map<String, List<TimeRule>> getCdnConfigs() {
        return cd;
    }

    public Map<String, Callback> getMediaConfigs() {
        return m;
    }

}

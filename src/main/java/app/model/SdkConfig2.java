/*
 * Holds SDK settings keyed by string: time-rule lists (getCdnConfigs), media configs and host
 * lists, the last without a getter.
 */
package app.model;

import ad.entity.MediaConfig;

import java.util.List;
import java.util.Map;

public class SdkConfig2 {

    public Map<String, List<TimeRule>> cd;
    public Map<String, MediaConfig> m;
    public Map<String, List<String>> host;

    public Map<String, List<TimeRule>> getCdnConfigs() {
        return cd;
    }

    public Map<String, MediaConfig> getMediaConfigs() {
        return m;
    }

}

/*
 * Holds ad configuration as public fields with getters. It keeps app credentials per vendor key,
 * unit configs in two maps (bidding and units), each unit listing weighted vendor configs, and two
 * id lists. It also keeps web configs, ad entity lists, a report flag and a load timeout.
 */
package app.model;

import app.ad.AdEntity;
import app.ad.WebConfig;

import java.util.List;
import java.util.Map;

public class AdConfig {

    /**
     * Per-vendor app identity; packageName has no getter and can only be read through the field.
     */
    public static class AppCredentials {
        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppWebKey() {
            return appWebKey;
        }

        public String getSecret() {
            return secret;
        }

        public String appId;
        public String appKey;
        public String appName;
        public String appWebKey;
        public String packageName;
        public String secret;
    }

    /**
     * One vendor's entry within a unit, carrying ids, quotas, a weight, an interval, a floor value
     * and display flags; version has no getter.
     */
    public static class VendorConfig {

        public int getBenchQuota() {
            return benchQuota;
        }

        /**
         * Exposes the dv field under a longer name.
         */
        public String getDataVersion() {
            return dv;
        }

        public int getFloor() {
            return floor;
        }

        public int getInterval() {
            return interval;
        }

        public String getPlacementId() {
            return placementId;
        }

        public String getPromoteId() {
            return promoteId;
        }

        public int getQuota() {
            return quota;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getVendor() {
            return vendor;
        }

        /**
         * A non-null floatWeight overrides weight; for example, weight 3 with floatWeight 0.5
         * gives 0.5, while a null floatWeight gives 3.0.
         */
        public double getWeight() {
            return floatWeight == null ? weight : floatWeight;
        }

        public boolean isHasLive() {
            return hasLive;
        }

        public boolean isLandscape() {
            return landscape;
        }

        public String vendor;
        public String unitId;
        public String placementId;
        public int quota;
        public int benchQuota;
        public double weight;
        public String promoteId;
        public Double floatWeight;
        public int interval;
        public String dv;
        public int floor;
        public boolean landscape;
        public boolean hasLive;
        public int version;
    }

    public static class UnitConfig {

        public String getId() {
            return id;
        }

        public List<VendorConfig> getVendors() {
            return vendors;
        }

        public int getWeight() {
            return weight;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String id;
        public List<VendorConfig> vendors;
        /**
         * Starts at 1 unless assigned, so an unset unit still carries a weight.
         */
        public int weight = 1;
        public String type;
    }

    public Map<String, AppCredentials> vendors;
    public Map<String, UnitConfig> bidding;
    public Map<String, UnitConfig> units;
    /**
     * Returned by getWaterfallIds.
     */
    public List<String> wa;
    /**
     * Returned by getMainIds.
     */
    public List<String> ma;
    public Map<String, WebConfig> webs;
    public Map<String, List<AdEntity>> ads;
    public boolean report = false;
    /**
     * 10 * 1000 = 10000 unless overwritten; read through getLoadRvTimeout.
     */
    public long loadRvTimeout = 10 * 1000;
    /**
     * Untyped values keyed by string, so callers must cast what they read.
     */
    public Map<String, Object> floats;

    public Map<String, List<AdEntity>> getAds() {
        return ads;
    }

    public Map<String, UnitConfig> getBidding() {
        return bidding;
    }

    public Map<String, Object> getFloats() {
        return floats;
    }

    public long getLoadRvTimeout() {
        return loadRvTimeout;
    }

    public List<String> getMainIds() {
        return ma;
    }

    public Map<String, UnitConfig> getUnits() {
        return units;
    }

    public Map<String, AppCredentials> getVendors() {
        return vendors;
    }

    public List<String> getWaterfallIds() {
        return wa;
    }

    public Map<String, WebConfig> getWebs() {
        return webs;
    }

    public boolean isReport() {
        return report;
    }

}

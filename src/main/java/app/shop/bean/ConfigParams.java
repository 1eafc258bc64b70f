/*
 * Holds a config version number and a list of untyped parameter values. Only the list can be
 * replaced after creation.
 */
package app.shop.bean;

import java.util.List;

public class ConfigParams {
    private int configVersion;
    private List<Object> paramValue;

    public int getConfigVersion() {
        return configVersion;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getParamValue.
     */
    public void setParamValue(List<Object> paramValue) {
        this.paramValue = paramValue;
    }

    public List<Object> getParamValue() {
        return paramValue;
    }
}

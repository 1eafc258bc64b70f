/*
 * Generic holder of a configuration value of type T together with a version number; only the value
 * has a getter.
 */
package model;

public class ConfigParam<T> {
    private int configVersion;
    private T paramValue;

    public T getParamValue() {
        return this.paramValue;
    }
}

/*
 * Pairs one configuration parameter value with its configuration version.
 */
package app.model;

public class ParamResult<T> {

    public T paramValue;
    public int configVersion;

    public T getParamValue() {
        return paramValue;
    }

}

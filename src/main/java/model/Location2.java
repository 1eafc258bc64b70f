/*
 * Read-only pair of integer city and province values.
 */
package model;

public class Location2 {
    private int city;
    private int province;

    public int getCity() {
        return this.city;
    }

    public int getProvince() {
        return this.province;
    }
}

/*
 * Wraps one read-only integer, row, which is set only by reflection.
 */
package app.shop.bean;

public class GridRow {
    private int row;

    public int getRow() {
        return row;
    }
}

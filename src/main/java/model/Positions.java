/*
 * Wraps a list of integer positions, exposed as the same list object.
 */
package model;

import java.util.List;

public class Positions {
    private List<Integer> pos;

    public List<Integer> getPos() {
        return this.pos;
    }
}

/*
 * Pairs a list of levels (e) with an integer threshold (t).
 */
package app.model;

import java.util.List;

public class TimeRule {

    public List<Integer> e;
    public int t;

    public List<Integer> getLevels() {
        return e;
    }

    public int getThreshold() {
        return t;
    }
}

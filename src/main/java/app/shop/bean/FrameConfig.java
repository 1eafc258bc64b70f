/*
 * Pairs an fps value with a list of strings, both read-only.
 */
package app.shop.bean;

import java.util.List;

public class FrameConfig {
    private int fps;
    private List<String> list;

    public int getFps() {
        return fps;
    }

    public List<String> getList() {
        return list;
    }
}

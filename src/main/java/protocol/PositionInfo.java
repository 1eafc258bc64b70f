/*
 * Describes one ad slot in public fields: its id, width and height, a count and two mark strings.
 * The setters only store values, and a field that is never set keeps null or 0.
 */
package protocol;

/** Part of a request to the self-served ad server, sent as JSON. */
public class PositionInfo {
    public long id;
    public int width;
    public int height;
    public int count;
    public String updateMark;
    public String bootMark;

    public void setId(long id) {
        this.id = id;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public void setBootMark(String bootMark) {
        this.bootMark = bootMark;
    }
}

/*
 * Describes one content entry: its id, image, title, url and integer sort key, all read-only.
 */
package app.shop.bean;

public class ContentItem {
    private String dataId;
    private String image;
    private int sort;
    private String title;
    private String url;

    public String getDataId() {
        return dataId;
    }

    public String getImage() {
        return image;
    }

    /**
     * Only returned here; no member of this class orders items by it.
     */
    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

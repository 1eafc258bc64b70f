/*
 * Groups a list of HomeTabBean entries under a section id, display text and integer sort key, all
 * read-only.
 */
package app.shop.bean;

import com.shop.kt.bean.HomeTabBean;

import java.util.List;

public class HomeTabSection {
    private String id;
    private List<HomeTabBean> list;
    private int sort;
    private String text;

    public String getId() {
        return id;
    }

    /**
     * Returns the stored reference, so changes to the returned list alter this section.
     */
    public List<HomeTabBean> getList() {
        return list;
    }

    public int getSort() {
        return sort;
    }

    public String getText() {
        return text;
    }
}

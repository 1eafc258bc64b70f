/*
 * Pairs a list of strings with an int index. Nothing here checks that the index lies within the
 * list.
 */
package app.shop.bean;

import java.util.List;

public class IndexedList {
    private List<String> list;
    private int index;

    public int getIndex() {
        return index;
    }

    public List<String> getList() {
        return list;
    }
}

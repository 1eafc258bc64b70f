/*
 * Generic page of items with a cursor string and a hasNext flag, all read-only.
 */
package app.shop.bean;

import java.util.List;

import kt.annotation.ListField;

/**
 * 游标分页数据
 */

public class CursorPage<F> {

    private String cursor;
    @ListField
    private List<F> list;
    /**
     * Defaults to false, so a page whose flag was never set reads as the last one.
     */
    private boolean hasNext;

    public String getCursor() {
        return cursor;
    }

    public List<F> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}

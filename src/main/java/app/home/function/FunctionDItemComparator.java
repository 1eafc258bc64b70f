/*
 * Sorts D-type image ContentItems ascending by getSort(), so the lowest sort value fills the first
 * image slot.
 */
package app.home.function;

import app.shop.bean.ContentItem;

import java.util.Comparator;

/**
 * 功能区D 项目排序
 */
public class FunctionDItemComparator implements Comparator {

    public FunctionDItemComparator(FunctionCdView view) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        ContentItem b0 = (ContentItem) o1;
        ContentItem b1 = (ContentItem) o2;
        return b0.getSort() - b1.getSort();
    }
}

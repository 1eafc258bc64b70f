/*
 * Orders HomeTabSection values ascending by sort number, e.g. 1 and 4 compare as -3, so 1 comes
 * first.
 */
package app.home;

import java.util.Comparator;

import app.shop.bean.HomeTabSection;
import kt.home2.HomePushFragment;

public class OrderComparator implements Comparator<HomeTabSection> {

    public OrderComparator(HomePushFragment home) {
    }

    @Override
    public int compare(HomeTabSection o1, HomeTabSection o2) {
        return o1.getSort() - o2.getSort();
    }
}

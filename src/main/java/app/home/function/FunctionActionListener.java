package app.home.function;

import com.shop.kt.bean.HomeDataType;

import java.util.List;

import app.shop.bean.ContentItem;

/**
 * A tap on the item at position of a home function module's list.
 */
public interface FunctionActionListener {
    void onFunctionClick(List<ContentItem> items, int position, HomeDataType dataType);
}

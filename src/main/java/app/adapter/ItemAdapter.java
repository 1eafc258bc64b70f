/*
 * Presenter whose constructor hands its ItemType view straight to BasePresenter.
 */
package app.adapter;

import base.BasePresenter;

public class ItemAdapter extends BasePresenter<ItemType> {
    public ItemAdapter(ItemType itemType) {
        super(itemType);
    }
}

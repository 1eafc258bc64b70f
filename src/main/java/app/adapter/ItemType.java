/*
 * Marker view type that adds nothing to BaseView and is the view ItemAdapter presents.
 */
package app.adapter;

import base.BaseView;

public interface ItemType extends BaseView {
}

package listener;

import android.content.Context;

import com.shop.kt.bean.GoodsAuthBean;

import callback.Callback;
import kt.dialog.AuthDialogHelper;
import kt.goodsdetail.GoodsShareFragment;

/**
 * Answer of the platform authorization request (error 5004 on the share command): the
 * authorization dialog for that platform.
 */
public class AdAdapter extends Callback<GoodsAuthBean> {
    public final GoodsShareFragment fragment;
    public final String type;

    public AdAdapter(GoodsShareFragment fragment, Context context, String type) {
        super(context);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(GoodsAuthBean data) {
        if (data != null && fragment.isAdded()) {
            AuthDialogHelper.show(fragment.getActivity(), type, data, null);
        }
    }
}

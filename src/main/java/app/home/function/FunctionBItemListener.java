/*
 * Forwards a tap in the B-type carousel to the owner view's listener with the whole item list, the
 * tapped position and the stored data type. Nothing happens when no listener is set.
 */
package app.home.function;

import java.util.List;

import com.shop.kt.bean.HomeDataType;
import kt.home2.HomeFunctionListener;
import listener.OnItemClickListener;

public class FunctionBItemListener implements OnItemClickListener {

    public final FunctionBView owner;
    public final List items;
    public final HomeDataType type;

    public FunctionBItemListener(FunctionBView owner, List items, HomeDataType type) {
        this.owner = owner;
        this.items = items;
        this.type = type;
    }

    @Override
    public void onItemClick(int position) {
        FunctionActionListener listener = this.owner.functionInterface;
        // The listener is read at tap time, so it must by then be a HomeFunctionListener.
        if (listener != null) {
            ((HomeFunctionListener) listener).onFunctionClick(this.items, position, type);
        }
    }
}

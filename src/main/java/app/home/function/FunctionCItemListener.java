/*
 * Forwards a tap in the C-type carousel to the owner's listener with the item list, the position
 * and a fixed FUNCTION_C type. With no listener there is no action, and a listener that is set
 * must be a HomeFunctionListener.
 */
package app.home.function;

import java.util.List;

import com.shop.kt.bean.HomeDataType;
import kt.home2.HomeFunctionListener;
import listener.OnItemClickListener;

public class FunctionCItemListener implements OnItemClickListener {
    public final FunctionCdView owner;
    public final List items;

    public FunctionCItemListener(FunctionCdView owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        FunctionActionListener listener = owner.functionInterface;
        if (listener != null) {
            ((HomeFunctionListener) listener).onFunctionClick(items, position, HomeDataType.FUNCTION_C);
        }
    }
}

/*
 * The callback that EventBus.post invokes on each registered handler.
 */
package event;

import app.shop.bean.CodeDataResult;

public interface EventHandler {
    void handleEvent(CodeDataResult event);
}

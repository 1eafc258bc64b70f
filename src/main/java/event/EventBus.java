package event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.shop.bean.CodeDataResult;

/**
 * The shop's in-process event bus: screens add themselves to handlers and every post reaches each
 * of them in turn.
 */
public class EventBus {
    private static final EventBus instance = new EventBus();

    public final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(CodeDataResult event) {
        for (EventHandler handler : new ArrayList<>(handlers)) {
            handler.handleEvent(event);
        }
    }
}

/*
 * Lets fragments opt into the event bus through the EventSubscriber annotation, joining in
 * onViewCreated and leaving in onDestroyView, with an empty handleEvent for subclasses to
 * override.
 */
package kt.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.shop.bean.CodeDataResult;

import kt.annotation.EventSubscriber;

import event.EventBus;
import event.EventHandler;

public class BaseFragment2 extends Fragment implements EventHandler {

    @Override
    public void handleEvent(CodeDataResult event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getClass().isAnnotationPresent(EventSubscriber.class)) {
            EventBus.getInstance().handlers.remove(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view's lifetime, not the fragment's; subclasses overriding
        // these callbacks must call super to keep add and remove paired.
        if (getClass().isAnnotationPresent(EventSubscriber.class)) {
            EventBus.getInstance().handlers.add(this);
        }
    }
}

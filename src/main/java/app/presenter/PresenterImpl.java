/*
 * Hands a Presenter to the InjectHelper base constructor and adds nothing else.
 */
package app.presenter;

import app.base.InjectHelper;

public class PresenterImpl extends InjectHelper<Presenter> {

    public PresenterImpl(Presenter presenter) {
        super(presenter);
    }
}

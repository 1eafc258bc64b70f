package comment;

import mvp.BasePresenter;

/**
 * The presenter of a comments page.
 */
public class CommentPresenter extends BasePresenter<CommentView> {

    public CommentPresenter(CommentView view) {
        super(view);
    }
}

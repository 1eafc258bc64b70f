package article;

import mvp.BasePresenter;

/**
 * The presenter of an article page.
 */
public class NewsPresenter extends BasePresenter<ChromeCallback> {

    public NewsPresenter(ChromeCallback view) {
        super(view);
    }
}

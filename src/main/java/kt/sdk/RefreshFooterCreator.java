package kt.sdk;

import refresh.DefaultRefreshFooterCreator;

/**
 * Installed as the global default refresh footer creator. The SDK argument is unused.
 */
public class RefreshFooterCreator implements DefaultRefreshFooterCreator {

    public RefreshFooterCreator(KtSdk sdk) {
    }
}

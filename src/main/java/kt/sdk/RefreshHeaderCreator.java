package kt.sdk;

import refresh.DefaultRefreshHeaderCreator;

/**
 * Installed as the global default refresh header creator. The SDK argument is unused.
 */
public class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {

    public RefreshHeaderCreator(KtSdk sdk) {
    }
}

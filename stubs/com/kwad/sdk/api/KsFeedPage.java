// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** A feed page (plain or horizontal): a content page without listeners. */
public class KsFeedPage {
    public Fragment getFragment() {
        return new KsContentPage().getFragment();
    }
}

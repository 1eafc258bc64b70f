// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}

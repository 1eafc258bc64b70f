/*
 * Runnable that hands a loaded view ad to its request's listener, passing the owner's ad id and
 * the view.
 */
package com.mob.adsdk;

public class ViewAdLoadedRunnable implements Runnable {
    public final AdRequestCallback owner;
    public final AdManager.AdView adView;

    public ViewAdLoadedRunnable(AdRequestCallback owner, AdManager.AdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void run() {
        owner.listener.onLoad(owner.adId, adView);
    }
}

/*
 * Calls owner.listener.onClick with owner.adId and the progress fixed at construction;
 * owner.listener must be non-null when this runs.
 */
package com.mob.adsdk;

public class AdProgressRunnable implements Runnable {
    public final AdRequestCallback owner;
    public final int progress;

    public AdProgressRunnable(AdRequestCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.listener.onClick(owner.adId, progress);
    }
}

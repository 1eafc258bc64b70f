/*
 * Holds a double random value and an int version. The version is written through the
 * ProgressListener callback onProgress, while random is set only by reflection.
 */
package app.shop.bean;

import app.cloud.config.ProgressListener;

public class RandomBucket implements ProgressListener {
    private double random;

    /**
     * Overwrites version on every call, so only the latest value is kept.
     */
    @Override
    public void onProgress(int version) {
        this.version = version;
    }

    private int version;

    public double getRandom() {
        return random;
    }

    public int getVersion() {
        return version;
    }
}

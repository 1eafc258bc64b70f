// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.entity;

/** A time of day. */
public class TimeEntity {
    public final int hour;
    public final int minute;
    public final int second;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }
}

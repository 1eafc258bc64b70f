/*
 * Runs a countdown on the main looper. start sets the total and posts tick every interval ms, and
 * tick subtracts the real time since the last tick, so late deliveries do not slow the count.
 * pause folds the partial time into remainingMillis and resume restarts the clock. The listener
 * hears the start, each tick with the time left, then a tick of 0 and the finish.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can pause and resume; it ticks every interval milliseconds.
 */
public class CountdownTimer {

    public interface CountdownListener {
        void onCountdownStart(CountdownTimer timer);

        void onCountdownTick(CountdownTimer timer, long millisUntilFinished, long totalMillis);

        void onCountdownFinished(CountdownTimer timer);
    }

    private final long interval;
    private final CountdownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long totalMillis;
    private long remainingMillis;
    private long lastTick;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            remainingMillis -= now - lastTick;
            lastTick = now;
            // Reports exactly 0 rather than a negative value, then clears running so that pause
            // and resume do nothing afterwards.
            if (remainingMillis <= 0) {
                running = false;
                listener.onCountdownTick(CountdownTimer.this, 0, totalMillis);
                listener.onCountdownFinished(CountdownTimer.this);
                return;
            }
            listener.onCountdownTick(CountdownTimer.this, remainingMillis, totalMillis);
            if (running && !paused) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public CountdownTimer(long interval, CountdownListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public void start(long millis) {
        // Cancels a tick still pending from an earlier start, so a restart never runs two chains.
        handler.removeCallbacks(tick);
        totalMillis = millis;
        remainingMillis = millis;
        running = true;
        paused = false;
        lastTick = SystemClock.uptimeMillis();
        listener.onCountdownStart(this);
        handler.postDelayed(tick, interval);
    }

    public void pause() {
        if (running && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
            // For example, start(5000) with interval 1000 leaves 4000 after the first tick at
            // 1000. Pausing at 1400 leaves 3600, and after resume the next tick, 1000 ms later,
            // leaves 2600.
            remainingMillis -= SystemClock.uptimeMillis() - lastTick;
        }
    }

    public void resume() {
        if (running && paused) {
            paused = false;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, interval);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRunning() {
        return running;
    }
}

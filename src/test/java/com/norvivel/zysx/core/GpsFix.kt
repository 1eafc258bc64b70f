package com.norvivel.zysx.core

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The phone's GPS giving a fix at (longitude, latitude), WGS-84, until [taken]. The app's AMap client
 * asks the system LocationManager for GPS updates besides its own servers (which this host can't reach);
 * it drops a fix that looks mocked (no satellites in its extras, no altitude/bearing/speed) and any fix
 * within its 2 s interval of the phone's uptime, so the uptime moves on 2 s before each fix. The client
 * hands the app the fix in GCJ-02, a few hundred metres from the WGS-84 point inside China.
 */
fun gpsFix(app: Application, longitude: Double, latitude: Double, taken: () -> Boolean) {
    val manager = app.getSystemService(LocationManager::class.java)
    val end = System.currentTimeMillis() + 15000
    while (!taken()) {
        check(System.currentTimeMillis() < end) { "no fix taken" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.longitude = longitude; it.latitude = latitude; it.altitude = 20.0; it.accuracy = 5f
            it.time = System.currentTimeMillis(); it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            it.extras = Bundle().apply { putInt("satellites", 8) }
        })
        Thread.sleep(50)
    }
}

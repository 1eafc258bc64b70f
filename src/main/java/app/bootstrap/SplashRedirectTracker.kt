package app.bootstrap

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.route.RouteNavigator

/**
 * A screen that the system brings back after the process died, before the splash ran in this
 * process, is replaced by the launcher screen, the splash, which starts the app as it should.
 */
class SplashRedirectTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (savedInstanceState == null || RouteNavigator.skipLoginCheck) return
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        if (launcher.component?.className == activity.javaClass.name) return
        activity.startActivity(launcher)
        activity.finish()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

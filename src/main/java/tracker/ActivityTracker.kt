/*
 * Register the single instance on the Application so that it receives lifecycle callbacks for
 * every activity. On creation it injects ARouter fields and records the activity, and on
 * destruction it drops it. Weak references keep the list from holding activities alive.
 * currentActivity therefore skips cleared entries and returns the newest live one, or null.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

/**
 * The stack of the app's live activities, newest last.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<WeakReference<Activity>>()

    fun addActivity(activity: Activity) {
        // The identity check keeps the same activity from being listed twice.
        if (activities.none { it.get() === activity }) activities.add(WeakReference(activity))
    }

    fun removeActivity(activity: Activity) {
        // This also removes references whose activity was already collected, so dead entries don't
        // pile up.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /**
     * Searches from the end. If A then B are listed and B was collected, A is returned.
     */
    fun currentActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    /**
     * Runs within the activity's super.onCreate, so its @Autowired fields are filled from the
     * extras before its own onCreate goes on.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(activity)
        addActivity(activity)
    }
    override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance

        /**
         * Activities created before this call get no callback, so they are neither injected nor
         * tracked.
         */
        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(instance)
        }
    }
}

/*
 * Records the most recently started, resumed or paused activity and notifies registered observers
 * each time it is assigned, even to the same activity. Lifecycle callbacks write through
 * setCurrentActivity into a delegated property whose afterChange passes the new value to every
 * observer. None of these callbacks passes null, so null reaches observers only through a direct
 * setCurrentActivity(null).
 */
package app.scheduling.factory

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CurrentActivityTracker : Application.ActivityLifecycleCallbacks,
    ActionCallback {
    private val observers: MutableList<(Activity?) -> Unit> = mutableListOf()
    /**
     * Renamed on the JVM so it does not clash with the public setCurrentActivity.
     */
    @set:JvmName("assignCurrentActivity")
    private var currentActivity by ActivityChangeObserver(null, this)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun register(observer: (Activity?) -> Unit) {
        observers.add(observer)
    }

    override fun onActivityDestroyed(activity: Activity) {}
    /**
     * A paused activity stays current, so observers still receive it rather than null.
     */
    override fun onActivityPaused(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    private class ActivityChangeObserver(
        initialValue: Activity?,
        private val tracker: CurrentActivityTracker
    ) : ObservableProperty<Activity?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Activity?,
            newValue: Activity?
        ) {
            tracker.observers.forEach { it(newValue) }
        }
    }
}

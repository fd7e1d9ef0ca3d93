/*
 * Supplies a lifecycle callback that passes each activity, as soon as it is created, to
 * ActivityTracker.registry for tracking.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

internal object ActivityTrackingRegistrar {
    private val initialized = AtomicBoolean(false)

    class ActivityCreatedCallback : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityTracker.registry.track(activity)
        }
    }
}

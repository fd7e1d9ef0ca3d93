/*
 * Counts started and resumed activities on a shared ProcessLifecycleTracker and turns the first
 * start, the first resume and the last stop into events on its lifecycle. For each activity being
 * created, a callback is added to that activity to count its post-started and post-resumed events,
 * while this adapter itself counts pauses and stops. When the resumed count drops to zero, the
 * owner's pause runnable is posted with a delay rather than run at once. The dispatchPendingStart
 * and dispatchPendingResume flags on the owner decide whether crossing a count threshold sends an
 * event.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle

class BackgroundCallbacks(private val owner: ProcessLifecycleTracker) : ActivityLifecycleAdapter() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPreCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Registered on the activity itself, so counting happens after that activity's own start
        // and resume callbacks have run.
        activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityPostStarted(activity: Activity) {
                owner.startedAppCount++
                if (owner.startedAppCount == 1 && owner.dispatchPendingStart) {
                    owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    owner.dispatchPendingStart = false
                }
            }

            override fun onActivityPostResumed(activity: Activity) {
                owner.resumedAppCount++
                if (owner.resumedAppCount == 1) {
                    if (owner.dispatchPendingResume) {
                        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        owner.dispatchPendingResume = false
                    } else {
                        // A resume that arrives before the delayed pause runs cancels it, so
                        // switching between activities sends no pause; handler must be set here
                        // and below, or the !! throws.
                        owner.handler!!.removeCallbacks(owner.dispatchPauseRunnable)
                    }
                }
            }
        })
    }

    override fun onActivityPaused(activity: Activity) {
        owner.resumedAppCount--
        if (owner.resumedAppCount == 0) {
            // postDelayed takes milliseconds, so the pause waits 700 ms for another activity to
            // resume.
            owner.handler!!.postDelayed(owner.dispatchPauseRunnable, 700)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        owner.startedAppCount--
        if (owner.startedAppCount == 0) {
            // ON_STOP is sent only when dispatchPendingResume is set, and the next first start is
            // then marked to send ON_START.
            if (owner.dispatchPendingResume) {
                owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                owner.dispatchPendingStart = true
            }
        }
    }
}

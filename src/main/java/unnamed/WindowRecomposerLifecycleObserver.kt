/*
 * Ties a Recomposer to a lifecycle. On create it launches the recompose loop in the given scope;
 * on start it opens the optional frame clock latch and unpauses the recomposer. On stop it pauses
 * the recomposer, and on destroy it cancels it. The pause flag and the latch are changed only
 * under their own locks.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lifecycle observer that starts, pauses, resumes and cancels a [Recomposer] along with the observed lifecycle.
 */
class WindowRecomposerLifecycleObserver(
    val scope: CoroutineScope,
    val pausableClock: PausableFrameClock?,
    val recomposer: Recomposer,
    val motionDurationScaleImpl: Ref.ObjectRef<MotionDurationScaleImpl?>
) : LifecycleEventObserver
{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
    {
        when (event)
        {
            Lifecycle.Event.ON_CREATE -> {
                // Undispatched, so the recompose loop starts before this callback returns;
                // the observer removes itself once the loop ends.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED
                )
                {
                    // Copies the scale factor from the recomposer's effect context before the loop
                    // runs.
                    motionDurationScaleImpl.element?.scaleFactor =
                        MotionDurationScales.scaleFactorOf(recomposer.effectCoroutineContext)
                    try
                    {
                        val recomposeLoop = RecomposeLoop(recomposer, null)
                        val frameClock = MonotonicFrameClocks.fromContext(coroutineContext)
                        withContext(
                            recomposer.broadcastFrameClock,
                            RecompositionRunner(recomposer, recomposeLoop, frameClock, null)
                        )
                    }
                    finally
                    {
                        source.lifecycle.removeObserver(
                            this@WindowRecomposerLifecycleObserver
                        )
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                val clock = pausableClock
                if (clock != null) {
                    // Opening the latch resumes every waiting continuation. The awaiter and spare
                    // lists are swapped so that new waiters go to the empty list while the old
                    // list is drained and cleared for reuse.
                    val latch = clock.latch
                    synchronized(latch.lock) {
                        val open = synchronized(latch.lock) { latch.isOpen }
                        if (!open) {
                            val toResume = latch.awaiters
                            latch.awaiters = latch.spareList
                            latch.spareList = toResume
                            latch.isOpen = true
                            val size = toResume.size
                            for (i in 0 until size) {
                                toResume[i].resume(Unit)
                            }
                            toResume.clear()
                        }
                    }
                }
                // The continuation from the state derivation is resumed after the lock is left, so
                // the resumed code does not run while stateLock is held.
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(recomposer.stateLock) {
                    if (recomposer.isPaused) {
                        recomposer.isPaused = false
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                continuation?.resume(Unit)
            }
            Lifecycle.Event.ON_STOP -> {
                synchronized(recomposer.stateLock) {
                    // Stop only sets the pause flag; ON_START clears it again.
                    recomposer.isPaused = true
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Cancels the recomposer; the observer is removed by the launched loop's finally
                // block when that loop ends.
                recomposer.cancel()
            }
            // These events need no action.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_ANY -> Unit
        }
    }
}

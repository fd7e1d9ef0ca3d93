/*
 * Collects the duration-scale StateFlow and writes each emitted value into the owner's
 * scaleFactor. run stays suspended while it collects, because a StateFlow never completes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class DurationScaleCollectionJob(
    private val durationScaleStateFlow: StateFlow<Float>,
    private val owner: MotionDurationScaleImpl,
) {

    suspend fun run(): Unit = durationScaleStateFlow.collect(MotionDurationScaleCollector(owner))

    private class MotionDurationScaleCollector(private val owner: MotionDurationScaleImpl) : FlowCollector<Float> {

        override suspend fun emit(value: Float): Unit = owner.scaleFactor.setValue(value)
    }
}

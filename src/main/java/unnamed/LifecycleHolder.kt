/*
 * Gives each holder its own lifecycle. The lifecycle moves to STARTED when the holder is
 * constructed and to DESTROYED in onCleared, which subclasses cannot override, so observers tied
 * to lifecycleOwner get ON_DESTROY when the holder is cleared.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleHolder : BaseHolder() {
    class LifecycleOwnerImpl : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    val lifecycleOwner: LifecycleOwnerImpl = LifecycleOwnerImpl()

    init {
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    final override fun onCleared() {
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}

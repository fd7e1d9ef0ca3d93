/*
 * Clears the shared view action handler by calling setViewActionHandler with null when the
 * lifecycle this observer is attached to reaches ON_DESTROY.
 */
package de.zalriza.android.adc.boxlogin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BoxLoginViewActionHandlerProviderSetViewActionHandler1 : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeViewActionHandler() {
        ViewActionHandlers.setViewActionHandler(null)
    }
}

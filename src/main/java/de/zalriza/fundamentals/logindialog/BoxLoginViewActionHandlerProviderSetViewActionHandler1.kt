/*
 * Clears the shared view action handler in ViewActionHandlerHolder when an observed lifecycle
 * reaches ON_DESTROY, once this is added as its observer.
 */
package de.zalriza.fundamentals.logindialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BoxLoginViewActionHandlerProviderSetViewActionHandler1 internal constructor() :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeViewActionHandler() {
        ViewActionHandlerHolder.setViewActionHandler(null)
    }
}

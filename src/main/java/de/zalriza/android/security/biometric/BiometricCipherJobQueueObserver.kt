package de.zalriza.android.security.biometric

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import biometric.BiometricCipher

/** Drops the cipher's pending jobs and stops observing once the lifecycle owner is destroyed. */
class BiometricCipherJobQueueObserver : LifecycleObserver {

    /**
     * Must be assigned before ON_DESTROY fires, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var owner: BiometricCipher

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        owner.jobQueue.clear()
        // The destroyed lifecycle emits no further events to observe.
        owner.lifecycleOwner.lifecycle.removeObserver(this)
    }
}

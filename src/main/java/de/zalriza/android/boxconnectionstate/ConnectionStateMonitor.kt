/*
 * Tracks the connection state of each FRITZ!Box in a set, and of the client, by running detection
 * in background jobs and publishing the results on the main thread. updateFritzBoxes passes the
 * boxes to Nice.roundRobinScheduleAsync together with doRefresh and the current network state.
 * doRefresh records the box and registers a job keyed by MAC, Wi-Fi-without-internet flag and
 * network state. The job runs ConnectionStateDetection and reports the outcome to the callbacks
 * and to LiveData. The process lifecycle's ON_START refreshes the known boxes again, and close
 * detaches both observers and cancels the jobs.
 */
package de.zalriza.android.boxconnectionstate

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import de.zalriza.android.boxconnectionstate.connectivitystate.NetworkMonitor
import de.zalriza.android.boxconnectionstate.connectivitystate.NetworkObserver
import de.zalriza.android.boxconnectionstate.connectivitystate.NetworkState
import de.zalriza.android.boxconnectionstate.detection.ConnectionStateDetection
import de.zalriza.android.boxconnectionstate.models.BoxConnectionState
import de.zalriza.android.boxconnectionstate.models.ClientConnectionState
import de.zalriza.android.boxconnectionstate.models.ConnectionState
import de.zalriza.android.boxconnectionstate.models.FritzBox
import de.zalriza.android.boxconnectionstate.network.NetworkAccess

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import logging.Logger

class ConnectionStateMonitor(context: Context, private val callbacks: Callbacks) : AutoCloseable, LifecycleObserver {

    /**
     * Boxes recorded by doRefresh; ON_START passes this set back to updateFritzBoxes, and
     * stopMonitoring empties it.
     */
    private var fritzBoxes: MutableSet<FritzBox> = mutableSetOf()

    private val applicationContext = context.applicationContext

    private val jobRegistry = JobRegistry()

    private val networkMonitor = NetworkMonitor(context, callbacks::log)
    private val networkObserver = NetworkObserver()

    /**
     * Last published state per MAC address, used so that onBoxConnectionStateChanged fires only
     * when a box's state differs.
     */
    private val boxConnectionStates = ConcurrentHashMap<String, BoxConnectionState>()
    private var clientConnectionState: ClientConnectionState? = null

    /**
     * One LiveData per MAC, created on first publish and dropped by stopMonitoring.
     */
    private val boxStateLiveData = ConcurrentHashMap<String, MutableLiveData<BoxConnectionState>>()
    private val clientStateLiveData = MutableLiveData<ClientConnectionState>()

    init {
        // Undone in close(): ON_START refreshes the boxes, and the network observer follows changes.
        lifecycle.addObserver(this)
        networkMonitor.addObserver(networkObserver)
    }

    interface Callbacks {
        fun log(tag: String = "", message: String, throwable: Throwable? = null)

        fun onBoxMigrationDetected(macA: String, newBoxUdn: String)

        fun checkBoxWanConnectivity(macA: String): Boolean

        fun onClientConnectionStateChanged(newState: ClientConnectionState)

        fun onBoxConnectionStateChanged(newState: BoxConnectionState)
    }

    /**
     * Key for deduplicating refreshes. Two requests for "A" with false and the same network state
     * share a key, so only one job exists; a request for "A" with true gets a second job.
     */
    private data class JobId(
        private val macA: String,
        val isWifiWithNoInternet: Boolean,
        val newNetworkState: NetworkState
    )

    private class JobRegistry {
        /**
         * Every access goes through the synchronized methods below, so background job completions
         * and main-thread calls can touch the map concurrently.
         */
        private val jobs: MutableMap<JobId, Job> = LinkedHashMap()

        @Synchronized
        fun addJob(macA: String, isWifiWithNoInternet: Boolean, newNetworkState: NetworkState, newJob: (JobId) -> Job) {
            // newJob runs only when no job holds this key, so a duplicate request never starts a
            // second job.
            jobs.computeIfAbsent(JobId(macA, isWifiWithNoInternet, newNetworkState)) { newJob(it) }
        }

        @Synchronized
        fun cancelAll() {
            for (job in jobs.values) {
                job.cancel()
            }
            jobs.clear()
        }

        @Synchronized
        fun removeJob(jobId: JobId): Job? {
            return jobs.remove(jobId)
        }
    }

    /**
     * If access is blocked it returns without publishing anything; the finally block in doRefresh
     * still releases the key.
     */
    private suspend fun doRefreshJob(jobId: JobId, fritzBox: FritzBox) {
        val connectionState = detectConnectionState(fritzBox, jobId.isWifiWithNoInternet, jobId.newNetworkState)

        if (connectionState == ConnectionState.networkAccessBlocked()) {
            Logger.log(TAG, "Skipping refresh because the network access is blocked")
            return
        }

        // Publish the detected states
        withContext(Dispatchers.Main) {
            callbacks.log(TAG, "ConnectionStateDetection finished, state == $connectionState")

            // Frees the key before publishing, so a new refresh for the same situation can
            // register; the later removeJob in doRefresh then returns null.
            jobRegistry.removeJob(jobId)

            // Each box's result overwrites this, so with several boxes the job that finishes last
            // decides the client state.
            clientConnectionState = connectionState.clientConnectionState

            clientStateLiveData.value = connectionState.clientConnectionState
            callbacks.log(TAG, "ClientConnectionState set to: ${connectionState.clientConnectionState}")
            callbacks.onClientConnectionStateChanged(connectionState.clientConnectionState)

            val macA = connectionState.boxConnectionState.macA

            // The first result for a MAC finds null in the map, so it always counts as a change
            // and the callback fires.
            if (boxConnectionStates[macA] != connectionState.boxConnectionState) {
                boxConnectionStates[macA] = connectionState.boxConnectionState
                callbacks.log(TAG, "BoxConnectionState set to: ${connectionState.boxConnectionState}")
                callbacks.onBoxConnectionStateChanged(connectionState.boxConnectionState)
            }

            // The LiveData is set on every result, even when the callback was skipped because
            // nothing changed.
            boxStateLiveData.getOrPut(macA) { MutableLiveData() }.value = connectionState.boxConnectionState
        }
    }

    private suspend fun detectConnectionState(
        fritzBox: FritzBox,
        isWifiWithNoInternet: Boolean,
        newNetworkState: NetworkState
    ): ConnectionState {
        // A new detection object is built for every refresh, with both callbacks passed as
        // function references.
        val detection = ConnectionStateDetection(
            applicationContext,
            fritzBox,
            callbacks::checkBoxWanConnectivity,
            callbacks::onBoxMigrationDetected,
            null
        )

        return detection.detect(isWifiWithNoInternet, newNetworkState)
    }

    private suspend fun doRefresh(fritzBox: FritzBox, newNetworkState: NetworkState) {
        // Recording the box lets the next ON_START refresh it again.
        fritzBoxes.add(fritzBox)

        // At most one refresh job runs per box and network situation
        jobRegistry.addJob(fritzBox.macA, NetworkAccess.checkWifiWithNoInternet(), newNetworkState) { jobId ->
            Nice.roundRobinLaunch(jobId.isWifiWithNoInternet, ExecutionRole.SINGLE, fritzBox.macA) {
                try {
                    doRefreshJob(jobId, fritzBox)
                } finally {
                    jobRegistry.removeJob(jobId)
                }
            }
        }
    }

    /**
     * Updates the set of FRITZ!Boxes whose connection states are refreshed.
     */
    @Synchronized
    fun updateFritzBoxes(newFritzBoxes: Set<FritzBox>) {
        // The network state is read once per call, so every box in this set is refreshed against
        // the same state.
        Nice.roundRobinScheduleAsync(newFritzBoxes, ::doRefresh, callbacks::log, networkMonitor.currentNetworkState())
    }

    /**
     * Stops monitoring the FRITZ!Boxes.
     */
    @Synchronized
    fun stopMonitoring() {
        // Cancels jobs first, then forgets boxes and per-box states; the client state and its
        // LiveData are kept.
        jobRegistry.cancelAll()
        fritzBoxes.clear()
        boxConnectionStates.clear()
        boxStateLiveData.clear()
    }

    override fun close() {
        // Detaching first means no ON_START or network change can start a refresh after close.
        lifecycle.removeObserver(this)
        networkMonitor.deleteObserver(networkObserver)

        jobRegistry.cancelAll()

        stopMonitoring()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStarted() {
        Logger.log(TAG, "App started")

        // Refreshes every box already known each time the process comes to the foreground.
        updateFritzBoxes(fritzBoxes)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStopped() {
        Logger.log(TAG, "App stopped")
    }

    companion object {
        private const val TAG = "ConnectionStateMonitor"

        /**
         * A process-wide lifecycle shared by all instances; each instance registers itself in
         * init.
         */
        private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
    }
}

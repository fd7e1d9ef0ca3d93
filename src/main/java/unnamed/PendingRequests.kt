/*
 * Keeps pending calls in lists keyed by int, and cancelAll closes them all. It reads the map's
 * metadata words directly, one byte per slot. For each full slot it cancels every call in that
 * slot's list, drops the call reference, and marks the RequestState in its observers closed and
 * inactive before notifying.
 */
package unnamed

class PendingRequests : CancellableBase() {
    val subscriptions = MutableIntMap<MutableRefList<PendingCall>>()

    interface CallFactory {

        fun createCall(request: CallRequest): RequestCall
    }

    class PendingCall {

        var call: RequestCall? = null

        val observers = ValueHolder(2)

        var cancelled = false

        val observersView: ValueHolder = observers
    }

    override fun cancelAll() {
        val subscriptions = subscriptions
        val values = subscriptions.values
        val metadata = subscriptions.metadata
        // The loop scans words 0 through size - 2; with fewer than two words nothing is scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups of 8 slots that hold no full slot
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Words before lastIndex scan 8 slots; at i == lastIndex, (0).inv() is -1,
                    // whose top bit gives 1, so only 7 slots are scanned.
                    val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until bitCount) {
                        // The slot is full when its high bit is clear
                        if ((slot and 0xFFL) < 0x80L) {
                            // The slot index is the word index times eight plus the byte position,
                            // so word 2, byte 3 gives 19.
                            val index = (i shl 3) + j
                            val requests = values[index] as MutableRefList<PendingCall>
                            val content = requests.content
                            val size = requests.size
                            for (k in 0 until size) {
                                val call = content[k] as PendingCall
                                call.run {
                                    this.call?.cancel()
                                    this.call = null

                                    val state = observers.value as RequestState
                                    state.closed = true
                                    state.active = false
                                    state.notifyChanged()
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }
}

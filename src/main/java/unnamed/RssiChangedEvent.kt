package unnamed

/**
 * EventBus event of the measuring service with each Wi-Fi state while connected. It carries the
 * connection's frequency in MHz (as the service fills it), not a signal level.
 */
class RssiChangedEvent(@JvmField val rssi: Short)

package unnamed

/** Posted on EventBus when a device discovery run has ended (DeviceDiscoveryRunner), also a failed one. */
class DeviceDiscoveryDoneEvent

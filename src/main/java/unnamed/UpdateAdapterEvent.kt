package unnamed

/** Asks the Wi-Fi overview to refresh its list. */
class UpdateAdapterEvent

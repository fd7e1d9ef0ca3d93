package unnamed

import de.zalriza.efa.api.models.wlanconfiguration.BeaconType

/** The edit form asks to switch the guest Wi-Fi on with these values, or (enabled false) off. */
class ActivateGuestWifiEvent(val enabled: Boolean, val ssid: String, val password: String, val beaconType: BeaconType)

/** The edit form of a running guest Wi-Fi was left without changes. */
class CancelChangeEvent

/** The summary's change button was pressed. */
class ChangeEvent

/** A guest Wi-Fi error dialog was shown. */
class GuestWifiErrorEvent

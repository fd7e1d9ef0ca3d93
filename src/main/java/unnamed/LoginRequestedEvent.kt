package unnamed

import de.zalriza.android.wlanapp.repeaterpositioning.models.AccessPoint

/** AccessPointSelectionFragment asks the activity to log in to [target]. */
class LoginRequestedEvent(@JvmField val target: AccessPoint)

/*
 * Shows a row for each gateway, repeater, powerline, unknown or AVM device. Each row has a name,
 * an icon, a check mark for the connected device, and a warning icon when the device's SSIDs
 * differ from the gateway's. Setting devices rebuilds all rows, so gateway, deviceSsidDataMap and
 * connectedDevice must be assigned first. Row views are cached and reused in order until a
 * WifiConnectedEvent drops the cache. The SSID map and gateway are also handed to
 * DeviceSsidDialog, and the map is cleared there when the view is detached.
 */
package de.zalriza.android.wlanapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo
import unnamed.ColorStyle
import unnamed.DeviceAlertClickListener
import unnamed.EventHandler
import unnamed.SsidEntry
import unnamed.WifiConnectedEvent

/** Displays a list of network devices */
class NetworkDeviceListView : LinearLayout {
  constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

  constructor() : super(null)

  fun setJasonBoxInfo(jasonBoxInfo: JasonBoxInfo?) {}

  var devices: List<NetworkDevice>? = null
    set(newDevices) {
      field = newDevices
      this.removeAllViews()

      val gw = gateway
      // The old rows are already removed at this point, so a missing gateway, device list or SSID
      // data leaves the list empty.
      if (newDevices == null || gw == null || deviceSsidDataMap.isEmpty()) {
        return
      }

      // Make the data set available to the dialog
      DeviceSsidDialog.device = gw
      DeviceSsidDialog.deviceSsidDataMap = deviceSsidDataMap

      // Alerts are recomputed on each assignment, so alerts from a previous list do not remain.
      deviceAlerts.clear()
      val inflater = LayoutInflater.from(context)
      // Set once the gateway shows an SSID warning; later devices are not checked anymore
      var showDeviceSsidInfo = false
      // index counts only the devices that get a row, so the n-th shown device reuses the n-th
      // cached view.
      var index = initialIndex
      for (newDevice in newDevices) {
        if (newDevice.isRepeaterOrPowerline || newDevice.isUnknownDevice || newDevice.isGateway || newDevice.isAvmProduct) {
          val view =
            when {
              // Reused views were detached by removeAllViews above, so they can be added again
              // below.
              index < deviceViews.size -> deviceViews[index]
              else -> inflater.inflate(R.layout.network_device_list_row, null).also { deviceViews.add(it) }
            }

          // A reused row may still show the warning from its previous device, so the icon is reset
          // first.
          view.findViewById<View>(R.id.deviceWarningIcon).visibility = INVISIBLE

          // Friendly name of the device, or a placeholder for unnamed or unknown devices
          view.findViewById<TextView>(R.id.deviceLabel)?.also { textView ->
            textView.text =
              newDevice.getFriendlyNameIfAvailable().let { name ->
                when {
                  // A non-AVM device gets its friendly name, or the placeholder when the name is
                  // empty. An AVM product shows the placeholder only when it is unknown and
                  // otherwise shows its name, even when that name is empty.
                  !newDevice.isAvmProduct -> when {
                    name.isEmpty() -> context.getString(R.string.unknown_device)
                    else -> name
                  }

                  newDevice.isUnknownDevice -> context.getString(R.string.unknown_device)
                  else -> name
                }
              }
          }

          val imageView = view.findViewById<ImageView>(R.id.deviceImage)
            imageView.setImageResource(WifiUtils.getDeviceIconResId(newDevice, ColorStyle.Variant.COLORED_SMALL))

          // Each return@run leaves only this alert check, so a device or gateway without SSID data
          // gets no warning but still gets its row.
          if (!showDeviceSsidInfo) run {
            val mainRouterMacAddress = gateway?.macA ?: return@run

            val deviceSsids = deviceSsidDataMap[newDevice.macA] ?: return@run
            val routerSsids = deviceSsidDataMap[mainRouterMacAddress] ?: return@run

            // Comparing sets ignores order and duplicates, so the entries [A, A] match [A].
            val setEquality = deviceSsids.toSet() == routerSsids.toSet()
            // The gateway compared with itself always gives equal sets, so the second clause flags
            // it when its own entries hold at least two distinct values.
            if (!setEquality || (newDevice.isGateway && deviceSsids.size > 1 && deviceSsids.toSet().size > 1)) {
              // Device SSIDs differ from the gateway SSIDs
              if (routerSsids.isEmpty()) {
                return@run
              }

              val reason =
                when {
                  // Only when both the device and the gateway have more than one entry is the
                  // finer reason worked out; every other case is
                  // DEVICE_SSID_AND_ROUTER_SSID_NOT_EQUAL.
                  routerSsids.size > 1 && deviceSsids.size > 1 -> {
                    val thisDeviceMacMainRouterSsidEntries =
                      requireNotNull(deviceSsidDataMap[mainRouterMacAddress]) { "Gateway MAC not found" }
                    val ssidEntries =
                      requireNotNull(deviceSsidDataMap[newDevice.macA]) { "Access point MAC not found" }

                    when {
                      // This is checked first, so a gateway with distinct entries gives this
                      // reason to every device that reaches this point.
                      thisDeviceMacMainRouterSsidEntries.size > 1 && thisDeviceMacMainRouterSsidEntries.toSet().size > 1 -> {
                        DeviceSsidAlert.Reason.ROUTER_WITH_DIFFERENT_SSIDS
                      }

                      // The device uses a single SSID that the gateway does not have
                      ssidEntries.size > 1 && thisDeviceMacMainRouterSsidEntries.size > 1 && ssidEntries.toSet().size == 1 && thisDeviceMacMainRouterSsidEntries.none { entry -> entry.ssid == ssidEntries[0].ssid } -> {
                        DeviceSsidAlert.Reason.DEVICE_SSID_AND_ROUTER_SSID_NOT_EQUAL
                      }

                      // Here the gateway's entries are all equal. Example: gateway [X, X] and
                      // device [X, Y] leave {Y} below, which gives DEVICE_WITH_DIFFERENT_SSIDS,
                      // while device [Y, Z] leaves two entries and gives
                      // DEVICE_SSIDS_DIFFER_FROM_ROUTER.
                      ssidEntries.size > 1 && thisDeviceMacMainRouterSsidEntries.size > 1 -> {
                        val set1 = ssidEntries.toSet()
                        val set2 = thisDeviceMacMainRouterSsidEntries.toSet()
                        // Entries of the device that the gateway does not have
                        val set3 = mutableSetOf<SsidEntry>()

                        for (item in set1) {
                          if (!set2.contains(item)) {
                            set3.add(item)
                          }
                        }

                        when {
                          set3.size == 1 -> DeviceSsidAlert.Reason.DEVICE_WITH_DIFFERENT_SSIDS
                          else -> DeviceSsidAlert.Reason.DEVICE_SSIDS_DIFFER_FROM_ROUTER
                        }
                      }

                      else -> DeviceSsidAlert.Reason.DEVICE_SSIDS_DIFFER_FROM_ROUTER
                    }
                  }

                  else -> DeviceSsidAlert.Reason.DEVICE_SSID_AND_ROUTER_SSID_NOT_EQUAL
                }
              val deviceSsidAlert = DeviceSsidAlert(deviceAlert = newDevice, reason)

              // Alerts are grouped per device, and the list is created on the device's first
              // alert.
              deviceAlerts.computeIfAbsent(newDevice) { mutableListOf() }.add(deviceSsidAlert)
            }

            if (deviceAlerts.containsKey(newDevice)) {
              val deviceAlert = deviceAlerts[newDevice]
              // The warning is shown only when the device has both alerts and SSID data. Its click
              // opens the alert handling for this device.
              if (!deviceAlert.isNullOrEmpty() && !deviceSsidDataMap[newDevice.macA].isNullOrEmpty()) {
                view.findViewById<View>(R.id.deviceWarningIcon).visibility = VISIBLE
                view.findViewById<View>(R.id.deviceWarningIcon).setOnClickListener(DeviceAlertClickListener(alertView = this, newDevice))
                if (newDevice.isGateway) {
                  showDeviceSsidInfo = true
                }
              }
            }
          }

          view.findViewById<View>(R.id.deviceCheckmarkView).visibility = when {
            // The check uses reference identity, so only the same instance as connectedDevice gets
            // a check mark, not an equal copy.
            newDevice === connectedDevice -> VISIBLE
            else -> INVISIBLE
          }

          addView(view)
          ++index
        }
      }
    }

  var gateway: NetworkDevice? = null
    set(newGateway) {
      // Assigning a device that is not a gateway throws IllegalArgumentException; null is allowed.
      require(newGateway == null || newGateway.isGateway)
      field = newGateway
    }

  // Maps MAC addresses to the SSID entries of the device
  var deviceSsidDataMap: Map<String, List<SsidEntry>> = LinkedHashMap()

  // Discards the inflated row views
  @EventHandler
  fun onWifiStateChangedToConnected(wifiConnectedEvent: WifiConnectedEvent?) {
    // Replacing the cache makes the next assignment of devices inflate fresh rows.
    deviceViews = ArrayList(1)
  }

  // Memorize inflated views
  private var deviceViews: ArrayList<View> = ArrayList(1)

  private val deviceAlerts: HashMap<NetworkDevice, MutableList<DeviceSsidAlert>> = hashMapOf()

  /**
   * This is read only while devices is being assigned, so setting it later has no effect until the
   * list is rebuilt.
   */
  var connectedDevice : NetworkDevice? = null

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Only the shared SSID map is cleared on detach; DeviceSsidDialog.device keeps the last
    // gateway.
    DeviceSsidDialog.deviceSsidDataMap = emptyMap()
  }

  companion object {
    // Index of the first row view to reuse
    private const val initialIndex = 0
  }

}

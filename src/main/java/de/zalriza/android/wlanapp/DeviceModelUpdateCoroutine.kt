/*
 * Makes the given model the current device in the WifiConnector singleton's current WiFi
 * information.
 */
package de.zalriza.android.wlanapp

import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.utils.WifiConnector

suspend fun deviceModelUpdateCoroutine(application: WlanApplication, model: NetworkSubDevice)
{
    val context = application.applicationContext
    WifiConnector.getInstance(context).currentWifiInformation.setCurrentDevice(model)
}

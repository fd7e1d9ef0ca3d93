package unnamed

import kotlin.jvm.internal.Ref

/**
 * Writes through the shared reference, so the caller sees the new list once this returns.
 */
fun collectAssociatedDevices(
    devices: Ref.ObjectRef<List<DeviceSummary>>
) {
    devices.element = DeviceRepository.devices().map {
        val modelName = it.modelName
        DeviceSummary(
            // Missing, blank or placeholder model names are shown as a third party device
            if (modelName.isNullOrBlank() || modelName == "unknown_device_model") "third party device" else modelName,
            it.boxVersion.toFormattedString(true, true, true),
        )
    }
}

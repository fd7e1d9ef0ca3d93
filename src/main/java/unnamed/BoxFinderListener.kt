/*
 * Turns box finder callbacks into updates on BoxSearchViewModel: found boxes are filtered by model
 * type and mesh role, then mapped, stored in viewModel.boxes and published through foundBoxes.
 * Lost boxes are removed from the same map by id and published through lostBoxes. Once the search
 * stops, this listener detaches from viewModel.finder and raises searchStopped.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo
import de.zalriza.efa.api.models.finder.BoxInfo
import de.zalriza.efa.api.models.finder.UpnpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Forwards box finder events to the BoxSearchViewModel
class BoxFinderListener(val viewModel: BoxSearchViewModel) : BaseBoxFinderListener() {
    override fun onBoxLost(boxInfo: BoxInfo) {
        viewModel.boxes.remove(boxInfo.getId())
        viewModel.lostBoxes.value = BoxInfoMapper.map(
            boxInfo, viewModel.lifecycleOwner.lifecycle.context, viewModel.dnsCache
        )!!
    }

    /**
     * After removeListener(this), this object is detached from the finder, so a new search has to
     * register a listener again.
     */
    override fun onSearchStopped() {
        viewModel.finder.stop()
        viewModel.finder.removeListener(this)
        viewModel.searchStopped.value = true
    }

    override fun onDeviceEvent(event: Type?, boxInfo: BoxInfo, upnpDevice: UpnpDevice) {
        // Only BOX_DEVICE_LOST is handled; a null event or any other type is ignored.
        if (event == Type.BOX_DEVICE_LOST) {
            onBoxLost(boxInfo)
        }
    }

    override fun onBoxFound(boxInfo: BoxInfo) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Reads the device count while holding boxInfo's monitor; a box reported with zero
            // devices is dropped.
            val deviceCount = synchronized(boxInfo) { boxInfo.devices.size }
            if (deviceCount <= 0) return@launch
            val isBox: Boolean = boxInfo.modelType == BoxInfo.ModelType.BOX
            val isRepeater: Boolean = boxInfo.modelType == BoxInfo.ModelType.REPEATER

            val isBoxOrRepeater = isBox || isRepeater
            val isValidRepeater = !isRepeater || boxInfo.isMeshRepeaterNoTrusted
            // Repeaters pass only when isMeshRepeaterNoTrusted is set. Without jasonBoxInfo,
            // canAdd stays isBox, so a box is added and a repeater is dropped.
            if (isBoxOrRepeater && isValidRepeater) {
                var canAdd = isBox
                // Check mesh roles if available
                val jason: JasonBoxInfo? = boxInfo.jasonBoxInfo
                if (jason != null) {
                    val hasMesh = jason.isMeshMaster
                    val meshRole = jason.hasMeshMasterNoTrusted() || jason.hasMeshRepeaterNoTrusted() || jason.isMeshRepeater
                    // With jasonBoxInfo, a mesh master is always dropped. A box passes otherwise.
                    // A repeater also needs one of the three mesh role flags.
                    canAdd = !hasMesh && (!isRepeater || meshRole)
                }
                if (!canAdd) return@launch
                val mapped = BoxInfoMapper.map(
                    boxInfo, viewModel.lifecycleOwner.lifecycle.context, viewModel.dnsCache
                ) ?: return@launch
                // The MAC comes from the UDN of the first internet gateway device; without such
                // devices it is empty.
                val mac: String = if (boxInfo.getUpnpDevices("urn:dslforum-org:device:InternetGatewayDevice:1") != null) {
                    formatMacAddress(boxInfo.getUpnpDevices("urn:dslforum-org:device:InternetGatewayDevice:1")?.get(0)?.udn, true)
                } else {
                    ""
                }
                // Store BoxEntry in map
                viewModel.boxes[mapped.id] = BoxEntry(mac, mapped)
                // A later box with the same id replaces the earlier entry, and foundBoxes holds
                // only the most recent mapping.
                viewModel.foundBoxes.value = mapped
            }
        }
    }
}

package de.zalriza.efa.api.models.boxconfig

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Answer of DeviceConfig X_AVM-DE_GetSupportDataInfo: how far the box has come with the support
 * data that X_AVM-DE_SendSupportData started, and the id under which it was sent.
 */
@Root(name = "X_AVM-DE_GetSupportDataInfoResponse", strict = false)
class GetSupportDataInfoResponse {

    @field:Element(name = "NewX_AVM-DE_SupportDataMode", required = false)
    var mode: String? = null

    @field:Element(name = "NewX_AVM-DE_SupportDataID", required = false)
    var id: String? = null

    @field:Element(name = "NewX_AVM-DE_SupportDataTimestamp", required = false)
    var timestamp: String? = null

    @field:Element(name = "NewX_AVM-DE_SupportDataStatus", required = false)
    private var statusRaw: String? = null

    /** An empty id (the box answers so while it prepares) reads as null. */
    val idOrNull: String? get() = id?.takeIf { it.isNotEmpty() }

    val status: Status get() = Status.entries.firstOrNull { it.value == statusRaw } ?: Status.UNKNOWN

    enum class Status(val value: String) { UNKNOWN("unknown"), PREPARING("preparing"), CREATING("creating"), OK("ok") }
}

/*
 * Maps the fallback protection reply onto a mode, an active flag, primary and secondary access
 * strings and two Long values. Every element is optional: absent ones leave the mode and access
 * strings null and the Int and Long fields at 0.
 */
package de.zalriza.efa.api.models.wanconfiguration

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetFallbackProtectionInfo", strict = false)
class GetFallbackProtectionInfoResponse {
    /**
     * Unlike the numeric fields, an absent mode stays null instead of taking a default value.
     */
    @Element(name = "NewX_AVM-DE_FallbackMode", required = false)
    private var fallbackMode: FallbackMode? = null

    @Element(name = "NewX_AVM-DE_FallbackActive", required = false)
    private var fallbackActive: Int = 0

    @Element(name = "NewX_AVM-DE_PrimaryAccess", required = false)
    private var primaryAccess: String? = null

    @Element(name = "NewX_AVM-DE_SecondaryAccess", required = false)
    private var secondaryAccess: String? = null

    @Element(name = "NewX_AVM-DE_FallbackDowntime", required = false)
    private var fallbackDowntime: Long = 0

    @Element(name = "NewX_AVM-DE_FallbackReverttime", required = false)
    private var fallbackReverttime: Long = 0
}

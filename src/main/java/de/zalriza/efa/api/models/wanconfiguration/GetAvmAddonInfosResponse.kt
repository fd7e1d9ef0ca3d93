/*
 * Maps the X_AVM-DE_GetAddonInfos reply onto a WAN access type and ten optional rate values in
 * downstream and upstream pairs: tariff, brutto, L2, manual and sync. The root is marked strict =
 * false and every element is optional, so child elements without a field are skipped and absent
 * ones keep their defaults.
 */
package de.zalriza.efa.api.models.wanconfiguration

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetAddonInfos", strict = false)
class GetAvmAddonInfosResponse {
    /**
     * Starts as WanAccessType.UNKNOWN and keeps that value when the element is absent.
     */
    @Element(name = "NewX_AVM-DE_WANAccessType", required = false)
    private var wanAccessType: WanAccessType = WanAccessType.UNKNOWN

    /**
     * The rate fields are nullable Longs, so an absent element stays null rather than reading as
     * 0, which keeps a missing rate apart from a reported zero.
     */
    @Element(name = "NewX_AVM-DE_TariffDataRateDownstream", required = false)
    private var tariffDataRateDownstream: Long? = null

    @Element(name = "NewX_AVM-DE_TariffDataRateUpstream", required = false)
    private var tariffDataRateUpstream: Long? = null

    @Element(name = "NewX_AVM-DE_BruttoDownstream", required = false)
    private var bruttoDownstream: Long? = null

    @Element(name = "NewX_AVM-DE_BruttoUpstream", required = false)
    private var bruttoUpstream: Long? = null

    @Element(name = "NewX_AVM-DE_L2Downstream", required = false)
    private var l2Downstream: Long? = null

    @Element(name = "NewX_AVM-DE_L2Upstream", required = false)
    private var l2Upstream: Long? = null

    @Element(name = "NewX_AVM-DE_ManualDownstream", required = false)
    private var manualDownstream: Long? = null

    @Element(name = "NewX_AVM-DE_ManualUpstream", required = false)
    private var manualUpstream: Long? = null

    @Element(name = "NewX_AVM-DE_SyncDownstream", required = false)
    private var syncDownstream: Long? = null

    @Element(name = "NewX_AVM-DE_SyncUpstream", required = false)
    private var syncUpstream: Long? = null
}

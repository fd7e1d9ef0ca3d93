/*
 * Maps the IPTV info reply; the enabled element is required, while provider and URL are optional
 * and stay null.
 */
package de.zalriza.efa.api.models.wanconfiguration

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM_DE_GetIPTVInfosResponse", strict = false)
class GetIptvInfosResponse {
    @Element(name = "NewX_AVM_DE_IPTV_Enabled")
    private var enabled: Int = 0

    @Element(name = "NewX_AVM_DE_IPTV_Provider", required = false)
    private var provider: String? = null

    @Element(name = "NewX_AVM_DE_IPTV_URL", required = false)
    private var url: String? = null

    /**
     * Null fields print as the text null, for example enabled=1, provider=null, url=null.
     */
    override fun toString(): String {
        return "GetIptvInfosResponse{enabled=$enabled, provider=$provider, url=$url}"
    }
}

/*
 * Reads the Dslite status as an integer from a required element, and toString reports it under the
 * name active.
 */
package de.zalriza.efa.api.models.wanconfiguration

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM_DE_GetDsliteStatus")
class GetDsliteStatusResponse {
    /**
     * Not marked optional, so the element must be present in the reply.
     */
    @Element(name = "NewX_AVM_DE_DsliteStatus")
    private var active: Int = 0

    override fun toString(): String {
        return "GetDsliteStatusResponse{active=$active}"
    }
}

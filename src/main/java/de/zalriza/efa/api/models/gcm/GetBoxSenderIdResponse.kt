/*
 * Simple XML maps a GetBoxSenderId reply's NewBoxSenderId element onto the boxSenderId field.
 */
package de.zalriza.efa.api.models.gcm

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "GetBoxSenderId")
data class GetBoxSenderIdResponse(
    @field:Element(name = "NewBoxSenderId")
    private var boxSenderId: String
)

/*
 * Response with no fields; strict=false lets any returned child elements be skipped.
 */
package de.zalriza.efa.core.soap.tr064.actions.deviceconfig

import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_SetUserAgreementResponse", strict = false)
class SetUserAgreementResponse {

}

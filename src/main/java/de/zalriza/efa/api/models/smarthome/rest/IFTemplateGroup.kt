package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * onOffMasterUnitUid is required; availableOnOffUnits may be null but must be passed.
 */
data class IFTemplateGroup(

    @EnumValueName("onOffMasterUnitUid")
    val onOffMasterUnitUid: String,

    @EnumValueName("availableOnOffUnits")
    val availableOnOffUnits: List<String>?

): Serializable

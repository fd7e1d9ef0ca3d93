package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "smartmeterInterface" in IFUnitInterfaces, IFUnitInterfacesConfig and IFPutUnitInterfaces.
 * Only state is mapped: its flattened twin common/SmartMeterInterface also holds smartMeterStates,
 * whose JSON form the tree does not show, so gson skips it.
 */
data class IFSmartmeter(
    @SerializedName("state")
    val state: StateGenericState? = null
) : Serializable

/*
 * Gathers the initial setup state in one JSON object: a required status plus optional location
 * support, internet and SIP provider lists, location, configuration, update, mesh and device
 * details.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only status is non-null; every other property is nullable with no default, so each needs a null
 * check before use.
 */
data class InitialBoxSetupInformation (

    @SerializedName("status")
    val status: SetupStatus,
    @SerializedName("supportedLocations")
    val supportedLocations: SupportedLocations?,
    @SerializedName("supportedInternetProviders")
    val supportedInternetProviders: List<SupportedInternetProviders>?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("configuration")
    val configuration: Configuration?,
    @SerializedName("updateInformation")
    val updateInformation: UpdateInformation?,
    @SerializedName("supportedSipProviders")
    val supportedSipProviders: List<CollectionOfNumbers>?,
    @SerializedName("meshInformation")
    val meshInformation: MeshInformation?,
    @SerializedName("deviceInformation")
    val deviceInformation: DeviceInformation?
) : Serializable

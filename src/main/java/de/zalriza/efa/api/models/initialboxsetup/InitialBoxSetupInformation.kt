package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only status is non-null. Every other field is nullable yet has no default, so all nine must be
 * passed, even as null. Data class equality and copy cover all nine fields.
 */
data class InitialBoxSetupInformation (

    @EnumValueName("status")
    val status: SetupStatus,
    @EnumValueName("supportedLocations")
    val supportedLocations: SupportedLocations?,
    @EnumValueName("supportedInternetProviders")
    val supportedInternetProviders: List<SupportedInternetProviders>?,
    @EnumValueName("location")
    val location: Location?,
    @EnumValueName("configuration")
    val configuration: Configuration?,
    @EnumValueName("updateInformation")
    val updateInformation: UpdateInformation?,
    @EnumValueName("supportedSipProviders")
    val supportedSipProviders: List<CollectionOfNumbers>?,
    @EnumValueName("meshInformation")
    val meshInformation: MeshInformation?,
    @EnumValueName("deviceInformation")
    val deviceInformation: DeviceInformation?
) : Serializable

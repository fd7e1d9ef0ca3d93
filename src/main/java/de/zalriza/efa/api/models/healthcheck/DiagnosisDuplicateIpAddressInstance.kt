package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Links one IP address to the references of the devices that share it.
 */
data class DiagnosisDuplicateIpAddressInstance(
    @EnumValueName("ipAddress")
    private var ipAddress: String,
    @EnumValueName("deviceReferences")
    private var deviceReferences: List<DiagnosisReference>
) : Serializable

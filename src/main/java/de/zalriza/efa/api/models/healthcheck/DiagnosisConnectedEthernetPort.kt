package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import unnamed.EnumValueName

/**
 * highestConfigurableMaxSpeed alone may be null. The port label, uid and both current speeds are
 * always required.
 */
data class DiagnosisConnectedEthernetPort(
    @EnumValueName("portLabel")
    private var portLabel: String,
    @EnumValueName("ethernetPortUid")
    private var ethernetPortUid: String,
    @EnumValueName("configuredMaxSpeed")
    private var configuredMaxSpeed: Int,
    @EnumValueName("currentMaxSpeed")
    private var currentMaxSpeed: Int,
    @EnumValueName("highestConfigurableMaxSpeed")
    private var highestConfigurableMaxSpeed: Int?
) : Serializable

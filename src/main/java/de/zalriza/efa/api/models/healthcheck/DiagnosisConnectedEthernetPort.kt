/*
 * Gson model of one Ethernet port: its label and uid, plus configured, current and highest
 * configurable max speed. Only the last speed is nullable, so only it may come back as null.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DiagnosisConnectedEthernetPort(
    @SerializedName("portLabel")
    private var portLabel: String,
    @SerializedName("ethernetPortUid")
    private var ethernetPortUid: String,
    @SerializedName("configuredMaxSpeed")
    private var configuredMaxSpeed: Int,
    @SerializedName("currentMaxSpeed")
    private var currentMaxSpeed: Int,
    @SerializedName("highestConfigurableMaxSpeed")
    private var highestConfigurableMaxSpeed: Int?
) : Serializable

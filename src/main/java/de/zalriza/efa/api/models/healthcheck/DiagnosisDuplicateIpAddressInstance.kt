/*
 * One IP address together with the device references tied to it, read by Gson from ipAddress and
 * deviceReferences.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DiagnosisDuplicateIpAddressInstance(
    @SerializedName("ipAddress")
    private var ipAddress: String,
    @SerializedName("deviceReferences")
    private var deviceReferences: List<DiagnosisReference>
) : Serializable

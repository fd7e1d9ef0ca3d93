package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/** Names a device of the home network that an event is about. */
data class DiagnosisReference(
    @field:SerializedName("uid") val uid: String?,
    @field:SerializedName("name") val name: String?,
) : Serializable

package de.zalriza.efa.api.models.healthcheck

import com.google.gson.annotations.SerializedName

/** How far the check of one event has come; DiagnosisStatusDeserializer reads any other value as [UNKNOWN]. */
enum class DiagnosisStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("running") RUNNING,
    @SerializedName("completed") COMPLETED,
    @SerializedName("failed") FAILED,
    @SerializedName("unknown") UNKNOWN,
}

package de.zalriza.efa.api.models.healthcheck

import com.google.gson.annotations.SerializedName

/** The outcome of a completed check; a value that no constant carries is read as null. */
enum class DiagnosisResult {
    @SerializedName("ok") OK,
    @SerializedName("info") INFO,
    @SerializedName("warning") WARNING,
    @SerializedName("error") ERROR,
}

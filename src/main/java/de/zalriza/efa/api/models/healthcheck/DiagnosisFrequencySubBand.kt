package de.zalriza.efa.api.models.healthcheck

import com.google.gson.annotations.SerializedName

/** The part of the band of an access point named in an event (5 GHz boxes may split it in two). */
enum class DiagnosisFrequencySubBand {
    @SerializedName("none") NONE,
    @SerializedName("lower") LOWER,
    @SerializedName("upper") UPPER,
}

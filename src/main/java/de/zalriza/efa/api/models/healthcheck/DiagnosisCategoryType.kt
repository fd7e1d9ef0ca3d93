package de.zalriza.efa.api.models.healthcheck

import com.google.gson.annotations.SerializedName

/** The group of a [DiagnosisCategory]; DiagnosisCategoryConverter reads any other value as [UNKNOWN]. */
enum class DiagnosisCategoryType {
    @SerializedName("internet") INTERNET,
    @SerializedName("wifi") WIFI,
    @SerializedName("homenet") HOMENET,
    @SerializedName("telephony") TELEPHONY,
    @SerializedName("smarthome") SMARTHOME,
    @SerializedName("storage") STORAGE,
    @SerializedName("security") SECURITY,
    @SerializedName("system") SYSTEM,
    @SerializedName("unknown") UNKNOWN,
}

/*
 * Turns a JSON string into a DiagnosisStatus by reading each enum constant's @SerializedName value
 * through reflection and returning the first constant whose value equals the string; no match
 * gives UNKNOWN.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import de.zalriza.efa.api.models.healthcheck.DiagnosisStatus
import java.lang.reflect.Type

class DiagnosisStatusDeserializer : JsonDeserializer<DiagnosisStatus> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DiagnosisStatus {
        val statusString = json.asString
        return DiagnosisStatus.entries.firstOrNull { status ->
            val field = status::class.java.getField(status.name)
            field.getAnnotation(SerializedName::class.java)?.value == statusString
        } ?: DiagnosisStatus.UNKNOWN
    }
}

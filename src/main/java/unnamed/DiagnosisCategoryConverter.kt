/*
 * Turns a JSON string into a DiagnosisCategoryType by comparing it with the @SerializedName value
 * on each enum constant, and returns UNKNOWN when no constant matches.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import de.zalriza.efa.api.models.healthcheck.DiagnosisCategoryType
import java.lang.reflect.Type

class DiagnosisCategoryConverter : JsonDeserializer<DiagnosisCategoryType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DiagnosisCategoryType {
        val stringValue = json.asString

        return DiagnosisCategoryType.entries.find { type ->
            val enumValueName = type::class.java.getField(type.name).getAnnotation(SerializedName::class.java)?.value
            enumValueName == stringValue
        } ?: DiagnosisCategoryType.UNKNOWN
    }
}

/*
 * Gives Gson a serializer for enums whose constants are named with an underscore plus a number:
 * each constant is written as that number and read back from its string form. The factory returns
 * null, leaving the type to Gson's other factories, when the type is not an enum, has no
 * constants, or any constant lacks a matching SerializedName value that parses as an Int.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.AccessibleObject

class EnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        if (type == null) return null
        val rawType = type.rawType
        if (!Enum::class.java.isAssignableFrom(rawType)) {
            return null // this type adapter only supports Enum
        }

        val constants = rawType.declaredFields.filter { it.isEnumConstant }.toTypedArray()

        if (constants.isEmpty()) return null

        AccessibleObject.setAccessible(constants, true)

        return try {
            val mapping = LinkedHashMap<T, Int>()
            val inverseMapping = LinkedHashMap<String, T>()

            for (constant in constants) {
                @Suppress("UNCHECKED_CAST")
                val enumConstant = constant.get(null) as T
                val valueAnnotation = requireNotNull(constant.getAnnotation(SerializedName::class.java))
                val rawValue = valueAnnotation.value
                // Constant _7 must carry SerializedName("7"). A mismatch, a missing annotation or
                // a non-integer value throws and ends in the null return below.
                if (constant.name != "_$rawValue") {
                    throw IllegalArgumentException()
                }
                mapping[enumConstant] = rawValue.toInt()
                inverseMapping[rawValue] = enumConstant
            }

            EnumTypeAdapter(mapping, inverseMapping)
        } catch (ex: Exception) {
            null
        }
    }

    class EnumTypeAdapter<T>(
        val constantToNumber: LinkedHashMap<T, Int>,
        val nameToConstant: LinkedHashMap<String, T>
    ) : TypeAdapter<T>() {
        override fun read(reader: JsonReader?): T? {
            if (reader == null) return null
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            // nextString also accepts a JSON number, so 7 and "7" both find the constant, while
            // "07" or an unknown value yields null.
            val value = reader.nextString()

            return nameToConstant[value]
        }

        override fun write(out: JsonWriter?, value: T?) {
            // A null or unknown value finds no number, so JSON null is written.
            out?.value(constantToNumber[value])
        }
    }
}
